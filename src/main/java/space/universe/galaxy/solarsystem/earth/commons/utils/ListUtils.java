package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.util.List;

/**
 * List helpers.
 */
public class ListUtils {

  /**
   * Two lists are equal when both are null, or both hold equal elements in the same order.
   */
  public static boolean checkListEqual(List<?> first, List<?> second) {
    if (null == first || null == second) {
      return first == second;
    }
    return first.equals(second);
  }
}
