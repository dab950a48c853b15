/*
 * Converts the flash tag to and from an ExifFlash object. read checks the tag identity and builds
 * the object from the tag's raw value; write stores the object's toString text as both the tag's
 * bytes and its string, little-endian. Neither a translation map nor multi-tag reading is
 * supplied.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ifd;

import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Tag;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd.ExifFlash;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.formatter.ExifFormatter;

public final class ExifFormatterIFDFlash extends ExifFormatter {
    public static final ExifFormatterIFDFlash INSTANCE = new ExifFormatterIFDFlash();

    //region Constructor
    private ExifFormatterIFDFlash() {
    }
    //endregion

    @Override

    public ExifFlash read(Tag exifTag) {
        if (exifTag == null) {
            throw new NullPointerException("exifTag == null");
        }
        // Rejects a tag with any identifier other than flash before the raw value is used.
        Assert.exifTagId(exifTag, Tag.TagID.IFD_FLASH);

        // The raw value is passed, not the string form, so ExifFlash does its own decoding.
        return new ExifFlash(exifTag.rawValue());
    }

    @Override
    public Tag write(Object obj) {
        if (obj == null) {
            throw new NullPointerException("obj == null");
        }

        // Any object that is not an ExifFlash throws ClassCastException here.
        String exifFlash = ((ExifFlash) obj).toString();

        // getBytes uses the platform default charset, and the byte order is fixed to
        // little-endian.
        return new Tag(this.getTagID(), exifFlash.getBytes(), exifFlash, ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public List<Object> readMultiple(List<Tag> multipleExifTags) {
        return null;
    }

    @Override
    protected Map<Object, String> getTranslationMap() {
        return null;
    }

    @Override
    protected Tag.TagID getTagID() {
        return null;
    }


}
