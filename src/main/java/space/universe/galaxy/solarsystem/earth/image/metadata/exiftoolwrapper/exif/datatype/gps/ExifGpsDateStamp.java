/*
 * Immutable holder of a GPS date string whose only check is a length of ten characters. Equality
 * and hash code come straight from that string.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;

/**
 * GPS Date Stamp (YYYY:MM:DD), like ExifGpsTimeStamp.
 */
public final class ExifGpsDateStamp {

    /**
     * stringValue can be 2012:05:31
     */
    private final String stringValue;

    /**
     * Takes a string of length 10.
     */
    public ExifGpsDateStamp(final String value) {
        // Null throws NullPointerException here, before the length check. The copy constructor
        // throws IllegalArgumentException for null instead.
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // Only the length is checked, so any ten characters, such as 2012-05-31, are accepted.
        Assert.length(value, 10);
        this.stringValue = value;
    }

    public ExifGpsDateStamp(final ExifGpsDateStamp value) {
        if (null == value) {
            throw new IllegalArgumentException("value == null");
        }
        this.stringValue = value.stringValue;
    }

    @Override
    public String toString() {
        return this.stringValue;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ExifGpsDateStamp && this.stringValue.equals(((ExifGpsDateStamp) obj).stringValue);
    }

    @Override
    public int hashCode() {
        return this.stringValue.hashCode();
    }
}
