package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

/**
 * Holds an image direction value with its north reference. Either part may be null.
 */
public final class ExifGpsImgDirection {
    private Double value;
    private GpsImgDirectionRef ref;

    /**
     * Constructor.
     * @param value Value
     * @param ref Reference
     */
    public ExifGpsImgDirection(final Double value, final GpsImgDirectionRef ref) {
        this.value = value;
        this.ref = ref;
    }

    public String toString() {
        final StringBuilder out = new StringBuilder(6);
        // Prints the literal "null" when either part is missing, so a half-filled direction never
        // shows only one part. Otherwise 45.0 with TRUE_NORTH prints "45.0 True North".
        if(value == null || ref == null) out.append("null");
        else out.append(Double.toString(value)).append(" ").append(ref.desc);
        return out.toString();
    }

    public boolean equals(final Object obj) {
        if(!(obj instanceof ExifGpsImgDirection)) return false;
        final ExifGpsImgDirection e = (ExifGpsImgDirection) obj;
        return (value == null ? e.value == null : value.equals(e.value)) && (ref == e.ref);
    }

    /**
     * Getter method for the {@link ExifGpsImgDirection#value}.
     *
     * @return The field value.
     */
    public Double getValue() {
        return value;
    }

    /**
     * Setter method for the {@link ExifGpsImgDirection#value}.
     *
     * @param value The new field value.
     */
    public void setValue(final Double value) {
        this.value = value;
    }

    /**
     * Getter method for the {@link ExifGpsImgDirection#ref}.
     *
     * @return The field value.
     */
    public GpsImgDirectionRef getRef() {
        return ref;
    }

    /**
     * Setter method for the {@link ExifGpsImgDirection#ref}.
     *
     * @param ref The new field value.
     */
    public void setRef(GpsImgDirectionRef ref) {
        this.ref = ref;
    }

    public enum GpsImgDirectionRef {
        MAGNETIC_NORTH('M', "Magnetic North"),
        TRUE_NORTH('T', "True North");

        private final char val;
        private final String desc;

        GpsImgDirectionRef(final char val, final String desc) {
            this.val = val;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public char getVal() {
            return val;
        }

        /**
         * Matches the single code letter 'M' or 'T' exactly and case-sensitively. Any other letter
         * returns null rather than throwing.
         */
        public static GpsImgDirectionRef translate(char val) {
            for(GpsImgDirectionRef e: GpsImgDirectionRef.values())
                if(val == e.getVal()) return e;
            return null;
        }
    }
}
