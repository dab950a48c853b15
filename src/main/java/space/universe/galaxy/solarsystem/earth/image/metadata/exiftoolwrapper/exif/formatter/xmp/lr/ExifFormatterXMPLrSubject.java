package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.lr;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads and writes single keywords; a keyword list is read from all its tags.
 */
public final class ExifFormatterXMPLrSubject extends ExifAbstractFormatterString {
    public static final ExifFormatterXMPLrSubject INSTANCE = new ExifFormatterXMPLrSubject();

    private ExifFormatterXMPLrSubject() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_LR_SUBJECT;
    }

    /**
     * One keyword a tag: the values of all the given tags, in their order.
     */
    @Override
    public List<Object> readMultiple(List<Tag> tags) {
        final List<Object> values = new ArrayList<>();
        for (final Tag tag : tags) {
            values.add(read(tag));
        }
        return values;
    }
}
