/*
 * Base formatter that reads a tag's string value as two strings split at the first occurrence of a
 * separator supplied by the subclass. No translation map is used, and write returns null for every
 * input.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public abstract class ExifAbstractFormatterPair extends ExifFormatter {
	protected abstract String splitString();

	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	public Pair<String, String> read(Tag tag) {
		if (tag == null) {
			throw new NullPointerException("exifTag == null");
		}

		Assert.exifTagId(tag, getTagID());

		final String value = tag.stringValue();
		try {
			// The first part ends just before the separator and the second part begins one
			// character after its start. For example, "3/4" with "/" gives ("3", "4"), but "a, b"
			// with ", " gives ("a", " b").
			final String first = value.substring(0, value.indexOf(splitString()));
			final String second = value.substring(value.indexOf(splitString()) +1,value.length());

			return new Pair<>(first, second);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public List<Object> readMultiple(List<Tag> tags) {
		return null;
	}

	@Override
	public Tag write(Object obj) {
		//TODO not yet implemented...
		return null;
	}

	@Override
	protected abstract Tag.TagID getTagID();
}
