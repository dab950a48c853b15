package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

/**
 * Exif formatter for the TagID: GPS_SATELLITES
 */
public class ExifFormatterGpsSatellites extends ExifFormatterShort {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsSatellites INSTANCE = new ExifFormatterGpsSatellites();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsSatellites() {
    }

//*********************************************
//** Public Methods
//*********************************************

    /**
     * Returns the value of specified Exif Tag as an String.
     */
    @Override
    public String read(Tag exTag) {
        if (exTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        Assert.exifTagId(exTag, getTagID());
        // The string value is returned as stored. Although the class extends ExifFormatterShort,
        // read() does no numeric conversion.
        return exTag.stringValue();
    }

//*********************************************
//** Misc Override Methods
//*********************************************

    @Override
    @SuppressWarnings("unused")
    protected Map<Object, String> getTranslationMap() {
        // No translation map; satellite text is passed through unchanged.
        return null;
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.GPS_SATELLITES;
    }
}
