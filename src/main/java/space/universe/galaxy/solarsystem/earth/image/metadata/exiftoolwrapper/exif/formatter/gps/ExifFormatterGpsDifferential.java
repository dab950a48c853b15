/*
 * Turns the GPS_DIFFERENTIAL tag into an ExifGpsDifferential wrapping a GpsDifferential constant,
 * and back, through a shared INSTANCE. read parses the tag's string value as an integer and looks
 * it up with GpsDifferential.translate, returning null when nothing matches. write stores the
 * constant's getDesc text as the new tag's raw bytes and string value.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsDifferential;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public class ExifFormatterGpsDifferential extends ExifFormatter {
	public static final ExifFormatterGpsDifferential INSTANCE = new ExifFormatterGpsDifferential();

	protected ExifFormatterGpsDifferential() {
		super();
	}
	
	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_DIFFERENTIAL;
	}

	@Override
	public ExifGpsDifferential read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// The raw value must pass a length check of 1, yet the number itself is parsed from the
		// string value.
		Assert.length(exifTag.rawValue(),1);
		// A string such as "1" gives 1, while a non-numeric string throws NumberFormatException
		// out of read.
		int i=Integer.parseInt(exifTag.stringValue());
		// translate runs here and again below; a null lookup makes read return null instead of
		// throwing.
		if(null !=ExifGpsDifferential.GpsDifferential.translate(i)){
			return new ExifGpsDifferential(ExifGpsDifferential.GpsDifferential.translate(i));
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
		// Needs an ExifGpsDifferential whose getDifferential is non-null, or this line throws
		// NullPointerException.
		String data= ((ExifGpsDifferential)obj).getDifferential().getDesc();
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
	}
}
