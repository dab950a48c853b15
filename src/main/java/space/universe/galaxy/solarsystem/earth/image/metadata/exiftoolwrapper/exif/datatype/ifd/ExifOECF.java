package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd;

import java.util.Arrays;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;

/**
 * Holds an OECF table; only the raw value is stored so far.
 */
public class ExifOECF
{
	/**
	 * setRawValue stores the caller's array without copying it, and getRawValue returns that same
	 * array.
	 */
	private byte[]				rawValue;
	private final Integer		columCount;
	private final String		rowCount;
	private final Map<Integer, String>		colNames;
	private final Map<Integer, String>		rowNames;
	private final Map<Pair<Integer, Integer>, ExifRational>	values;

	/**
	 * @param rawValue Value of the OECF table.
	 */
	public ExifOECF(byte[] rawValue)
	{
		setRawValue(rawValue);
		// TODO: ExifOECF "setup"...
		System.err.println("public ExifOECF(byte[] rawValue): NOT implemented yet");
		// Only the raw bytes are kept. Every parsed field stays null, so its getter returns null.
		columCount = null;
		rowCount = null;
		colNames = null;
		rowNames = null;
		values = null;
	}
	
	/**
	 * @param value Value of the OECF table.
	 */
	public ExifOECF(String value)
	{
		// getBytes() uses the platform default charset, so non-ASCII text can give different bytes
		// on different systems. A null value throws NullPointerException.
		setRawValue(Arrays.copyOf(value.getBytes(), value.getBytes().length));
		// TODO: ExifOECF "setup"...
		System.err.println("public ExifOECF(String value): NOT implemented yet");
		columCount = null;
		rowCount = null;
		colNames = null;
		rowNames = null;
		values = null;
	}

	/**
	 * @return the columCount
	 */
	public Integer getColumCount()
	{
		return columCount;
	}

	/**
	 * @return the rowCount
	 */
	public String getRowCount()
	{
		return rowCount;
	}

	/**
	 * @return the colNames
	 */
	public Map<Integer, String> getColNames()
	{
		return colNames;
	}

	/**
	 * @return the rowNames
	 */
	public Map<Integer, String> getRowNames()
	{
		return rowNames;
	}

	/**
	 * @return the values
	 */
	public Map<Pair<Integer, Integer>, ExifRational> getValues()
	{
		return values;
	}

	/**
	 * @param rawValue the rawValue to set
	 */
	public void setRawValue(byte[] rawValue)
	{
		this.rawValue = rawValue;
	}

	/**
	 * Gets raw value of the OECF table.
	 */
	public byte[] getRawValue()
	{
		return rawValue;
	}
}
