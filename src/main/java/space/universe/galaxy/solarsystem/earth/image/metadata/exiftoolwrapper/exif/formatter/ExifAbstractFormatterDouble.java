/*
 * Base formatter for Double-valued tags: read parses the tag's string value after checking the tag
 * ID, and write stores a Double's text form back into a new tag. Subclasses supply only the tag
 * ID.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public abstract class ExifAbstractFormatterDouble extends ExifFormatter {
	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	public Double read(Tag tag) {
		if (tag == null) {
			throw new NullPointerException("exifTag == null");
		}

		Assert.exifTagId(tag, getTagID());

		// Text that is not a decimal number, such as "abc", makes Double.parseDouble throw
		// NumberFormatException to the caller.
		return Double.parseDouble(tag.stringValue());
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

		// A non-Double argument fails here with ClassCastException; the tag keeps the text, e.g.
		// 2.5 becomes "2.5".
		final String objStr =  ((Double) obj).toString();
		final byte[] data = objStr.getBytes();

		return new Tag(getTagID(), data, objStr, ByteOrder.LITTLE_ENDIAN);

	}

	@Override
	protected abstract Tag.TagID getTagID();
}
