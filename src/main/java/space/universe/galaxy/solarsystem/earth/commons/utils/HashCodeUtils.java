package space.universe.galaxy.solarsystem.earth.commons.utils;

import java.util.Arrays;

/**
 * Helpers to build hash codes field by field: each call folds one value into the running seed.
 */
public class HashCodeUtils {

  /** Multiplier applied to the seed before each value is added. */
  private static final int ODD_PRIME_NUMBER = 37;

  public static int hash(int seed, boolean value) {
    return firstTerm(seed) + (value ? 1 : 0);
  }

  public static int hash(int seed, int value) {
    return firstTerm(seed) + value;
  }

  public static int hash(int seed, long value) {
    return firstTerm(seed) + (int) (value ^ (value >>> 32));
  }

  public static int hash(int seed, double value) {
    return hash(seed, Double.doubleToLongBits(value));
  }

  /**
   * Null gives 0, arrays are hashed element by element, anything else by its hashCode.
   */
  public static int hash(int seed, Object value) {
    int result = seed;
    if (null == value) {
      result = hash(result, 0);
    } else if (value instanceof Object[]) {
      result = hash(result, Arrays.deepHashCode((Object[]) value));
    } else if (value.getClass().isArray()) {
      result = hash(result, Arrays.deepHashCode(new Object[] {value}));
    } else {
      result = hash(result, value.hashCode());
    }
    return result;
  }

  private static int firstTerm(int seed) {
    return ODD_PRIME_NUMBER * seed;
  }
}
