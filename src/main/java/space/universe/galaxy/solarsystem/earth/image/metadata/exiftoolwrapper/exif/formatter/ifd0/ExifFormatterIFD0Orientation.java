/*
 * Handles IFD0_ORIENTATION with ExifFormatterShort, using the translation map stored on the tag ID
 * to name the numeric values. ExifFormatterIFD1Orientation does the same for IFD1_ORIENTATION.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

/**
 * Reads the numeric value of the tag as its text from the translation map.
 */
public final class ExifFormatterIFD0Orientation extends ExifFormatterShort {
    public static final ExifFormatterIFD0Orientation INSTANCE = new ExifFormatterIFD0Orientation();

    private ExifFormatterIFD0Orientation() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // Comes from getTagID(), so it always belongs to IFD0_ORIENTATION.
        return getTagID().getTagValueTranslationMap();
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD0_ORIENTATION;
    }
}
