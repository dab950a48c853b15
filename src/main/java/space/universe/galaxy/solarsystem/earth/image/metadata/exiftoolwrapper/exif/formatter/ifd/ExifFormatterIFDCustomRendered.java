/*
 * Binds the custom-rendered tag to the short-valued formatter base, supplying the tag identifier
 * and its value translation map. The only instance is INSTANCE, because the constructor is
 * private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

public final class ExifFormatterIFDCustomRendered extends ExifFormatterShort {
    public static final ExifFormatterIFDCustomRendered INSTANCE = new ExifFormatterIFDCustomRendered();

    //region Constructor
    private ExifFormatterIFDCustomRendered() {
    }

    protected Map<Object, String> getTranslationMap() {
        // Uses the constant directly, not getTagID, so both methods must name the same tag.
        return Tag.TagID.IFD_CUSTOMRENDERED.getTagValueTranslationMap();
    }

    //region Getter
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_CUSTOMRENDERED;
    }

    //endregion
}
