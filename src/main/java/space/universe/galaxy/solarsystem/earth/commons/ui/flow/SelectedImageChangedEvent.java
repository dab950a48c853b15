/*
 * Carries the ImageFileData of a newly selected image to listeners, next to the event source that
 * EventObject keeps.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.flow;

import java.util.EventObject;

import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.ImageFileData;

public class SelectedImageChangedEvent extends EventObject {
	
	/**
	 * Set once by the constructor and may be null if the caller passes null.
	 */
	private final ImageFileData imageFileData;

	private static final long serialVersionUID = 8419770173449328342L;

	public SelectedImageChangedEvent(final Object source, final ImageFileData imageFileData) {
		super(source);
		this.imageFileData = imageFileData;
	}
	
	public ImageFileData getImageFileData() {
		return imageFileData;
	}

}
