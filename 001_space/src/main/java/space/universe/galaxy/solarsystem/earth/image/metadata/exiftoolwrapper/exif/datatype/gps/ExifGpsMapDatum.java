/*
 * Wraps a single map datum, TOKYO or WGS-84, in a mutable field that may be null. toString prints
 * the datum's text or "null", and equals compares the held constants by identity. The nested
 * enum's translate turns a datum text back into a constant.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsMapDatum {
    private GpsMapDatum mapDatum;

    /**
     * Constructor.
     * @param mapDatum Map datum
     */
    public ExifGpsMapDatum(final GpsMapDatum mapDatum) {
        this.mapDatum = mapDatum;
    }

    public String toString() {
        final StringBuilder out = new StringBuilder(6);
        if(mapDatum == null) out.append("null");
        else out.append(mapDatum.desc);
        return out.toString();
    }

    public boolean equals(final Object obj) {
        if(!(obj instanceof ExifGpsMapDatum)) return false;
        final ExifGpsMapDatum e = (ExifGpsMapDatum) obj;
        // Enum constants are singletons, so == is enough, and two wrappers that both hold null
        // count as equal.
        return (mapDatum == e.mapDatum);
    }

    /**
     * Getter method for the {@link ExifGpsMapDatum#mapDatum}.
     *
     * @return The field value.
     */
    public GpsMapDatum getMapDatum() {
        return mapDatum;
    }

    /**
     * Setter method for the {@link ExifGpsMapDatum#mapDatum}.
     *
     * @param mapDatum The new field value.
     */
    public void setMethod(final GpsMapDatum mapDatum) {
        this.mapDatum = mapDatum;
    }

    public enum GpsMapDatum {
        TOKYO("TOKYO"),
        WGS_84("WGS-84");

        private final String desc;

        GpsMapDatum(final String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * The match is exact and case-sensitive, so "WGS-84" gives WGS_84 while "wgs-84" or any
         * other text gives null; desc must not be null, because equals is called on it.
         */
        public static GpsMapDatum translate(final String desc) {
            for(GpsMapDatum e: GpsMapDatum.values())
                if(desc.equals(e.getDesc())) return e;
            return null;
        }
    }
}
