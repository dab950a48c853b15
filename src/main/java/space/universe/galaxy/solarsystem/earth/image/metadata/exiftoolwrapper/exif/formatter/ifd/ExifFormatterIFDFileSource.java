/*
 * Binds the file-source tag to the string-valued formatter base, supplying the tag identifier and
 * its value translation map. Callers use the single INSTANCE, because the constructor is private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

public final class ExifFormatterIFDFileSource extends ExifAbstractFormatterString {
    public static final ExifFormatterIFDFileSource INSTANCE = new ExifFormatterIFDFileSource();

    //region Constructor
    private ExifFormatterIFDFileSource() {
    }
    //endregion

    protected Map<Object, String> getTranslationMap() {
        // Reads the map from the constant directly, so keep it matching getTagID.
        return Tag.TagID.IFD_FILESOURCE.getTagValueTranslationMap();
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_FILESOURCE;
    }
}
