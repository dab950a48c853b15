/*
 * Binds the focal-length tag to the double-valued formatter base, giving the tag identifier and no
 * translation map. Callers use the single INSTANCE.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterDouble;

public final class ExifFormatterIFDFocalLength extends ExifAbstractFormatterDouble {
    public static final ExifFormatterIFDFocalLength INSTANCE = new ExifFormatterIFDFocalLength();

    //region Constructor
    private ExifFormatterIFDFocalLength() {
    }
    //endregion

    protected Map<Object, String> getTranslationMap() {
        // No translation map is supplied here, as for the f-number formatter.
        return null;
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_FOCALLENGTH;
    }
}
