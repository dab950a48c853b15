/*
 * Binds the contrast tag to the short-valued formatter base, supplying the tag identifier and its
 * value translation map. Callers use the single INSTANCE because the constructor is private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

public final class ExifFormatterIFDContrast extends ExifFormatterShort {
    public static final ExifFormatterIFDContrast INSTANCE = new ExifFormatterIFDContrast();

    //Region constructor
    private ExifFormatterIFDContrast() {
    }
    //endregion

    //region Getter
    protected Map<Object, String> getTranslationMap() {
        // Reads the map from the constant directly rather than through getTagID; keep the two
        // constants in step.
        return Tag.TagID.IFD_CONTRAST.getTagValueTranslationMap();
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_CONTRAST;
    }
    //endregion
}
