package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsProcessingMethod;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Exif formatter for the TagID: GPS_PROCESSING_METHOD
 */
public class ExifFormatterGpsProcessingMethod extends ExifFormatter {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsProcessingMethod INSTANCE = new ExifFormatterGpsProcessingMethod();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsProcessingMethod() {
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.GPS_PROCESSING_METHOD;
    }

    /**
     * Returns the value of specified Exif Tag as an ExifGpsProcessingMethod.
     */
    @Override
    public ExifGpsProcessingMethod read(Tag exTag) {
        if (exTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exTag, getTagID());

        // translate() runs twice on the same text; the first call only tests for a match. No match
        // means read() returns null instead of throwing.
        if (null != ExifGpsProcessingMethod.GpsProcessingMethod.translate(exTag.stringValue())) {
            return new ExifGpsProcessingMethod(ExifGpsProcessingMethod.GpsProcessingMethod.translate(exTag.stringValue()));
        }
        // Unrecognised processing-method text yields null, so callers must check before use.
        return null;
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
        // The stored text is the toString() of getMethod(), not of the wrapper object. A null
        // method throws NullPointerException here.
        String dataStr = ((ExifGpsProcessingMethod) obj).getMethod().toString();
        return new Tag(this.getTagID(), dataStr.getBytes(), dataStr, ByteOrder.LITTLE_ENDIAN);
    }
}
