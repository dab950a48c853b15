/*
 * Binds IFD0_RESOLUTION_UNIT to ExifFormatterShort and supplies the translation map kept on its
 * tag ID, the same pattern the IFD1 class follows for IFD1_RESOLUTION_UNIT.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd0;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

/**
 * Reads the numeric value of the tag as its text from the translation map.
 */
public final class ExifFormatterIFD0ResolutionUnit extends ExifFormatterShort {
    public static final ExifFormatterIFD0ResolutionUnit INSTANCE = new ExifFormatterIFD0ResolutionUnit();

    private ExifFormatterIFD0ResolutionUnit() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // Read through getTagID(), so the map and the tag ID are never out of step.
        return getTagID().getTagValueTranslationMap();
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD0_RESOLUTION_UNIT;
    }
}
