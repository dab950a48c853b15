/*
 * Builds a date-only shift argument string from a direction and year, month and day counts, with
 * the time part always written as 0:0:0 and the trailing offset as +0:0. A negative count only
 * triggers a logged warning, and its absolute value is used, so the direction alone decides the
 * sign.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.formatter;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface;

public class ExifToolFormatterDateShift {
	private final static CommonLogger logger = CommonLogger.getLogger(ExifToolFormatterDateShift.class.getName());

	public static String format(ExifToolCMDOptionsInterface.DateTimeShiftDirection after, int years, int months, int days)
	{
		final String offset = new String();
		final String shiftParam;

		if (years < 0)
			logger.warning("years < 0!!! sign will be ignored...");
		if (months < 0)
			logger.warning("months < 0!!! sign will be ignored...");
		if (days < 0)
			logger.warning("days < 0!!! sign will be ignored...");

		// Only ADD gives "+"; any other direction, null included, gives "-", since
		// ADD.equals(null) is false.
		if (ExifToolCMDOptionsInterface.DateTimeShiftDirection.ADD.equals(after))
			shiftParam = offset
					.concat("+");
		else
			shiftParam = offset
					.concat("-");

		// Example: ADD with 1, 2, -3 logs the days warning and returns "+=1:2:3 0:0:0+0:0".
		return shiftParam
				.concat("=")
				.concat(Math.abs(years) + ":" + Math.abs(months) + ":" + Math.abs(days))
				.concat(" ")
				.concat("0:0:0")
				.concat("+0:0");
	}
}
