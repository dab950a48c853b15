/*
 * Base formatter for short-integer codes: read parses the tag's string value through ExifShort,
 * turns the number back into text and looks that text up in the subclass's translation map. Write
 * stores a given String unchanged.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifShort;

public abstract class ExifFormatterShort extends ExifFormatter {

	@Override
	public String read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// The key is String.valueOf of the parsed number, so map keys must be Strings such as "3",
		// not Integer or Short values.
		final String key = String.valueOf(new ExifShort(exifTag.stringValue()).value());
		// The map is used without a null check, so subclasses must return one. Codes absent from
		// it read as "?".
		if (getTranslationMap().containsKey(key))
			return getTranslationMap().get(key);
		else
			return "?";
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

		// The text is stored as given and is not mapped back to a numeric code; non-String input
		// throws ClassCastException.
		final String objStr =  (String) obj;
		final byte[] data = objStr.getBytes();

		return new Tag(getTagID(), data, objStr, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected abstract Tag.TagID getTagID();

	@Override
	protected abstract Map<Object, String> getTranslationMap();
}
