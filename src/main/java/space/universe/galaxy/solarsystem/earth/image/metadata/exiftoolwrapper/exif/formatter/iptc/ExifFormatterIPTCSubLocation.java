/*
 * Ties IPTC_SUB_LOCATION to the text handling inherited from ExifAbstractFormatterString,
 * supplying only the tag ID and a null translation map.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.iptc;

import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifAbstractFormatterString;

/**
 * Reads the tag as its text.
 */
public final class ExifFormatterIPTCSubLocation extends ExifAbstractFormatterString {
    /**
     * Shared single instance; with the constructor private, this field is how callers reach it.
     */
    public static final ExifFormatterIPTCSubLocation INSTANCE = new ExifFormatterIPTCSubLocation();

    private ExifFormatterIPTCSubLocation() {
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return Tag.TagID.IPTC_SUB_LOCATION;
    }
}
