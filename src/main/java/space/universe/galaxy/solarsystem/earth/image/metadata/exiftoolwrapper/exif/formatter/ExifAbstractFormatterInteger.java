/*
 * Base formatter for Integer-valued tags: read checks the tag ID and parses the tag's string
 * value, and write stores an Integer's decimal text in a new tag. Subclasses supply only the tag
 * ID.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public abstract class ExifAbstractFormatterInteger extends ExifFormatter {
	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	public Integer read(Tag tag) {
		if (tag == null) {
			throw new NullPointerException("exifTag == null");
		}

		Assert.exifTagId(tag, getTagID());

		// Any non-integer text, e.g. "12.5" or "", makes Integer.parseInt throw
		// NumberFormatException to the caller.
		return Integer.parseInt(tag.stringValue());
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

		// A non-Integer argument fails with ClassCastException; 42 is stored as the text "42".
		final String objStr =  ((Integer) obj).toString();
		final byte[] data = objStr.getBytes();

		return new Tag(getTagID(), data, objStr, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected abstract Tag.TagID getTagID();
}
