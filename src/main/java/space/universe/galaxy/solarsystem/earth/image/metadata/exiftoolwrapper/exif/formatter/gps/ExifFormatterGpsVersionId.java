package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsVersion;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Exif formatter for the TagID: GPS_VERSION_ID
 */
public class ExifFormatterGpsVersionId extends ExifFormatter {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsVersionId INSTANCE = new ExifFormatterGpsVersionId();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsVersionId() {
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * Returns the value of specified Exif Tag as an ExifGpsVersion.
     * It is assumed that the value is of type ASCII. The length in Char is 7.
     * Characters are: \d.\d.\d.\d
     */
    @Override
    public ExifGpsVersion read(Tag exTag) {
        if (exTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exTag, getTagID());
        // A Java assert runs only with -ea. Without it, a shorter string throws
        // StringIndexOutOfBoundsException in the substring calls below.
        assert(exTag.stringValue().length() == 7);

        int v1;
        int v2;
        int v3;
        int v4;

        v1 = Integer.parseInt(exTag.stringValue().substring(0, 1));
        v2 = Integer.parseInt(exTag.stringValue().substring(2, 3));
        v3 = Integer.parseInt(exTag.stringValue().substring(4, 5));
        // Each part is a single character, so a component of 10 or more cannot be read. A
        // non-digit throws NumberFormatException.
        v4 = Integer.parseInt(exTag.stringValue().substring(6, 7));
        return new ExifGpsVersion(v1, v2, v3, v4);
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
        // The stored text is ExifGpsVersion.toString(); read() expects that text to place digits
        // at positions 0, 2, 4 and 6.
        String dataStr = ((ExifGpsVersion) obj).toString();
        return new Tag(this.getTagID(), dataStr.getBytes(), dataStr, ByteOrder.LITTLE_ENDIAN);
    }

//*********************************************
//** Misc Override Methods
//*********************************************

    @Override
    @SuppressWarnings("unused")
    protected Map<Object, String> getTranslationMap() {
        // No translation map; the version is parsed positionally in read().
        return null;
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.GPS_VERSION_ID;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<Object> readMultiple(List<Tag> tags) {
        // Returns null, not a list; callers must handle null.
        return null;
    }
}
