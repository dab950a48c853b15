package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.Objects;

/**
 * Wrapper for GPS direction of destination (ref and bearing (degree))
 */
public class ExifGpsDestBearing {

    /** Bearing or degree from appropriate reference . */
    private Double value;
    /** Reference True north or Magnetic north. **/
    private GpsDestBearingRef ref;

    /**
     * Create wrapper object for GPS destination position direction.
     *
     * @param value {@link Double} bearing/degree to destination position
     * @param ref   {@link GpsDestBearingRef} reference direction (Magnetic north or True north)
     */
    public ExifGpsDestBearing(Double value, GpsDestBearingRef ref) {

        // Neither argument is checked, so both fields may be null; toString allows for that.
        this.value = value;
        this.ref = ref;
    }

    @Override
    public String toString() {

        // The capacity is only a starting size; the builder grows as needed.
        StringBuilder buff = new StringBuilder(6);

        // If either field is null, the whole text is "null", even when the other field is set.
        if( null != this.value &&
            null != this.ref ) {

            // A bearing of 12.5 with TRUE_NORTH gives "12.5 True North".
            buff.append(Double.toString(this.value)).append(" ");
            buff.append(this.ref.getDesc());

        } else {
            buff.append("null");
        }

        return buff.toString();
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof ExifGpsDestBearing)) {
            return false;
        }
        ExifGpsDestBearing objBearing = (ExifGpsDestBearing) obj;

        // Equal only when both the bearing and the reference match.
        return (Objects.equals(this.value, objBearing.value) &&
                Objects.equals(this.ref, objBearing.ref));
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.value, this.ref);
    }

    /**
     * Get bearing/degree to destination position.
     *
     * @return {@link Double} bearing
     */
    public Double getValue() {
        return value;
    }

    /**
     * Set bearing/degree to destination position.
     *
     * @param value {@link Double} bearing
     */
    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Get ref of destination bearing
     *
     * @return {@link GpsDestBearingRef} ref for value
     */
    public GpsDestBearingRef getRef() {
        return ref;
    }

    /**
     * Set ref of destination bearing
     *
     * @param ref {@link GpsDestBearingRef} ref for value
     */
    public void setRef(GpsDestBearingRef ref) {
        this.ref = ref;
    }

    /**
     * Enum for defining North reference for GPS Destination Bearing.
     *
     */
    public enum GpsDestBearingRef {
        /**
         * translate matches on these chars; 'M' here means magnetic north.
         */
        MAGNETIC_NORTH('M', "Magnetic North"),
        TRUE_NORTH('T', "True North");

        private final char val;
        private final String desc;

        GpsDestBearingRef(char val, String desc) {
            this.val = val;
            this.desc = desc;
        }

        /**
         * Get description for {@link GpsDestBearingRef}.
         * @return String description for {@link GpsDestBearingRef}.
         */
        public String getDesc() {return desc;}
        /**
         * Get value for {@link GpsDestBearingRef}.
         * @return char value for {@link GpsDestBearingRef}.
         */
        public char getVal() {return val;}

        /**
         * Translate North reference for GPS Destination Bearing into {@link GpsDestBearingRef}.
         * @param v char with reference
         * @return {@link GpsDestBearingRef}
         */
        public static GpsDestBearingRef translate(char v) {
            // The match is exact and case-sensitive, so 'm' or any unknown char returns null.
            for(GpsDestBearingRef gpsDestBearingRef:GpsDestBearingRef.values()) {

                if (v == gpsDestBearingRef.getVal())
                    return gpsDestBearingRef;
            }

            return null;
        }
    }

}
