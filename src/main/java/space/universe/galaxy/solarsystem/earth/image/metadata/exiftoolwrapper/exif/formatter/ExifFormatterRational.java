/*
 * Base formatter that turns a tag into an ExifRational through three subclass hooks. Read first
 * tries a single decimal value. If that throws, it falls back to a numerator and denominator pair,
 * and it returns null when both attempts fail. Write stores the rational's toString text.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;

public abstract class ExifFormatterRational extends ExifFormatter {

	@Override
	public ExifRational read(Tag tag) {
		if (tag == null) {
			throw new NullPointerException("exifTag == null");
		}

		Assert.exifTagId(tag, getTagID());

		ExifRational retVal = null;

		// Any exception from getDoubleVal or the constructor, not only a parse error, moves on to
		// the numerator and denominator route.
		try {
			retVal = new ExifRational(getDoubleVal(tag));
		} catch (Exception e) {
			try {
				// Example: a hook that throws on "1/200" as a decimal can still yield
				// ExifRational(1, 200) here. Failures on this second route are swallowed, leaving
				// retVal null for the caller to check.
				retVal = new ExifRational(getNominator(tag), getDenominator(tag));
			} catch (Exception ee) {

			}
		}

		return retVal;
	}

	/**
	 * The three hooks extract from the tag the decimal value, the numerator and the denominator
	 * used by read.
	 */
	protected abstract double getDoubleVal(Tag tag);
	protected abstract int getNominator(Tag tag);
	protected abstract int getDenominator(Tag tag);

	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	@Override
	public List<Object> readMultiple(List<Tag> tags) {
		return null;
	}

	@Override
	protected abstract Tag.TagID getTagID();

	@Override
	public Tag write(Object obj) {
		if (obj == null) {
			throw new NullPointerException("obj == null");
		}

		// Non-ExifRational input throws ClassCastException.
		final String objStr =  ((ExifRational) obj).toString();
		final byte[] data = objStr.getBytes();

		return new Tag(getTagID(), data, objStr, ByteOrder.LITTLE_ENDIAN);
	}
}
