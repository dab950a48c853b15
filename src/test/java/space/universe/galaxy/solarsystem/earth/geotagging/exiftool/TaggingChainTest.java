package space.universe.galaxy.solarsystem.earth.geotagging.exiftool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.TwoStateSetting.TwoStateSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.GeoTaggerSettings;
import space.universe.galaxy.solarsystem.earth.geotagging.TaggingTestSupport;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.threading.ExifToolJobHandlerThread;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting.GPSPositionHandlingSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.XMPSidecarFileSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.XMPSidecarFileSetting.XMPSidecarFileSettingValues;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;

/**
 * The drop chain as the program joins it: the build of the file list, then by the GPS-handling
 * mode the metadata read, the auto-retrieve and the write, each step on the job handler thread
 * and chained by GeoTaggerBase.handleEvent; the files are tagged by Debian's exiftool.
 */
public class TaggingChainTest extends TaggingTestSupport {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String SIDECAR = "<?xpacket begin='' id='W5M0MpCehiHzreSzNTczkc9d'?>\n"
			+ "<x:xmpmeta xmlns:x='adobe:ns:meta/'><rdf:RDF xmlns:rdf='http://www.w3.org/1999/02/22-rdf-syntax-ns#'>\n"
			+ "<rdf:Description rdf:about='' xmlns:crs='http://ns.adobe.com/camera-raw-settings/1.0/' crs:RawFileName='%s'/>\n"
			+ "</rdf:RDF></x:xmpmeta>\n<?xpacket end='w'?>";

	private File sidecar(File dir, String name, String rawFileName) throws Exception {
		File file = new File(dir, name);
		java.nio.file.Files.write(file.toPath(), String.format(SIDECAR, rawFileName).getBytes("UTF-8"));
		return file;
	}

	private Set<String> fileListOf(File dir, XMPSidecarFileSettingValues state) throws Exception {
		GeoTaggerSettings settings = settings();
		settings.setXmpsidecarFileHandling(new XMPSidecarFileSetting(state));
		int from = FINISHED.size();
		BuildFileListAccordingToXMPSidecarFileSettingWorkPackage wp = new BuildFileListAccordingToXMPSidecarFileSettingWorkPackage(
				Collections.singletonList(dir), settings, munich(), null);
		// run on the test's thread, as a worker runs it
		wp.run(new ExifToolWrapper());
		Set<String> names = new HashSet<String>();
		Thread.sleep(500);
		for (PoolWorkerWorkFinishedEvent event : FINISHED.subList(from, FINISHED.size())) {
			if (event.getData() == wp) {
				names.add(((File) event.getResult()).getName());
			}
		}
		return names;
	}

	@Test
	public void buildFileListPairsImagesWithTheirSidecars() throws Exception {
		File dir = tmp.newFolder("drop");
		image(dir, "a.jpg");
		sidecar(dir, "edited-a.xmp", "a.jpg");
		image(dir, "b.jpg");
		sidecar(dir, "b.xmp", "something-else.raw");
		image(dir, "c.jpg");
		sidecar(dir, "lonely.xmp", "gone.jpg");

		// the sidecar named in the XMP by raw file name, else the one of the same name
		assertEquals(new HashSet<String>(Arrays.asList("edited-a.xmp", "b.xmp", "c.jpg", "lonely.xmp")),
				fileListOf(dir, XMPSidecarFileSettingValues.IMAGE_IF_SINGLE_XMP_IF_AVAILABLE));
		assertEquals(new HashSet<String>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")),
				fileListOf(dir, XMPSidecarFileSettingValues.IMAGE_ONLY_SKIP_XMP));
		assertEquals(new HashSet<String>(Arrays.asList("edited-a.xmp", "b.xmp", "lonely.xmp")),
				fileListOf(dir, XMPSidecarFileSettingValues.SKIP_IMAGE_XMP_ONLY));
	}

	/**
	 * Drops three images with the mode set: one without GPS, one with GPS but no place names, one
	 * with GPS and XMP place names; returns them after the chain has run.
	 */
	private File[] drop(GPSPositionHandlingSettingValues mode, int expectedWrites) throws Exception {
		GeoTaggerSettings settings = settings();
		settings.setGpsDataHandling(new GPSPositionHandlingSetting(mode));
		settings.getMetaDataIPTCTagHandling().setState(TwoStateSettingValues.OVERWRITE);
		settings.getMetaDataXMPTagHandling().setState(TwoStateSettingValues.OVERWRITE);
		File dir = tmp.newFolder(mode.name());
		File noGps = image(dir, "1-no-gps.jpg");
		// a position in Paris; without the IFD0 resolution exiftool adds, as IFD0 data counts as
		// location data that blocks the auto-retrieve
		File gps = image(dir, "2-gps.jpg", "-GPSLatitude=48.8566", "-GPSLatitudeRef=N", "-GPSLongitude=2.3522", "-GPSLongitudeRef=E",
				"-IFD0:XResolution=", "-IFD0:YResolution=", "-IFD0:ResolutionUnit=");
		File named = image(dir, "3-named.jpg", "-GPSLatitude=51.5", "-GPSLatitudeRef=N", "-GPSLongitude=0.12", "-GPSLongitudeRef=W",
				"-XMP-photoshop:City=London", "-XMP-iptcCore:CountryCode=GBR");
		int from = FINISHED.size();
		ExifToolJobHandlerThread.getInstance().executeWorkPackage(new BuildFileListAccordingToXMPSidecarFileSettingWorkPackage(
				Collections.singletonList(dir), (GeoTaggerSettings) settings.clone(), munich(), null));
		for (PoolWorkerWorkFinishedEvent event : await(from, WriteLocationInfoWorkPackage.class, dir, expectedWrites)) {
			assertEquals(Boolean.TRUE, event.getResult());
		}
		Thread.sleep(1000);
		return new File[] { noGps, gps, named };
	}

	/** What exiftool prints for the files with the given arguments, a line each. */
	private static List<String> read(File[] files, String... args) throws Exception {
		List<String> values = new ArrayList<String>();
		for (File file : files) {
			values.add(exiftool(file, args).trim());
		}
		return values;
	}

	@Test
	public void skipModeTagsOnlyFilesWithoutGps() throws Exception {
		assertEquals(Arrays.asList("Munich", "", ""),
				read(drop(GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS, 1), "-s3", "-IPTC:City"));
	}

	@Test
	public void autoRetrieveModeTagsFilesWithGpsWithTheirOwnPlace() throws Exception {
		File[] files = drop(GPSPositionHandlingSettingValues.WRITE_CURR_LOCINFO_TO_FILES_WITHOUT_GPS_AUTO_RETRIEVE_LOCINFO_FOR_FILES_WITH_GPS, 2);
		assertEquals(Arrays.asList("Munich", "Paris", ""), read(files, "-s3", "-IPTC:City"));
		// the files with GPS keep their own position
		assertEquals(Arrays.asList("48.1374 N, 11.5755 E", "48.8566 N, 2.3522 E", "51.5000 N, 0.1200 W"),
				read(files, "-c", "%.4f", "-s3", "-GPSPosition"));
	}

	@Test
	public void overwriteModeTagsEveryFileWithTheCurrentLocation() throws Exception {
		File[] files = drop(GPSPositionHandlingSettingValues.OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO, 3);
		assertEquals(Arrays.asList("Munich", "Munich", "Munich"), read(files, "-s3", "-IPTC:City"));
		assertEquals(Collections.nCopies(3, "48.1374 N, 11.5755 E"), read(files, "-c", "%.4f", "-s3", "-GPSPosition"));
	}
}
