package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.Objects;

/**
 * Holds a track direction with its north reference. Either part may be null.
 */
public final class ExifGpsTrack {
    private Double value;
    private GpsTrackRef ref;

    /**
     * Constructor.
     * @param value Track value
     * @param ref Track reference
     */
    public ExifGpsTrack(final Double value, final GpsTrackRef ref) {
        this.value = value;
        this.ref = ref;
    }

    public String toString() {
        final StringBuilder out = new StringBuilder(6);
        // Prints "null" unless both parts are set. 90.0 with TRUE_DIRECTION prints "90.0 True
        // North".
        if(value == null || ref == null) out.append("null");
        else out.append(Double.toString(value)).append(" ").append(ref.desc);
        return out.toString();
    }

    public boolean equals(final Object obj) {
        final ExifGpsTrack e = (ExifGpsTrack) obj;
        return (Objects.equals(value, e.value)) && (Objects.equals(ref, e.ref));
    }

    /**
     * Getter method for the {@link ExifGpsTrack#value}.
     *
     * @return The field value.
     */
    public Double getValue() {
        return value;
    }

    /**
     * Setter method for the {@link ExifGpsTrack#value}.
     *
     * @param value The new field value.
     */
    public void setValue(final Double value) {
        this.value = value;
    }

    /**
     * Getter method for the {@link ExifGpsTrack#ref}.
     *
     * @return The field value.
     */
    public GpsTrackRef getRef() {
        return ref;
    }

    /**
     * Setter method for the {@link ExifGpsTrack#ref}.
     *
     * @param ref The new field value.
     */
    public void setRef(GpsTrackRef ref) {
        this.ref = ref;
    }

    public enum GpsTrackRef {
        TRUE_DIRECTION('T', "True North"),
        MAGNETIC_DIRECTION('M', "Magnetic North");

        private final char val;
        private final String desc;

        GpsTrackRef(final char val, final String desc) {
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
         * 'T' and 'M' map to true and magnetic north respectively. Other letters, including lower
         * case, return null.
         */
        public static GpsTrackRef translate(final char val) {
            for(GpsTrackRef e: GpsTrackRef.values())
                if(val == e.getVal()) return e;
            return null;
        }

        /**
         * Masks to unsigned 0 to 255 before casting, so a byte of 0x54 becomes 'T'. A negative
         * byte becomes a char of 128 or more, which returns null.
         */
        public static GpsTrackRef translate(final byte val) {
            return translate((char)(val & 0xFF));
        }
    }
}
