/*
 * Holds a four-part EXIF version, read from a four-byte field or given as four integers, and
 * renders it as dotted text. The byte constructor fills the parts only for a non-null array of
 * exactly byteCount() bytes. equals, hashCode and toString all work from the same four parts,
 * taken in the same order.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd;

import space.universe.galaxy.solarsystem.earth.commons.utils.ByteUtil;
import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;

/**
 * EXIF IFD tag type description: EXIF, EXIF
 * INTEROP IFD
 */
public class ExifIFDVersion {
	/**
	 * Integer.MIN_VALUE marks a part that was never set. The byte constructor leaves all four
	 * parts at this value when it rejects its input, rather than throwing.
	 */
	private int first = Integer.MIN_VALUE;
	private int second = Integer.MIN_VALUE;
	private int third = Integer.MIN_VALUE;
	private int fourth = Integer.MIN_VALUE;

	/**
	 * Construct from 4 bytes.
	 */
	public ExifIFDVersion(final byte[] rawValue) {
		// The null check comes first because byteCountOk throws NullPointerException on null. With
		// this check, a null array or one of the wrong length, such as three or five bytes, leaves
		// every part at the sentinel.
		if (rawValue != null && byteCountOk(rawValue))
		{
			this.first = ByteUtil.toInt(rawValue[0]);
			this.second = ByteUtil.toInt(rawValue[1]);
			this.third = ByteUtil.toInt(rawValue[2]);
			this.fourth = ByteUtil.toInt(rawValue[3]);
		}
	}

	/**
	 * Construct from 4 integers.
	 */
	public ExifIFDVersion(final int first, final int second, final int third, final int fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

    /**
     * Copies all four parts from another instance, sentinels included. A null source is rejected
     * at once.
     */
    public ExifIFDVersion(final ExifIFDVersion value)
    {
        if (null != value)
        {
            this.first = value.first;
            this.second = value.second;
            this.third = value.third;
            this.fourth = value.fourth;
        }
        else
        {
            throw new IllegalArgumentException("value == null");
        }
    }

    /**
     * @return byte count for this field
     */
	public static int byteCount()
	{
        return 4;
	}

	/**
	 * @return true, if given byte array has correct length
	 */
	public static boolean byteCountOk(final byte[] rawValue)
	{
		if (rawValue == null)
		{
			throw new NullPointerException("rawValue == null");
		}

        // Only an exact length passes: a 4-byte array gives true, while 3 or 5 bytes give false.
        return rawValue.length == byteCount();
	}

	/**
	 * @return the first
	 */
	public int first() {
		return this.first;
	}

	/**
	 * @return the fourth
	 */
	public int fourth() {
		return this.fourth;
	}

	/**
	 * @return the second
	 */
	public int second() {
		return this.second;
	}


	/**
	 * @return the third
	 */
	public int third() {
		return this.third;
	}


	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder(6);

		sb.append(Integer.toString(this.first)).append(".");
		sb.append(Integer.toString(this.second)).append(".");
		sb.append(Integer.toString(this.third)).append(".");
		sb.append(Integer.toString(this.fourth));

		return sb.toString();
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj instanceof ExifIFDVersion) {
			return this.first == ((ExifIFDVersion)obj).first
					&& this.second == ((ExifIFDVersion)obj).second
					&& this.third == ((ExifIFDVersion)obj).third
					&& this.fourth == ((ExifIFDVersion)obj).fourth;
		}
		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		// Folds in the same four parts that equals compares, starting from seed 23, so equal
		// versions hash alike.
		int result = HashCodeUtils.hash(23, this.first);
		result = HashCodeUtils.hash(result, this.second);
		result = HashCodeUtils.hash(result, this.third);
		result = HashCodeUtils.hash(result, this.fourth);

		return result;
	}
}
