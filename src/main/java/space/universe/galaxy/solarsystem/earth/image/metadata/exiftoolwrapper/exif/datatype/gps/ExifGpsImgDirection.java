/*
 * Holds the direction an image was taken in as a nullable Double with a nullable reference to
 * magnetic or true north. Both fields can be changed through setters; equals and hashCode both
 * cover the pair, so equal instances hash alike while unchanged. The nested enum turns a letter
 * code or a description into a reference, and toString joins the number and the description.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ExifGpsImgDirection {

    private Double value;
    private GpsImgDirectionRef ref;

    public ExifGpsImgDirection(Double value, GpsImgDirectionRef ref) {
        this.value = value;
        this.ref = ref;
    }

    /**
     * Casts without checks; null passes through and a wrong type throws ClassCastException.
     */
    public ExifGpsImgDirection(Object value, Object ref) {
        this.value = (Double) value;
        this.ref = (GpsImgDirectionRef) ref;
    }
    
    /**
     * A null source throws IllegalArgumentException; otherwise both immutable fields are shared.
     */
    public ExifGpsImgDirection(ExifGpsImgDirection distance) {
        if (null != distance) {
            this.ref = distance.ref;
            this.value = distance.value;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    @Override
    public String toString() {
        // A direction of 90.0 against TRUE_NORTH prints as "90.0 True North"; if either part is
        // null the result is "null".
        StringBuilder stringBuilder = new StringBuilder(6);
        if (null != this.value && null != this.ref) {
            stringBuilder.append(Double.toString(this.value)).append(" ");
            stringBuilder.append(this.ref.desc);
        } else {
            stringBuilder.append("null");
        }
        return stringBuilder.toString();
    }
    
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExifGpsImgDirection)) {
            return false;
        }
        ExifGpsImgDirection direction = (ExifGpsImgDirection) object;
        return Objects.equals(this.value, direction.value) && Objects.equals(this.ref, direction.ref);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, which keeps the two consistent even
        // when either field is null.
        return Objects.hash(this.value, this.ref);
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public GpsImgDirectionRef getRef() {
        return ref;
    }

    public void setRef(GpsImgDirectionRef ref) {
        this.ref = ref;
    }

    public enum GpsImgDirectionRef {
        MAGNETIC_NORTH('M', "Magnetic North"),
        TRUE_NORTH('T', "True North");

        private final char val;
        private final String desc;
        private final List<String> trans;

        /**
         * Neither constant passes aliases, so each alias list stays empty and only the code and
         * the description can match.
         */
        GpsImgDirectionRef(char val, String desc, String... trans) {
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
         * Case-sensitive: 'M' gives MAGNETIC_NORTH, 'm' gives null.
         */
        public static GpsImgDirectionRef translate(char val) {
            for (GpsImgDirectionRef ref : GpsImgDirectionRef.values()) {
                if (val == ref.getVal()) {
                    return ref;
                }
            }
            return null;
        }
        
        /**
         * Case-insensitive search in declaration order over the code, the description, then the
         * aliases; "magnetic north" or "m" give MAGNETIC_NORTH, anything else gives null, and a
         * null argument throws NullPointerException.
         */
        public static GpsImgDirectionRef translate(String desc) {
            for (GpsImgDirectionRef ref : GpsImgDirectionRef.values()) {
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
