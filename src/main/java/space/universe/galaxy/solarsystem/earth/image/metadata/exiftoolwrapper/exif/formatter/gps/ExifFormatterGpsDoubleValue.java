/*
 * Lets the double-value formatting base serve whatever tag ID the constructor receives, so one
 * class can be reused for any tag read as a double.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public class ExifFormatterGpsDoubleValue extends ExifAbstractFormatterDouble {
	
	private Tag.TagID tagID = null;

	public ExifFormatterGpsDoubleValue(final Tag.TagID tagID) {
		super();
		this.tagID = tagID;
	}

	@Override
	protected Tag.TagID getTagID() {
		return this.tagID;
	}
}
