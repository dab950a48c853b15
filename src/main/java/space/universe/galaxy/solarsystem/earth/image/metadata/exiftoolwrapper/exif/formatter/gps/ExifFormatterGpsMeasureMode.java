package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsMeasureMode;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Exif formatter for the TagID: GPS_MEASUREMODE
 */
public class ExifFormatterGpsMeasureMode extends ExifFormatter {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsMeasureMode INSTANCE = new ExifFormatterGpsMeasureMode();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsMeasureMode() {
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<Object, String> getTranslationMap() {
        // No translation map is used; read() builds the ExifGpsMeasureMode directly from the
        // single stored character.
        return null;
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.GPS_MEASUREMODE;
    }

    /**
     * Returns the value of specified Exif Tag as an ExifGpsMeasureMode.
     * It is assumed that the byte-length of the Exif Tag Data is 1.
     * It is assumed that the value is of type ASCII (not checked).
     *
     * @param exTag the Exif Tag that should painted as an ExifGpsMeasureMode object
     * @return an ExifGpsMeasureMode object
     */
    @Override
    public ExifGpsMeasureMode read(Tag exTag) {
        if (exTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        // The tag ID is checked before any bytes are read, so data from another tag is not
        // interpreted as a measure mode.
        Assert.exifTagId(exTag, getTagID());
        Assert.length(exTag.rawValue(), 1);
        // Exactly one raw byte is required; it is cast straight to char, so bytes 0 to 127 map to
        // the matching ASCII character.
        char c = (char) exTag.rawValue()[0];
        return new ExifGpsMeasureMode(ExifGpsMeasureMode.GpsMeasureMode.translate(c));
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
        String dataStr = ((ExifGpsMeasureMode) obj).toString();
        // The byte array comes from the platform default charset via getBytes(); the bytes and the
        // string value both come from the same toString() text.
        return new Tag(this.getTagID(), dataStr.getBytes(), dataStr, ByteOrder.LITTLE_ENDIAN);
    }
}
