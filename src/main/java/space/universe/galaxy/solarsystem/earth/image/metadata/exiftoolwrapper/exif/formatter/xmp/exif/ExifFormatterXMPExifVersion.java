/*
 * Converts the XMP Exif version between tag text and XMPExifExifVersion under
 * XMP_EXIF_EXIF_VERSION. read takes the first four characters of the trimmed text as single
 * digits, and write joins the four parts back into text.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPExifExifVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Reads the XMP Exif version, four digits such as "0230", into an XMPExifExifVersion.
 */
public final class ExifFormatterXMPExifVersion extends ExifFormatter {
    public static final ExifFormatterXMPExifVersion INSTANCE = new ExifFormatterXMPExifVersion();

    private ExifFormatterXMPExifVersion() {
    }

    @Override
    public XMPExifExifVersion read(Tag exifTag) {
        if (exifTag == null) {
            // Null is refused with a named message before the tag reaches Assert.exifTagId with
            // this class's ID.
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exifTag, getTagID());
        final String value = exifTag.stringValue().trim();
        // Each character goes through Character.getNumericValue, so "0230" gives 0, 2, 3, 0. A
        // trimmed value shorter than four characters throws StringIndexOutOfBoundsException, and
        // any characters after the fourth are ignored.
        return new XMPExifExifVersion(Character.getNumericValue(value.charAt(0)), Character.getNumericValue(value.charAt(1)),
                Character.getNumericValue(value.charAt(2)), Character.getNumericValue(value.charAt(3)));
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
        // Any other type fails here with ClassCastException.
        final XMPExifExifVersion version = (XMPExifExifVersion) obj;
        // The leading "" makes + join the ints as decimal text instead of adding them, so 0, 2, 3,
        // 0 becomes "0230" and not 5.
        final String data = "" + version.first() + version.second() + version.third() + version.fourth();
        return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_EXIF_EXIF_VERSION;
    }
}
