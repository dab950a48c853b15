/*
 * Version value that adds a release status and release notes to the major, minor and last numbers
 * kept by Version. It is built from parsed strings, copied from a plain Version or another
 * GNTVersion, or read from a system property for the running application.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.update;

import java.io.Serializable;

import space.universe.galaxy.solarsystem.earth.commons.utils.Version;

public class GNTVersion extends Version implements Serializable {
	
	private static final long serialVersionUID = -4871303017068800758L;
	private String releaseStatus;
	private String releaseNotes;
	
	public GNTVersion(Integer majorVersion, Integer minorVersion, Integer lastVersion, String releaseStatus, String releaseNotes) {
		super(majorVersion, minorVersion, lastVersion);
		
		this.releaseStatus = releaseStatus;
		this.releaseNotes = releaseNotes;
	}
	/**
	 * Copying a plain Version leaves status and notes as empty strings rather than null.
	 */
	public GNTVersion(Version version) {
		super(version.getMajorVersion(), version.getMinorVersion(), version.getLastVersion());
		this.releaseStatus = "";
		this.releaseNotes = "";
	}
	public GNTVersion(GNTVersion version) {
		super(version.getMajorVersion(), version.getMinorVersion(), version.getLastVersion());
		this.releaseStatus = version.releaseStatus;
		this.releaseNotes = version.releaseNotes;
	}
	
	public static GNTVersion getAppVersion() {
		String appVersion = System.getProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.version");
		// Null when the property is unset, so callers must check before comparing versions.
		if (null==appVersion) return null;
		return new GNTVersion(GNTVersionParser.parseString(appVersion));
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The release status is left out, so version 1.2.3 with status beta prints as 1.2.3.
		return majorVersion+"."+minorVersion+"."+lastVersion;
	}
	
	/**
	 * @return  the releaseNotes
	 */
	public String getReleaseNotes() {
		return releaseNotes;
	}
	
	/**
	 * @param releaseNotes  the releaseNotes to set
	 */
	public void setReleaseNotes(String releaseNotes) {
		this.releaseNotes = releaseNotes;
	}
	
}
