/*
 * Binds the double-value formatting base to the GPS_DOP tag; the protected constructor leaves the
 * shared INSTANCE as the usual way to get one outside the package and subclasses.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public class ExifFormatterGpsDOP extends ExifAbstractFormatterDouble {
	
	public static final ExifFormatterGpsDOP INSTANCE = new ExifFormatterGpsDOP();
	
	protected ExifFormatterGpsDOP() {
		super();
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_DOP;
	}
}
