/*
 * Represents one GPS coordinate as a compass reference (N, S, E or W) plus a degree magnitude.
 * Constructors take the reference as an enum, a character or a one-letter string, each mapped
 * through the enum's letter table. One constructor instead takes signed degrees with a
 * latitude/longitude type and derives the reference from the sign. degrees(true) reapplies the
 * sign from the reference, so south and west come back negative.
 */
package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.datatype.xmp;

import java.util.HashMap;
import java.util.Map;

public class XMPGpsValue {
	public enum GPSValueRefType {
		NORTH, SOUTH, EAST, WEST;

		/**
		 * Keys are upper-case letters only, so a lower-case or other letter converts to null
		 * rather than failing.
		 */
		private final static Map<Character, GPSValueRefType> REF_OF_STRING;

		static {
			REF_OF_STRING = new HashMap<Character, GPSValueRefType>();
			REF_OF_STRING.put(Character.valueOf('N'), NORTH);
			REF_OF_STRING.put(Character.valueOf('S'), SOUTH);
			REF_OF_STRING.put(Character.valueOf('E'), EAST);
			REF_OF_STRING.put(Character.valueOf('W'), WEST);
		}

		public static GPSValueRefType convert(final Character value) {
			return REF_OF_STRING.get(value);
		}

		public static GPSValueRefType convert(final String value) {
			assert (value.length()==1);
			// The string is trimmed before its first character is taken. The length assert runs
			// only when assertions are enabled, and a blank string throws
			// StringIndexOutOfBoundsException once trimmed.
			return REF_OF_STRING.get(Character.valueOf(value.trim().charAt(0)));
		}

		@Override
		public String toString() {
			switch (this) {
				case NORTH:		return "N";
				case SOUTH:		return "S";
				case EAST:		return "E";
				case WEST:		return "W";
				default:		return "?";
			}
		}
	}
	public enum GPSValueType { LATITUDE, LONGITUDE }

	private GPSValueRefType ref;
	private double degrees;

	/**
	 * @param ref
	 * @param degrees
	 */
	public XMPGpsValue(final GPSValueRefType ref, final double degrees)
	{
		if (null != ref)
		{
				setValues(ref, degrees);
		}
		else
		{
			throw new NullPointerException("refValue == null");
		}
	}

	/**
	 * @param ref
	 * @param degrees
	 */
	public XMPGpsValue(final Character ref, final double degrees)
	{
		if (null != ref)
		{
				setValues(GPSValueRefType.convert(ref), degrees);
		}
		else
		{
			throw new NullPointerException("refValue == null");
		}
	}

	/**
	 * @param type    latitude or longitude; the reference is derived from the sign
	 * @param degrees signed degrees
	 */
	public XMPGpsValue(final GPSValueType type, double degrees)
	{
		GPSValueRefType refType = null;

		// Any type other than LATITUDE, including null, takes the east/west branch. Zero counts as
		// positive. For example, LATITUDE with -33.5 becomes SOUTH with 33.5 stored.
		if (GPSValueType.LATITUDE == type)
		{
			if (degrees >= 0.0)
			{
				refType = GPSValueRefType.NORTH;
			}
			else
			{
				refType = GPSValueRefType.SOUTH;
				degrees = -degrees;
			}
		}
		else
		{
			if (degrees >= 0.0)
			{
				refType = GPSValueRefType.EAST;
			}
			else
			{
				refType = GPSValueRefType.WEST;
				degrees = -degrees;
			}
		}

		setValues(refType, degrees);
	}

	/**
	 * @param refValue
	 * @param degrees
	 */
	public XMPGpsValue(final String refValue, final double degrees)
	{
		if (null != refValue)
		{
			assert(refValue.length()==1);
			// Uses the same upper-case letter lookup as convert, so an unknown letter stores a
			// null ref.
			setValues(GPSValueRefType.convert(Character.valueOf(refValue.trim().charAt(0))), degrees);
		}
		else
		{
			throw new NullPointerException("refValue == null");
		}
	}

	public XMPGpsValue(final XMPGpsValue value)
	{
		// A null source throws NullPointerException when its fields are read.
		setValues(value.ref, value.degrees);
	}

	/**
	 * @param refValue
	 * @param degrees
	 */
	private void setValues(final GPSValueRefType refValue, final double degrees)
	{
		this.ref = refValue;
		this.degrees = degrees;
	}

	/**
	 * @param refValue
	 * @param degrees
	 */
	private void setValues(final GPSValueRefType refValue, final Double degrees)
	{
		this.ref = refValue;
		this.degrees = degrees.doubleValue();
	}

	/**
	 * @return the degrees
	 */
	public double degrees()
	{
		return degrees(false);
	}

	/**
	 * @param withSign
	 * @return the degrees
	 */
	public double degrees(final boolean withSign)
	{
		if (withSign)
		{
			// With a null ref, which an unknown letter can produce, this switch throws
			// NullPointerException. When withSign is false, the stored magnitude is returned
			// unchanged.
			switch (ref())
			{
			case	NORTH:
				return degrees;
			case	SOUTH:
				return -degrees;
			case	EAST:
				return degrees;
			case	WEST:
				return -degrees;
			default:
				break;
			}
		}

		return degrees;
	}

	/**
	 * @return the ref
	 */
	public GPSValueRefType ref()
	{
		return ref;
	}


	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();

		// Prints the stored magnitude and then the letter, e.g. "33.5 S". The sign is carried only
		// by the letter.
		sb.append(degrees).append(" ").append(ref);

		return sb.toString();
	}

	@Override
	public boolean equals(final Object o)
	{
		if (!(o instanceof XMPGpsValue))
		{
			return false;
		}
		final XMPGpsValue that = (XMPGpsValue) o;
		// Primitive == means a value holding NaN degrees is never equal, not even to itself.
		return (degrees == that.degrees && ref == that.ref);
	}

	@Override
	public int hashCode()
	{
		// 0.0 and -0.0 compare equal above, so both hash alike.
		final int degreesHash = (degrees == 0.0) ? 0 : Double.valueOf(degrees).hashCode();
		// Combines the degrees hash and the ref hash with the usual multiplier of 31. A null ref
		// adds 0.
		return 31 * degreesHash + (ref == null ? 0 : ref.hashCode());
	}
}
