/*
 * Singleton formatter that reads the image height as an Integer through
 * ExifAbstractFormatterInteger and is bound to the IFD_PIXEL_Y_DIMENSION tag ID.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterInteger;

/**
 * Reads the tag as an Integer.
 */
public final class ExifFormatterIFDImageHeight extends ExifAbstractFormatterInteger {
    public static final ExifFormatterIFDImageHeight INSTANCE = new ExifFormatterIFDImageHeight();

    private ExifFormatterIFDImageHeight() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // No translation map is supplied for this tag.
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_PIXEL_Y_DIMENSION;
    }
}
