/*
 * Wraps an optional map datum, Tokyo or WGS-84, with identity equality on the enum constant and a
 * matching hash. The nested enum holds each datum's display text, which toString prints and
 * translate parses back.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsMapDatum {

    private GpsMapDatum mapDatum;
    
    public ExifGpsMapDatum(GpsMapDatum mapDatum) {
        this.mapDatum = mapDatum;
    }
    
    public ExifGpsMapDatum(ExifGpsMapDatum mapDatum) {
        if (null != mapDatum) {
            this.mapDatum = mapDatum.mapDatum;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(6);
        if (null != this.mapDatum) {
            stringBuilder.append(mapDatum.desc);
        } else {
            stringBuilder.append("null");
        }
        return stringBuilder.toString();
    }
    
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExifGpsMapDatum)) return false;
        ExifGpsMapDatum mapDatum = (ExifGpsMapDatum) object;
        return this.mapDatum == mapDatum.mapDatum;
    }
    
    @Override
    public int hashCode() {
        // A null datum hashes to 0, which matches equals, under which two empty wrappers are
        // equal.
        return null == this.mapDatum ? 0 : this.mapDatum.hashCode();
    }
    
    public GpsMapDatum getMapDatum() {
        return mapDatum;
    }
    
    /**
     * Replaces the stored datum; null is accepted and makes toString print "null".
     */
    public void setMethod(GpsMapDatum mapDatum) {
        this.mapDatum = mapDatum;
    }
    
    public enum GpsMapDatum {
        TOKYO("TOKYO"), WGS_84("WGS-84");

        private final String desc;
        
        GpsMapDatum(String desc) {
            this.desc = desc;
        }
        
        public String getDesc() {
            return this.desc;
        }
        
        /**
         * Exact, case-sensitive match against the display text: "WGS-84" gives WGS_84, while
         * "wgs-84" or "WGS84" give null; a null argument throws NullPointerException.
         */
        public static GpsMapDatum translate(String desc) {
            for (GpsMapDatum mapDatum : GpsMapDatum.values()) {
                if (desc.equals(mapDatum.getDesc())) return mapDatum;
            }
            return null;
        }
    }
}
