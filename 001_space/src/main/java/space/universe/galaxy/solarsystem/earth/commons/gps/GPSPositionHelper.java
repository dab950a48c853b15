package space.universe.galaxy.solarsystem.earth.commons.gps;

import space.universe.galaxy.solarsystem.earth.commons.utils.Round;

/**
 * This class provides some helper methods to calculate with GPS coordinates and position
 */
public class GPSPositionHelper {

    /**
     * Converts GPS degrees + decimal minutes to a decimal number
     * @param i_Degree Degrees in +/-
     * @param i_DecDegreeValue Minutes between 0..60 notated as decimal
     * @param i_Direction Direction identifier of the value (i.e. N,W,S,E)
     * @return Returns GPS coordinates as +/- decimal value
     */
    public static double convertDegToDec(double i_Degree, double i_DecDegreeValue, DirectionIdentifier i_Direction) {

        // Minutes are divided by 60 and added to the absolute degrees, e.g. 48 degrees and 30.0
        // minutes give 48.5.
        double result = Math.abs(i_Degree) + (i_DecDegreeValue / 60.0);
        
        // keep the sign of the given degree value
        if (Math.copySign(1.0, i_Degree) < 0) {
            result = -1 * result;
        }

        // i_Direction must not be null when the result is positive, since only then is it queried.
        result = adjustDecDegValue(result,i_Direction);
        
        return result;
    }
    
    /**
     * Adds the minutes and the seconds as decimal minutes to the absolute degree value,
     * keeping the sign of the degree value
     * @param i_Degree Value is expected to be in the range 0..+/-180
     * @param i_Minute Value is expected to be in the range 0..60
     * @param i_Second Value is expected to be in the range 0..60
     */
    public static double convertDMSINTToDeg(double i_Degree, double i_Minute, double i_Second) {

        // Move to decimal format
        double result = Math.abs(i_Degree) + (i_Minute + (i_Second / 60.0));

        if (i_Degree < 0) {
            result = -1 * result;
        }

        return result;
    }
    
    /**
     * Converts GPS coordinates of DMS to a decimal number rounded to 6 places
     * @param i_Degree Value is expected to be in the range 0..+/-180
     * @param i_Minute Value is expected to be in the range 0..60
     * @param i_Second Value is expected to be in the range 0..60
     * @param i_Direction Direction identifier of the value (i.e. N,W,S,E)
     */
    public static double convertDMSINTToDec(double i_Degree, double i_Minute, double i_Second, DirectionIdentifier i_Direction) {
        // Degree 0 makes convertDMSINTToDeg return decimal minutes. For 10 degrees 30' 30" N: 30 +
        // 30/60 = 30.5, then 10 + 30.5/60 = 10.508333 after rounding to 6 places.
        return Round.round(convertDegToDec(i_Degree, convertDMSINTToDeg(0, i_Minute, i_Second), i_Direction), 6);
    }


    /**
     * Depending on the direction identifier (NWSE) in general in GPS data direction-wests
     * and south are represented in negative form
     * @param i_Pos         GPS position
     * @param i_Direction   Direction identifier (i.e. NWSE)
     * @return Returns adjusted decimal degree GPS Value
     */
    public static double adjustDecDegValue(double i_Pos, DirectionIdentifier i_Direction) {

        // Zero and already negative values are returned unchanged. A positive value turns negative
        // for S or W, e.g. 48.5 with S gives -48.5.
        if (i_Pos > 0) {
            if (i_Direction.isSouth() || i_Direction.isWest()) {
                i_Pos = -1 * i_Pos;
            }
        }
        
        return i_Pos;        
    }

    /**
     * Both positions must be non-null. Exact equality is tested only after each coordinate is
     * rounded to i_Places.
     */
    public static boolean compareEqual(GeoPosition i_Position, GeoPosition i_Other, int i_Places) {
        // first round both coordinates
        if (    (Round.round(i_Position.getLatitude(), i_Places) ==  Round.round(i_Other.getLatitude(), i_Places)) &&
                (Round.round(i_Position.getLongitude(), i_Places) ==  Round.round(i_Other.getLongitude(), i_Places)))
            {
            return true;
        }

        return false;
    }
}
