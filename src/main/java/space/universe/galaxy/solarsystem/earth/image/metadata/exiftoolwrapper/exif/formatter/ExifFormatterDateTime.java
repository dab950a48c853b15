package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;

public abstract class ExifFormatterDateTime extends ExifFormatter {

	private final static CommonLogger logger = CommonLogger.getLogger("ExifFormatterDateTime");

	protected ExifFormatterDateTime() {
		super();
	}

	/**
	 * Gets the format of the date and time string.
	 *
	 * @return format string
	 */
	public abstract String getFormat();

	@Override
	protected Map<Object, String> getTranslationMap() {
		return null;
	}

	/**
	 * Parses with the subclass pattern, so the result may be null.
	 */
	@Override
	public Date read(Tag tag) {
		return format(tag, getFormat());
	}

	/**
	 * Formats a date and time tag.
	 *
	 * @param tag
	 *            date and time tag
	 * @param format
	 *            format
	 *
	 * @return date and time, or null if the value can't be parsed
	 */
	public Date format(Tag tag, String format) {
		if (tag == null) {
			throw new NullPointerException("exifTag == null");
		}
		if (format == null) {
			throw new NullPointerException("format == null");
		}

		Assert.exifTagId(tag, getTagID());

		String str = tag.stringValue();

		// For a pattern ending in 'z', text longer than 19 characters is taken to carry a zone
		// after the date-time. "GMT" is inserted at index 19 so SimpleDateFormat can parse an
		// offset. Example: "...05+02:00" becomes "...05GMT+02:00". Text already holding GMT or PST
		// is left alone.
		if (format.endsWith("z") && str.length() > 19 && false == str.contains("GMT") && false == str.contains("PST")) {
			str = str.substring(0, 19) + "GMT" + str.substring(19, str.length());
		}else if (format.endsWith("z") && str.length() <= 19) { //no time zone in value, drop it from the format
			format = format.substring(0, format.length()-1);
		}

		Date retVal = null;

		try {
			// A new SimpleDateFormat on each call means no instance is shared between threads. It
			// uses the default locale and time zone.
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			retVal = sdf.parse(str);
		} catch (ParseException e) {
			// A parse failure is only logged, and null is returned instead of an exception.
			logger.severe(e.getMessage());
		}

		return retVal;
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
		// Formats with the getFormat pattern in the JVM default time zone and locale. obj must be
		// a Date.
		final SimpleDateFormat sdf = new SimpleDateFormat();

		final Date d = (Date)obj;
		final String format = getFormat();
		sdf.applyPattern(format);
		String objStr = sdf.format(d);

		if (format.endsWith("z") && objStr.length() > 19) { //replace zone name by offset to UTC
			final int offsetMin = sdf.getTimeZone().getOffset(d.getTime()) / 60000;
			final int absMin = Math.abs(offsetMin);
			objStr = objStr.substring(0, 19) + String.format(Locale.ROOT, "%c%02d:%02d", offsetMin < 0 ? '-' : '+', absMin / 60, absMin % 60);
		}

		final byte[] data = objStr.getBytes();

		return new Tag(getTagID(), data, objStr, ByteOrder.LITTLE_ENDIAN);
	}
}
