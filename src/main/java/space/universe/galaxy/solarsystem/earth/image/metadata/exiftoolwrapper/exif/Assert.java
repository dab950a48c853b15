package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif;

/**
 * Static argument checks of the exif classes; each throws when its check fails.
 */
public final class Assert {

    private Assert() {
    }

    /**
     * @throws NullPointerException if the object is null
     */
    public static void notNull(Object obj) {
        if (null == obj) {
            throw new NullPointerException("argument == null");
        }
    }

    /**
     * @throws IllegalArgumentException if the tag is not of the expected tag ID
     */
    public static void exifTagId(Tag tag, Tag.TagID expected) {
        notNull(tag);
        if (tag.getTagID() != expected) {
            throw new IllegalArgumentException("Tag ID " + tag.getTagID() + " != expected " + expected);
        }
    }

    /**
     * @throws IllegalArgumentException if the text is not of the given length
     */
    public static void length(String str, int length) {
        notNull(str);
        if (str.length() != length) {
            throw new IllegalArgumentException("length of \"" + str + "\" != " + length);
        }
    }

    /**
     * @throws IllegalArgumentException if the byte array is not of the given length
     */
    public static void length(byte[] bytes, int length) {
        notNull(bytes);
        if (bytes.length != length) {
            throw new IllegalArgumentException("byte count " + bytes.length + " != " + length);
        }
    }

    /**
     * @throws IllegalArgumentException if the value is negative
     */
    public static void positive(long value) {
        if (value < 0) {
            throw new IllegalArgumentException("value " + value + " < 0");
        }
    }

    /**
     * @throws IllegalArgumentException if the two objects are not equal
     */
    public static void equal(Object expected, Object actual) {
        if (null == expected ? null != actual : false == expected.equals(actual)) {
            throw new IllegalArgumentException(actual + " != expected " + expected);
        }
    }
}
