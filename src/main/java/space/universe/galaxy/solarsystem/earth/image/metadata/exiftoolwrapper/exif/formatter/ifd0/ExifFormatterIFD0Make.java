/*
 * Binds IFD0_MAKE to the text handling of ExifAbstractFormatterString, adding only the tag ID and
 * a null translation map.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads the tag as its text.
 */
public final class ExifFormatterIFD0Make extends ExifAbstractFormatterString {
    /**
     * The one instance callers share; the constructor is private.
     */
    public static final ExifFormatterIFD0Make INSTANCE = new ExifFormatterIFD0Make();

    private ExifFormatterIFD0Make() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // No table of value names is supplied for this tag's text.
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD0_MAKE;
    }
}
