/*
 * Binds the focal-plane resolution-unit tag to the short-valued formatter base, supplying the tag
 * identifier and its value translation map. The shared INSTANCE is the only object, because the
 * constructor is private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

public final class ExifFormatterIFDFocalPlaneResolutionUnit extends ExifFormatterShort {
    public static final ExifFormatterIFDFocalPlaneResolutionUnit INSTANCE = new ExifFormatterIFDFocalPlaneResolutionUnit();

    //region Constructor
    private ExifFormatterIFDFocalPlaneResolutionUnit() {
    }
    //endregion

    protected Map<Object, String> getTranslationMap() {
        // Uses the constant directly instead of getTagID, so both getters must change together if
        // the tag does.
        return Tag.TagID.IFD_FOCALPLANERESOLUTIONUNIT.getTagValueTranslationMap();
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_FOCALPLANERESOLUTIONUNIT;
    }
}
