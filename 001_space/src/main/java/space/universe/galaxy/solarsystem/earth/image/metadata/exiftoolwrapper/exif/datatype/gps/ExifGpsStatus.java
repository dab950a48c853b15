/*
 * Wraps a GPS measurement status, active or void, in a nullable mutable field. Each enum constant
 * pairs a one-letter code, 'A' or 'V', with a readable text. translate turns a code given as a
 * char or a byte into a constant, toString prints the text or "null", and equals compares
 * constants by identity.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsStatus {
    private GpsStatus ref;

    /**
     * Constructor.
     * @param ref Status reference
     */
    public ExifGpsStatus(final GpsStatus ref) {
        this.ref = ref;
    }

    public String toString() {
        final StringBuilder out = new StringBuilder(6);
        if(ref == null) out.append("null");
        else out.append(ref.desc);
        return out.toString();
    }

    public boolean equals(final Object obj) {
        final ExifGpsStatus e = (ExifGpsStatus) obj;
        // Enum constants are singletons, so == settles equality, including when both sides hold
        // null.
        return (ref == e.ref);
    }

    /**
     * Getter method for the {@link ExifGpsStatus#ref}.
     *
     * @return The field value.
     */
    public GpsStatus getRef() {
        return ref;
    }

    /**
     * Setter method for the {@link ExifGpsStatus#ref}.
     *
     * @param ref The new field value.
     */
    public void setRef(GpsStatus ref) {
        this.ref = ref;
    }

    public enum GpsStatus {
        ACTIVE('A', "Measurement Active"),
        INACTIVE('V', "Measurement Void");

        private final char val;
        private final String desc;

        GpsStatus(final char val, final String desc) {
            this.val = val;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public char getVal() {
            return val;
        }

        public static GpsStatus translate(final char val) {
            for(GpsStatus e: GpsStatus.values())
                if(val == e.getVal()) return e;
            return null;
        }

        public static GpsStatus translate(final byte val) {
            // Masking with 0xFF turns the signed byte into a char from 0 to 255 before the lookup,
            // so (byte)'V' gives INACTIVE and a byte with no matching code gives null.
            return translate((char)(val & 0xFF));
        }
    }
}
