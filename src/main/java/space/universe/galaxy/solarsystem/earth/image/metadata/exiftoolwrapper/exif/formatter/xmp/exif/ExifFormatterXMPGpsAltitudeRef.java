/*
 * Converts the XMP GPS altitude reference between integer tag text and ExifGpsAltitudeRef under
 * XMP_GPS_ALTITUDE_REF. read parses the trimmed text as an int, and write stores the object's
 * toString text as both bytes and string.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsAltitudeRef;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Reads the XMP GPS altitude reference, 0 (above) or 1 (below sea level); it is written as its
 * text, which ExifTool takes.
 */
public final class ExifFormatterXMPGpsAltitudeRef extends ExifFormatter {
    public static final ExifFormatterXMPGpsAltitudeRef INSTANCE = new ExifFormatterXMPGpsAltitudeRef();

    private ExifFormatterXMPGpsAltitudeRef() {
    }

    @Override
    public ExifGpsAltitudeRef read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exifTag, getTagID());
        // Trimming lets " 1 " parse as 1, while decimal or empty text such as "1.0" throws
        // NumberFormatException.
        return new ExifGpsAltitudeRef(Integer.parseInt(exifTag.stringValue().trim()));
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
        // A non-ExifGpsAltitudeRef object fails at the cast with ClassCastException. A tag written
        // here reads back through read only if this toString text is a plain integer, because read
        // uses Integer.parseInt.
        final String data = ((ExifGpsAltitudeRef) obj).toString();
        return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_GPS_ALTITUDE_REF;
    }
}
