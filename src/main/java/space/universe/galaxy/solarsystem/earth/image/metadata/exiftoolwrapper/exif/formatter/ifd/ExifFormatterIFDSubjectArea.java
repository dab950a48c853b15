/*
 * Converts IFD_SUBJECTAREA between space-separated text and a list of Integers by overriding read,
 * readMultiple and write of ExifFormatter itself. The text that write emits has the shape that
 * read parses.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.ArrayList;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Reads the subject area, two to four numbers separated by spaces, as a list of Integers.
 */
public final class ExifFormatterIFDSubjectArea extends ExifFormatter {
    public static final ExifFormatterIFDSubjectArea INSTANCE = new ExifFormatterIFDSubjectArea();

    private ExifFormatterIFDSubjectArea() {
    }

    @Override
    public List<Integer> read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exifTag, getTagID());
        final List<Integer> values = new ArrayList<>();
        // Trims the text, then splits it on runs of whitespace, so " 10 20  30 40 " gives 10, 20,
        // 30, 40. Blank text yields one empty part, which Integer.valueOf rejects with
        // NumberFormatException.
        for (final String part : exifTag.stringValue().trim().split("\\s+")) {
            values.add(Integer.valueOf(part));
        }
        return values;
    }

    @Override
    public List<Object> readMultiple(List<Tag> tags) {
        final List<Object> values = new ArrayList<>();
        // Flattens every tag's numbers into one list in order: tags "1 2" and "3 4" give [1, 2, 3,
        // 4], and the boundary between the tags is lost.
        for (final Tag tag : tags) {
            values.addAll(read(tag));
        }
        return values;
    }

    @Override
    public Tag write(Object obj) {
        if (obj == null) {
            throw new NullPointerException("obj == null");
        }
        final StringBuilder sb = new StringBuilder();
        // obj must be a List or the cast throws ClassCastException. A space goes before each value
        // after the first, so [10, 20] becomes "10 20".
        for (final Object value : (List<?>) obj) {
            sb.append(sb.length() > 0 ? " " : "").append(value);
        }
        final String data = sb.toString();
        // getBytes uses the platform default charset for the byte form.
        return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_SUBJECTAREA;
    }
}
