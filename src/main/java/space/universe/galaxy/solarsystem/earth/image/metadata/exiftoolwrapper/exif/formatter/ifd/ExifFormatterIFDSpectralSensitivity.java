/*
 * Maps IFD_SPECTRALSENSITIVITY onto the text handling of ExifAbstractFormatterString. The subclass
 * contributes only the tag ID and a null translation map, so no table of value names is supplied.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads the tag as its text.
 */
public final class ExifFormatterIFDSpectralSensitivity extends ExifAbstractFormatterString {
    /**
     * Single shared instance, reachable only through this field.
     */
    public static final ExifFormatterIFDSpectralSensitivity INSTANCE = new ExifFormatterIFDSpectralSensitivity();

    private ExifFormatterIFDSpectralSensitivity() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_SPECTRALSENSITIVITY;
    }
}
