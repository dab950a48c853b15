/*
 * Ties IFD0_SOFTWARE to the text handling inherited from ExifAbstractFormatterString, adding just
 * the tag ID and a null translation map.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads the tag as its text.
 */
public final class ExifFormatterIFDSoftware extends ExifAbstractFormatterString {
    /**
     * The shared instance; construction is private, so this field is how callers get the
     * formatter.
     */
    public static final ExifFormatterIFDSoftware INSTANCE = new ExifFormatterIFDSoftware();

    private ExifFormatterIFDSoftware() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD0_SOFTWARE;
    }
}
