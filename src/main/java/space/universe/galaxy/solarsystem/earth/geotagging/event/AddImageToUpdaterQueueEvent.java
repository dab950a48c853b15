/*
 * Event carrying an image file together with its ImageMetaData from a source to its listeners;
 * both values are stored as given at construction, without checks, and exposed only through
 * getters.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.event;

import java.io.File;
import java.util.EventObject;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.data.ImageMetaData;

public class AddImageToUpdaterQueueEvent extends EventObject {

	private static final long serialVersionUID = -3792932609471983790L;

	private final File file;
	private final ImageMetaData meta;
	
	public AddImageToUpdaterQueueEvent(Object source, File file, ImageMetaData meta) {
		super(source);	
		
		this.file = file;
		this.meta = meta;
	}

	
	public File getFile() {
		return file;
	}

	
	public ImageMetaData getMetaData() {
		return meta;
	}
	
}
