/*
 * Singleton formatter that turns the ExifTool version tag into an ExifToolVersion of two numbers
 * and writes such a value back into a tag. It uses no translation map.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool.ExifToolVersion;

/**
 * Reads the version of the ExifTool that read the file, e.g. "12.57".
 */
public final class ExifFormatterExifToolVersion extends ExifFormatter {
    public static final ExifFormatterExifToolVersion INSTANCE = new ExifFormatterExifToolVersion();

    private ExifFormatterExifToolVersion() {
    }

    @Override
    public ExifToolVersion read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exifTag, getTagID());
        // The trimmed text is split on dots. For example, " 12.57 " gives 12 and 57, and "12"
        // alone gives 12 and 0. Parts after the second are ignored, and a part that is not a
        // number throws NumberFormatException.
        final String[] parts = exifTag.stringValue().trim().split("\\.");
        return new ExifToolVersion(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    }

    @Override
    public List<Object> readMultiple(List<Tag> tags) {
        return null;
    }

    @Override
    public Tag write(Object obj) {
        if (obj == null) {
            throw new NullPointerException("obj == null");
        }
        final String data = ((ExifToolVersion) obj).toString();
        // The tag bytes come from the text in the platform default charset, with the byte order
        // fixed to little-endian. An object that is not an ExifToolVersion throws
        // ClassCastException at the cast above.
        return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.EXIFTOOL_VERSION;
    }
}
