/*
 * Binds the digitized date-time tag to the date-time formatter base. It supplies the tag
 * identifier and the text pattern for the value, and the single INSTANCE is the only object.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterDateTime;

public final class ExifFormatterIFDCreateDate extends ExifFormatterDateTime {
    public static final ExifFormatterIFDCreateDate INSTANCE = new ExifFormatterIFDCreateDate();
    //region Constructor
    private ExifFormatterIFDCreateDate() {
    }

    //endregion

    //region Getters
    protected Tag.TagID getTagID() {
        // The digitized timestamp is the one mapped here, not the original capture timestamp.
        return Tag.TagID.IFD_DATETIMEDIGITIZED;
    }

    /**
     * Colons separate the date fields, a space separates date from time, and HH means a 24-hour
     * clock; each call returns a new String, so compare results with equals, not ==.
     */
    public String getFormat() {
        return new String("yyyy:MM:dd HH:mm:ss");
    }

    //endregion
}
