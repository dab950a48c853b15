/*
 * Formats the GPS track tag by reusing the double-valued reading and writing inherited from
 * ExifAbstractFormatterDouble, with the shared INSTANCE as its usual entry point and a protected
 * constructor for subclasses.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.gps;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

/**
 * Exif formatter for the TagID: GPS_TRACK
 */
public class ExifFormatterGpsTrack extends ExifAbstractFormatterDouble {
//*********************************************
//** Constants/Static
//*********************************************

    public static final ExifFormatterGpsTrack INSTANCE = new ExifFormatterGpsTrack();

//*********************************************
//** Constructor
//*********************************************

    /**
     * Constructor
     */
    protected ExifFormatterGpsTrack() {
    }

//*********************************************
//** Misc Override Methods
//*********************************************

    @Override
    protected Tag.TagID getTagID() {
        // The tag ID is the only behaviour this class adds, so every instance formats GPS_TRACK
        // through the inherited double handling.
        return Tag.TagID.GPS_TRACK;
    }

}
