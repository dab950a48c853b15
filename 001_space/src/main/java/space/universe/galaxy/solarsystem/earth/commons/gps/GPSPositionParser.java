/*
 * Turns a text holding a latitude and a longitude into a GeoPosition. Each of four coordinate
 * notations is built as a regular expression from the shared fragments, and its complete pattern
 * is two single-coordinate patterns joined by a separator. parse first picks the notation by
 * trying the complete patterns in a fixed order. It then runs that pattern again and converts the
 * captured groups through GPSPositionHelper. Any failure is reported as
 * InvalidGeoPositionStringFormatException.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GPSPositionParser {
	
	// Regex helper definitions
	private static final String REGEX_SIGN = "["+"\\-|\\+"+"]"+"{0,1}";
	private static final String REGEX_1_TO_2_DIGIT_NUMBER = "["+"0-9"+"]"+"{1,2}";
	private static final String REGEX_1_TO_3_DIGIT_NUMBER = "["+"0-9"+"]"+"{1,3}";
	/**
	 * Each DMS separator is a character class followed by any number of spaces; the third uses *
	 * instead of {1}, so the seconds mark may be left out.
	 */
	private static final String REGEX_DMS_SEP_1 = "["+"\\:|\\\u00ac\u221e|d"+"]"+"{1}"+"["+"\\ "+"]"+"*";
	private static final String REGEX_DMS_SEP_2 = "["+"\\:|\\'|\\\u201a\u00c4\u2264"+"]"+"{1}"+"["+"\\ "+"]"+"*";
	private static final String REGEX_DMS_SEP_3 = "["+"\\\"|\\\u201a\u00c4\u2265"+"]"+"*"+"["+"\\ "+"]"+"*";
	private static final String REGEX_DMS_DEC_SEP_1 = "["+"\\:"+"]"+"{1}"+"["+"\\ "+"]"+"*";
	/**
	 * Optional direction letter; its group can capture an empty text, which is still handed to
	 * DirectionIdentifier.
	 */
	private static final String REGEX_DIR_ID = "["+"N|S|W|E"+"]"+"{0,1}";
	private static final String REGEX_DEG_SEP_1 = "["+"\\\u00ac\u221e"+"]"+"{1}"+"["+"\\ "+"]"+"*";
	private static final String REGEX_POINT = "["+"\\."+"]"+"{1}";
	private static final String REGEX_DEC_PLACES = "[0-9]+";
	private static final String REGEX_DEGREE_CHAR = "[\\\u00ac\u221e]{0,1}";
	
	/**
	 * 
	 * GPS locations can be specified in 4 different formats:
	 * degrees/minutes/seconds, degrees/minutes/decimal seconds,
	 * degrees/decimal minutes and decimal degrees.
	 * 
	 */
	private enum locStringFormat {
		/**
		 * Degrees, minutes, whole seconds and direction are groups 1 to 4, as in 48:30:15N.
		 */
		LOC_STRING_FORMAT_DMS_INT {
			public String getSingleRexStr() {
				return 	 "(" + REGEX_SIGN + REGEX_1_TO_3_DIGIT_NUMBER + ")" + REGEX_DMS_SEP_1  + 
						 "(" + REGEX_1_TO_2_DIGIT_NUMBER + ")" +  REGEX_DMS_SEP_2 + "(" + REGEX_1_TO_2_DIGIT_NUMBER + ")" + 
						 REGEX_DMS_SEP_3 + 
						 "(" + REGEX_DIR_ID + ")";
			}
		},
		/**
		 * Like DMS_INT, but only colons separate the parts and the seconds need a decimal point,
		 * as in 48:30:15.5N.
		 */
		LOC_STRING_FORMAT_DMS_DEC {
			public String getSingleRexStr() {
				return 	 "(" + REGEX_SIGN + REGEX_1_TO_3_DIGIT_NUMBER + ")" + REGEX_DMS_DEC_SEP_1  + 
						 "(" + REGEX_1_TO_2_DIGIT_NUMBER + ")" + REGEX_DMS_DEC_SEP_1  +
						 "(" + REGEX_1_TO_2_DIGIT_NUMBER + REGEX_POINT + REGEX_DEC_PLACES + ")" + 
						 "(" + REGEX_DIR_ID + ")";
			}
		},
		/**
		 * Degrees followed by decimal minutes, with no direction group, so each coordinate has two
		 * groups.
		 */
		LOC_STRING_FORMAT_DEG {
			public String getSingleRexStr() {
				return 	 "(" + REGEX_SIGN + REGEX_1_TO_3_DIGIT_NUMBER + ")" + REGEX_DEG_SEP_1 + 
						 "(" + REGEX_1_TO_2_DIGIT_NUMBER + REGEX_POINT + REGEX_DEC_PLACES + ")";
			}
		},
		/**
		 * Decimal degrees come first; the optional degree mark and the direction letter are
		 * captured together in group 2.
		 */
		LOC_STRING_FORMAT_DEC {
			public String getSingleRexStr() {
				return "(" + REGEX_SIGN + REGEX_1_TO_3_DIGIT_NUMBER + REGEX_POINT + REGEX_DEC_PLACES + ")" + 
						 "(" + REGEX_DEGREE_CHAR + REGEX_DIR_ID + ")" ;
			}
		};
		
		public abstract String getSingleRexStr();
		
		/**
		 * The whole separator is one capture group, so it takes one group number between the two
		 * coordinates. Besides its first character class, it allows only spaces, including none at
		 * all, or one comma, semicolon or slash with spaces on either side.
		 */
		public String getSeparatorRexString() {
			return 	 "(" +
					 "[" + "\\ " + "{0}" +
					 "\\," + "{1}" 	+ "|" + 	
					 "\\;" + "{1}" 	+ 
					 "\\/" + "{1}" 	+ 
					 "\\ " + "{0}" + "]" +
					 "|" 		+
					 "[" + "\\ "+ "]" + "*" + 
					 "|" 		+
					 "[" + "\\ "+ "]" + "*" +
					 "[" + "\\," 	+ "{1}" + "|" + 	
					 "\\;"  	+ "{1}" + 
					 "\\/" 	+ "{1}" + "]" + 
					 "[" + "\\ "+ "]"   + "*" + 
					 ")";			
		};
	
		/**
		 * The second coordinate's group numbers start after the first coordinate's groups plus the
		 * separator group; for DMS_INT that is 4 + 1, so the longitude begins at group 6.
		 */
		public String getCompleteRexStr() {
			return getSingleRexStr() + getSeparatorRexString() + getSingleRexStr();
		}
		
	};
	
	/**
	 * parse either returns a new GeoPosition or throws, so this is true exactly when parsing
	 * succeeds; a text is accepted when any part of it matches.
	 */
	public static boolean isCompleteAndValid(String geoPosStr) {
		try {
			return null != parse(geoPosStr);
		} catch (InvalidGeoPositionStringFormatException e) {
			return false;
		}
	}

	public static boolean isValid(String geoPosStr) {
		return isCompleteAndValid(geoPosStr);
	}
	
	public static GeoPosition parse(String geoPosStr) 
			throws InvalidGeoPositionStringFormatException {
		return parse(determineStringFormat(geoPosStr) , geoPosStr);
	}
	
	/**
	 * The first complete pattern found in the text decides the notation, so this order sets
	 * precedence; when none is found the text is rejected.
	 */
	private static locStringFormat determineStringFormat(String geoPosStr) 
			throws InvalidGeoPositionStringFormatException {
		if (true == GPSPositionParser.determineStringFormat(geoPosStr, 
				locStringFormat.LOC_STRING_FORMAT_DEC)) {
			return locStringFormat.LOC_STRING_FORMAT_DEC;
		}
		if (true == GPSPositionParser.determineStringFormat(geoPosStr, 
				locStringFormat.LOC_STRING_FORMAT_DEG)) {
			return locStringFormat.LOC_STRING_FORMAT_DEG;
		}
		if (true == GPSPositionParser.determineStringFormat(geoPosStr, 
				locStringFormat.LOC_STRING_FORMAT_DMS_DEC)) {
			return locStringFormat.LOC_STRING_FORMAT_DMS_DEC;
		}
		if (true == GPSPositionParser.determineStringFormat(geoPosStr, 
				locStringFormat.LOC_STRING_FORMAT_DMS_INT)) {
			return locStringFormat.LOC_STRING_FORMAT_DMS_INT;
		}
		throw new InvalidGeoPositionStringFormatException(); 
	}
	
	/**
	 * Uses find, not a whole-string match, so text around the coordinates is ignored; the loop
	 * returns on its first match, so it only answers whether any match exists.
	 */
	private static boolean determineStringFormat(String geoPosStr, locStringFormat locStrFormat) {
		Pattern p1 = Pattern.compile( locStrFormat.getCompleteRexStr() );
		Matcher m  = p1.matcher(geoPosStr); 
		while(m.find()) {

			return true;
		}		
		return false;
	}
	
	@SuppressWarnings("incomplete-switch")
	private static GeoPosition parse(locStringFormat locStrFormat, String geoPosStr)  
			throws InvalidGeoPositionStringFormatException {
		
		double latitude  = 0;
		double longitude = 0;
		
		// The public parse never passes null here, because determineStringFormat throws instead.
		if (null == locStrFormat) {
			throw new InvalidGeoPositionStringFormatException(); 
		}
		
		// This is the same pattern the format was chosen with, so at least one match follows.
		Pattern p1 = Pattern.compile( locStrFormat.getCompleteRexStr() );
		Matcher m  = p1.matcher(geoPosStr); 
  
		// Every match overwrites both values, so if the text holds several coordinate pairs, the
		// last pair is returned.
		while(m.find()) {
			switch (locStrFormat) {
			case LOC_STRING_FORMAT_DMS_INT:
				try {
					latitude   = GPSPositionHelper.
							           convertDMSINTToDec(Double.parseDouble(m.group(1)), 
										 Double.parseDouble(m.group(2)),
										 Double.parseDouble(m.group(3)),
										 new DirectionIdentifier( m.group(4) ) );							 
					longitude   = GPSPositionHelper.
					                   convertDMSINTToDec(Double.parseDouble(m.group(6)), 
								         Double.parseDouble(m.group(7)),
								         Double.parseDouble(m.group(8)),
								         new DirectionIdentifier( m.group(9) ) );					
				}
				catch(Exception e) {
					// Number-format, direction and conversion failures are all turned into the
					// single format exception.
					throw new InvalidGeoPositionStringFormatException(); 
				}
				break;
			// Decimal seconds go through the same DMS conversion as whole seconds.
			case LOC_STRING_FORMAT_DMS_DEC:
				try {
					latitude  = GPSPositionHelper.
							            convertDMSINTToDec(Double.parseDouble(m.group(1)), 
							            Double.parseDouble(m.group(2)),
							            Double.parseDouble(m.group(3)),
							            new DirectionIdentifier( m.group(4) ) );					
					longitude = GPSPositionHelper.
							            convertDMSINTToDec(Double.parseDouble(m.group(6)), 
							            Double.parseDouble(m.group(7)),
							            Double.parseDouble(m.group(8)),
							            new DirectionIdentifier( m.group(9) ) );									
				}
				catch(Exception e) {
					throw new InvalidGeoPositionStringFormatException(); 
				}
				break;
			// The pattern has no direction group, so fixed N and E identifiers are used and the
			// hemisphere comes only from the sign in groups 1 and 4.
			case LOC_STRING_FORMAT_DEG:
				try {
					latitude  = GPSPositionHelper.
							            convertDegToDec(Double.parseDouble(m.group(1)), 
							            Double.parseDouble(m.group(2)),
							            new DirectionIdentifier("N") );					
					longitude = GPSPositionHelper.
							            convertDegToDec(Double.parseDouble(m.group(4)), 
							            Double.parseDouble(m.group(5)),
							            new DirectionIdentifier("E") );									
				}
				catch(Exception e) {
					throw new InvalidGeoPositionStringFormatException(); 
				}
				break;
			// Reached only for LOC_STRING_FORMAT_DEC; groups 2 and 5 hold the degree mark together
			// with the direction letter.
			default:
				try {
					latitude  = GPSPositionHelper.
							            adjustDecDegValue(Double.parseDouble(m.group(1)), 
							            new DirectionIdentifier( m.group(2) ) );	
					longitude = GPSPositionHelper.
							            adjustDecDegValue(Double.parseDouble(m.group(4)), 
							            new DirectionIdentifier( m.group(5) ) );	
				}
				catch(Exception e) {
					throw new InvalidGeoPositionStringFormatException(); 
				}				
				
			};
		}
		// The result uses the default five decimal places for comparisons.
		return new GeoPosition(latitude, longitude);
	}
	
}
