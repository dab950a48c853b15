/*
 * Converts an integer APEX step into its real-world value by picking one of three lookup tables
 * from the value's type. The constructor only stores the type and step; translate does the lookup
 * on each call and returns a Double for apertures or an ExifRational for shutter speeds and
 * brightness, or null when the step has no entry.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ifd;

import java.util.HashMap;
import java.util.Map;

import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.ExifRational;

/**
 * Translates APEX values into aperture, shutter speed or brightness values.
 */
public class ExifAPEX
{
	/**
	 * APEX_TYPE
	 */
	public enum APEXValueType
	{
		APERTURE,
		SHUTTER_SPEED,
		BRIGHTNESS,
	}

	/**
	 * Apertures map APEX steps 0 to 10 to f-numbers; for example, step 5 gives f/5.6.
	 */
	private static final Map<Integer, Double>		APEX_APERTURE_TRANS_MAP			= new HashMap<>();
	/**
	 * Shutter times in seconds for steps -5 to 11: -5 gives 30/1, 7 gives 1/125.
	 */
	private static final Map<Integer, ExifRational>	APEX_SHUTTER_SPEED_TRANS_MAP	= new HashMap<>();
	/**
	 * Brightness ratios for steps -2 to 5, from 1/4 up to 30/1.
	 */
	private static final Map<Integer, ExifRational>	APEX_BRIGHTNESS_TRANS_MAP		= new HashMap<>();

	/* Filling APEX ranges ... */
	static
	{
		APEX_APERTURE_TRANS_MAP.put(0, 1d);
		APEX_APERTURE_TRANS_MAP.put(1, 1.4);
		APEX_APERTURE_TRANS_MAP.put(2, 2d);
		APEX_APERTURE_TRANS_MAP.put(3, 2.8);
		APEX_APERTURE_TRANS_MAP.put(4, 4d);
		APEX_APERTURE_TRANS_MAP.put(5, 5.6);
		APEX_APERTURE_TRANS_MAP.put(6, 8d);
		APEX_APERTURE_TRANS_MAP.put(7, 11d);
		APEX_APERTURE_TRANS_MAP.put(8, 16d);
		APEX_APERTURE_TRANS_MAP.put(9, 22d);
		APEX_APERTURE_TRANS_MAP.put(10, 32d);

		APEX_SHUTTER_SPEED_TRANS_MAP.put(-5, new ExifRational(30, 1));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(-4, new ExifRational(15, 1));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(-3, new ExifRational(8, 1));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(-2, new ExifRational(4, 1));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(-1, new ExifRational(2, 1));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(0, new ExifRational(1, 1));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(1, new ExifRational(1, 2));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(2, new ExifRational(1, 4));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(3, new ExifRational(1, 8));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(4, new ExifRational(1, 15));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(5, new ExifRational(1, 30));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(6, new ExifRational(1, 60));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(7, new ExifRational(1, 125));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(8, new ExifRational(1, 250));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(9, new ExifRational(1, 500));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(10, new ExifRational(1, 1000));
		APEX_SHUTTER_SPEED_TRANS_MAP.put(11, new ExifRational(1, 2000));

		APEX_BRIGHTNESS_TRANS_MAP.put(-2, new ExifRational(1, 4));
		APEX_BRIGHTNESS_TRANS_MAP.put(-1, new ExifRational(1, 2));
		APEX_BRIGHTNESS_TRANS_MAP.put(0, new ExifRational(1, 1));
		APEX_BRIGHTNESS_TRANS_MAP.put(1, new ExifRational(2, 1));
		APEX_BRIGHTNESS_TRANS_MAP.put(2, new ExifRational(4, 1));
		APEX_BRIGHTNESS_TRANS_MAP.put(3, new ExifRational(8, 1));
		APEX_BRIGHTNESS_TRANS_MAP.put(4, new ExifRational(15, 1));
		APEX_BRIGHTNESS_TRANS_MAP.put(5, new ExifRational(30, 1));
	}

	private APEXValueType	type;
	/**
	 * Only whole APEX steps can be held, so fractional steps have no entry; a null step finds no
	 * key and translate returns null.
	 */
	private Integer			apexValue;

	public ExifAPEX(APEXValueType type, Integer apexValue)
	{
		this.type = type;
		this.apexValue = apexValue;
	}

	/**
	 * @return the translated value for the APEX type, or null if the APEX value is not mapped
	 */
	public Object translate()
	{
		// A null type throws NullPointerException here, since switching on a null enum is not
		// allowed; an unmapped step such as 12 for SHUTTER_SPEED returns null from the map.
		switch (type)
		{
		case APERTURE:
			return APEX_APERTURE_TRANS_MAP.get(apexValue);
		case SHUTTER_SPEED:
			return APEX_SHUTTER_SPEED_TRANS_MAP.get(apexValue);
		case BRIGHTNESS:
			return APEX_BRIGHTNESS_TRANS_MAP.get(apexValue);
		default:
			return null;
		}
	}
}
