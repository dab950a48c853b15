package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.gps.ExifGpsTrack;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

/**
 * Exif formatter for the TagID: GPS_TRACK_REF
 */
public class ExifFormatterGpsTrackRef extends ExifFormatter {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsTrackRef INSTANCE = new ExifFormatterGpsTrackRef();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsTrackRef() {
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<Object, String> getTranslationMap() {
        // Unlike the speed-ref formatter, this returns the tag ID's own value translation map
        // rather than null.
        return getTagID().getTagValueTranslationMap();
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.GPS_TRACK_REF;
    }

    /**
     * Returns the value of specified Exif Tag as a ExifGpsTrack.GpsTrackRef.
     * It is assumed that the byte-length of the Exif Tag Data is 1.
     * It is assumed that the value is of type ASCII (not checked).
     *
     * @param exTag the Exif Tag that should painted as a ExifGpsTrack.GpsTrackRef object
     * @return ExifGpsTrack.GpsTrackRef object
     */
    @Override
    public Object read(Tag exTag) {
        if (exTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exTag, getTagID());
        // Exactly one raw byte is required before the value is translated.
        Assert.length(exTag.rawValue(), 1);
        // The raw byte goes to translate() without a char cast. read() is declared to return
        // Object, so callers must cast to ExifGpsTrack.GpsTrackRef.
        return ExifGpsTrack.GpsTrackRef.translate(exTag.rawValue()[0]);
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
        // write() needs an ExifGpsTrack.GpsTrackRef itself; any other type throws
        // ClassCastException.
        String dataStr = ((ExifGpsTrack.GpsTrackRef) obj).toString();
        return new Tag(this.getTagID(), dataStr.getBytes(), dataStr, ByteOrder.LITTLE_ENDIAN);
    }
}
