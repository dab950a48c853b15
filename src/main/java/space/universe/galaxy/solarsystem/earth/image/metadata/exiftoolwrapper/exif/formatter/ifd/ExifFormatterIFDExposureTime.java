/*
 * Supplies the exposure-time tag identifier and value accessors to the rational formatter base.
 * The decimal value is parsed from the tag's string form, so a string "0.004" yields 0.004, and
 * the shared INSTANCE is the only object.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterRational;

public final class ExifFormatterIFDExposureTime extends ExifFormatterRational {
    public static final ExifFormatterIFDExposureTime INSTANCE = new ExifFormatterIFDExposureTime();

    //region Constructor
    private ExifFormatterIFDExposureTime() {
    }
    //endregion

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_EXPOSURETIME;
    }

    @Override
    protected double getDoubleVal(Tag exifTag) {
        // A fraction string such as "1/250" is not accepted by Double.parseDouble and throws
        // NumberFormatException; a null tag throws NullPointerException.
        return Double.parseDouble(exifTag.stringValue());
    }

    @Override
    protected int getNominator(Tag exifTag) {
        return -1;
    }

    @Override
    protected int getDenominator(Tag exifTag) {
        return -1;
    }
}
