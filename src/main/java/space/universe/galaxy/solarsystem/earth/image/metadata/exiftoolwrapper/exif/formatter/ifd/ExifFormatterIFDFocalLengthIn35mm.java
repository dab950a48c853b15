package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

/**
 * Singleton double formatter for the focal length in 35 mm film tag. The private constructor keeps
 * INSTANCE the only object.
 */
public final class ExifFormatterIFDFocalLengthIn35mm extends ExifAbstractFormatterDouble {
    public static final ExifFormatterIFDFocalLengthIn35mm INSTANCE = new ExifFormatterIFDFocalLengthIn35mm();

    /**
     * Default Constructor
     */
    private ExifFormatterIFDFocalLengthIn35mm() {
    }

    /**
     * Return {@link Tag.TagID} instance to which this ExifFormatter is responsible.<br>
     * {@link Tag.TagID#IFD_FOCALLENGTHIN35MMFILM}.
     *
     * @return {@link Tag.TagID} enumeration representing {@link Tag.TagID#IFD_FOCALLENGTHIN35MMFILM}.
     */
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_FOCALLENGTHIN35MMFILM;
    }

    /**
     * Null, so no value translation map is supplied for this tag.
     */
    protected Map<Object, String> getTranslationMap() {
        return null;
    }
}
