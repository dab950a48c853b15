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
     * Creates the value from the given decimal string.
     * The value must be positive.
     * 
     * @param str the string, checked, non-null.
     */
    public ExifShort(String str) {
        if (str == null) {
            throw new NullPointerException("str == null");
        }
        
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
     * byteCountOk depends on this count, so changing it changes which arrays are accepted.
     */
    public static int byteCount() {
        return 2;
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
        // Only an array of exactly two bytes passes; an empty array returns false.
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
