/*
 * Ties IFD0_MODEL to the text handling of ExifAbstractFormatterString. This class supplies only
 * the tag ID and a null translation map.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads the tag as its text.
 */
public final class ExifFormatterIFD0Model extends ExifAbstractFormatterString {
    /**
     * Shared instance; the private constructor means outside code obtains the formatter only here.
     */
    public static final ExifFormatterIFD0Model INSTANCE = new ExifFormatterIFD0Model();

    private ExifFormatterIFD0Model() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD0_MODEL;
    }
}
