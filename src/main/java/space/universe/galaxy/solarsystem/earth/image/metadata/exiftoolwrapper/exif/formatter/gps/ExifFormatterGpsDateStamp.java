/*
 * Converts the GPS_DATE_STAMP tag between its text value and an ExifGpsDateStamp object through a
 * shared INSTANCE. read passes the tag's string value to the ExifGpsDateStamp constructor, and
 * write turns the object back into text with its toString. A round trip therefore gives back the
 * same text only as far as that class's parsing and toString agree.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDateStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public class ExifFormatterGpsDateStamp extends ExifFormatter {

	private static final CommonLogger logger = CommonLogger.getLogger(ExifFormatterGpsDateStamp.class.getSimpleName());
	
	public static final ExifFormatterGpsDateStamp INSTANCE = new ExifFormatterGpsDateStamp();
	
	protected ExifFormatterGpsDateStamp() {
		super();
	}

	@Override
	public ExifGpsDateStamp read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// Parsing of the text is left entirely to the ExifGpsDateStamp constructor; no format or
		// length check is made here.
		ExifGpsDateStamp dateStamp=new ExifGpsDateStamp(exifTag.stringValue());
		return dateStamp;
	}

	@Override
	public Tag write(Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj == null");
		}
		// An argument that is not an ExifGpsDateStamp fails this cast with a ClassCastException.
		String data=((ExifGpsDateStamp)obj).toString();
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_DATE_STAMP;
	}

	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	public List<Object> readMultiple(List<Tag> exifTag) {
		return null;
	}
}
