package space.universe.galaxy.solarsystem.earth.commons;

/**
 * Units of measurement and their conversion.
 */
public class Units {

  /**
   * Distance units, each with its length in meters.
   */
  public enum DISTANCE {
    METRES(1.0),
    KILOMETRES(1000.0),
    MILES(1609.344),
    NAUTICAL_MILES(1852.0),
    FEET(0.3048);

    private final double meters;

    private DISTANCE(double meters) {
      this.meters = meters;
    }
  }

  /**
   * Converts a distance from one unit into another.
   */
  public static double convert(double value, DISTANCE from, DISTANCE to) {
    return value * from.meters / to.meters;
  }
}
