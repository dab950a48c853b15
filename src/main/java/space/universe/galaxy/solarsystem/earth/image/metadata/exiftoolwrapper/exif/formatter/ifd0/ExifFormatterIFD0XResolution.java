/*
 * Ties IFD0_X_RESOLUTION to the Integer handling of ExifAbstractFormatterInteger, adding only the
 * tag ID and a null translation map.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterInteger;

/**
 * Reads the tag as an Integer.
 */
public final class ExifFormatterIFD0XResolution extends ExifAbstractFormatterInteger {
    /**
     * Shared instance; the private constructor keeps this field as the access point for callers.
     */
    public static final ExifFormatterIFD0XResolution INSTANCE = new ExifFormatterIFD0XResolution();

    private ExifFormatterIFD0XResolution() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD0_X_RESOLUTION;
    }
}
