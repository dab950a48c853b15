/*
 * Base formatter for tags holding a one-character code: read decodes the tag's raw bytes as ASCII,
 * takes the first character and looks it up in the subclass's translation map. Write stores a
 * given String unchanged, without mapping it back to a code.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifAscii;

public abstract class ExifFormatterCharacter extends ExifFormatter {

	@Override
	public String read(Tag exifTag) {
		if (exifTag == null) {
			throw new NullPointerException("exifTag == null");
		}
		Assert.exifTagId(exifTag, getTagID());
		// The key is a Character, so the subclass map must use Character keys; a String key "A"
		// will not match 'A'. An empty decoded value makes charAt(0) throw.
		final Character key =  new ExifAscii(exifTag.rawValue()).value().charAt(0);
		// Unlike the string formatter, no null check is made, so getTranslationMap must return a
		// map here or a NullPointerException follows. A code missing from the map gives "?".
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

		// Non-String input throws ClassCastException; the text is stored as given.
		final String objStr =  (String) obj;
		final byte[] data = objStr.getBytes();

		return new Tag(getTagID(), data, objStr, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected abstract Tag.TagID getTagID();

	@Override
	protected abstract Map<Object, String> getTranslationMap();
}
