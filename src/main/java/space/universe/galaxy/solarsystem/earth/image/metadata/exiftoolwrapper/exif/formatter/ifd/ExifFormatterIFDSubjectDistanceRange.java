/*
 * Handles IFD_SUBJECTDISTANCERANGE through ExifFormatterShort, supplying the tag ID and the
 * translation map Tag.TagID holds for it, so the numeric range codes are named there.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

/**
 * Reads the numeric value of the tag as its text from the translation map.
 */
public final class ExifFormatterIFDSubjectDistanceRange extends ExifFormatterShort {
    public static final ExifFormatterIFDSubjectDistanceRange INSTANCE = new ExifFormatterIFDSubjectDistanceRange();

    private ExifFormatterIFDSubjectDistanceRange() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // Obtained through getTagID(), so the map always matches the tag reported below.
        return getTagID().getTagValueTranslationMap();
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_SUBJECTDISTANCERANGE;
    }
}
