/*
 * Maps the GPS_IMG_DIRECTION_REF tag, which holds one raw byte, to a GpsImgDirectionRef constant
 * and back via a shared INSTANCE. read casts that byte to a char and lets
 * GpsImgDirectionRef.translate choose the constant; write puts the constant's getDesc text into a
 * new Tag as raw bytes and string value.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsImgDirection;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public class ExifFormatterGpsImgDirectionRef extends ExifFormatter{
	public static final ExifFormatterGpsImgDirectionRef INSTANCE = new ExifFormatterGpsImgDirectionRef();

	protected ExifFormatterGpsImgDirectionRef() {
		super();
	}

	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	protected Tag.TagID getTagID() {
		return Tag.TagID.GPS_IMG_DIRECTION_REF;
	}

	@Override
	public ExifGpsImgDirection.GpsImgDirectionRef read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// Checks the raw value against a length of 1, because only index 0 is read next.
		Assert.length(exifTag.rawValue(),1);
		// The cast keeps the byte's code, so 77 becomes 'M'; unmatched chars are handled by
		// translate.
		return ExifGpsImgDirection.GpsImgDirectionRef.translate((char)exifTag.rawValue()[0]);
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
		// Passing anything but a GpsImgDirectionRef throws ClassCastException here.
		String data= ((ExifGpsImgDirection.GpsImgDirectionRef)obj).getDesc();
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
	}
}
