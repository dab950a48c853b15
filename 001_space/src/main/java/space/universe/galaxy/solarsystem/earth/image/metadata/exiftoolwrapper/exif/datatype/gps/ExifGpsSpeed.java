package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.Objects;

/**
 * Holds a speed value with its unit. Either part may be null.
 */
public final class ExifGpsSpeed {
    private Double value;
    private GpsSpeedRef ref;

    /**
     * Constructor.
     * @param value Value
     * @param ref Reference
     */
    public ExifGpsSpeed(final Double value, final GpsSpeedRef ref) {
        this.value = value;
        this.ref = ref;
    }

    public String toString() {
        final StringBuilder out = new StringBuilder(6);
        // Prints "null" if either part is missing. Otherwise it prints value and unit, e.g. 12.5
        // with KNOTS prints "12.5 knots".
        if(value == null || ref == null) out.append("null");
        else out.append(Double.toString(value)).append(" ").append(ref.desc);
        return out.toString();
    }

    public boolean equals(final Object obj) {
        if(!(obj instanceof ExifGpsSpeed)) return false;
        final ExifGpsSpeed e = (ExifGpsSpeed) obj;
        return Objects.equals(value, e.value) && Objects.equals(ref, e.ref);
    }

    /**
     * Getter method for the {@link ExifGpsSpeed#value}.
     *
     * @return The field value.
     */
    public Double getValue() {
        return value;
    }

    /**
     * Setter method for the {@link ExifGpsSpeed#value}.
     *
     * @param value The new field value.
     */
    public void setValue(final Double value) {
        this.value = value;
    }

    /**
     * Getter method for the {@link ExifGpsSpeed#ref}.
     *
     * @return The field value.
     */
    public GpsSpeedRef getRef() {
        return ref;
    }

    /**
     * Setter method for the {@link ExifGpsSpeed#ref}.
     *
     * @param ref The new field value.
     */
    public void setRef(GpsSpeedRef ref) {
        this.ref = ref;
    }

    public enum GpsSpeedRef {
        KM('K', "km/h"),
        MPH('M', "mph"),
        KNOTS('N', "knots");

        private final char val;
        private final String desc;

        GpsSpeedRef(final char val, final String desc) {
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
         * Matches the unit letter 'K', 'M' or 'N' exactly and case-sensitively. Other letters
         * return null.
         */
        public static GpsSpeedRef translate(final char val) {
            for(GpsSpeedRef e: GpsSpeedRef.values())
                if(val == e.getVal()) return e;
            return null;
        }

        /**
         * Masking with 0xFF reads the byte as unsigned 0 to 255 before the cast, so a negative
         * byte becomes a char from 128 up instead of a sign-extended code. A byte of 0x4B becomes
         * 'K'.
         */
        public static GpsSpeedRef translate(final byte val) {
            return translate((char)(val & 0xFF));
        }
    }
}
