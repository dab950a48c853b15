package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import java.util.Objects;

/**
 * Wrapper for GPS distance to destination (ref and distance)
 */

public class ExifGpsDestDistance {

    /** Distance to destination in the unit of the reference. */
    private Double value;
    /** Reference unit: Kilometers, Miles or Nautical Miles. **/
    private ExifGpsDestDistance.GpsDestDistanceRef ref;

    /**
     * Create wrapper object for GPS destination position distance.
     *
     * @param value {@link Double} distance to destination position
     * @param ref   {@link ExifGpsDestDistance.GpsDestDistanceRef} reference unit (Kilometer, Miles, Nautical Miles)
     */
    public ExifGpsDestDistance(Double value,
                               ExifGpsDestDistance.GpsDestDistanceRef ref) {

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

            // A distance of 3.0 with KILOMETER gives "3.0 Kilometers".
            buff.append(Double.toString(this.value)).append(" ");
            buff.append(this.ref.getDesc());

        } else {
            buff.append("null");
        }

        return buff.toString();
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof ExifGpsDestDistance))
            return false;

        ExifGpsDestDistance objBearing = (ExifGpsDestDistance) obj;

        // Equal only when both the distance and the unit match.
        return (Objects.equals(this.value, objBearing.value) &&
                Objects.equals(this.ref, objBearing.ref));
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.value, this.ref);
    }

    /**
     * Get distance to destination position.
     *
     * @return {@link Double} distance
     */
    public Double getValue() {
        return value;
    }

    /**
     * Set distance to destination position.
     *
     * @param value {@link Double} distance
     */
    public void setValue(Double value) {
        this.value = value;
    }

    /**
     * Get ref of destination distance
     *
     * @return {@link ExifGpsDestDistance.GpsDestDistanceRef} ref for value
     */
    public GpsDestDistanceRef getRef() {
        return ref;
    }

    /**
     * Set ref of destination distance
     *
     * @param ref {@link ExifGpsDestDistance.GpsDestDistanceRef} ref for value
     */
    public void setRef(GpsDestDistanceRef ref) {
        this.ref = ref;
    }

    /**
     * Enum for defining distance calculation reference for GPS Destination Distance.
     *
     */
    public enum GpsDestDistanceRef {
        KILOMETER('K', "Kilometers"),
        MILES('M', "Miles"),
        /**
         * 'M' here means miles, while the same char means magnetic north in the bearing reference,
         * so a char must be translated with the enum of its own tag.
         */
        NAUTIC_MILES('N', "Nautical Miles");

        private final char val;
        private final String desc;

        GpsDestDistanceRef(char val, String desc) {
            this.val = val;
            this.desc = desc;
        }

        /**
         * Get description for {@link GpsDestDistanceRef}.
         * @return String description for {@link GpsDestDistanceRef}.
         */
        public String getDesc() {return desc;}
        /**
         * Get value for {@link GpsDestDistanceRef}.
         * @return char value for {@link GpsDestDistanceRef}.
         */
        public char getVal() {return val;}

        /**
         * Translate distance calculation reference for GPS Destination Distance into {@link GpsDestDistanceRef}.
         * @param v char with reference
         * @return {@link GpsDestDistanceRef}
         */
        public static ExifGpsDestDistance.GpsDestDistanceRef translate(char v) {
            // The match is exact and case-sensitive, so 'k' or any unknown char returns null.
            for(ExifGpsDestDistance.GpsDestDistanceRef gpsDestDistanceRef:
                    ExifGpsDestDistance.GpsDestDistanceRef.values()) {

                if (v == gpsDestDistanceRef.getVal())
                    return gpsDestDistanceRef;
            }

            return null;
        }
    }
}
