/*
 * Binds the double-value formatting base to a tag ID given at construction and reports no
 * translation map for it.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public class ExifFormatterGpsLongitude extends ExifAbstractFormatterDouble {

	private Tag.TagID tagID = null;

	public ExifFormatterGpsLongitude(final Tag.TagID tagID) {
		super();
		this.tagID = tagID;
	}

	@Override
	protected Map<Object, String> getTranslationMap() {
		// No value-to-text translation table is offered, whichever tag ID the instance holds.
		return null;
	}

	@Override
	protected Tag.TagID getTagID() {
		return this.tagID;
	}
}
