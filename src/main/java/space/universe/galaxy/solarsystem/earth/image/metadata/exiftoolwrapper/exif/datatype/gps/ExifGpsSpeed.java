/*
 * Holds a GPS speed as a nullable Double paired with a unit from the nested GpsSpeedRef enum, with
 * copy, typed and cast-from-Object constructors, setters and value-based equality. The enum links
 * a one-character code, a display label and extra aliases, and its translate overloads resolve a
 * char, a byte or a case-insensitive string back to a constant, returning null when nothing
 * matches. toString joins number and unit label, so 12.5 with KM gives "12.5 km/h", and prints
 * "null" if either part is unset.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ExifGpsSpeed {
    
    private GpsSpeedRef ref;
    private Double value;
    
    /**
     * A null source is rejected with IllegalArgumentException instead of yielding an empty speed.
     */
    public ExifGpsSpeed(ExifGpsSpeed value) {
        if (null != value) {
            this.ref = value.ref;
            this.value = value.value;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    public ExifGpsSpeed(final Double value, final GpsSpeedRef ref) {
        this.value = value;
        this.ref = ref;
    }
    
    /**
     * Casts directly, so an argument of the wrong runtime type throws ClassCastException, while
     * null arguments simply leave the fields null.
     */
    public ExifGpsSpeed(final Object value1, final Object ref1) {
        this.value = (Double) value1;
        this.ref = (GpsSpeedRef) ref1;
    }
    
    @Override
    public String toString() {
        final StringBuilder string = new StringBuilder(6);
        
        if (null == this.value || null == this.ref) {
            string.append("null");
        } else {
            string.append(Double.toString(this.value))
                    .append(" ");
            string.append(this.ref.desc);
        }
        return string.toString();
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ExifGpsSpeed)) {
            return false;
        }
        final ExifGpsSpeed that = (ExifGpsSpeed) obj;
        // Objects.equals lets two speeds with null fields compare equal; hashCode hashes the same
        // two fields, keeping both consistent.
        return Objects.equals(this.value, that.value)
               && Objects.equals(this.ref, that.ref);
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(this.value, this.ref);
    }
    
    public Double getValue() {
        return value;
    }
    
    public void setValue(Double value) {
        this.value = value;
    }
    
    public GpsSpeedRef getRef() {
        return ref;
    }
    
    public void setRef(GpsSpeedRef ref) {
        this.ref = ref;
    }
    
    
    public enum GpsSpeedRef {
        KM('K', "km/h", "KM", "KMH"),
        MPH('M', "mph", "MP", "MPH"),
        KNOTS('N', "knots", "KN");
    
        private final char val;
        private final String desc;
        /**
         * Extra names accepted by the string translate; KM and MPH carry two each, KNOTS one.
         */
        private final List<String> trans;
    
        GpsSpeedRef(final char val1, final String desc, String ... trans) {
            this.val = val1;
            this.desc = desc;
            this.trans = new ArrayList<>();
            for (final String pTrans: trans) {
                this.trans.add(pTrans);
            }
        }
        
        public String getDesc() {
            return desc;
        }
        
        public char getVal() {
            return val;
        }
        
        public static GpsSpeedRef translate(final char pRef) {
            for (final GpsSpeedRef value : GpsSpeedRef.values()) {
                if (pRef == value.getVal()) {
                    return value;
                }
            }
            return null;
        }
        
        public static GpsSpeedRef translate(final byte pRef) {
            // Masking with 0xFF reads the byte as unsigned, so negative bytes become chars 128 to
            // 255, which match none of the ASCII codes and give null.
            return GpsSpeedRef.translate((char) (pRef & 0xFF));
        }
        
        /**
         * Each constant is tried in declaration order against its code, then its label, then its
         * aliases, all upper-cased, so "k", "KM/H" and "kmh" all give KM; a null argument throws
         * NullPointerException at the first toUpperCase.
         */
        public static GpsSpeedRef translate(final String pRef) {
            for (final GpsSpeedRef value : GpsSpeedRef.values()) {
                if (Character.toString(value.getVal()).toUpperCase().equals(pRef.toUpperCase())) {
                    return value;
                } else if (value.getDesc().toUpperCase().equals(pRef.toUpperCase())) {
                    return value;
                } else {
                    for (final String pTrans: value.trans) {
                        if (pTrans.toUpperCase().equals(pRef.toUpperCase())) {
                            return value;
                        }
                    }
                }
            }
            return null;
        }
    }
}
