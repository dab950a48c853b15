/*
 * Turns an EXIF flash value, given as an int or as big-endian bytes, into five text descriptions,
 * one per bit field. Each constructor shifts and masks the value with getBitValue and looks the
 * result up in a static table filled once at class load. The strings are fixed at construction and
 * read through the getters or joined by toString.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd;

import java.util.HashMap;
import java.util.Map;

/**
 * Decodes the bit fields of the EXIF flash value into text.
 */
public class ExifFlash
{
	/**
	 * Keys are the Integers boxed in the static block; the int from getBitValue boxes to an equal
	 * Integer, so get finds it even though the key type is Object.
	 */
	private static final Map<Object, String>	FLASH_FIRED_STATUS	= new HashMap<Object, String>();
	private static final Map<Object, String>	FLASH_LIGHT_STATUS	= new HashMap<Object, String>();
	private static final Map<Object, String>	FLASH_MODE			= new HashMap<Object, String>();
	private static final Map<Object, String>	FLASH_FUNCTION		= new HashMap<Object, String>();
	private static final Map<Object, String>	FLASH_REDEYE_MODE	= new HashMap<Object, String>();
	static
	{
		FLASH_FIRED_STATUS.put(0, "Flash did not fire");
		FLASH_FIRED_STATUS.put(1, "Flash fired");

		// Two-bit field: every value 0 to 3 that mask 3 can yield has an entry, as do 0 and 1 in
		// the one-bit tables, so no constructor lookup returns null.
		FLASH_LIGHT_STATUS.put(0, "No strobe return detection function");
		FLASH_LIGHT_STATUS.put(1, "reserved");
		FLASH_LIGHT_STATUS.put(2, "Strobe return light not detected");
		FLASH_LIGHT_STATUS.put(3, "Strobe return light detected");

		FLASH_MODE.put(0, "unknown");
		FLASH_MODE.put(1, "Compulsory flash firing");
		FLASH_MODE.put(2, "Compulsory flash suppression");
		FLASH_MODE.put(3, "Auto mode");

		FLASH_FUNCTION.put(0, "Flash function present");
		FLASH_FUNCTION.put(1, "No flash function");

		FLASH_REDEYE_MODE.put(0, "No red-eye reduction mode or unknown");
		FLASH_REDEYE_MODE.put(1, "Red-eye reduction supported");
	}

	private final String	flashFireStatus;
	private final String	flashLightStatus;
	private final String	flashMode;
	private final String	flashFunction;
	private final String	flashRedEyeMode;

	public ExifFlash(byte[] rawValue)
	{
		int iVal = byteArrayToInt(rawValue);

		flashFireStatus = FLASH_FIRED_STATUS.get(getBitValue(iVal, 0, 1));
		flashLightStatus = FLASH_LIGHT_STATUS.get(getBitValue(iVal, 1, 3));
		flashMode = FLASH_MODE.get(getBitValue(iVal, 3, 3));
		flashFunction = FLASH_FUNCTION.get(getBitValue(iVal, 5, 1));
		flashRedEyeMode = FLASH_REDEYE_MODE.get(getBitValue(iVal, 6, 1));
	}

	/**
	 * Wandelt den Wert wieder in Text um.
	 * 
	 * @param iVal
	 *            Zu transformierender Wert.
	 */
	public ExifFlash(int iVal)
	{
		flashFireStatus = FLASH_FIRED_STATUS.get(getBitValue(iVal, 0, 1));
		flashLightStatus = FLASH_LIGHT_STATUS.get(getBitValue(iVal, 1, 3));
		flashMode = FLASH_MODE.get(getBitValue(iVal, 3, 3));
		flashFunction = FLASH_FUNCTION.get(getBitValue(iVal, 5, 1));
		flashRedEyeMode = FLASH_REDEYE_MODE.get(getBitValue(iVal, 6, 1));
	}

	/**
	 * The mask is a value mask, not a width: shift 1 with mask 3 reads bits 1 and 2. For 25
	 * (binary 11001), bit 0 is 1, bits 1-2 are 0, bits 3-4 are 3 (Auto mode), and bits 5 and 6 are
	 * 0.
	 */
	private int getBitValue(int iVal, int shift, int mask)
	{
		return (iVal >> shift) & mask;
	}

	/**
	 * Reads the bytes big-endian, so {0x00, 0x19} gives 25; an empty array gives 0, and past four
	 * bytes the earliest ones are shifted out.
	 */
	public static int byteArrayToInt(byte[] b)
	{
		int value = 0;
		for (int i = 0; i < b.length; i++)
		{
			if (i > 0)
			{
				value <<= 8;
			}
			// Masking with 0xFF keeps a negative byte such as 0x80 from sign-extending and setting
			// every higher bit.
			value |= b[i] & 0xFF;
		}
		return value;
	}

	/**
	 * @return Returns the flashFireStatus.
	 */
	public String getFlashFireStatus()
	{
		return flashFireStatus;
	}

	/**
	 * @return Returns the flashLightStatus.
	 */
	public String getFlashLightStatus()
	{
		return flashLightStatus;
	}

	/**
	 * @return Returns the flashMode.
	 */
	public String getFlashMode()
	{
		return flashMode;
	}

	/**
	 * @return Returns the flashFunction.
	 */
	public String getFlashFunction()
	{
		return flashFunction;
	}

	/**
	 * @return Returns the flashRedEyeMode.
	 */
	public String getFlashRedEyeMode()
	{
		return flashRedEyeMode;
	}

	@Override
	public String toString()
	{
		return flashFireStatus + ", " + flashLightStatus + ", " + flashMode + ", " + flashFunction + ", " + flashRedEyeMode;
	}
}
