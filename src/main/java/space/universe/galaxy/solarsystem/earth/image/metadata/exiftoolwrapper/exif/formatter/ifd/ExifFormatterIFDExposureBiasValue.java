/*
 * Binds the exposure-bias tag to the double-valued formatter base, supplying the tag identifier
 * and its value translation map. The single INSTANCE is the only object, because the constructor
 * is private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public final class ExifFormatterIFDExposureBiasValue extends ExifAbstractFormatterDouble {
    public static final ExifFormatterIFDExposureBiasValue INSTANCE = new ExifFormatterIFDExposureBiasValue();

    //region Constructor
    private ExifFormatterIFDExposureBiasValue() {
    }

    //endregion

    protected Map<Object, String> getTranslationMap() {
        // Reads the map from the constant directly, so this line and getTagID must name the same
        // tag.
        return Tag.TagID.IFD_EXPOSUREBIASVALUE.getTagValueTranslationMap();
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_EXPOSUREBIASVALUE;
    }
}
