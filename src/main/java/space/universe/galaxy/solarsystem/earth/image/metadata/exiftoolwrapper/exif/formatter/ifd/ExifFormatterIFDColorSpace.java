/*
 * Binds the colour-space tag to the integer-valued formatter base, giving its tag identifier and
 * no value translation map. The single INSTANCE is the only object, because the constructor is
 * private.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterInteger;

public final class ExifFormatterIFDColorSpace extends ExifAbstractFormatterInteger {
    /**
     * Eagerly created shared instance; the class keeps no fields besides this one.
     */
    public static final ExifFormatterIFDColorSpace INSTANCE = new ExifFormatterIFDColorSpace();

    //region Constructor
    private ExifFormatterIFDColorSpace() {
    }
    //endregion

    //region Getter

    protected Map<Object, String> getTranslationMap() {
        // No translation map is supplied, unlike sibling formatters that ask the tag identifier
        // for getTagValueTranslationMap.
        return null;
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_COLOR_SPACE;
    }
    //endregion
}
