/*
 * Comparison helpers for rounded Double equality, Integer equality and the maximum of two or more
 * primitives.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils;

public class CompareUtils {

	public static boolean compare(Double d1, Double d2, int decimalPlaces) {
		return Round.round(d1, decimalPlaces) == Round.round(d2, decimalPlaces);
	}

	public static boolean compare(Integer i1, Integer i2) {
		// i1 must not be null, because equals is called on it; a null i2 gives false.
		return i1.equals(i2);
	}

	/**
	 * The two fixed parameters guarantee at least two inputs, and extra values are folded in one
	 * by one, so maxInt(3, 7, 5, 9) returns 9.
	 */
	public static int maxInt(int a, int b, int... extra) {
		int ret = Math.max(a, b);
		for (int i : extra) {
			ret = Math.max(ret, i);
		}
		return ret;
	}

	public static double maxDouble(double a, double b, double... extra) {
		double ret = Math.max(a, b);
		for (double d : extra) {
			ret = Math.max(ret, d);
		}
		return ret;
	}

	public static float maxFloat(float a, float b, float... extra) {
		float ret = Math.max(a, b);
		for (float f : extra) {
			ret = Math.max(ret, f);
		}
		return ret;
	}

}
