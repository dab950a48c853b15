/*
 * Reads IFD_WHITEBALANCE through ExifFormatterShort and passes it the translation map that the tag
 * ID carries, so the value names live on Tag.TagID.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

/**
 * Reads the numeric value of the tag as its text from the translation map.
 */
public final class ExifFormatterIFDWhiteBalance extends ExifFormatterShort {
    public static final ExifFormatterIFDWhiteBalance INSTANCE = new ExifFormatterIFDWhiteBalance();

    private ExifFormatterIFDWhiteBalance() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // Going through getTagID() keeps this map bound to IFD_WHITEBALANCE without repeating the
        // constant.
        return getTagID().getTagValueTranslationMap();
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_WHITEBALANCE;
    }
}
