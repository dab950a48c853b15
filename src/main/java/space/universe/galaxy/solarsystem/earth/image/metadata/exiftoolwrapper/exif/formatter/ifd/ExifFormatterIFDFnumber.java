/*
 * Binds the f-number tag to the double-valued formatter base, giving the tag identifier and no
 * translation map. The single INSTANCE is the only object, because the constructor is private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public final class ExifFormatterIFDFnumber extends ExifAbstractFormatterDouble {
    public static final ExifFormatterIFDFnumber INSTANCE = new ExifFormatterIFDFnumber();

    //region Constructor
    private ExifFormatterIFDFnumber() {
    }
    //endregion

    //region Getters
    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_FNUMBER;
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // No translation map is supplied for this tag, unlike formatters that look up
        // getTagValueTranslationMap.
        return null;
    }

    //endregion
}
