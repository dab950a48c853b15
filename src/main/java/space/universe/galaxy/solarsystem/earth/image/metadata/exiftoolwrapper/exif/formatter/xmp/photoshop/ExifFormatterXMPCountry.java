/*
 * Binds the text reading of ExifAbstractFormatterString to the XMP Photoshop country tag by
 * supplying only the tag ID, with no translation table.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.photoshop;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads the tag as its text.
 */
public final class ExifFormatterXMPCountry extends ExifAbstractFormatterString {
    /**
     * Single shared instance; the private constructor stops others, and the class keeps no state.
     */
    public static final ExifFormatterXMPCountry INSTANCE = new ExifFormatterXMPCountry();

    private ExifFormatterXMPCountry() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_PHOTOSHOP_COUNTRY;
    }
}
