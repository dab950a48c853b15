/*
 * Formats the current time or a given Date as text and parses text back into Dates, using either
 * the shared static formats or a format the caller passes in.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	
	/**
	 * Used by currentDateTime(): year-month-day and hour-minute-second joined by an underscore,
	 * with dashes in place of colons or spaces.
	 */
	public static final String DATE_FORMAT_NOW = "yyyy-MM-dd_HH-mm-ss";
	public static SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyy.MM.dd");
	public static SimpleDateFormat TIME = new SimpleDateFormat("HH:mm:ss");

	public static String currentDateTime() {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
		return sdf.format(cal.getTime());
	}

	/**
	 * The caller's format object is used as it is, so its pattern and settings decide the output.
	 */
	public static String currentDateTime(SimpleDateFormat format) {
		Calendar cal = Calendar.getInstance();
		return format.format(cal.getTime());
	}
	
	public static String currentDateTime(String format) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(cal.getTime());
	}

	public static String convertDateToString(Date date) {
		return new StringBuilder(DATEFORMAT.format(date)).toString();
	}

	/**
	 * On a ParseException the stack trace is printed and null is returned, so callers must check
	 * for null.
	 */
	public static Date convertStringToDate(String date) {
		Date ret = null;
		try {
			ret = DATEFORMAT.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String convertDateToString(Date date, SimpleDateFormat format) {
		return new StringBuilder(format.format(date)).toString();
	}

	public static Date convertStringToDate(String date, SimpleDateFormat format) {
		Date ret = null;
		try {
			ret = format.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
}
