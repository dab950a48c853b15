/*
 * Binds the aperture-value tag to the double-valued formatter base. It supplies the tag identifier
 * and that tag's own value translation map, and the one shared instance is reached through
 * INSTANCE because the constructor is private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public final class ExifFormatterIFDAperture extends ExifAbstractFormatterDouble {
    /**
     * Created eagerly when the class loads, so every caller shares this single stateless
     * formatter.
     */
    public static final ExifFormatterIFDAperture INSTANCE = new ExifFormatterIFDAperture();

    //region Constructor
    private ExifFormatterIFDAperture() {
    }
    //endregion

    //region Getters
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_APERTUREVALUE;
    }

    /**
     * The map is looked up through getTagID, so it always belongs to the same tag this formatter
     * reports.
     */
    protected Map<Object, String> getTranslationMap() {
        return this.getTagID().getTagValueTranslationMap();
    }

    //endregion
}
