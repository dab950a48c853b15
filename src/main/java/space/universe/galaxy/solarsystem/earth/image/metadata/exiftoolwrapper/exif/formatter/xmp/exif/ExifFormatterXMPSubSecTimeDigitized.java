/*
 * Binds the shared date-time reading of ExifFormatterDateTime to the XMP Exif SubSecTimeDigitized
 * tag by supplying only the tag ID and a sub-second pattern, with no translation table.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterDateTime;

/**
 * Reads the tag as a Date in the format "SSS".
 */
public final class ExifFormatterXMPSubSecTimeDigitized extends ExifFormatterDateTime {
    /**
     * Single shared instance; the class keeps no state.
     */
    public static final ExifFormatterXMPSubSecTimeDigitized INSTANCE = new ExifFormatterXMPSubSecTimeDigitized();

    private ExifFormatterXMPSubSecTimeDigitized() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_EXIF_SUBSECTIMEDIGITIZED;
    }

    @Override
    public String getFormat() {
        // The pattern has three fraction-of-second letters and nothing else, so it carries no date
        // or time-of-day fields.
        return new String("SSS");
    }
}
