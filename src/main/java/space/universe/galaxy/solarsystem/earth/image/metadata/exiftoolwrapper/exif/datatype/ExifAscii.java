/*
 * Decodes a raw EXIF ASCII byte array into a String once, at construction, and returns that text
 * from value() and toString(). Equality and hashing depend only on the decoded text.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype;

/**
 * ASCII string value wrapper.
 * 
 * 
 */
public final class ExifAscii {

    private final String value;


    public ExifAscii(byte[] rawValue) {
        if (rawValue == null) {
            throw new NullPointerException("rawValue == null");
        }
        this.value = decode(rawValue);
    }


    public static String decode(byte[] rawValue) {
        if (rawValue == null) {
            throw new NullPointerException("rawValue == null");
        }
        
        // The bytes are decoded with the platform default charset. Only one trailing NUL is
        // removed, so bytes a, b, NUL, NUL decode to a, b, NUL.
        final String text = new String(rawValue);
        final int length = text.length();
        // A trailing NUL terminator is dropped from the decoded text; an empty
        // array yields "".
        return length > 0 && text.charAt(length - 1) == '\0' ? text.substring(0, length - 1) : text;
    }


    public static ExifDataType dataType() {
        return ExifDataType.ASCII;
    }


    /**
     * Gets the value as string.
     * 
     * @return the value, non-null.
     */
    public String value() {
        return this.value;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // Because the class is final, the exact-class test accepts only ExifAscii instances.
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final ExifAscii obj = (ExifAscii) o;

        if (this.value == null ? obj.value != null : !this.value.equals(obj.value)) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        int hash = 7;
        // The hash is 37 * 7 = 259 plus the text's hash code.
        hash = 37 * hash + (this.value != null ? this.value.hashCode() : 0);
        return hash;
    }


    @Override
    public String toString() {
        // The same as value().
        return this.value;
    }
}
