package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsSpeed;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * The ExifFormatter to GPS Speed Ref
 */
public class ExifFormatterGpsSpeedRef extends ExifFormatter {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsSpeedRef INSTANCE = new ExifFormatterGpsSpeedRef();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsSpeedRef() {
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<Object, String> getTranslationMap() {
        // No translation map; read() hands the raw byte to GpsSpeedRef.translate() instead.
        return null;
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.GPS_SPEED_REF;
    }

    /**
     * Returns the value of specified Exif Tag as an ExifGpsSpeed.GpsSpeedRef.
     * It is assumed that the byte-length of the Exif Tag Data is 1.
     * It is assumed that the value is of type ASCII (not checked).
     *
     * @param exTag the Exif Tag that should painted as an ExifGpsSpeed.GpsSpeedRef object
     * @return an ExifGpsSpeed.GpsSpeedRef object
     */
    @Override
    public Object read(Tag exTag) {
        if (exTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exTag, getTagID());
        // Exactly one raw byte is required before the value is translated.
        Assert.length(exTag.rawValue(), 1);
        // The byte goes to translate() as is, without the char cast used for the measure mode.
        // read() is declared to return Object, so callers must cast.
        return ExifGpsSpeed.GpsSpeedRef.translate(exTag.rawValue()[0]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Object> readMultiple(List<Tag> tags) {
        // Returns null, not a list; callers must handle null.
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
        // write() needs an ExifGpsSpeed.GpsSpeedRef itself, not a wrapper; any other type throws
        // ClassCastException.
        String dataStr = ((ExifGpsSpeed.GpsSpeedRef) obj).toString();
        return new Tag(this.getTagID(), dataStr.getBytes(), dataStr, ByteOrder.LITTLE_ENDIAN);
    }
}
