/*
 * Base formatter for text tags: read checks the tag ID and returns either the raw string value or
 * its entry in the subclass's translation map. Write stores a given String unchanged, so no
 * reverse translation happens.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public abstract class ExifAbstractFormatterString extends ExifFormatter {

	@Override
	public String read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}

		Assert.exifTagId(exifTag, getTagID());

		// With a map present, lookup uses the raw string as key. Example: for a map {"1":
		// "Normal"}, "1" gives "Normal" and "2" gives "?". Keys of any other type, such as Integer
		// 1, never match. With no map, the raw value is returned as-is.
		if (null != getTranslationMap()) {
			if (getTranslationMap().containsKey(exifTag.stringValue()))
				return getTranslationMap().get(exifTag.stringValue());
			else
				return "?";
		}
		return exifTag.stringValue();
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

		// Non-String input throws ClassCastException.
		final String objStr =  (String) obj;
		final byte[] data = objStr.getBytes();

		return new Tag(getTagID(), data, objStr, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected abstract Tag.TagID getTagID();

	@Override
	protected abstract Map<Object, String> getTranslationMap();
}
