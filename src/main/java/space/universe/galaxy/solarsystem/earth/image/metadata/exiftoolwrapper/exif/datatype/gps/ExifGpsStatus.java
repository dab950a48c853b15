/*
 * Wraps a GPS receiver status as one of two GpsStatus constants, each pairing a one-character code
 * with a readable label. translate turns a char or an unsigned byte code back into a constant and
 * yields null for any other code. The wrapper may hold that null, in which case toString prints
 * "null"; otherwise it prints the label, for example "Measurement Void" for 'V'.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsStatus {
    
    private GpsStatus ref;
    
    /**
     * A null source is rejected with IllegalArgumentException rather than copied as an empty
     * status.
     */
    public ExifGpsStatus(ExifGpsStatus value) {
        if (null != value) {
            this.ref = value.ref;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    public ExifGpsStatus(final GpsStatus ref1) {
        this.ref = ref1;
    }
    
    @Override
    public String toString() {
        final StringBuilder string = new StringBuilder(6);
        
        if (null == this.ref) {
            string.append("null");
        } else {
            string.append(this.ref.desc);
        }
        return string.toString();
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof ExifGpsStatus)) {
            return false;
        }
        final ExifGpsStatus that = (ExifGpsStatus) obj;
        // Enum constants are singletons, so identity comparison is enough, and two wrappers
        // holding null are equal.
        return this.ref == that.ref;
    }
    
    public GpsStatus getRef() {
        return ref;
    }
    
    public void setRef(GpsStatus ref) {
        this.ref = ref;
    }
    
    
    public enum GpsStatus {
        ACTIVE('A', "Measurement Active"),
        INACTIVE('V', "Measurement Void");
    
        private final char val;
        private final String desc;
    
        GpsStatus(final char val1, final String desc) {
            this.val = val1;
            this.desc = desc;
        }
        
        public String getDesc() {
            return desc;
        }
        
        public char getVal() {
            return val;
        }
        
        public static GpsStatus translate(final char pRef) {
            for (final GpsStatus value : GpsStatus.values()) {
                if (pRef == value.getVal()) {
                    return value;
                }
            }
            return null;
        }
        
        public static GpsStatus translate(final byte pRef) {
            // The 0xFF mask keeps negative bytes from sign-extending; they map to chars 128 to 255
            // and so translate to null.
            return GpsStatus.translate((char) (pRef & 0xFF));
        }
    }
}
