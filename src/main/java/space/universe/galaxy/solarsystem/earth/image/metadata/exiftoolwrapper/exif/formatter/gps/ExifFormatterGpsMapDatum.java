/*
 * Converts the GPS_MAP_DATUM tag between its text and an ExifGpsMapDatum wrapping a GpsMapDatum
 * constant, through a shared INSTANCE. read looks the string value up with GpsMapDatum.translate
 * and returns null when nothing matches; write stores the constant's getDesc text as the new tag's
 * raw bytes and string value.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public class ExifFormatterGpsMapDatum extends ExifFormatter {	
	public static final ExifFormatterGpsMapDatum INSTANCE = new ExifFormatterGpsMapDatum();

	protected ExifFormatterGpsMapDatum() {
		super();
	}
	
	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	public ExifGpsMapDatum read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// translate runs on the string value here and again below; no length check is made, and an
		// unmatched value yields null rather than an exception.
		if(null !=ExifGpsMapDatum.GpsMapDatum.translate(exifTag.stringValue())){
			return new ExifGpsMapDatum(ExifGpsMapDatum.GpsMapDatum.translate(exifTag.stringValue()));
		}else return null;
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
		// Needs an ExifGpsMapDatum with a non-null getMapDatum; other types fail the cast with
		// ClassCastException.
		String data= ((ExifGpsMapDatum)obj).getMapDatum().getDesc();
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_MAP_DATUM;
	}
}
