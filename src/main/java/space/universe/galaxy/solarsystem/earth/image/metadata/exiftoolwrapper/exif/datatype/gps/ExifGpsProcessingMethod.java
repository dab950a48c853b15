/*
 * Wraps an optional GPS processing method, one of GPS, cell ID, WLAN or manual, compared by enum
 * identity. toString prints the enum's text, and translate maps that same text back to the
 * constant.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsProcessingMethod {

    private GpsProcessingMethod method;

    public ExifGpsProcessingMethod(GpsProcessingMethod method) {
        this.method = method;
    }

    /**
     * A null source throws IllegalArgumentException; otherwise the constant is shared.
     */
    public ExifGpsProcessingMethod(ExifGpsProcessingMethod method) {
        if (null != method) {
            this.method = method.method;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(6);
        // A stored MANUAL prints "MANUAL"; an unset method prints "null".
        if (null != this.method) {
            stringBuilder.append(method.desc);
        }
        else {
            stringBuilder.append("null");
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExifGpsProcessingMethod)) {
            return false;
        }
        ExifGpsProcessingMethod method = (ExifGpsProcessingMethod) object;
        // Identity comparison suits enum constants and also treats two wrappers holding null as
        // equal.
        return this.method == method.method;
    }

    public GpsProcessingMethod getMethod() {
        return method;
    }

    public void setMethod(GpsProcessingMethod method) {
        this.method = method;
    }

    public enum GpsProcessingMethod {
        GPS("GPS"), CELLID("CELLID"), WLAN("WLAN"), MANUAL("MANUAL");

        private final String desc;


        GpsProcessingMethod(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return this.desc;
        }

        /**
         * Case-sensitive exact match: "WLAN" gives WLAN and "wlan" gives null; the call is made on
         * the argument, so null throws NullPointerException.
         */
        public static GpsProcessingMethod translate(String desc) {
            for (GpsProcessingMethod method : GpsProcessingMethod.values()) {
                if (desc.equals(method.getDesc())) return method;
            }
            return null;
        }
    }
}
