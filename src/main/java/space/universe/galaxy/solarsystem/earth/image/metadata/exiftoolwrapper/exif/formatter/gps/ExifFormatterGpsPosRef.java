package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsValue;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Try to interpret the data as ExifGpsValue.GPSValueRefType enum
 */
public class ExifFormatterGpsPosRef extends ExifFormatter {
//*********************************************
//** Member Variables
//*********************************************

    /**
     * The tagID of the Exif Tag this ExifFormatter formats
     */
    private Tag.TagID tagID = null;

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    public ExifFormatterGpsPosRef(Tag.TagID tagID) {
        super();
        // One class serves several tag IDs. This ID is what read() checks against, what write()
        // stamps on new tags, and what supplies the translation map.
        this.tagID = tagID;
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * Returns the value of specified Exif Tag as a ExifGpsValue.GPSValueRefType
     *
     * @param exifTag the Exif Tag that should painted as an ExifGpsValue.GPSValueRefType object
     * @return an ExifGpsValue.GPSValueRefType object
     */
    @Override
    public ExifGpsValue.GPSValueRefType read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exifTag, getTagID());

        // Only the first non-blank character counts: "  X " gives 'X'. An empty or all-blank
        // string value throws StringIndexOutOfBoundsException from charAt(0).
        return ExifGpsValue.GPSValueRefType.convert(exifTag.stringValue().trim().charAt(0));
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
        String dataStr = ((ExifGpsValue.GPSValueRefType) obj).toString();
        // write() needs an ExifGpsValue.GPSValueRefType itself; any other type throws
        // ClassCastException. Bytes and string value both come from its toString().
        return new Tag(this.getTagID(), dataStr.getBytes(), dataStr, ByteOrder.LITTLE_ENDIAN);
    }

//*********************************************
//** Misc Override Methods
//*********************************************

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("unused")
    protected Map<Object, String> getTranslationMap() {
        // The map follows the ID passed to the constructor; a null ID makes this throw
        // NullPointerException.
        return getTagID().getTagValueTranslationMap();
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        return tagID;
    }
}
