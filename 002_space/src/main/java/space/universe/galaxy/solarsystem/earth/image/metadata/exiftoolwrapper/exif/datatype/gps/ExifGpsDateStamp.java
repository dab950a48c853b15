package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;

/**
 * GPS Date Stamp (YYYY:MM:DD), like ExifGpsTimeStamp.
 */
public final class ExifGpsDateStamp {

    private static final CommonLogger logger = CommonLogger.getLogger("ExifGpsDateStamp");

    /**
     * stringValue can be 2012:05:31
     */
    private final String stringValue;
    private int year = Integer.MIN_VALUE;
    private int month = Integer.MIN_VALUE;
    private int day = Integer.MIN_VALUE;

    /**
     * Parses year, month and day from a string of length 10; Integer.MIN_VALUE marks them unset
     * when the parts are no numbers.
     */
    public ExifGpsDateStamp(final String value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        Assert.length(value, 10);
        this.stringValue = value;
        try {
            this.year = Integer.parseInt(value.substring(0, 4));
            this.month = Integer.parseInt(value.substring(5, 7));
            this.day = Integer.parseInt(value.substring(8, 10));
        } catch (final NumberFormatException e) {
            logger.severe(e.getMessage());
            this.year = Integer.MIN_VALUE;
            this.month = Integer.MIN_VALUE;
            this.day = Integer.MIN_VALUE;
        }
    }

    public ExifGpsDateStamp(final ExifGpsDateStamp value) {
        if (null == value) {
            throw new IllegalArgumentException("value == null");
        }
        this.stringValue = value.stringValue;
        this.year = value.year;
        this.month = value.month;
        this.day = value.day;
    }

    public int getYear() {
        if (!isValid()) {
            throw new IllegalStateException("date couldn't be set properly");
        }
        return this.year;
    }

    public int getMonth() {
        if (!isValid()) {
            throw new IllegalStateException("date couldn't be set properly");
        }
        return this.month;
    }

    public int getDay() {
        if (!isValid()) {
            throw new IllegalStateException("date couldn't be set properly");
        }
        return this.day;
    }

    public boolean isValid() {
        return this.year != Integer.MIN_VALUE && this.month != Integer.MIN_VALUE && this.day != Integer.MIN_VALUE;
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
