/*
 * Reads and writes a tag whose value is a 32-character string; subclasses supply the tag ID that
 * both directions use.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

/**
 * Formatter for ImageUniqueID Exif-Tag.
 * 
 */
public abstract class ExifFormatterUniquID extends ExifFormatter {

	@Override
	public String read(final Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// The string value is checked against a length of 32 before it is returned.
		Assert.length(exifTag.stringValue(), 32);
		return exifTag.stringValue();
	}

	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	public Tag write(final Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj == null");
		}
		// Any non-String argument fails this cast with a ClassCastException, and unlike read, no
		// length check is made here.
		String uniqId = (String) obj;
		// getBytes uses the platform default charset for the raw bytes.
		return new Tag(getTagID(), uniqId.getBytes(), uniqId, ByteOrder.LITTLE_ENDIAN);
	}
	
	@Override
	protected abstract Tag.TagID getTagID();

	@Override
	public List<Object> readMultiple(List<Tag> exifTag) {
		return null;
	}

}
