/*
 * Converts the Exif version tag to and from an ExifIFDVersion holding type, major, minor and patch
 * numbers. read checks the tag identity, then takes one decimal digit each from the first four
 * characters of the tag's string value; write stores a version object's toString text as the tag's
 * bytes and string. Multi-tag reading and a translation map are not supplied.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifIFDVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public final class ExifFormatterIFDExifVersion extends ExifFormatter {
    public static final ExifFormatterIFDExifVersion INSTANCE = new ExifFormatterIFDExifVersion();

    //region Constructor
    private ExifFormatterIFDExifVersion() {
    }

    // endregion

    //region Getters

    @Override
    public ExifIFDVersion read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        // Rejects a tag whose identifier is not the Exif version before any parsing starts.
        Assert.exifTagId(exifTag, Tag.TagID.IFD_EXIF_VERSION);

        // This length check runs only when the JVM has assertions enabled; otherwise a value
        // shorter than four characters fails in substring, and a non-digit makes parseInt throw
        // NumberFormatException.
        assert (exifTag.stringValue().length() == 7);
        // For a value beginning "0230", the four parses give type 0, major 2, minor 3, patch 0.
        int type = Integer.parseInt(exifTag.stringValue().substring(0, 1));
        int major = Integer.parseInt(exifTag.stringValue().substring(1, 2));
        int minor = Integer.parseInt(exifTag.stringValue().substring(2, 3));
        int patch = Integer.parseInt(exifTag.stringValue().substring(3, 4));

        return new ExifIFDVersion(type, major, minor, patch);
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_EXIF_VERSION;
    }

    public Tag write(Object obj) {
        if (obj == null) {
            throw new NullPointerException("obj == null");
        }

        // Any object that is not an ExifIFDVersion throws ClassCastException here.
        String exifVersion = ((ExifIFDVersion) obj).toString();

        // getBytes uses the platform default charset, and the byte order is fixed to little-endian
        // whatever the source image used.
        return new Tag(this.getTagID(), exifVersion.getBytes(), exifVersion, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public List<Object> readMultiple(List<Tag> multipleExifTags) {
        return null;
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    //end region
}
