/*
 * Handles IFD_SCENETYPE with the text formatter ExifAbstractFormatterString. Unlike plain text
 * tags such as IFD0_MAKE, it hands that base class the translation map stored on the tag ID.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads the tag as its text from the translation map.
 */
public final class ExifFormatterIFDSceneType extends ExifAbstractFormatterString {
    public static final ExifFormatterIFDSceneType INSTANCE = new ExifFormatterIFDSceneType();

    private ExifFormatterIFDSceneType() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // Derived from getTagID(), so the map always matches IFD_SCENETYPE.
        return getTagID().getTagValueTranslationMap();
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD_SCENETYPE;
    }
}
