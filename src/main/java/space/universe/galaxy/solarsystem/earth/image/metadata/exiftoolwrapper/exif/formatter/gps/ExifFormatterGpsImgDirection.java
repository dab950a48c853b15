/*
 * Binds the double-value formatting base to the GPS_IMG_DIRECTION tag; the shared INSTANCE is the
 * usual entry point, since the constructor is protected.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public class ExifFormatterGpsImgDirection extends ExifAbstractFormatterDouble {
	
	public static final ExifFormatterGpsImgDirection INSTANCE = new ExifFormatterGpsImgDirection();
	
	protected ExifFormatterGpsImgDirection() {
		super();
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_IMG_DIRECTION;
	}
}
