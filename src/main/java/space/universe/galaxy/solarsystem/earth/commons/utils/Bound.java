/*
 * Clamps int and double values into a range: each method returns the value itself unless it
 * crosses a given bound, in which case it returns that bound.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

public class Bound {

	public static int getValueWithFixedLowerBound(int value, int lowerBound) {

		int ret = value;

		if (value < lowerBound) {
			ret = lowerBound;
		}

		return ret;

	}

	public static int getValueWithFixedUpperBound(int value, int upperBound) {

		int ret = value;

		if (value > upperBound) {
			ret = upperBound;
		}

		return ret;

	}

	/**
	 * The lower bound is tested first, so a value below both bounds yields lowerBound even when
	 * lowerBound exceeds upperBound; for example (12, 0, 10) gives 10 and (-3, 0, 10) gives 0.
	 */
	public static int getValueWithFixedBounds(int value, int lowerBound, int upperBound) {

		int ret = value;

		if (value < lowerBound) {
			ret = lowerBound;
		} else if (value > upperBound) {
			ret = upperBound;
		}

		return ret;

	}

	public static double getValueWithFixedLowerBound(double value, double lowerBound) {

		double ret = value;

		if (value < lowerBound) {
			ret = lowerBound;
		}

		return ret;

	}

	public static double getValueWithFixedUpperBound(double value, double upperBound) {

		double ret = value;

		if (value > upperBound) {
			ret = upperBound;
		}

		return ret;

	}

	/**
	 * A NaN value fails both comparisons and comes back unchanged.
	 */
	public static double getValueWithFixedBounds(double value, double lowerBound, double upperBound) {

		double ret = value;

		if (value < lowerBound) {
			ret = lowerBound;
		} else if (value > upperBound) {
			ret = upperBound;
		}

		return ret;

	}

}
