package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTimeStamp;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Exif formatter for the TagID: GPS_TIME_STAMP
 */
public class ExifFormatterGpsTimeStamp extends ExifFormatter {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsTimeStamp INSTANCE = new ExifFormatterGpsTimeStamp();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsTimeStamp() {
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * Returns the value of specified Exif Tag as an ExifGpsTimeStamp
     *
     * @param exTag the Exif Tag that should be painted as an ExifGpsTimeStamp object
     * @return an ExifGpsTimeStamp object
     */
    @Override
    public ExifGpsTimeStamp read(Tag exTag) {
        if (exTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exTag, getTagID());
        // The whole string value goes to the ExifGpsTimeStamp constructor, so any parsing and its
        // failures happen there.
        return new ExifGpsTimeStamp(exTag.stringValue());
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
        String dataStr = ((ExifGpsTimeStamp) obj).toString();
        // The stored text is ExifGpsTimeStamp.toString(); read() later passes stored text to the
        // constructor unchanged.
        return new Tag(this.getTagID(), dataStr.getBytes(), dataStr, ByteOrder.LITTLE_ENDIAN);
    }

//*********************************************
//** Misc Override Methods
//*********************************************

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.GPS_TIME_STAMP;
    }

    /**
     * No translation map; the time stamp is carried as text.
     */
    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }
}
