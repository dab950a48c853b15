/*
 * Binds the shared date-time reading of ExifFormatterDateTime to the XMP MetadataDate tag by
 * supplying only the tag ID and the date pattern, with no translation table.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.xmp;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterDateTime;

/**
 * Reads the tag as a Date in the format "yyyy:MM:dd HH:mm:ssz", the time zone being optional.
 */
public final class ExifFormatterXMPMetaDataDate extends ExifFormatterDateTime {
    /**
     * Single shared instance; the private constructor stops others, and the class keeps no state.
     */
    public static final ExifFormatterXMPMetaDataDate INSTANCE = new ExifFormatterXMPMetaDataDate();

    private ExifFormatterXMPMetaDataDate() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_XMP_METADATA_DATE;
    }

    @Override
    public String getFormat() {
        // Colon-separated year, month and day, then 24-hour hours, minutes and seconds, with a
        // trailing zone field.
        return new String("yyyy:MM:dd HH:mm:ssz");
    }
}
