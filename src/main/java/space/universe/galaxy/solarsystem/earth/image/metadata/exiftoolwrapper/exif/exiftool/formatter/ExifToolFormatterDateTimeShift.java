/*
 * Builds a combined date and time shift argument string from a direction plus six counts: years,
 * months, days, hours, minutes and seconds. Each negative count is logged as a warning and then
 * used as its absolute value, so only the direction decides whether the shift is written with "+"
 * or "-".
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.formatter;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface;

public class ExifToolFormatterDateTimeShift {
	private final static CommonLogger logger = CommonLogger.getLogger(ExifToolFormatterDateTimeShift.class.getName());

	public static String format(ExifToolCMDOptionsInterface.DateTimeShiftDirection after, int years, int months, int days, int hours, int minutes, int seconds)
	{
		final String offset = new String();
		final String shiftParam;

		if (years < 0)
			logger.warning("years < 0!!! sign will be ignored...");
		if (months < 0)
			logger.warning("months < 0!!! sign will be ignored...");
		if (days < 0)
			logger.warning("days < 0!!! sign will be ignored...");
		if (hours < 0)
			logger.warning("hours < 0!!! sign will be ignored...");
		if (minutes < 0)
			logger.warning("minutes < 0!!! sign will be ignored...");
		if (seconds < 0)
			logger.warning("seconds < 0!!! sign will be ignored...");


		// Only the ADD direction yields "+"; every other value, including null, yields "-" because
		// ADD.equals(null) is false.
		if (ExifToolCMDOptionsInterface.DateTimeShiftDirection.ADD.equals(after))
			shiftParam = offset
					.concat("+");
		else
			shiftParam = offset
					.concat("-");

		// Example: a non-ADD direction with 0, 0, 1, 2, 30, -5 logs the seconds warning and
		// returns "-=0:0:1 2:30:5+0:0", with the date group, a space, the time group and a fixed
		// "+0:0".
		return shiftParam
				.concat("=")
				.concat(Math.abs(years) + ":" + Math.abs(months) + ":" + Math.abs(days))
				.concat(" ")
				.concat(Math.abs(hours) + ":" + Math.abs(minutes) + ":" + Math.abs(seconds))
				.concat("+0:0");
	}
}
