/*
 * Binds the text reading of ExifAbstractFormatterString to the XMP IPTC country code tag by
 * supplying only the tag ID, with no translation table.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.iptc;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads the tag as its text.
 */
public final class ExifFormatterXMPCountryCode extends ExifAbstractFormatterString {
    /**
     * Single shared instance; the private constructor stops others, and the class keeps no state.
     */
    public static final ExifFormatterXMPCountryCode INSTANCE = new ExifFormatterXMPCountryCode();

    private ExifFormatterXMPCountryCode() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_IPTC_COUNTRY_CODE;
    }
}
