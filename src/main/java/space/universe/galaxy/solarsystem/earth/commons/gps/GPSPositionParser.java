/*
 * Turns a text holding a latitude and a longitude into a GeoPosition. determineStringFormat tries
 * the formats' regexes in a fixed order and picks the first one found in the string; the private
 * parse then runs that same regex, reads the captured numbers and direction letters and converts
 * them through GPSPositionHelper. The nested enum builds each regex from the fragment constants as
 * one coordinate pattern, a separator and the same coordinate pattern again. Any failure surfaces
 * as InvalidGeoPositionStringFormatException, which isCompleteAndValid turns into false.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GPSPositionParser {

	/**
	 * Building blocks that getSingleRexStr concatenates; the {0,1} pieces make the sign, direction
	 * letter and degree sign optional, and the trailing spaces patterns let blanks follow
	 * separators.
	 */
	final static private String		REGEX_SIGN				= "[\\-|\\+]{0,1}";
	final static private String		REGEX_1_TO_2_DIGIT_NUMBER = "[0-9]{1,2}";
	final static private String		REGEX_1_TO_3_DIGIT_NUMBER = "[0-9]{1,3}";
	final static private String		REGEX_DMS_SEP_1			= "[\\:|\\\u00b0|d]{1}[\\ ]*";
	final static private String		REGEX_DMS_SEP_2			= "[\\:|\\'|\\\"]{1}[\\ ]*";
	final static private String		REGEX_DMS_SEP_3			= "[\\\"]*[\\ ]*";
	final static private String		REGEX_DMS_DEC_SEP_1		= "[\\:]{1}[\\ ]*";
	final static private String		REGEX_DIR_ID			= "[N|S|W|E]{0,1}";
	final static private String		REGEX_DEG_SEP_1			= "[\\\u00b0]{1}[\\ ]*";
	final static private String		REGEX_POINT				= "[\\.]{1}";
	final static private String		REGEX_DEC_PLACES		= "[0-9]+";
	final static private String		REGEX_DEGREE_CHAR		= "[\\\u00b0]{0,1}";
	
	public static boolean isCompleteAndValid(String locationString) {
		try {
			// parse either returns a newly built GeoPosition or throws, so the result comes down
			// to whether parsing throws.
			if (null != parse(locationString)) {
				return true;
			} else {
				return false;
			}
		} catch (InvalidGeoPositionStringFormatException e) {
			return false;
		}

	}

	public static boolean isValid(String locationString) {
		return isCompleteAndValid(locationString);
	}

	public static GeoPosition parse(String locationString) throws InvalidGeoPositionStringFormatException {
		locStringFormat				format = locStringFormat.LOC_STRING_FORMAT_DMS_INT;

		format = determineStringFormat(locationString);

		return parse(format, locationString);
	}

	private static locStringFormat determineStringFormat(String aLocationString) throws InvalidGeoPositionStringFormatException
	{
		// The order decides ambiguous strings: decimal degrees is tried first, then degrees with
		// decimal minutes, then the two degree-minute-second forms; a string matching none of them
		// throws.
		if (true == determineStringFormat(aLocationString, locStringFormat.LOC_STRING_FORMAT_DEC))
		{
			return locStringFormat.LOC_STRING_FORMAT_DEC;
		}
		if (true == determineStringFormat(aLocationString, locStringFormat.LOC_STRING_FORMAT_DEC))
		{
			return locStringFormat.LOC_STRING_FORMAT_DEC;
		}
		if (true == determineStringFormat(aLocationString, locStringFormat.LOC_STRING_FORMAT_DEG))
		{
			return locStringFormat.LOC_STRING_FORMAT_DEG;
		}
		if (true == determineStringFormat(aLocationString, locStringFormat.LOC_STRING_FORMAT_DMS_DEC))
		{
			return locStringFormat.LOC_STRING_FORMAT_DMS_DEC;
		}
		if (true == determineStringFormat(aLocationString, locStringFormat.LOC_STRING_FORMAT_DMS_INT))
		{
			return locStringFormat.LOC_STRING_FORMAT_DMS_INT;
		}
		
		throw new InvalidGeoPositionStringFormatException();
	}

	private static boolean determineStringFormat(String aLocationString,
			locStringFormat aFormat) {
		Pattern p = Pattern.compile(aFormat.getCompleteRexStr());
		Matcher m = p.matcher(aLocationString);
		// find accepts a match anywhere in the string, so surrounding text does not stop a format
		// from being chosen.
		if (m.find()) {

			return true;
		} else {

			return false;
		}
	}

	private static GeoPosition parse(locStringFormat aFormat,
			String aLocationString) throws InvalidGeoPositionStringFormatException {
		double latitude = 0, longitude = 0;

		if (null == aFormat) {
			throw new InvalidGeoPositionStringFormatException();
		}

		Pattern p = Pattern.compile(aFormat.getCompleteRexStr());
		Matcher m = p.matcher(aLocationString);

		// Each match overwrites latitude and longitude, so the last match in the string gives the
		// result.
		while (m.find()) {
			switch (aFormat) {
			case LOC_STRING_FORMAT_DMS_INT:
				try {
					// Groups 1-4 belong to the first coordinate, group 5 is the separator and
					// groups 6-9 the second coordinate; the two-group formats below likewise skip
					// group 3.
					latitude = GPSPositionHelper.convertDMSINTToDec(
							Double.parseDouble(m.group(1)),
							Double.parseDouble(m.group(2)),
							Double.parseDouble(m.group(3)),
							new DirectionIdentifier(m.group(4)));
					longitude = GPSPositionHelper.convertDMSINTToDec(
							Double.parseDouble(m.group(6)),
							Double.parseDouble(m.group(7)),
							Double.parseDouble(m.group(8)),
							new DirectionIdentifier(m.group(9)));
				} catch (Exception e) {
					throw new InvalidGeoPositionStringFormatException();
				}
				break;
			case LOC_STRING_FORMAT_DMS_DEC:
				try {
					// Example "48:51:24.5N": minutes become 51 + 24.5/60 = 51.408333, then 48 +
					// 51.408333/60, rounded to 48.856806.
					latitude = GPSPositionHelper.convertDMSINTToDec(
							Double.parseDouble(m.group(1)),
							Double.parseDouble(m.group(2)),
							Double.parseDouble(m.group(3)),
							new DirectionIdentifier(m.group(4)));
					longitude = GPSPositionHelper.convertDMSINTToDec(
							Double.parseDouble(m.group(6)),
							Double.parseDouble(m.group(7)),
							Double.parseDouble(m.group(8)),
							new DirectionIdentifier(m.group(9)));
				} catch (Exception e) {
					throw new InvalidGeoPositionStringFormatException();
				}
				break;
			case LOC_STRING_FORMAT_DEG:
				try {
					// The directions are fixed to N and E, so adjustDecDegValue leaves the sign as
					// it came from the degree field.
					latitude = GPSPositionHelper.convertDegToDec(
							Double.parseDouble(m.group(1)),
							Double.parseDouble(m.group(2)),
							new DirectionIdentifier("N"));
					longitude = GPSPositionHelper.convertDegToDec(
							Double.parseDouble(m.group(4)),
							Double.parseDouble(m.group(5)),
							new DirectionIdentifier("E"));
				} catch (Exception e) {
					throw new InvalidGeoPositionStringFormatException();
				}
				break;
			case LOC_STRING_FORMAT_DEC:
			default:
				try {
					// Group 2 holds the optional degree sign together with the direction letter.
					latitude = GPSPositionHelper
							.adjustDecDegValue(Double.parseDouble(m.group(1)), 
									new DirectionIdentifier(m.group(2)));
					longitude = GPSPositionHelper
							.adjustDecDegValue(Double.parseDouble(m.group(4)), 
									new DirectionIdentifier(m.group(5)));
				} catch (Exception e) {
					throw new InvalidGeoPositionStringFormatException();
				}
				break;
			}
		}

		return new GeoPosition(latitude, longitude);

	}

	/**
	 * Each constant describes one accepted text format.
	 */
	private enum locStringFormat {
		LOC_STRING_FORMAT_DMS_INT, LOC_STRING_FORMAT_DMS_DEC, LOC_STRING_FORMAT_DEG, LOC_STRING_FORMAT_DEC;

		/**
		 * Sample matches: DMS_INT "48°51'24\"N" captures 48, 51, 24, N; DMS_DEC "48:51:24.5N"
		 * captures 48, 51, 24.5, N; DEG "48°51.4" captures 48, 51.4; DEC "48.8566°N" captures
		 * 48.8566 and "°N".
		 */
		public String getSingleRexStr() {
			String rExStr = "";

			switch (this) {
			case LOC_STRING_FORMAT_DMS_INT:
				rExStr += "(";
				rExStr += REGEX_SIGN;
				rExStr += REGEX_1_TO_3_DIGIT_NUMBER;
				rExStr += ")";
				rExStr += REGEX_DMS_SEP_1;
				rExStr += "(";
				rExStr += REGEX_1_TO_2_DIGIT_NUMBER;
				rExStr += ")";
				rExStr += REGEX_DMS_SEP_2;
				rExStr += "(";
				rExStr += REGEX_1_TO_2_DIGIT_NUMBER;
				rExStr += ")";
				rExStr += REGEX_DMS_SEP_3;
				rExStr += "(";
				rExStr += REGEX_DIR_ID;
				rExStr += ")";
				break;
			case LOC_STRING_FORMAT_DMS_DEC:
				rExStr += "(";
				rExStr += REGEX_SIGN;
				rExStr += REGEX_1_TO_3_DIGIT_NUMBER;
				rExStr += ")";
				rExStr += REGEX_DMS_DEC_SEP_1;
				rExStr += "(";
				rExStr += REGEX_1_TO_2_DIGIT_NUMBER;
				rExStr += ")";
				rExStr += REGEX_DMS_DEC_SEP_1;
				rExStr += "(";
				rExStr += REGEX_1_TO_2_DIGIT_NUMBER;
				rExStr += REGEX_POINT;
				rExStr += REGEX_DEC_PLACES;
				rExStr += ")";
				rExStr += "(";
				rExStr += REGEX_DIR_ID;
				rExStr += ")";
				break;
			case LOC_STRING_FORMAT_DEG:
				rExStr += "(";
				rExStr += REGEX_SIGN;
				rExStr += REGEX_1_TO_3_DIGIT_NUMBER;
				rExStr += ")";
				rExStr += REGEX_DEG_SEP_1;
				rExStr += "(";
				rExStr += REGEX_1_TO_2_DIGIT_NUMBER;
				rExStr += REGEX_POINT;
				rExStr += REGEX_DEC_PLACES;
				rExStr += ")";
				break;
			case LOC_STRING_FORMAT_DEC:
			default:
				// DEC
				rExStr += "(";
				rExStr += REGEX_SIGN;
				rExStr += REGEX_1_TO_3_DIGIT_NUMBER;
				rExStr += REGEX_POINT;
				rExStr += REGEX_DEC_PLACES;
				rExStr += ")";
				rExStr += "(";
				rExStr += REGEX_DEGREE_CHAR;
				rExStr += REGEX_DIR_ID;
				rExStr += ")";
				break;
			}

			return rExStr;
		}

		public String getSeparatorRexString() {
			// Accepts a single space, comma, semicolon or slash; any run of spaces, including
			// none; or one of those marks padded by spaces. Being a capture group, it shifts the
			// second coordinate's group numbers by one.
			return "([\\ \\,|\\;\\/]|[\\ ]*|[\\ ]*[\\,|\\;\\/][\\ ]*)";
		}

		public String getCompleteRexStr() {
			return getSingleRexStr() + getSeparatorRexString()
					+ getSingleRexStr();
		}
	}
}
