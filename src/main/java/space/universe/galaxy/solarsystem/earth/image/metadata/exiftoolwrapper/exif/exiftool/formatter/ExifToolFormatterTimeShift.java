/*
 * Builds a time-only shift argument string from a direction and hour, minute and second counts,
 * writing the date part as 0:0:0 and the trailing offset as +0:0. A negative count is logged and
 * then replaced by its absolute value.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.formatter;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolCMDOptionsInterface;

public class ExifToolFormatterTimeShift {
	private final static CommonLogger logger = CommonLogger.getLogger(ExifToolFormatterTimeShift.class.getName());

	public static String format(ExifToolCMDOptionsInterface.DateTimeShiftDirection after, int hours, int minutes, int seconds)
	{
		final String offset = new String();
		final String shiftParam;

		if (hours < 0)
			logger.warning("hours < 0!!! sign will be ignored...");
		if (minutes < 0)
			logger.warning("minutes < 0!!! sign will be ignored...");
		if (seconds < 0)
			logger.warning("seconds < 0!!! sign will be ignored...");

		// ADD maps to "+"; any other direction, null included, maps to "-".
		if (ExifToolCMDOptionsInterface.DateTimeShiftDirection.ADD.equals(after))
			shiftParam = offset
					.concat("+");
		else
			shiftParam = offset
					.concat("-");

		// Example: ADD with 1, 30, 0 returns "+=0:0:0 1:30:0+0:0".
		return shiftParam
				.concat("=")
				.concat("0:0:0")
				.concat(" ")
				.concat(Math.abs(hours) + ":" + Math.abs(minutes) + ":" + Math.abs(seconds))
				.concat("+0:0");
	}
}
