/*
 * Represents one GPS coordinate, a latitude or a longitude, as a number of degrees plus a compass
 * reference N, S, E or W. The constructors take a signed value with its axis, a reference
 * constant, or a reference letter as a Character or String, which is looked up in a shared map;
 * all of them store through setValues. degrees(true) restores the sign, toString prints the
 * degrees and the letter, and equals compares both parts.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.HashMap;
import java.util.Map;

/**
 * One single GPS information e.g. latitude or longitude. 
 */
public class ExifGpsValue {

    /**
     * Longitude => Horizontal => {@link GPSPosRef#EAST}/{@link GPSPosRef#WEST}
     * Latitude => Vertical => {@link GPSPosRef#NORTH}/{@link GPSPosRef#SOUTH}
     */
    public static enum GPSValRef {
        LATITUDE(),
        LONGITUDE();
    }

    public static enum GPSPosRef {
        NORTH(),
        SOUTH(),
        EAST(),
        WEST();

        @Override
        public String toString() {
            switch (this) {
                case NORTH:
                    return "N";
                case SOUTH:
                    return "S";
                case EAST:
                    return "E";
                case WEST:
                    return "W";
            }
            // Reached only if a constant were added without a case.
            return "?";
        }
    }

    /**
     * Filled once in the static block below and read by the Character and String constructors and
     * by convert, each of which gets null for a letter that is not in the map.
     */
    private final static Map<Character, GPSPosRef> REF_OF_STRING = new HashMap<Character, ExifGpsValue.GPSPosRef>();

    static {
        REF_OF_STRING.put('N', GPSPosRef.NORTH);
        REF_OF_STRING.put('S', GPSPosRef.SOUTH);
        REF_OF_STRING.put('E', GPSPosRef.EAST);
        REF_OF_STRING.put('W', GPSPosRef.WEST);
    }

    private GPSPosRef ref;

    private double degrees;

    public ExifGpsValue(ExifGpsValue val) {
        setValues(val.ref, val.degrees);
    }

    public ExifGpsValue(GPSValRef type, double degrees) {
        GPSPosRef positionRef = null;
        // Any type other than LATITUDE, null included, is handled as a longitude. A signed input
        // is split into a reference and a magnitude: latitude -33.5 becomes SOUTH with 33.5, and
        // longitude 0 becomes EAST with 0.
        if (GPSValRef.LATITUDE == type) {
            // Latitude
            if (degrees >= 0) {
                positionRef = GPSPosRef.NORTH;
            } else {
                positionRef = GPSPosRef.SOUTH;
                degrees = -degrees;
            }
        } else {
            // Longitude
            if (degrees >= 0) {
                positionRef = GPSPosRef.EAST;
            } else {
                positionRef = GPSPosRef.WEST;
                degrees = -degrees;
            }
        }
        setValues(positionRef, degrees);
    }

    /**
     * @param refValue
     *            position reference
     * @param degrees
     *            degrees
     */
    public ExifGpsValue(GPSPosRef refValue, double degrees) {
        if (null == refValue) throw new NullPointerException("refValue == null");
        setValues(refValue, degrees);
    }

    /**
     * @param refValue
     *            e.g. N, S or E, W
     * @param degrees
     *            degrees
     */
    public ExifGpsValue(Character refValue, double degrees) {
        if (null == refValue) throw new NullPointerException("refValue == null");
        setValues(REF_OF_STRING.get(refValue), degrees);
    }

    /**
     * @param refValue
     *            e.g. N, S or E, W
     * @param degrees
     *            degrees
     */
    public ExifGpsValue(String refValue, double degrees) {
        if (null == refValue) throw new NullPointerException("refValue == null");
        assert refValue.length() == 1;
        // With assertions disabled the length check is skipped, so trim and charAt(0) take the
        // first non-blank character. A letter missing from the map stores a null reference.
        setValues(REF_OF_STRING.get(refValue.trim().charAt(0)), degrees);
    }

    private void setValues(GPSPosRef refValue, double degrees) {
        this.ref = refValue;
        this.degrees = degrees;
    }

    public double degrees() {
        return degrees(false);
    }

    public double degrees(boolean normalized) {
        if (normalized) {
            // south and west become negative
            switch (ref()) {
                case NORTH:
                    return degrees;
                case SOUTH:
                    return -degrees;
                case EAST:
                    return degrees;
                case WEST:
                    return -degrees;
            }
        }
        return degrees;
    }

    public GPSPosRef ref() {
        return ref;
    }

    public static GPSPosRef convert(String refValue) {
        assert refValue.length() == 1;
        return convert(refValue.charAt(0));
    }

    public static GPSPosRef convert(Character refValue) {
        return REF_OF_STRING.get(refValue);
    }

    @Override
    public String toString() {
        // Uses GPSPosRef.toString, so WEST with 12.5 prints "12.5 W".
        return degrees + " " + ref;
    }

    /**
     * Equality compares degrees and the reference.
     */
    @Override
    public boolean equals(Object obj) {
        // The degrees are compared with == on primitives, so they must match exactly; the
        // references are compared by identity.
        return degrees == ((ExifGpsValue) obj).degrees
            && ref == ((ExifGpsValue) obj).ref;
    }
}
