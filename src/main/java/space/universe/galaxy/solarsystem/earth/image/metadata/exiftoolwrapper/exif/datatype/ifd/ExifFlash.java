package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd;

import java.util.HashMap;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;

/**
 * EXIF IFD tag type description
 */
public class ExifFlash
{
    /**
     * Description for flash fired states.
     */
    private static final Map<Object, String> FLASH_FIRED_STATUS;
    /**
     * Description for strobe return lights.
     */
    private static final Map<Object, String> FLASH_LIGHT_STATUS;
    /**
     * Description for flash modes.
     */
    private static final Map<Object, String> FLASH_MODE;
    /**
     * Description for flash functions.
     */
    private static final Map<Object, String> FLASH_FUNCTION;
    /**
     * Description for flash red-eye modes.
     */
    private static final Map<Object, String> FLASH_REDEYE_MODE;
    private final String flashFireStatus;
    private final String flashLightStatus;
    private final String flashMode;
    private final String flashFunction;
    private final String flashRedEyeMode;

    /**
     * Lookup tables keyed by the masked sub-values. Every value a mask of 1 or 3 can yield has an
     * entry, so the description fields set from a raw value are never null, and equals relies on
     * that.
     */
    static
    {
        FLASH_FIRED_STATUS = new HashMap<>();
        FLASH_FIRED_STATUS.put(0, "Flash did not fire");
        FLASH_FIRED_STATUS.put(1, "Flash fired");
        FLASH_LIGHT_STATUS = new HashMap<>();
        FLASH_LIGHT_STATUS.put(0, "No strobe return detection function");
        FLASH_LIGHT_STATUS.put(1, "reserved");
        FLASH_LIGHT_STATUS.put(2, "Strobe return light not detected");
        FLASH_LIGHT_STATUS.put(3, "Strobe return light detected");
        FLASH_MODE = new HashMap<>();
        FLASH_MODE.put(0, "unknown");
        FLASH_MODE.put(1, "Compulsory flash firing");
        FLASH_MODE.put(2, "Compulsory flash suppression");
        FLASH_MODE.put(3, "Auto mode");
        FLASH_FUNCTION = new HashMap<>();
        FLASH_FUNCTION.put(0, "Flash function present");
        FLASH_FUNCTION.put(1, "No flash function");
        FLASH_REDEYE_MODE = new HashMap<>();
        FLASH_REDEYE_MODE.put(0, "No red-eye reduction mode or unknown");
        FLASH_REDEYE_MODE.put(1, "Red-eye reduction supported");
    }

    /**
     * Construct from the raw flash value bytes.
     */
    public ExifFlash(final byte[] bytes)
    {
        // The bytes are read big-endian, so {0x00, 0x19} gives 25.
        final int iLightSource = byteArrayToInt(bytes);

        // Example for 25 (binary 11001): bit 0 is 1, "Flash fired"; bits 1-2 are 0; bits 3-4 are
        // 3, "Auto mode"; bits 5 and 6 are 0.
        flashFireStatus = FLASH_FIRED_STATUS.get(getBitValue(iLightSource, 0, 1));
        flashLightStatus = FLASH_LIGHT_STATUS.get(getBitValue(iLightSource, 1, 3));
        flashMode = FLASH_MODE.get(getBitValue(iLightSource, 3, 3));
        flashFunction = FLASH_FUNCTION.get(getBitValue(iLightSource, 5, 1));
        flashRedEyeMode = FLASH_REDEYE_MODE.get(getBitValue(iLightSource, 6, 1));

    }

    /**
     * Construct from the flash value.
     */
    public ExifFlash(final int iLightSource)
    {
        // Same decoding as the byte constructor; the offsets and masks of both must stay in step.
        flashFireStatus = FLASH_FIRED_STATUS.get(getBitValue(iLightSource, 0, 1));
        flashLightStatus = FLASH_LIGHT_STATUS.get(getBitValue(iLightSource, 1, 3));
        flashMode = FLASH_MODE.get(getBitValue(iLightSource, 3, 3));
        flashFunction = FLASH_FUNCTION.get(getBitValue(iLightSource, 5, 1));
        flashRedEyeMode = FLASH_REDEYE_MODE.get(getBitValue(iLightSource, 6, 1));

    }

    /**
     * A null source throws, because final fields cannot be left unset.
     */
    public ExifFlash(final ExifFlash value)
    {
        if (null != value)
        {
            this.flashFireStatus = value.flashFireStatus;
            this.flashLightStatus = value.flashLightStatus;
            this.flashMode = value.flashMode;
            this.flashFunction = value.flashFunction;
            this.flashRedEyeMode = value.flashRedEyeMode;
        }
        else
        {
            throw new IllegalArgumentException("value == null");
        }
    }

    /**
     * Utility method to extract sub-values of this field.
     *
     * @param iValue     this field value
     * @param iBitOffset start bit in this field
     * @param iBitLength bit mask applied after shifting
     * @return extracted sub-value
     */
    private int getBitValue(final int iValue, final int iBitOffset, final int iBitLength)
    {
        // The third argument is a mask, not a width: 3 keeps two bits and 1 keeps one. For
        // example, (25 >> 3) & 3 gives 3.
        return (iValue >> iBitOffset) & iBitLength;
    }

    /**
     * Converts the given byte array to an Integer
     *
     * @param bytes
     *            array to be converted
     * @return Integer converted from the given bytes
     */
    public static int byteArrayToInt(final byte[] bytes) {

        // An empty array gives 0. With more than four bytes only the last four remain, because
        // earlier ones are shifted out of the int.
        int result = 0;
        for (int index = 0; index < bytes.length; index++) {
            if (index > 0) {
                result = result << 8;
            }
            // Masking with 0xff stops sign extension, so (byte) 0x80 adds 128, not -128.
            result |= bytes[index] & 0xff;
        }
        return result;
    }

    /**
     * @return description of flash fired status
     */
    public String getFlashFireStatus()
    {
        return this.flashFireStatus;
    }


    /**
     * @return description of flash light status
     */
    public String getFlashLightStatus()
    {
        return this.flashLightStatus;
    }


    /**
     * @return description of flash mode
     */
    public String getFlashMode()
    {
        return this.flashMode;
    }


    /**
     * @return description of flash function
     */
    public String getFlashFunction()
    {
        return this.flashFunction;
    }


    /**
     * @return description of flash red-eye mode
     */
    public String getFlashRedEyeMode()
    {
        return this.flashRedEyeMode;
    }


    @Override
    public String toString()
    {
        // Joined with ", " in bit order, from fire status to red-eye mode.
        return this.flashFireStatus + ", " + this.flashLightStatus + ", " + this.flashMode + ", " + this.flashFunction + ", " + this.flashRedEyeMode;
    }


    @Override
    public boolean equals(final Object obj)
    {
        if (obj instanceof ExifFlash)
        {
            // Compares descriptions, not raw values. Bits above 6 are never read, so 25 and 153
            // build equal objects.
            return this.flashFireStatus.equals(((ExifFlash) obj).flashFireStatus) &&
                    this.flashLightStatus.equals(((ExifFlash) obj).flashLightStatus) &&
                    this.flashMode.equals(((ExifFlash) obj).flashMode) && this.flashFunction.equals(((ExifFlash) obj).flashFunction) &&
                    this.flashRedEyeMode.equals(((ExifFlash) obj).flashRedEyeMode);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
        int result = HashCodeUtils.hash(23, this.flashFireStatus);
        result = HashCodeUtils.hash(result, this.flashLightStatus);
        result = HashCodeUtils.hash(result, this.flashMode);
        result = HashCodeUtils.hash(result, this.flashFunction);
        result = HashCodeUtils.hash(result, this.flashRedEyeMode);
        return result;
    }
}
