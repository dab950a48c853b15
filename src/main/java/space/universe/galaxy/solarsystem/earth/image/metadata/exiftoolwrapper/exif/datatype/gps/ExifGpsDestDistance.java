/*
 * Holds a destination distance as a nullable Double paired with a nullable unit: kilometres, miles
 * or nautical miles. The unit enum stores a one-letter code, a display description and short
 * aliases, and its translate methods map either a code character or any of those strings back to a
 * unit. toString joins the number and the description, and equals compares both fields
 * null-safely.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExifGpsDestDistance {
    private Double value;
    private GpsDestDistanceRef ref;

    public ExifGpsDestDistance(Double value, GpsDestDistanceRef ref) {
        this.value = value;
        this.ref = ref;
    }
    
    /**
     * Casts without checks: null passes through and a value of another type throws
     * ClassCastException.
     */
    public ExifGpsDestDistance(Object value, Object ref) {
        this.value = (Double) value;
        this.ref = (GpsDestDistanceRef) ref;
    }
    
    /**
     * Shares the immutable Double and enum constant; a null source throws
     * IllegalArgumentException.
     */
    public ExifGpsDestDistance(ExifGpsDestDistance distance) {
        if (null != distance) {
            this.ref = distance.ref;
            this.value = distance.value;
        }
        else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    @Override
    public String toString() {
        // A distance of 2.5 in NAUTIC_MILES prints as "2.5 Nautical Miles"; a missing field prints
        // just "null".
        StringBuilder stringBuilder = new StringBuilder(6);
        if (null != this.value && null != this.ref) {
            stringBuilder.append(Double.toString(this.value)).append(" ");
            stringBuilder.append(this.ref.desc);
        }
        else {
            stringBuilder.append("null");
        }
        return stringBuilder.toString();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExifGpsDestDistance)) return false;
        ExifGpsDestDistance gpsDifferential = (ExifGpsDestDistance) obj;
        return Objects.equals(this.value, gpsDifferential.value) && Objects.equals(this.ref, gpsDifferential.ref);
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public GpsDestDistanceRef getRef() {
        return ref;
    }

    public void setRef(GpsDestDistanceRef ref) {
        this.ref = ref;
    }

    public enum GpsDestDistanceRef {
        KILOMETER('K', "Kilometers", "KM"),
        MILES('M', "Miles", "MI"),
        NAUTIC_MILES('N', "Nautical Miles", "NM");
        
        private final char val;
        private final String desc;
        private final List<String> trans;
        
        /**
         * Copies the optional aliases into the list; KILOMETER gets ["KM"], so "km" will translate
         * to it.
         */
        GpsDestDistanceRef(char val, String desc, String... trans) {
            this.val = val;
            this.desc = desc;
            this.trans = new ArrayList<String>();
            
            for(String t : trans) {
                this.trans.add(t);
            }
        }
        
        public String getDesc() {
            return this.desc;
        }
        
        public char getVal() {
            return this.val;
        }
        
        /**
         * Exact, case-sensitive character match: 'N' gives NAUTIC_MILES, 'n' gives null.
         */
        public static GpsDestDistanceRef translate(char val) {
            for (GpsDestDistanceRef ref : GpsDestDistanceRef.values()) {
                if (val == ref.getVal()) {
                    return ref;
                }
            }
            return null;
        }
        
        /**
         * Each constant is tested in declaration order against its code, description and aliases,
         * all upper-cased first; "mi", "Miles" and "m" all give MILES, an unmatched string gives
         * null and a null one throws NullPointerException.
         */
        public static GpsDestDistanceRef translate(String desc) {
            for (GpsDestDistanceRef ref : GpsDestDistanceRef.values()) {
                if (String.valueOf(ref.getVal()).toUpperCase().equals(desc.toUpperCase())) return ref;
                if (ref.getDesc().toUpperCase().equals(desc.toUpperCase())) return ref;
                for(String sim : ref.trans) {
                    if(sim.toUpperCase().equals(desc.toUpperCase())) return ref;
                }
            }
            return null;
        }
    }
}
