/*
 * Holds a GPS direction of movement as a nullable Double with a GpsTrackRef telling whether it is
 * measured against true or magnetic north. Instances come from a copy constructor, a typed
 * constructor or one that casts plain Objects, and stay mutable through setters. The nested enum
 * maps one-character codes to constants through translate, returning null for unknown codes.
 * toString joins number and label, so 90.0 with TRUE_DIRECTION gives "90.0 True North", and prints
 * "null" when either part is missing.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.Objects;

public final class ExifGpsTrack {
    
    private GpsTrackRef ref;
    private Double value;
    
    public ExifGpsTrack(ExifGpsTrack value) {
        if (null != value) {
            this.ref = value.ref;
            this.value = value.value;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    public ExifGpsTrack(final Double value, final GpsTrackRef ref) {
        this.value = value;
        this.ref = ref;
    }
    
    /**
     * Casts directly, so arguments of the wrong runtime type throw ClassCastException; nulls pass
     * through as null fields.
     */
    public ExifGpsTrack(final Object value1, final Object ref1) {
        this.value = (Double) value1;
        this.ref = (GpsTrackRef) ref1;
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
        if (!(obj instanceof ExifGpsTrack)) {
            return false;
        }
        final ExifGpsTrack that = (ExifGpsTrack) obj;
        // Objects.equals makes two tracks with the same nulls compare equal.
        return Objects.equals(this.value, that.value)
               && Objects.equals(this.ref, that.ref);
    }
    
    public Double getValue() {
        return value;
    }
    
    public void setValue(Double value) {
        this.value = value;
    }
    
    public GpsTrackRef getRef() {
        return ref;
    }
    
    public void setRef(GpsTrackRef ref) {
        this.ref = ref;
    }
    
    
    public enum GpsTrackRef {
        TRUE_DIRECTION('T', "True North"),
        MAGNETIC_DIRECTION('M', "Magnetic North");
    
        private final char val;
        private final String desc;
    
        GpsTrackRef(final char val1, final String desc) {
            this.val = val1;
            this.desc = desc;
        }
        
        public String getDesc() {
            return desc;
        }
        
        public char getVal() {
            return val;
        }
        
        public static GpsTrackRef translate(final char pRef) {
            for (final GpsTrackRef value : GpsTrackRef.values()) {
                if (pRef == value.getVal()) {
                    return value;
                }
            }
            return null;
        }
        
        public static GpsTrackRef translate(final byte pRef) {
            // Masking with 0xFF reads the byte as unsigned; negative bytes become chars 128 to 255
            // and match neither code.
            return GpsTrackRef.translate((char) (pRef & 0xFF));
        }
    }
}
