/*
 * Base formatter that reads a tag's string value as an integer and wraps it in an ExifAPEX of the
 * value type chosen by the subclass. Write stores whatever ExifAPEX.toString returns. Subclasses
 * supply both the tag ID and the APEX value type.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifAPEX;

public abstract class ExifFormatterAPEX extends ExifFormatter {

	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	public ExifAPEX read(Tag tag) {
		if (tag == null) {
			throw new NullPointerException("exifTag == null");
		}

		Assert.exifTagId(tag, getTagID());

		// Only whole-number text is accepted here: "5.6" or "" makes Integer.parseInt throw
		// NumberFormatException, which is not caught.
		return new ExifAPEX(getApexValueType(), Integer.parseInt(tag.stringValue()));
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

		// Any argument that is not an ExifAPEX throws ClassCastException; the tag's bytes and
		// string value both come from its toString result.
		final String objStr =  ((ExifAPEX) obj).toString();
		final byte[] data = objStr.getBytes();

		return new Tag(getTagID(), data, objStr, ByteOrder.LITTLE_ENDIAN);
	}

	@Override
	protected abstract Tag.TagID getTagID();

	/**
	 * Supplies the value type given to every ExifAPEX built by read.
	 */
	protected abstract ExifAPEX.APEXValueType getApexValueType();
}
