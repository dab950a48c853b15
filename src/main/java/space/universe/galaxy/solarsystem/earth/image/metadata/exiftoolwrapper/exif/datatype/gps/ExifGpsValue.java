package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.HashMap;
import java.util.Map;

/**
 * Class to capture GPS lat/long data in a more readable form
 *
 */
public class ExifGpsValue {
    
    /**
     * North, South, East or West
     */
    private GPSValueRefType ref;
    
    /**
     * Stores the actual value
     */
    private double degrees;
    
    /**
     * This enumerated type is used to represent the different gps reference types :
     * North, South, East and West
     */
    public enum GPSValueRefType {
        NORTH, SOUTH, EAST, WEST;
        
        /**
         * Keyed by the reference letter. An unknown letter makes convert return null instead of
         * throwing.
         */
        private static final Map<Character, GPSValueRefType> REF_OF_STRING;
        static {
            REF_OF_STRING = new HashMap<Character, GPSValueRefType>();
            REF_OF_STRING.put('N', GPSValueRefType.NORTH);
            REF_OF_STRING.put('S', GPSValueRefType.SOUTH);
            REF_OF_STRING.put('E', GPSValueRefType.EAST);
            REF_OF_STRING.put('W', GPSValueRefType.WEST);
        }
        
        @Override
        public String toString() {
            // Each constant prints its map key, so convert(toString()) returns the same constant.
            // The default branch is unreachable with these four constants.
            switch (this) {
                case NORTH:
                    return "N";
        
                case SOUTH:
                    return "S";
        
                case EAST:
                    return "E";
        
                case WEST:
                    return "W";
        
                default:
                    return "?";
            }
        }
        
        public static GPSValueRefType convert(final Character str) {
            return REF_OF_STRING.get(str);
        }
        
        /**
         * With assertions enabled the string must be exactly one character. An empty or blank
         * string throws StringIndexOutOfBoundsException at charAt.
         */
        public static GPSValueRefType convert(final String str) {
            assert (str.length() == 1);
            return REF_OF_STRING.get(str.trim().charAt(0));
        }
    }
    public enum GPSValueType { LATITUDE, LONGITUDE }
    
    
    /**
     * Copy Constructor
     */
    public ExifGpsValue(ExifGpsValue value) {
        // A null source throws NullPointerException when its fields are read.
        this.setValues(value.ref, value.degrees);
    }
    
    /**
     * Construct the object from a Latitude or longitude parameter
     *
     * @param degrees is either latitude or longitude depending on the type param
     * @param type specify which param type is being provided; anything other than LATITUDE is treated as longitude
     */
    public ExifGpsValue(final GPSValueType type, double degrees) {
        GPSValueRefType refValue;
        // The sign picks the reference and the magnitude is stored. LATITUDE -33.9 becomes SOUTH
        // 33.9, and LONGITUDE 151.2 becomes EAST 151.2.
        if (GPSValueType.LATITUDE == type) {
            if (degrees >= 0.0) {
                refValue = GPSValueRefType.NORTH;
            } else {
                refValue = GPSValueRefType.SOUTH;
                degrees = -degrees;
            }
        } else if (degrees >= 0.0) {
            refValue = GPSValueRefType.EAST;
        } else {
            refValue = GPSValueRefType.WEST;
            degrees = -degrees;
        }
        this.setValues(refValue, degrees);
    }
    
    /**
     * CTOR
     *
     * @param refValue is N, S, E, W
     * @param degrees  is the number of degrees
     */
    public ExifGpsValue(final GPSValueRefType refValue, final double degrees) {
        // Here the sign is not folded into the reference, so a negative degrees value is stored as
        // given.
        if (refValue == null) {
            throw new NullPointerException("refValue == null");
        }
        this.setValues(refValue, degrees);
    }
    
    /**
     * CTOR
     *
     * @param refValue is N, S, E, W
     * @param degrees  is the number of degrees
     */
    public ExifGpsValue(final Character refValue, final double degrees) {
        if (refValue == null) {
            throw new NullPointerException("refValue == null");
        }
        // An unrecognised letter leaves ref null, because convert returns null for it.
        this.setValues(GPSValueRefType.convert(refValue), degrees);
    }
    
    /**
     * CTOR
     *
     * @param refValue is N, S, E, W
     * @param degrees  is the number of degrees
     */
    public ExifGpsValue(final String refValue, final double degrees) {
        if (refValue == null) {
            throw new NullPointerException("refValue == null");
        }
        // Trimming happens after the length assertion, so it only affects runs with assertions
        // disabled.
        assert (refValue.length() == 1);
        this.setValues(GPSValueRefType.convert(refValue.trim().charAt(0)), degrees);
    }
    
    /**
     * Argument order is degrees first, then reference, the reverse of the other constructors.
     * Nulls are rejected before the casts, which throw ClassCastException for any other types.
     */
    public ExifGpsValue(Object degrees1, Object refValue) {
        if (degrees1 == null) {
            throw new NullPointerException("degrees == null");
        }
        if (refValue == null) {
            throw new NullPointerException("ref == null");
        }
        
        Double degrees = (Double) degrees1;
        this.setValues((GPSValueRefType) refValue, degrees);
    }
    
    /**
     * Sets the private variables
     *
     * @param refValue is N, S, E, W
     * @param degrees  is the number of degrees
     */
    private void setValues(final GPSValueRefType refValue, final double degrees) {
        this.ref = refValue;
        this.degrees = degrees;
    }
    
    /**
     * @return the value in degrees
     */
    public double degrees() {
        return degrees(false);
    }
    
    /**
     * Get the degrees
     *
     * @param sign a boolean value to define if the degrees is negative or positive
     *             if true,
     *             NORTH and EAST will return positive value
     *             otherwise negative value.
     *             if false, just return degrees without sign.
     * @return the value in degrees
     */
    public double degrees(final boolean sign) {
        // With sign set, the signed decimal form is restored: SOUTH 33.9 returns -33.9 and EAST
        // 151.2 returns 151.2. Without it, the stored magnitude is returned unchanged.
        if (sign) {
            switch (ref()) {
                case NORTH:
                    return this.degrees;
        
                case SOUTH:
                    return -this.degrees;
        
                case EAST:
                    return this.degrees;
        
                case WEST:
                    return -this.degrees;
        
                default:
            }
        }
        return this.degrees;
    }
    
    /**
     * @return the GPS reference part
     */
    public GPSValueRefType ref() {
        return this.ref;
    }
    
    public String toString() {
        // Prints the magnitude followed by the reference letter, for example "33.9 S".
        return this.degrees + " " + this.ref;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ExifGpsValue)) {
            return false;
        }
        final ExifGpsValue that = (ExifGpsValue) obj;
        // Degrees are compared with ==, so only identical double values count as equal.
        return this.degrees == that.degrees
               && this.ref == that.ref;
    }
    
    @Override
    public int hashCode() {
        // Adding 0.0 maps -0.0 to 0.0, which equals treats as the same value.
        return 31 * Double.valueOf(this.degrees + 0.0).hashCode()
               + (this.ref == null ? 0 : this.ref.hashCode());
    }
}
