/*
 * Converts the XMP GPS map datum between tag text and ExifGpsMapDatum under XMP_GPS_MAP_DATUM.
 * read looks the text up through GpsMapDatum.translate, and write emits the datum's description
 * text.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.xmp.exif;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMapDatum;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Reads the XMP GPS map datum like ExifFormatterGpsMapDatum; an unknown datum reads as null.
 */
public final class ExifFormatterXMPGpsMapDatum extends ExifFormatter {
    public static final ExifFormatterXMPGpsMapDatum INSTANCE = new ExifFormatterXMPGpsMapDatum();

    private ExifFormatterXMPGpsMapDatum() {
    }

    @Override
    public ExifGpsMapDatum read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exifTag, getTagID());
        // Unlike the numeric readers in this package, this value is not trimmed, so any
        // surrounding spaces reach translate unchanged.
        final ExifGpsMapDatum.GpsMapDatum datum = ExifGpsMapDatum.GpsMapDatum.translate(exifTag.stringValue());
        // A null lookup result gives a null return instead of an exception, so callers must check
        // for null.
        return null != datum ? new ExifGpsMapDatum(datum) : null;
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
        // getDesc supplies the text form, and read accepts it back only if translate maps that
        // same text to a datum. Any other type fails at the cast with ClassCastException.
        final String data = ((ExifGpsMapDatum) obj).getMapDatum().getDesc();
        return new Tag(getTagID(), data.getBytes(), data, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.XMP_GPS_MAP_DATUM;
    }
}
