package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype;

/**
 * Conversions of the text values ExifTool reports.
 */
public final class ExifDatatypeUtil {

    private ExifDatatypeUtil() {
    }

    /**
     * @throws NumberFormatException if the text is no number
     */
    public static short shortFromStringValue(String str) {
        return Short.parseShort(str.trim());
    }
}
