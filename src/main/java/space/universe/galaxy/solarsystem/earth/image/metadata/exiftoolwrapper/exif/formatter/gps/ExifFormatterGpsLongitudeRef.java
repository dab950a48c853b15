/*
 * Converts a single-character GPS reference tag to and from a GPSValueRefType. Unlike the altitude
 * formatters there is no shared instance: each object carries the tag ID it was built with. read,
 * write and the translation map all follow that ID.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public class ExifFormatterGpsLongitudeRef extends ExifFormatter {

	/**
	 * Set once by the constructor and never reassigned.
	 */
	private Tag.TagID tagID = null;

	public ExifFormatterGpsLongitudeRef(final Tag.TagID tagID) {
		super();
		this.tagID = tagID;
	}
	
	@Override
	public ExifGpsValue.GPSValueRefType read(final Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// Only the first character after trimming counts: " W " yields 'W' for convert, and an
		// empty or all-blank value throws StringIndexOutOfBoundsException.
		return ExifGpsValue.GPSValueRefType.convert(Character.valueOf(exifTag.stringValue().trim().charAt(0)));
	}

	@Override
	public Tag write(Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj == null");
		}
		// Anything other than a GPSValueRefType fails the cast.
		String data=((ExifGpsValue.GPSValueRefType)obj).toString();
		return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected Map<Object, String> getTranslationMap() {
		// The translation map follows the tag ID given at construction, so each instance can use a
		// different one.
		return getTagID().getTagValueTranslationMap();
	}

	@Override
	protected Tag.TagID getTagID() {
		return this.tagID;
	}

	@Override
	public List<Object> readMultiple(List<Tag> exifTag) {
		return null;
	}
}
