/*
 * Converts the XMP GPS version ID between dotted tag text and ExifGpsVersion under
 * XMP_GPS_VERSION_ID. read splits the trimmed text into four integers, and write stores the
 * object's toString text.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Reads the XMP GPS version ID, "a.b.c.d", like ExifFormatterGpsVersionId.
 */
public final class ExifFormatterXMPGpsVersionId extends ExifFormatter {
    public static final ExifFormatterXMPGpsVersionId INSTANCE = new ExifFormatterXMPGpsVersionId();

    private ExifFormatterXMPGpsVersionId() {
    }

    @Override
    public ExifGpsVersion read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exifTag, getTagID());
        // The dot is escaped because split takes a regular expression, and a bare "." would match
        // every character and leave an empty array.
        final String[] parts = exifTag.stringValue().trim().split("\\.");
        return new ExifGpsVersion(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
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
        // For read to accept this text back, it must split on dots into four integers.
        final String data = ((ExifGpsVersion) obj).toString();
        return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_GPS_VERSION_ID;
    }
}
