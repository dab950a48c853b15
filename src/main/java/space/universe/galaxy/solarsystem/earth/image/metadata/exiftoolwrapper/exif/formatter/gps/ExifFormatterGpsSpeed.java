package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

/**
 * Exif formatter for the TagID: GPS_SPEED
 */
public class ExifFormatterGpsSpeed extends ExifAbstractFormatterDouble {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsSpeed INSTANCE = new ExifFormatterGpsSpeed();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsSpeed() {
    }

    /**
     * Returns the ID of the Tag this ExifFormatter formats.
     *
     * @return The ID of the Tag this ExifFormatter formats
     */
    @Override
    protected Tag.TagID getTagID() {
        // Only the tag ID is set here; reading and writing the value come from
        // ExifAbstractFormatterDouble.
        return Tag.TagID.GPS_SPEED;
    }
}
