package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses version strings such as "1", "1.2" or "1.2.3".
 */
public class VersionParser {

  private static final Pattern VERSION_PATTERN = Pattern.compile("\\s*([0-9]+)(\\.([0-9]+))?(\\.([0-9]+))?.*");

  /**
   * @return the version, missing parts as 0, or null when the string holds no version
   */
  public static Version parseString(String s) {
    if (null == s) {
      return null;
    }
    Matcher m = VERSION_PATTERN.matcher(s);
    if (false == m.matches()) {
      return null;
    }
    return new Version(Integer.parseInt(m.group(1)),
        null == m.group(3) ? 0 : Integer.parseInt(m.group(3)),
        null == m.group(5) ? 0 : Integer.parseInt(m.group(5)));
  }
}
