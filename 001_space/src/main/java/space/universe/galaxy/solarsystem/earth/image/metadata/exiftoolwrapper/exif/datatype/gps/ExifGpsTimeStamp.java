/*
 * Holds a GPS time of day given as text in the form "HH:MM:SS". The constructor keeps the text and
 * parses the hour, minute and second fields into ints at once. If parsing fails, all three stay at
 * a sentinel, isValid reports false and every getter throws IllegalStateException. toString
 * returns the text exactly as given.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps;

import space.universe.galaxy.solarsystem.earth.commons.logging.CommonLogger;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;

/**
 * Class which represents a gps timestamp of an image
 * 
 * It is represented by picture hours, minutes and seconds. 
 */
public final class ExifGpsTimeStamp {
  private final static CommonLogger logger = CommonLogger.getLogger("ExifGpsTimeStamp");

  /**
   * Marks a field that was not parsed; Integer.parseInt on two characters can never give
   * Integer.MIN_VALUE, so this value cannot clash with a parsed one.
   */
  private final static int UNDEFINED = Integer.MIN_VALUE;

  private final String stringValue;

  private int hours = UNDEFINED;

  private int minutes = UNDEFINED;

  private int seconds = UNDEFINED;

  public ExifGpsTimeStamp(String timestamp) {
    if (null == timestamp) throw new NullPointerException("value == null");
    // The length passed is 8, that of "00:00:00", which the fixed substring positions in
    // setIntegerValues rely on.
    Assert.length(timestamp, "00:00:00".length());
    this.stringValue = timestamp;
    setIntegerValues();
  }

  private void unsetIntegerValues() {
    hours = UNDEFINED;
    minutes = UNDEFINED;
    seconds = UNDEFINED;
  }

  private void setIntegerValues() {
    // Only the digit pairs are read and positions 2 and 5 are never checked, so both "12:34:56"
    // and "12-34-56" give 12, 34 and 56.
    final String hoursStr = this.stringValue.substring(0, 2);
    final String minutesStr = this.stringValue.substring(3, 5);
    final String secondsStr = this.stringValue.substring(6, 8);
    try {
      this.hours = Integer.parseInt(hoursStr);
      this.minutes = Integer.parseInt(minutesStr);
      this.seconds = Integer.parseInt(secondsStr);
    } catch (Exception e) {
      // avoid illegal values due to a corrupt string
      logger.severe(e.getMessage());
      // Clears any field already parsed, such as hours 12 from "12:xx:56", so the object holds
      // either all three values or none.
      unsetIntegerValues();
    }
  }

  public int getSeconds() {
    if (!isValid()) throw new IllegalStateException("date couldn't be set properly");
    return seconds;
  }

  public int getMinutes() {
    if (!isValid()) throw new IllegalStateException("date couldn't be set properly");
    return minutes;
  }

  public int getHours() {
    if (!isValid()) throw new IllegalStateException("date couldn't be set properly");
    return hours;
  }
  /**
   * Checks if the timestamp is set properly. This is the case when the string timestamp
   * had the right format. 
   */
  public boolean isValid() {
    if (this.hours != UNDEFINED && this.minutes != UNDEFINED && this.seconds != UNDEFINED) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    return stringValue;
  }

  @Override
  public boolean equals(Object obj) {
    ExifGpsTimeStamp e = (ExifGpsTimeStamp) obj;
    return stringValue.equals(e.stringValue) && hours == e.hours && minutes == e.minutes
        && seconds == e.seconds;
  }
}
