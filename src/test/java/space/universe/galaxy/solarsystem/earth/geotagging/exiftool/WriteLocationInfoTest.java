/*
 * Writes location data into a JPEG, once through the entry the tagging chain uses and once by
 * running WriteLocationInfoWorkPackage directly, then reads the file back with the exiftool
 * command line to check the GPS position, the IPTC and XMP place fields and the keywords. Each
 * test makes its image in its own temporary folder, so tests share no files.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.ThreeStateSetting.ThreeStateSettingValues;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.TwoStateSetting.TwoStateSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerSettings;
import space.universe.galaxy.solarsystem.earth.geotagging.TaggingTestSupport;
import space.universe.galaxy.solarsystem.earth.geotagging.TaggingTestSupportAccess;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;

/**
 * The last link: the location information, position and keywords written into an image by
 * exiftool, as the settings say.
 */
public class WriteLocationInfoTest extends TaggingTestSupport {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The values exiftool prints, one a line or comma separated, sorted. */
	private static List<String> lines(String text) {
		List<String> lines = new ArrayList<String>();
		// Splitting on both comma and newline lets one helper read a -sep "," list as well as
		// one-per-line output; "b,a\n\n c" gives "b", "a", "" and " c", the blank is dropped, the
		// rest trimmed, and sorting yields a, b, c so comparisons ignore order.
		for (String line : text.split("[,\n]")) {
			if (false == line.trim().isEmpty()) {
				lines.add(line.trim());
			}
		}
		Collections.sort(lines);
		return lines;
	}

	@Test
	public void writesPositionPlaceAndKeywordsWithTheCopyrightKeyword() throws Exception {
		GeoTaggerSettings settings = settings();
		// Both place tag groups are set to overwrite and altitude writing is switched on, so every
		// field checked below must come from this write.
		settings.getMetaDataIPTCTagHandling().setState(TwoStateSettingValues.OVERWRITE);
		settings.getMetaDataXMPTagHandling().setState(TwoStateSettingValues.OVERWRITE);
		settings.setWriteGPSAltitudeSetting(true);
		File dir = tmp.newFolder("write");
		File file = image(dir, "photo.jpg");
		GPSLocationInfo munich = munich();
		// The altitude is fractional, so the expected "519" below shows it is stored as 519, not
		// rounded to 520.
		munich.getGeoPosition().setAltitude(519.6);

		// The count is taken before the write, so the wait below starts after the finished events
		// already recorded.
		int from = FINISHED.size();
		// as the chain hands a file to the write: the unlicensed program adds its keyword
		TaggingTestSupportAccess.writeLocationInfoToFile(file, munich, settings, new ArrayList<String>(Arrays.asList("holiday")));
		// Waits for one finished WriteLocationInfoWorkPackage event for this folder; its result
		// must be TRUE.
		PoolWorkerWorkFinishedEvent result = await(from, WriteLocationInfoWorkPackage.class, dir, 1).get(0);
		assertEquals(Boolean.TRUE, result.getResult());

		// -s3 prints bare values, -c "%.5f" gives decimal degrees to five places, and the # on
		// GPSAltitude turns off print conversion; the list comparison relies on exiftool printing
		// the tags in the order requested.
		assertEquals(Arrays.asList("48.13743 N", "11.57549 E", "519", "North", "East", "Above Sea Level"),
				Arrays.asList(exiftool(file, "-s3", "-c", "%.5f", "-GPSLatitude", "-GPSLongitude", "-GPSAltitude#", "-GPSLatitudeRef",
						"-GPSLongitudeRef", "-GPSAltitudeRef").trim().split("\n")));
		assertEquals(Arrays.asList("Munich", "Marienplatz 1", "Bavaria", "DEU", "Germany"), Arrays.asList(exiftool(file, "-s3",
				"-IPTC:City", "-IPTC:Sub-location", "-IPTC:Province-State", "-IPTC:Country-PrimaryLocationCode",
				"-IPTC:Country-PrimaryLocationName").trim().split("\n")));
		// The same place values as in IPTC, checked in a different order because the tags are
		// requested in a different order.
		assertEquals(Arrays.asList("Munich", "Germany", "Bavaria", "DEU", "Marienplatz 1"), Arrays.asList(exiftool(file, "-s3",
				"-XMP-photoshop:City", "-XMP-photoshop:Country", "-XMP-photoshop:State", "-XMP-iptcCore:CountryCode",
				"-XMP-iptcCore:Location").trim().split("\n")));
		List<String> keywords = lines(exiftool(file, "-s3", "-sep", ",", "-IPTC:Keywords"));
		assertTrue(keywords.toString(), keywords.containsAll(Arrays.asList("holiday", "Munich", "Germany", COPYRIGHT_KEYWORD)));
		// XMP dc:Subject must carry exactly the same sorted keywords as IPTC.
		assertEquals(keywords, lines(exiftool(file, "-s3", "-sep", ",", "-XMP-dc:Subject")));
	}

	private List<String> keywordsAfter(ThreeStateSettingValues handling) throws Exception {
		GeoTaggerSettings settings = settings();
		settings.getMetaDataIPTCKeywordHandling().setState(handling);
		// The image starts with "old" and "Munich", and the write brings "Munich" and "new", so
		// one keyword overlaps and one is new on each side.
		File file = image(tmp.newFolder(), "k.jpg", "-IPTC:Keywords=old", "-IPTC:Keywords=Munich");
		WriteLocationInfoWorkPackage wp = new WriteLocationInfoWorkPackage(file, settings, munich(), new ArrayList<String>(Arrays.asList("Munich", "new")));
		// run on the test's thread, as a worker runs it
		wp.run(new ExifToolWrapper());
		assertTrue(wp.result);
		return lines(exiftool(file, "-s3", "-sep", ",", "-IPTC:Keywords"));
	}

	@Test
	public void keywordHandlingOverwritesMergesOrKeeps() throws Exception {
		// OVERWRITE drops "old"; MERGE keeps it and adds "new" with "Munich" only once; KEEP
		// leaves the original two.
		assertEquals(Arrays.asList("Munich", "new"), keywordsAfter(ThreeStateSettingValues.OVERWRITE));
		assertEquals(Arrays.asList("Munich", "new", "old"), keywordsAfter(ThreeStateSettingValues.MERGE));
		assertEquals(Arrays.asList("Munich", "old"), keywordsAfter(ThreeStateSettingValues.KEEP));
	}

	@Test
	public void aFailedWriteReportsFalseAndItsCause() throws Exception {
		GeoTaggerSettings settings = settings();
		File broken = new File(tmp.getRoot(), "broken.jpg");
		// Plain text under a .jpg name, so exiftool cannot write to it.
		Files.write(broken.toPath(), "no image at all".getBytes());
		WriteLocationInfoWorkPackage wp = new WriteLocationInfoWorkPackage(broken, settings, munich(), new ArrayList<String>());
		wp.run(new ExifToolWrapper());
		assertFalse(wp.result);
		// A failure must carry a cause as well as a false result.
		assertNotNull(wp.getErrorCause());
	}
}
