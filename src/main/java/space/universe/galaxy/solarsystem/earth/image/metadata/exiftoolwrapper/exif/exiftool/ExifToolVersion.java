package space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.exif.exiftool;

import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;

/**
 * ExifTools Version.
 *
 */
public class ExifToolVersion implements Comparable<ExifToolVersion> {

	/** The minor version. Digits after the dot */
	private int minorVersion;
	/** The major version. Digits before the dot */
	private int majorVersion;

	/**
	 * Constructor
	 * @param majorVersion
	 * @param minorVersion
	 */
	public ExifToolVersion(int majorVersion, int minorVersion) {
		// Arguments are major first, minor second, the reverse of the assignment order here.
		this.minorVersion = minorVersion;
		this.majorVersion = majorVersion;
	}

	/**
	 * Constructor for the case that the version is not known yet.
	 */
	public ExifToolVersion() {
		
		// -1 marks an unknown version and compares lower than any version with non-negative
		// numbers.
		this.minorVersion = -1;
		this.majorVersion = -1;
	}

	/**
	 * Copy Constructor
	 * @param exifTooVersion
	 */
	public ExifToolVersion(Object exifTooVersion) {
		// A null argument leaves both fields at 0, not the -1 of the unknown constructor. Any type
		// other than ExifToolVersion throws ClassCastException.
		if(null != exifTooVersion) {
			ExifToolVersion cpy = (ExifToolVersion)exifTooVersion;
			this.majorVersion = cpy.majorVersion;
			this.minorVersion = cpy.minorVersion;
		}
	}
	
	/**
	 * Sets the minor version.
	 * @param minorVersion the minor version
	 */
	public void setMinorVersion(final int minorVersion) {
		this.minorVersion = minorVersion;
	}
	
	/**
	 * Gives back minor version
	 * @return the minor version
	 */
	public int getMinorVersion() {
		return this.minorVersion;
	}
	
	/**
	 * Sets the major version.
	 * @param majorVersion the major version
	 */
	public void setMajorVersion(final int majorVersion) {
		this.majorVersion = majorVersion;
	}
	
	/**
	 * Gives back major version
	 * @return the major version
	 */
	public int getMajorVersion() {
		return this.majorVersion;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(final ExifToolVersion othr) {
		
		// Major decides first and minor only on a tie. For example, 10.80 is less than 11.01, and
		// 11.01 is less than 11.10.
		if(this.majorVersion > othr.majorVersion) {
			return 1;
		}
		else if(this.majorVersion < othr.majorVersion) {
			return -1;
		}
		else {
			if(this.minorVersion > othr.minorVersion) {
				return 1;
			}
			else if(this.minorVersion < othr.minorVersion) {
				return -1;
			}
		}
		return 0;
	}

	/**
	 * Check if the the given version is larger than this.
	 * <br>It means this is older than given version.
	 * @param othr the other version
	 * @return true if this is older.
	 */
	public boolean lessThan(final ExifToolVersion othr) {
		
		return compareTo(othr) < 0;
	}

	/**
	 * Check if the the given version is equal with this.
	 * @param othr the other version
	 * @return true if they have the same version.
	 */
	public boolean equal(final ExifToolVersion othr) {
		
		return compareTo(othr) == 0;
	}

	/**
	 * Check if the the given version is smaller than this.
	 * <br>It means this is newer than given version.
	 * @param othr the other version
	 * @return true if this is newer.
	 */
	public boolean greater(final ExifToolVersion othr) {
		
		return compareTo(othr) > 0;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		
		String retVal = "";

		retVal += majorVersion + ".";
		// Minor is padded to at least two digits. (9, 1) prints "9.01", (11, 123) prints "11.123",
		// and the unknown version prints "-1.-1".
		retVal += String.format("%02d", minorVersion);

		return retVal;
	}

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
    	boolean result = false;
    	
    	if(other instanceof ExifToolVersion) {
    		// Compares the same two fields as compareTo, so equals and compareTo agree.
    		result = (this.minorVersion == ((ExifToolVersion)other).minorVersion &&
    					this.majorVersion == ((ExifToolVersion)other).majorVersion);
    	}
    	
    	return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Combines both fields that equals compares, seeded with 23, so equal versions hash alike.
        return HashCodeUtils.hash(HashCodeUtils.hash(23,this.minorVersion),this.majorVersion);
    }
}
