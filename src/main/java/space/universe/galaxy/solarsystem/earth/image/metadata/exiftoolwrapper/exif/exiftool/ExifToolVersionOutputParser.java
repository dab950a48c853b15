/*
 * Reads a major and a minor number from exiftool's version output. It returns null when the output
 * is null or does not fit the pattern.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.exceptions.InvalidDocumentStructureException;

public class ExifToolVersionOutputParser
{
	
	// EXPECTED OUTPUT: THE VERSION NUMBER FOLLOWED BY WHITESPACE, E.G. "8.40\n"
	
	public static ExifToolVersion parse(String exifToolOutput) throws InvalidDocumentStructureException
	{
		if (null != exifToolOutput)
		{
			// matches() must cover the whole string, and the dot is unescaped, so it matches any
			// character. "10.5 " gives 10 and 5; "8.401\n" gives null.
			Pattern pattern = Pattern.compile("([0-9]{1,2}).([0-9]{1,2})(\\s)+");
			Matcher matcher = pattern.matcher(exifToolOutput);
			if (true == matcher.matches())
			{
				int major = Integer.parseInt(matcher.group(1));
				int minor = Integer.parseInt(matcher.group(2));
				return new ExifToolVersion(major, minor);
			}
		}
		return null;
	}
	

}
