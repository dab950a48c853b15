package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterPair;

/**
 * Reads the subject location as the pair of its x and y coordinates.
 */
public final class ExifFormatterIFDSubjectLocation extends ExifAbstractFormatterPair {
    public static final ExifFormatterIFDSubjectLocation INSTANCE = new ExifFormatterIFDSubjectLocation();

    private ExifFormatterIFDSubjectLocation() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_SUBJECTLOCATION;
    }

    /**
     * The two coordinates are separated by a space, e.g. "1024 768".
     */
    @Override
    protected String splitString() {
        return " ";
    }
}
