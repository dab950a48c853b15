/*
 * Converts degree-minute-second and degree-minute readings into signed decimal degrees, and
 * compares two positions. The conversions chain: convertDMSINTToDec folds seconds into decimal
 * minutes, convertDegToDec adds them to the degrees and applies the degree sign, and
 * adjustDecDegValue then negates positive values for south or west.
 */
package space.universe.galaxy.solarsystem.earth.commons.gps;

import space.universe.galaxy.solarsystem.earth.commons.utils.Round;

/**
 * This class provides some methods to convert GPS coordinates.
 */
public class GPSPositionHelper {

	public static double convertDegToDec(double deg, double min,
			DirectionIdentifier dir) {
		// Example: deg -12, min 30 gives 12.5, then -12.5; copySign also treats -0.0 as negative,
		// so a "-0" degree reading still comes out negative.
		double decDeg = Math.abs(deg) + (min / 60);
		if (Math.copySign(1.0, deg) < 0) {
			decDeg = decDeg * -1;
		}

		return adjustDecDegValue(decDeg, dir);
	}

	public static double convertDMSINTToDeg(double deg, double min, double sec) {
		// Called with deg 0, this yields decimal minutes: min 30, sec 36 gives 30.6.
		double decDeg = Math.abs(deg) + (min + (sec / 60));
		if (deg < 0) {
			decDeg = decDeg * -1;
		}

		return decDeg;
	}

	public static double convertDMSINTToDec(double deg, double min, double sec,
			DirectionIdentifier dir) {
		// minutes and seconds combined into decimal minutes
		double m = convertDMSINTToDeg(0, min, sec);

		return Round.round(convertDegToDec(deg, m, dir), 6);
	}

	public static double adjustDecDegValue(double aDegDecValue,
			DirectionIdentifier aDirectionId) {
		// Only positive values are flipped, so an already negative value keeps its sign whatever
		// the direction.
		if (aDegDecValue > 0) {
			if ((aDirectionId.isSouth()) || (aDirectionId.isWest())) {
				aDegDecValue = aDegDecValue * -1;
			}
		}

		return aDegDecValue;
	}

	
	public static boolean compareEqual(final GeoPosition point1, GeoPosition point2, int decimals)
	{
		if ((Round.round(point1.getLatitude(), decimals) == Round.round(point2.getLatitude(), decimals))
				&& (Round.round(point1.getLongitude(), decimals)== Round.round(point2.getLongitude(), decimals)))
		{
			return true;
		}

		return false;
	}
}
