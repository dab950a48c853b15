package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

/**
 * Wrapper for GPS differential correction information.
 */

public final class ExifGpsDifferential {

    /**
     * The information about correction of the gps signal.
     */
    private ExifGpsDifferential.GpsDifferential diff;

    /**
     * Create wrapper object for GPS correctness information.
     * @param diff {@link ExifGpsDifferential.GpsDifferential} with correct information.
     */

    public ExifGpsDifferential(ExifGpsDifferential.GpsDifferential diff) {

        // The argument is not checked, so diff may be null; toString allows for that.
        this.diff = diff;
    }

    @Override
    public String toString() {

        // The capacity is only a starting size; the builder grows as needed.
        StringBuilder buff = new StringBuilder(6);

        // A null diff prints as "null" instead of a description.
        if (null != this.diff) {

            buff.append(this.diff.getDesc());

        } else {
            buff.append("null");
        }

        return buff.toString();
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof ExifGpsDifferential)) {
            return false;
        }

        ExifGpsDifferential objBearing = (ExifGpsDifferential) obj;

        // Equality rests only on the enum constant held.
        return (this.diff == objBearing.diff);
    }

    @Override
    public int hashCode() {
        return (null != this.diff) ? this.diff.hashCode() : 0;
    }

    /**
     * Get correct information from ExifGpsDifferential object.
     * @return {@link GpsDifferential} correction information.
     */
    public GpsDifferential getDifferential() {
        return diff;
    }

    /**
     * Set {@link GpsDifferential} correct information.
     * @param diff new correct value.
     */

    public void setDifferential(GpsDifferential diff) {
        this.diff = diff;
    }

    /**
     * Enum for Gps correctness information.
     */
    public static enum GpsDifferential {
        /**
         * translate matches on these int codes, 0 and 1.
         */
        NO_CORRECTION(0, "No Correction"),
        CORRECTION(1, "Differential Corrected");

        private final int val;
        private final String desc;

        GpsDifferential(int val, String desc) {
            this.val = val;
            this.desc = desc;
        }

        /**
         * Get description of signal correctness information.
         * @return {@link String} with description.
         */

        public String getDesc() {
            return desc;
        }

        /**
         * Get value of signal correctness information
         * @return int value of DIFFERENTIAL.
         */
        public int getVal() {
            return val;
        }

        /**
         * Transform signal correctness information into enum constant.
         * @param val the int value of DIFFERENTIAL to be transformed.
         * @return {@link GpsDifferential} corresponding to val.
         */
        public static GpsDifferential translate(int val) {
            // Any code other than 0 or 1 returns null.
            for (GpsDifferential gpsDifferential : GpsDifferential.values()) {

                if (val == gpsDifferential.getVal())
                    return gpsDifferential;
            }

            return null;
        }
    }
}
