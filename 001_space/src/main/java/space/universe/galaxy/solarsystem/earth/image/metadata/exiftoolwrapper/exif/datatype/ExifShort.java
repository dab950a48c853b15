package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.Assert;

/**
 * Short value wrapper.
 * 
 * 
 */
public final class ExifShort {

    private final short value;


    /**
     * Creates the value from the given string.
     * The string length must be compatible with the byte-count of this primitive {@link #byteCount()}.
     * Also, the value must be positive.
     * 
     * @param str the string, checked, non-null.
     */
    public ExifShort(String str) {
        if (str == null) {
            throw new NullPointerException("str == null");
        }
        
        // The text length is checked against byteCount(), which is 1, before any parsing.
        Assert.length(str, ExifShort.byteCount());

        this.value = ExifDatatypeUtil.shortFromStringValue(str);
        
        // Positivity is checked on the parsed number, not on the text.
        Assert.positive(this.value);
    }


    /**
     * Gets the value.
     * 
     * @return the value.
     */
    public short value() {
        return this.value;
    }


    /**
     * The constructor and byteCountOk both depend on this count, so changing it changes which
     * strings and arrays are accepted.
     */
    public static int byteCount() {
        return 1;
    }


    /**
     * Checks if the given byte-length equals the byte-count of this primitive.
     * 
     * @param rawValue the byte-array, non-null.
     * @return true if the byte-array's length is compatible.
     */
    public static boolean byteCountOk(byte[] rawValue) {
        if (rawValue == null) {
            throw new NullPointerException("rawValue == null");
        }
        // Only an array of exactly one byte passes; an empty array returns false.
        return rawValue.length == byteCount();
    }


    public static ExifDataType dataType() {
        return ExifDataType.SHORT;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (this.getClass() != o.getClass()) {
            return false;
        }
        final ExifShort obj = (ExifShort) o;

        if (this.value != obj.value) {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode() {
        int hash = 5;
        // The short widens to int; a value of 3 gives 59 * 5 + 3 = 298.
        hash = 59 * hash + this.value;
        return hash;
    }


    @Override
    public String toString() {
        return "" + this.value;
    }
}
