/*
 * Binds IFD_SHUTTERSPEEDVALUE to the Double handling of ExifAbstractFormatterDouble, supplying
 * only that tag ID and a null translation map.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

/**
 * Reads the tag as a Double.
 */
public final class ExifFormatterIFDShutterSpeed extends ExifAbstractFormatterDouble {
    /**
     * Callers share this one object; the private constructor below keeps outside code from
     * creating more.
     */
    public static final ExifFormatterIFDShutterSpeed INSTANCE = new ExifFormatterIFDShutterSpeed();

    private ExifFormatterIFDShutterSpeed() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_SHUTTERSPEEDVALUE;
    }
}
