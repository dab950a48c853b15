/*
 * Binds IFD1_RESOLUTION_UNIT to ExifFormatterShort and supplies the translation map kept on its
 * tag ID, the same pattern the IFD0 class follows for IFD0_RESOLUTION_UNIT.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd1;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatterShort;

/**
 * Reads the numeric value of the tag as its text from the translation map.
 */
public final class ExifFormatterIFD1ResolutionUnit extends ExifFormatterShort {
    public static final ExifFormatterIFD1ResolutionUnit INSTANCE = new ExifFormatterIFD1ResolutionUnit();

    private ExifFormatterIFD1ResolutionUnit() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        // Read through getTagID(), so the map and the tag ID are never out of step.
        return getTagID().getTagValueTranslationMap();
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IFD1_RESOLUTION_UNIT;
    }
}
