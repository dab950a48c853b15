/*
 * Binds IFD0_MODIFY_DATE to ExifFormatterDateTime. The class supplies the tag ID, a null
 * translation map and the date pattern returned by getFormat.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterDateTime;

/**
 * Reads the tag as a Date in the format "yyyy:MM:dd HH:mm:ss".
 */
public final class ExifFormatterIFDModifyDate extends ExifFormatterDateTime {
    /**
     * Shared single instance; the private constructor leaves this field as the only way callers
     * get the formatter.
     */
    public static final ExifFormatterIFDModifyDate INSTANCE = new ExifFormatterIFDModifyDate();

    private ExifFormatterIFDModifyDate() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD0_MODIFY_DATE;
    }

    @Override
    public String getFormat() {
        // A new String object is built on each call, so results must be compared with equals,
        // never with ==.
        return new String("yyyy:MM:dd HH:mm:ss");
    }
}
