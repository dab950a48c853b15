/*
 * Wraps a GPS measure mode, two- or three-dimensional, in a nullable mutable field. The nested
 * enum pairs each mode with its number, 2 or 3, and a readable text. toString shows that text or
 * "null", and equals compares the held constants by identity.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsMeasureMode {
    private GpsMeasureMode ref;

    /**
     * Constructor.
     * @param ref Measure mode reference
     */
    public ExifGpsMeasureMode(final GpsMeasureMode ref) {
        this.ref = ref;
    }

    public String toString() {
        final StringBuilder out = new StringBuilder(6);
        if(ref == null) out.append("null");
        else out.append(ref.desc);
        return out.toString();
    }

    public boolean equals(final Object obj) {
        if(!(obj instanceof ExifGpsMeasureMode)) return false;
        final ExifGpsMeasureMode e = (ExifGpsMeasureMode) obj;
        return (ref == e.ref);
    }

    /**
     * Getter method for the {@link ExifGpsMeasureMode#ref}.
     *
     * @return The field value.
     */
    public GpsMeasureMode getRef() {
        return ref;
    }

    /**
     * Setter method for the {@link ExifGpsMeasureMode#ref}.
     *
     * @param ref The new field value.
     */
    public void setRef(GpsMeasureMode ref) {
        this.ref = ref;
    }

    public enum GpsMeasureMode {
        TWO_DIMENSIONAL(2, "2-Dimensional Measurement"),
        THREE_DIMENSIONAL(3, "3-Dimensional Measurement");

        private final int val;
        private final String desc;

        GpsMeasureMode(final int val, final String desc) {
            this.val = val;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public int getVal() {
            return val;
        }

        /**
         * Searches both constants in turn, so any number other than 2 or 3 gives null.
         */
        public static GpsMeasureMode translate(final int val) {
            for(GpsMeasureMode e: GpsMeasureMode.values())
                if(val == e.getVal()) return e;
            return null;
        }

        public static GpsMeasureMode translate(final char val) {
            // Reads one digit character as its number, so '3' becomes 3 and then THREE_DIMENSIONAL
            // and '7' gives null. A non-digit such as 'X' makes Integer.parseInt throw
            // NumberFormatException.
            return translate(Integer.parseInt(String.valueOf(val)));
        }
    }
}
