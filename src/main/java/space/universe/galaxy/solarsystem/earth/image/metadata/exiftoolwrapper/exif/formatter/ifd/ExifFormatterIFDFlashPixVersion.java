/*
 * Binds the FlashPix version tag to the string-valued formatter base, supplying the tag identifier
 * and its value translation map. The shared INSTANCE is the only object, because the constructor
 * is private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

public final class ExifFormatterIFDFlashPixVersion extends ExifAbstractFormatterString {
    public static final ExifFormatterIFDFlashPixVersion INSTANCE = new ExifFormatterIFDFlashPixVersion();

    //region Constructor
    private ExifFormatterIFDFlashPixVersion() {
    }
    //endregion

    protected Map<Object, String> getTranslationMap() {
        // Names the constant directly, so this line and getTagID must always refer to the same
        // tag.
        return Tag.TagID.IFD_FLASHPIX_VERSION.getTagValueTranslationMap();
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_FLASHPIX_VERSION;
    }
}
