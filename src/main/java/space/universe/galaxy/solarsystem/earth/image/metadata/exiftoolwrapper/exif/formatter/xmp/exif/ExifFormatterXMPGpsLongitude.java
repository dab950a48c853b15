/*
 * Converts the XMP GPS longitude between decimal tag text and an XMPGpsValue marked LONGITUDE,
 * under XMP_GPS_LONGITUDE. read parses the trimmed text as a double and keeps its sign, and write
 * stores the value's toString text.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp.XMPGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Reads the XMP GPS longitude, signed degrees, into an XMPGpsValue with its reference.
 */
public final class ExifFormatterXMPGpsLongitude extends ExifFormatter {
    public static final ExifFormatterXMPGpsLongitude INSTANCE = new ExifFormatterXMPGpsLongitude();

    private ExifFormatterXMPGpsLongitude() {
    }

    @Override
    public XMPGpsValue read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exifTag, getTagID());
        // The sign passes through unchanged, so "-151.2" becomes -151.2. Double.parseDouble also
        // accepts forms such as "1e2" and "NaN", and it throws NumberFormatException on other
        // text.
        return new XMPGpsValue(XMPGpsValue.GPSValueType.LONGITUDE, Double.parseDouble(exifTag.stringValue().trim()));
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
        // The cast fails with ClassCastException for other types. The written text is exactly
        // toString, so read takes it back only if it parses as a double.
        final String data = ((XMPGpsValue) obj).toString();
        return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_GPS_LONGITUDE;
    }
}
