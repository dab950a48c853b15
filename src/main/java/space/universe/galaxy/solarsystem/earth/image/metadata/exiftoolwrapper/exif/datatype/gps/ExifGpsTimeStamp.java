/*
 * Parses a fixed-width hh:mm:ss string into hour, minute and second integers while keeping the
 * original text for toString and hashing. The constructor checks the length through Assert.length,
 * then setIntegerValues reads fixed character positions; if parsing fails it logs the error and
 * resets all three fields to Integer.MIN_VALUE as an invalid marker. isValid tests for that marker
 * and each getter throws IllegalStateException when it is present, so callers should check isValid
 * before reading the parts.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;

/**
 * GPS Time Stamp (hh:mm:ss)
 */
public final class ExifGpsTimeStamp {
    
    private static final CommonLogger logger = CommonLogger.getLogger("ExifGpsTimeStamp");
    
    /**
     * stringValue can be 08:41:02
     */
    private final String stringValue;
    private int hours;
    private int minutes;
    private int seconds;
    
    /**
     * Parses the hours, minutes and seconds from a string of length 8.
     */
    public ExifGpsTimeStamp(final String value) {
        super();
        if (value == null) {
            throw new NullPointerException("value == null");
        }
    
        Assert.length(value, 8);
        
        // Starting from the invalid marker means the object only reports valid once all three
        // parses succeed.
        this.hours = Integer.MIN_VALUE;
        this.minutes = Integer.MIN_VALUE;
        this.seconds = Integer.MIN_VALUE;
        this.stringValue = value;
        setIntegerValues();
    }
    
    /**
     * Copies the already parsed fields instead of re-parsing, so an invalid source yields an
     * equally invalid copy.
     */
    public ExifGpsTimeStamp(ExifGpsTimeStamp value) {
        if (null != value) {
            this.stringValue = value.stringValue;
            this.hours = value.hours;
            this.minutes = value.minutes;
            this.seconds = value.seconds;
        } else {
            throw new IllegalArgumentException("value == null");
        }
    }
    
    private void unsetIntegerValues() {
        this.hours = Integer.MIN_VALUE;
        this.minutes = Integer.MIN_VALUE;
        this.seconds = Integer.MIN_VALUE;
    }
    
    /**
     * The characters at index 2 and 5 are skipped and never checked, so "08-41-02" parses the same
     * as "08:41:02", and no range is enforced: "99:77:88" gives 99, 77 and 88.
     */
    private void setIntegerValues() {
        final String pHours = this.stringValue.substring(0, 2); // 08:41:02 -> 08
        final String pMinutes = this.stringValue.substring(3, 5); // 08:41:02 -> 41
        final String pSeconds = this.stringValue.substring(6, 8); // 08:41:02 -> 02
        try {
            this.hours = Integer.parseInt(pHours);
            this.minutes = Integer.parseInt(pMinutes);
            this.seconds = Integer.parseInt(pSeconds);
        } catch (final Exception e) {
            logger.severe(e.getMessage());
            unsetIntegerValues();
        }
    }
    
    /**
     * Return seconds
     */
    public int getSeconds() {
        if (!isValid()) {
            throw new IllegalStateException("date couldn't be set properly");
        }
        return this.seconds;
    }
    
    /**
     * Return minutes
     */
    public int getMinutes() {
        if (!isValid()) {
            throw new IllegalStateException("date couldn't be set properly");
        }
        return this.minutes;
    }
    
    /**
     * Return hours
     */
    public int getHours() {
        if (!isValid()) {
            throw new IllegalStateException("date couldn't be set properly");
        }
        return this.hours;
    }
    
    /**
     * Is the time valid
     */
    public boolean isValid() {
        // A two-character parse can never produce Integer.MIN_VALUE (its lowest result is -9), so
        // the marker cannot be mistaken for a real value.
        return this.hours != Integer.MIN_VALUE 
                && this.minutes != Integer.MIN_VALUE 
                && this.seconds != Integer.MIN_VALUE;
    }
    
    @Override
    public String toString() {
        return this.stringValue;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ExifGpsTimeStamp)) {
            return false;
        }
        final ExifGpsTimeStamp that = (ExifGpsTimeStamp) obj;
        // The integers derive from the string, so this effectively compares strings; hashCode uses
        // only the string and stays consistent with it.
        return this.stringValue.equals(that.stringValue)
               && this.hours == that.hours
               && this.minutes == that.minutes
               && this.seconds == that.seconds;
    }
    
    @Override
    public int hashCode() {
        return this.stringValue.hashCode();
    }
}
