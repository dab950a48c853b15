/*
 * Wraps an optional GPS measurement mode, two- or three-dimensional, whose enum keeps the numeric
 * mode next to a readable description. Three translate overloads find a mode from an int, a digit
 * character or the exact description; equals and hashCode both follow the stored constant.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsMeasureMode {

    private GpsMeasureMode ref;
    
    public ExifGpsMeasureMode(GpsMeasureMode ref) {
        this.ref = ref;
    }
    
    public ExifGpsMeasureMode(ExifGpsMeasureMode mode) {
        if (null != mode) {
            this.ref = mode.ref;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    @Override
    public String toString() {
        // Prints the description, for example "3-Dimensional Measurement", or "null" when no mode
        // is set.
        StringBuilder stringBuilder = new StringBuilder(6);
        if (null != ref) {
            stringBuilder.append(ref.desc);
        } else {
            stringBuilder.append("null");
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExifGpsMeasureMode)) return false;
        ExifGpsMeasureMode mode = (ExifGpsMeasureMode) object;
        return this.ref == mode.ref;
    }

    @Override
    public int hashCode() {
        return ref == null ? 0 : ref.hashCode();
    }

    public GpsMeasureMode getRef() {
        return ref;
    }

    public void setRef(GpsMeasureMode ref) {
        this.ref = ref;
    }

    public enum GpsMeasureMode {
        TWO_DIMENSIONAL(2, "2-Dimensional Measurement"), THREE_DIMENSIONAL(3, "3-Dimensional Measurement");

        private final int val;
        private final String desc;

        GpsMeasureMode(int val, String desc) {
            this.val = val;
            this.desc = desc;
        }

        public String getDesc() {
            return this.desc;
        }

        public int getVal() {
            return this.val;
        }

        /**
         * Only 2 and 3 match; any other number returns null.
         */
        public static GpsMeasureMode translate(int val) {
            for (GpsMeasureMode mode : GpsMeasureMode.values()) {
                if (val == mode.getVal()) return mode;
            }
            return null;
        }

        /**
         * The character is parsed as a decimal digit, so '2' gives TWO_DIMENSIONAL, '7' gives null
         * and a non-digit such as 'x' throws NumberFormatException.
         */
        public static GpsMeasureMode translate(char val) {
            int val2 = Integer.parseInt(String.valueOf(val));
            return translate(val2);
        }

        /**
         * Exact, case-sensitive comparison called on the constant's text, so a null argument
         * returns null instead of throwing.
         */
        public static GpsMeasureMode translate(String desc) {
            for (GpsMeasureMode mode : GpsMeasureMode.values()) {
                if (mode.getDesc().equals(desc)) return mode;
            }
            return null;
        }
    }
}
