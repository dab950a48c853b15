package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.util.List;

/**
 * Helpers to print collections.
 */
public class PrintUtils {

  /**
   * Dumps the list one element a line.
   */
  public static String dumpList(List<?> list) {
    return dumpList(list, true);
  }

  /**
   * Dumps the list, one element a line when newLines is true, else comma separated.
   * A null list gives an empty string.
   */
  public static String dumpList(List<?> list, boolean newLines) {
    StringBuilder sb = new StringBuilder();
    if (null != list) {
      for (Object o : list) {
        if (sb.length() > 0) {
          sb.append(true == newLines ? "\n" : ", ");
        }
        sb.append(o);
      }
    }
    return sb.toString();
  }
}
