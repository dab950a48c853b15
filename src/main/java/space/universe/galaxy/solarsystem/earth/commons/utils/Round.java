package space.universe.galaxy.solarsystem.earth.commons.utils;

public class Round {

  /**
   * This method implements easy rounding of FP values
   * 
   * Rounds off a double value to a given number of digits in this format: <br>
   * <br>
   * 
   * <pre>
   * <code>
   * round(666.77777,2);
   * </code>
   * </pre>
   * 
   * @param d
   *          initial double value
   * @param digits
   *          the number of digits behind the dot after rounding
   * @return rounded object
   */
  public static double round(double d, int digits) {
    // rounding double d to "digits" digits after the .
    int sign = 1;
    // The magnitude is rounded and the sign is put back, so negative values mirror positive ones.
    if (d < 0.0) {
      sign = -1;
      d = -d;
    }
    double multiplicator = 1.0;
    while (digits-- > 0) {
      multiplicator *= 10.0;
    }
    // For round(666.77777, 2): multiplicator is 100, so 66677.777 rounds to 66678,
    // giving 666.78.
    return Math.round((d * multiplicator)) / multiplicator * sign;
  }
}
