package space.universe.galaxy.solarsystem.earth.geotagging;

import java.io.File;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;

/**
 * Opens the test double's protected steps to the tests of other packages.
 */
public final class TaggingTestSupportAccess {

	private TaggingTestSupportAccess() {
	}

	public static void writeLocationInfoToFile(File file, GPSLocationInfo locInfo, GeoTaggerSettings settings, List<String> keywords) {
		TaggingTestSupport.BASE.writeLocationInfoToFile(file, locInfo, settings, keywords);
	}
}
