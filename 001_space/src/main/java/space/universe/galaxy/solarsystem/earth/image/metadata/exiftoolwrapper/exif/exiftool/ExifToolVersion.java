package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

/**
 * A major.minor pair, ordered numerically with major compared first.
 */
public class ExifToolVersion implements Comparable<ExifToolVersion>
{
	private int minorVersion;
	private int majorVersion;
	
	public ExifToolVersion(int majorVersion, int minorVersion)
	{
		this.minorVersion = minorVersion;
		this.majorVersion = majorVersion;
	}
	
	/**
	 * -1/-1 marks an unset version. It compares below any parsed version.
	 */
	public ExifToolVersion()
	{
		this.minorVersion = -1;
		this.majorVersion = -1;
	}
	
	public void setMinorVersion(int minorVersion)
	{
		this.minorVersion = minorVersion;
	}
	
	public int getMinorVersion()
	{
		return this.minorVersion;
	}
	
	public void setMajorVersion(int majorVersion)
	{
		this.majorVersion = majorVersion;
	}
	
	public int getMajorVersion()
	{
		return this.majorVersion;
	}
	
	/**
	 * Minor parts compare as whole numbers, not decimal fractions: 8.5 is less than 8.40 because 5
	 * < 40. A null argument throws NullPointerException.
	 */
	public int compareTo(ExifToolVersion ver)
	{
		/**
		 * 0 	The specified object is equal to this Version.
    	 * 1 	This Version is greater than the specified Version.
    	 * -1	This Version is less than the specified Version.
		 */
		if (this.majorVersion > ver.majorVersion)
		{
			return 1;
		}
		else if (this.majorVersion < ver.majorVersion)
		{
			return -1;
		}
		
		if (this.minorVersion > ver.minorVersion)
		{
			return 1;
		}
		else if (this.minorVersion < ver.minorVersion)
		{
			return -1;
		}
		return 0;
	}
	
	public boolean lessThan(ExifToolVersion ver)
	{
		/**
		 * 0 	The specified object is equal to this Version.
    	 * 1 	This Version is greater than the specified Version.
    	 * -1	This Version is less than the specified Version.
		 */
		return this.compareTo(ver) < 0;
	}
	
	/**
	 * This compares values. equals and hashCode are not overridden, so equals still compares
	 * identity.
	 */
	public boolean equal(ExifToolVersion ver)
	{
		/**
		 * 0 	The specified object is equal to this Version.
    	 * 1 	This Version is greater than the specified Version.
    	 * -1	This Version is less than the specified Version.
		 */
		return this.compareTo(ver) == 0;
	}
	
	public boolean greater(ExifToolVersion ver)
	{
		/**
		 * 0 	The specified object is equal to this Version.
    	 * 1 	This Version is greater than the specified Version.
    	 * -1	This Version is less than the specified Version.
		 */
		return this.compareTo(ver) > 0;
	}
	
	public String toString()
	{
		return this.majorVersion + "." + this.minorVersion;
	}
}
