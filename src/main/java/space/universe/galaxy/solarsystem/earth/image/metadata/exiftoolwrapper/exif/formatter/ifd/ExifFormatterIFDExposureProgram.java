/*
 * Binds the exposure-program tag to the short-valued formatter base, supplying the tag identifier
 * and its value translation map. The one shared INSTANCE is the only object, because the
 * constructor is private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

public final class ExifFormatterIFDExposureProgram extends ExifFormatterShort {
    public static final ExifFormatterIFDExposureProgram INSTANCE = new ExifFormatterIFDExposureProgram();

    //region Constructor
    private ExifFormatterIFDExposureProgram() {
    }
    //endregion

    protected Map<Object, String> getTranslationMap() {
        // Names the constant directly rather than calling getTagID, so both getters must be
        // changed together.
        return Tag.TagID.IFD_EXPOSUREPROGRAM.getTagValueTranslationMap();
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_EXPOSUREPROGRAM;
    }
}
