/*
 * Binds the brightness-value tag to the double-valued formatter base. It supplies the tag
 * identifier and that tag's translation map, and callers use the single INSTANCE because the
 * private constructor blocks further instances.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public final class ExifFormatterIFDBrightness extends ExifAbstractFormatterDouble {
    /**
     * Built once at class load; the formatter holds no state, so sharing it is enough.
     */
    public static final ExifFormatterIFDBrightness INSTANCE = new ExifFormatterIFDBrightness();

    //region Constructor
    private ExifFormatterIFDBrightness() {
    }
    //endregion

    //region Getters
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_BRIGHTNESSVALUE;
    }

    /**
     * The map comes from the identifier returned by getTagID, so both getters always refer to the
     * same tag.
     */
    protected Map<Object, String> getTranslationMap() {
        return this.getTagID().getTagValueTranslationMap();
    }

    //endregion
}
