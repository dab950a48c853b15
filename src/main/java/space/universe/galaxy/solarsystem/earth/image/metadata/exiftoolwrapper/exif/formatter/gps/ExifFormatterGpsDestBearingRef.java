/*
 * Maps the one-byte GPS_DEST_BEARING_REF tag to a GpsDestBearingRef constant and back through a
 * shared INSTANCE. read turns the single raw byte into a char for GpsDestBearingRef.translate, and
 * write stores the constant's getDesc text as both raw bytes and string value.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDestBearing;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public class ExifFormatterGpsDestBearingRef extends ExifFormatter{
	public static final ExifFormatterGpsDestBearingRef INSTANCE = new ExifFormatterGpsDestBearingRef();

	protected ExifFormatterGpsDestBearingRef() {
		super();
	}
	
	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_DEST_BEARING_REF;
	}

	@Override
	public ExifGpsDestBearing.GpsDestBearingRef read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// The raw value is checked against a length of 1, since only its first byte is used below.
		Assert.length(exifTag.rawValue(),1);
		// The byte is cast straight to char, so byte 65 becomes 'A' while a negative byte such as
		// -1 sign-extends to 0xFFFF.
		return ExifGpsDestBearing.GpsDestBearingRef.translate((char)exifTag.rawValue()[0]);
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
		// A non-GpsDestBearingRef argument fails this cast with a ClassCastException.
		String data= ((ExifGpsDestBearing.GpsDestBearingRef)obj).getDesc();
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
	}
}
