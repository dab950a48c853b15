/*
 * Converts the GPS_DEST_DISTANCE_REF tag, a single raw byte, to a GpsDestDistanceRef constant and
 * back, with one shared INSTANCE. Reading hands that byte, as a char, to
 * GpsDestDistanceRef.translate; writing takes the constant's getDesc text and stores it as both
 * the raw bytes and the string value of a new Tag.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestDistance;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public class ExifFormatterGpsDestDistanceRef extends ExifFormatter {	
	public static final ExifFormatterGpsDestDistanceRef INSTANCE = new ExifFormatterGpsDestDistanceRef();

	protected ExifFormatterGpsDestDistanceRef() {
		super();
	}
	
	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_DEST_DISTANCE_REF;
	}

	@Override
	public ExifGpsDestDistance.GpsDestDistanceRef read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// Only the first raw byte is decoded, so the raw value is checked against a length of 1
		// first.
		Assert.length(exifTag.rawValue(),1);
		// A plain cast widens the byte, e.g. 75 gives 'K'; the outcome for an unmatched char
		// depends on translate.
		return ExifGpsDestDistance.GpsDestDistanceRef.translate((char)exifTag.rawValue()[0]);
	}

	@Override
	public List<Object> readMultiple(List<Tag> exifTag) {
		return null;
	}

	@Override
	public Tag write(Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj == null");
		}
		// The cast throws ClassCastException for any other type, before getDesc is reached.
		String data= ((ExifGpsDestDistance.GpsDestDistanceRef)obj).getDesc();
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
	}
}
