/*
 * Holds a GPS altitude as a whole number that toString renders in metres, with equality and hash
 * both taken from that number.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

public final class ExifGpsAltitude {

    private int value;
    
    public ExifGpsAltitude(int value) {
        this.value = value;
    }
    
    /**
     * Copies another altitude; a null argument throws IllegalArgumentException instead of leaving
     * the value at zero.
     */
    public ExifGpsAltitude(ExifGpsAltitude altitude) {
        if (null != altitude) {
            this.value = altitude.value;
        }
        else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    public int value() {
        return this.value;
    }
    
    @Override
    public String toString() {
        // An altitude of 120 prints as "120 m".
        return this.value + " m";
    }
    
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ExifGpsAltitude)) {
            return false;
        }
        ExifGpsAltitude altitude = (ExifGpsAltitude) object;
        return (this.value == altitude.value);
    }
    
    @Override
    public int hashCode() {
        return this.value;
    }
}
