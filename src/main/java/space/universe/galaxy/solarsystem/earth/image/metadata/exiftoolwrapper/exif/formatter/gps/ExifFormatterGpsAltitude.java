/*
 * Converts the GPS altitude tag between its text form and an ExifGpsAltitude holding an int. read
 * checks that the tag carries the ID from getTagID, then parses and rounds its text. write turns
 * the int back into decimal text under that same ID.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitude;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Formatter for GPS_ALTITUDE, in whole metres as ExifGpsAltitude holds it; unlike the Ref
 * formatter, it returns no translation map.
 */
public class ExifFormatterGpsAltitude extends ExifFormatter {

	/**
	 * Shared instance; the class keeps no state.
	 */
	public static final ExifFormatterGpsAltitude INSTANCE = new ExifFormatterGpsAltitude();
	
	protected ExifFormatterGpsAltitude() {
		super();
	}

	/**
	 * ExifTool reports the altitude with decimals (e.g. "523.4"); it is rounded to whole metres.
	 */
	@Override
	public ExifGpsAltitude read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// Math.round rounds halves upward, so "523.5" gives 524 and "-12.5" gives -12; non-numeric
		// text makes parseDouble throw NumberFormatException.
		return new ExifGpsAltitude((int) Math.round(Double.parseDouble(exifTag.stringValue().trim())));
	}

	@Override
	public List<Object> readMultiple(List<Tag> tags) {
		return null;
	}

	@Override
	public Tag write(Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj == null");
		}
		// Anything other than an ExifGpsAltitude fails the cast; a value of 524 is written as
		// "524".
		final String data = String.valueOf(((ExifGpsAltitude) obj).value());
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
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
