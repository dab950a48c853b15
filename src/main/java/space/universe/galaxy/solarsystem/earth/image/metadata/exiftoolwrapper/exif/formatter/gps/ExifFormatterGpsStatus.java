package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsStatus;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * The ExifFormatter to GPS Status
 */
public class ExifFormatterGpsStatus extends ExifFormatter {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsStatus INSTANCE = new ExifFormatterGpsStatus();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsStatus() {
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<Object, String> getTranslationMap() {
        // No translation map; read() matches the text against the GpsStatus constants itself.
        return null;
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.GPS_STATUS;
    }

    /**
     * Returns the value of specified Exif Tag as an ExifGpsStatus.
     * It is assumed that the byte-length of the Exif Tag Data is 1.
     * It is assumed that the value is of type ASCII (not checked).
     *
     * @param exTag the Exif Tag that should painted as an ExifGpsStatus object
     * @return an ExifGpsStatus object, or null if the value is unknown
     */
    @Override
    public Object read(Tag exTag) {
        if (exTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exTag, getTagID());
        // A Java assert runs only with -ea. Without it, text of any other length fails every
        // comparison below and read() returns null.
        assert(exTag.stringValue().length() == 1);

        //translate to name
        for (ExifGpsStatus.GpsStatus gpsStatus : ExifGpsStatus.GpsStatus.values()) {
            // The whole string must equal a constant's one-character value, so a trailing blank
            // ("X ") never matches. Constants are tried in values() order, and the first match
            // wins.
            if (exTag.stringValue().equals(Character.valueOf(gpsStatus.getVal()).toString())) {
                return new ExifGpsStatus(gpsStatus);
            }
        }
        // Also reached for an empty string value.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Object> readMultiple(List<Tag> tags) {
        return null;
    }

    /**
     * Encodes the specified Object into an Exif Tag. The Tag ID is set accordingly.
     *
     * @param obj the object to be formatted to an Exif Tag
     * @return the formatted Exif Tag.
     */
    @Override
    public Tag write(Object obj) {
        if (obj == null) {
            throw new NullPointerException("obj == null");
        }
        // The tag stores getRef().getDesc(), while read() compares against getVal(). A written tag
        // reads back only where those two texts are equal.
        String dataStr = ((ExifGpsStatus) obj).getRef().getDesc();
        return new Tag(this.getTagID(), dataStr.getBytes(), dataStr, ByteOrder.LITTLE_ENDIAN);
    }

}
