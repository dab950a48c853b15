/*
 * Models the GPS altitude reference as one of two enum constants, built from a code 0 or 1, an
 * enum constant, a description or numeric string, or another instance. A static map ties code 0 to
 * above sea level and 1 to below, and code conversions in both directions go through it. The enum
 * prints readable descriptions, and its parser accepts either those descriptions or a numeric
 * code.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.HashMap;
import java.util.Map;

public final class ExifGpsAltitudeRef {
    
    private GpsAltRef altitudeRef;
    
    /**
     * Code-to-constant table filled once in the static block; lookups for keys other than 0 and 1
     * return null.
     */
    private static final Map<Integer, GpsAltRef> REF_OF_INTEGER = new HashMap<>();
    static {
        REF_OF_INTEGER.put(0, GpsAltRef.ABOVE_SEA_LEVEL);
        REF_OF_INTEGER.put(1, GpsAltRef.BELOW_SEA_LEVEL);
    }
    
    public ExifGpsAltitudeRef(int altitudeRef) {
        // Codes other than 0 and 1 are rejected with a NullPointerException, so an instance built
        // from an int never holds null.
        if (0 == altitudeRef || 1 == altitudeRef) {
            this.altitudeRef = REF_OF_INTEGER.get(altitudeRef);
        }
        else {
            throw new NullPointerException("altitudeRef value invalid");
        }
    }
    
    public ExifGpsAltitudeRef(GpsAltRef altitudeRef) {
        if (altitudeRef == null) {
            throw new NullPointerException("altitudeRef == null");
        }
        this.altitudeRef = altitudeRef;
    }
    
    public ExifGpsAltitudeRef(String altitudeRefString) {
        if (altitudeRefString == null) {
            throw new NullPointerException("altitudeRefString == null");
        }
        // Parsing is handed to the enum: "Below sea level" or "1" both give BELOW_SEA_LEVEL, while
        // a numeric string such as "5" leaves the reference null.
        this.altitudeRef = GpsAltRef.toRef(altitudeRefString);
    }
    
    public ExifGpsAltitudeRef(ExifGpsAltitudeRef altitudeRef) {
        if (null != altitudeRef) {
            this.altitudeRef = altitudeRef.altitudeRef;
        }
        else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    public GpsAltRef ref() {
        return this.altitudeRef;
    }
    
    public static GpsAltRef convertToRef(int altitudeRef) {
        return REF_OF_INTEGER.get(altitudeRef);
    }
    
    /**
     * A string that is not an integer yields null rather than throwing; "0" gives ABOVE_SEA_LEVEL.
     */
    public static GpsAltRef convertToRef(String key) {
        try {
            return REF_OF_INTEGER.get(Integer.valueOf(key));
        }
        catch (NumberFormatException e) {
            return null;
        }
    }
    
    /**
     * Reverse lookup: the loop only confirms that the constant is a map value, then getKeyForValue
     * finds its code, so BELOW_SEA_LEVEL gives 1 and null gives null.
     */
    public static Integer convertGpsAltRef(GpsAltRef gpsAltitudeRef) {
        for (GpsAltRef altitudeRef : REF_OF_INTEGER.values()) {
            if (altitudeRef == gpsAltitudeRef) {
                return getKeyForValue(REF_OF_INTEGER, gpsAltitudeRef);
            }
        }
        return null;
    }

    private static Integer getKeyForValue(Map<Integer, GpsAltRef> map, GpsAltRef ref) {
        for (Integer key : map.keySet()) {
            GpsAltRef value = map.get(key);
            if (value.equals(ref)) {
                return key;
            }
        }
        return null;
    }
    
    @Override
    public String toString() {
        return this.altitudeRef.toString();
    }
    
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExifGpsAltitudeRef)) {
            return false;
        }
        ExifGpsAltitudeRef altitudeRef = (ExifGpsAltitudeRef) object;
        return this.altitudeRef == altitudeRef.altitudeRef;
    }
    
    public enum GpsAltRef {
        ABOVE_SEA_LEVEL,
        BELOW_SEA_LEVEL;
        
        @Override
        public String toString() {
            switch(this) {
                case ABOVE_SEA_LEVEL: return "Above sea level";
                case BELOW_SEA_LEVEL: return "Below sea level";
            }
            return "?";
        }
        
        /**
         * An exact, case-sensitive description match is tried first, then the string is read as an
         * integer code; non-numeric text such as "above" ends in IllegalArgumentException, and a
         * null string throws NullPointerException.
         */
        public static GpsAltRef toRef(String refString) {
            if (refString.equals(ABOVE_SEA_LEVEL.toString())) return ABOVE_SEA_LEVEL;
            if (refString.equals(BELOW_SEA_LEVEL.toString())) return BELOW_SEA_LEVEL;
            
            try {
                return ExifGpsAltitudeRef.convertToRef(Integer.parseInt(refString));
            }
            catch(Exception e) {
                throw new IllegalArgumentException("undefined string");
            }
        }
    }
}
