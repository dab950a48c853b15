package space.universe.galaxy.solarsystem.earth.commons.utils;

/**
 * 
 * this utils class provides some special methods to clone some prepared datatypes
 *
 */
public class CloneUtils {

	/**
	 * creates a new String-Object and returns it as a copy of the given String
	 * 
	 * @param value String
	 * 
	 * @return String Object
	 */
	public static String cloneValue(String value) {

		// null in gives null out. new String always yields a distinct instance, so == against the
		// argument is false.
		String retVal = null;
		
		if(null != value)
			retVal = new String(value);
		
		return retVal;
	}

	/**
	 * creates a new Double-Object and returns it as a copy of the given Double
	 * 
	 * @param value Double
	 * 
	 * @return Double Object
	 */
	public static Double cloneValue(Double value) {

		// The constructor bypasses valueOf's cache, so even small values give a new object.
		Double retVal = null;
		
		if(null != value)
			retVal = new Double(value.doubleValue());
		
		return retVal;
	}

	/**
	 * creates a new Integer-Object and returns it as a copy of the given Integer
	 * 
	 * @param value Integer
	 * 
	 * @return Integer Object
	 */
	public static Integer cloneValue(Integer value) {

		// Unlike Integer.valueOf(5), this always allocates, so == against the argument is false.
		Integer retVal = null;
		
		if(null != value)
			retVal = new Integer(value.intValue());
		
		return retVal;
	}

	/**
	 * creates a new Long-Object and returns it as a copy of the given Long
	 * 
	 * @param value Long
	 * 
	 * @return Long Object
	 */
	public static Long cloneValue(Long value) {

		Long retVal = null;
		
		if(null != value)
			retVal = new Long(value.longValue());
		
		return retVal;
	}

	/**
	 * creates a new Short-Object and returns it as a copy of the given Short
	 * 
	 * @param value Short
	 * 
	 * @return Short Object
	 */
	public static Short cloneValue(Short value) {

		Short retVal = null;
		
		if(null != value)
			retVal = new Short(value.shortValue());
		
		return retVal;
	}
	
}
