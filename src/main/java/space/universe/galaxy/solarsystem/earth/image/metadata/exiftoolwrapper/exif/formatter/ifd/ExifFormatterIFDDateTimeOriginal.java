/*
 * Binds the original date-time tag to the date-time formatter base. It supplies the tag identifier
 * and the same colon-separated, 24-hour text pattern used for the digitized date, and the single
 * INSTANCE is the only object.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterDateTime;

public final class ExifFormatterIFDDateTimeOriginal extends ExifFormatterDateTime {
    public static final ExifFormatterIFDDateTimeOriginal INSTANCE = new ExifFormatterIFDDateTimeOriginal();

    //region Constructor
    private ExifFormatterIFDDateTimeOriginal() {
    }
    //endregion

    //region Getters
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_DATETIMEORIGINAL;
    }

    public String getFormat() {
        // A fresh String is returned on each call, so compare it with equals, not ==.
        return new String("yyyy:MM:dd HH:mm:ss");
    }
    //endregion
}
