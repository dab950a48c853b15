package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Binds the components-configuration tag to the string-valued formatter base, supplying the tag
 * identifier and its value translation map. The one shared INSTANCE is the only object because the
 * constructor is private.
 */
public final class ExifFormatterIFDComponentsConfiguration extends ExifAbstractFormatterString {
    public static final ExifFormatterIFDComponentsConfiguration INSTANCE = new ExifFormatterIFDComponentsConfiguration();

    /**
     * Names the tag constant directly instead of calling getTagID, so this line and getTagID must
     * be edited together if the tag ever changes.
     */
    protected Map<Object, String> getTranslationMap() {
        return Tag.TagID.IFD_COMPONENTS_CONFIGURATION.getTagValueTranslationMap();
    }

    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_COMPONENTS_CONFIGURATION;
    }

    //region Constructor
    private ExifFormatterIFDComponentsConfiguration() {
    }

    //endregion
}
