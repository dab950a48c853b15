/*
 * Wraps the method used to get a GPS fix, one of GPS, CELLID, WLAN or MANUAL, in a nullable
 * mutable field. Each enum constant's text equals its name. toString prints that text or "null",
 * equals compares constants by identity, and translate maps a text back to a constant.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsProcessingMethod {
    private GpsProcessingMethod method;

    /**
     * Constructor.
     * @param method Processing method
     */
    public ExifGpsProcessingMethod(final GpsProcessingMethod method) {
        this.method = method;
    }

    public String toString() {
        final StringBuilder out = new StringBuilder(6);
        if(method == null) out.append("null");
        else out.append(method.desc);
        return out.toString();
    }

    public boolean equals(final Object obj) {
        if(!(obj instanceof ExifGpsProcessingMethod)) return false;
        final ExifGpsProcessingMethod e = (ExifGpsProcessingMethod) obj;
        // Identity is exact for enum constants, and two wrappers that both hold null count as
        // equal.
        return (method == e.method);
    }

    /**
     * Getter method for the {@link ExifGpsProcessingMethod#method}.
     *
     * @return The field value.
     */
    public GpsProcessingMethod getMethod() {
        return method;
    }

    /**
     * Setter method for the {@link ExifGpsProcessingMethod#method}.
     *
     * @param method The new field value.
     */
    public void setMethod(final GpsProcessingMethod method) {
        this.method = method;
    }

    public enum GpsProcessingMethod {
        GPS("GPS"),
        CELLID("CELLID"),
        WLAN("WLAN"),
        MANUAL("MANUAL");

        private final String desc;

        GpsProcessingMethod(final String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * The match is exact and case-sensitive: "WLAN" returns WLAN, "wlan" returns null, and a
         * null argument throws because equals is called on it.
         */
        public static GpsProcessingMethod translate(final String desc) {
            for(GpsProcessingMethod e: GpsProcessingMethod.values())
                if(desc.equals(e.getDesc())) return e;
            return null;
        }
    }
}
