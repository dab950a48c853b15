package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterInteger;

/**
 * Integer formatter for GPS_ALTITUDE; unlike the Ref formatter, it returns no translation map.
 */
public class ExifFormatterGpsAltitude extends ExifAbstractFormatterInteger {

	public static final ExifFormatterGpsAltitude INSTANCE = new ExifFormatterGpsAltitude();
	
	protected ExifFormatterGpsAltitude() {
		super();
	}

	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_ALTITUDE;
	}
}
