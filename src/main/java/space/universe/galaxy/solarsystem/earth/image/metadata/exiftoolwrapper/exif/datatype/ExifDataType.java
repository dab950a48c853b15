package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype;

/**
 * The data types of EXIF tag values.
 */
public enum ExifDataType {
    BYTE,
    ASCII,
    SHORT,
    SHORT_OR_LONG,
    RATIONAL,
    SRATIONAL,
    UNDEFINED
}
