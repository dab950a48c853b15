package space.universe.galaxy.solarsystem.earth.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSPositionParser;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.gps.InvalidGeoPositionStringFormatException;
import space.universe.galaxy.solarsystem.earth.commons.license.LicenseHandler;
import space.universe.galaxy.solarsystem.earth.commons.license.error.LicenseVerifyError;
import space.universe.galaxy.solarsystem.earth.commons.utils.FileUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Version;
import space.universe.galaxy.solarsystem.earth.commons.utils.VersionParser;
import space.universe.galaxy.solarsystem.earth.commons.utils.io.RuntimeExecCMDExecutor;
import space.universe.galaxy.solarsystem.earth.commons.utils.io.StringOutputConsumer;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.Settings;
import space.universe.galaxy.solarsystem.earth.commons.xmp.XMPSidecarHandler;
import space.universe.galaxy.solarsystem.earth.commons.xmp.XMPTag;
import space.universe.galaxy.solarsystem.earth.testsupport.OnMacHost;

/**
 * The commons code the program rests on: coordinates, locations, versions, settings, events, zip
 * extraction, XMP sidecars, command runs and the licence refusals.
 */
public class CommonsTest extends OnMacHost {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void parsesCoordinateNotationsAndRejectsMalformedOnes() throws Exception {
		GeoPosition dec = GPSPositionParser.parse("48.13743, 11.57549");
		assertEquals(48.13743, dec.getLatitude(), 1e-9);
		assertEquals(11.57549, dec.getLongitude(), 1e-9);

		GeoPosition south = GPSPositionParser.parse("33.8688S, 151.2093E");
		assertEquals(-33.8688, south.getLatitude(), 1e-9);
		assertEquals(151.2093, south.getLongitude(), 1e-9);

		GeoPosition dms = GPSPositionParser.parse("48\u00b08'15\"N 11\u00b034'30\"E");
		assertEquals(48 + 8 / 60.0 + 15 / 3600.0, dms.getLatitude(), 1e-6);
		assertEquals(11 + 34 / 60.0 + 30 / 3600.0, dms.getLongitude(), 1e-6);

		assertFalse(GPSPositionParser.isCompleteAndValid("somewhere in Bavaria"));
		try {
			GPSPositionParser.parse("48,x");
			fail("malformed coordinate accepted");
		} catch (InvalidGeoPositionStringFormatException expected) {
			// refused
		}
	}

	@Test
	public void comparesPositionsAndListsKeywords() {
		assertTrue(GPSLocationInfo.compareEqual(new GeoPosition(48.123451, 11.5), new GeoPosition(48.123549, 11.5), 4));
		assertFalse(GPSLocationInfo.compareEqual(new GeoPosition(48.123451, 11.5), new GeoPosition(48.123449, 11.5), 4));

		GPSLocationInfo info = new GPSLocationInfo();
		info.setCountryName("Germany");
		info.setCountryCode("DE");
		info.setProvinceName("Bavaria");
		info.setProvinceCode("");
		info.setCityName("Munich");
		info.setCityNeighborhood("");
		info.setPostalCode("80331");
		info.setStreetName("Marienplatz");
		info.setHouseNo("1");
		assertEquals(Arrays.asList("Germany", "DE", "Bavaria", "Munich", "mine"), info.getKeywordList(info, "mine", false));
		assertEquals(Arrays.asList("Germany", "DE", "Bavaria", "Munich", "80331", "Marienplatz 1"), info.getKeywordList(info, null, true));

		GPSLocationInfo copy = new GPSLocationInfo(info);
		info.setCityName("Berlin");
		assertEquals("Munich", copy.getCityName());
	}

	@Test
	public void ordersAndParsesVersions() {
		Version v = VersionParser.parseString("1.10.2");
		assertEquals(Integer.valueOf(10), v.getMinorVersion());
		assertTrue(VersionParser.parseString("1.9").lessThan(v));
		assertTrue(v.greater(VersionParser.parseString("1.10.1")));
		assertTrue(v.lessThan(VersionParser.parseString("2")));
		assertEquals(new Version(1, 10, 2), v);
		assertNull(VersionParser.parseString("abc"));
	}

	/** Settings on a node of their own. */
	static class TestSettings extends Settings {
		@Override
		protected HashMap<String, Object> getKeyDefaultValuePairs() {
			HashMap<String, Object> defaults = new HashMap<String, Object>();
			defaults.put("count", Integer.valueOf(3));
			return defaults;
		}

		@Override
		protected Class getPackageClass() {
			return CommonsTest.class;
		}
	}

	@Test
	public void settingsSurviveARoundTripThroughPreferences() throws Exception {
		java.util.prefs.Preferences.userNodeForPackage(CommonsTest.class).removeNode();
		TestSettings settings = new TestSettings();
		assertEquals(3, settings.get("count"));
		settings.set("count", 7);
		GeoPosition pos = new GeoPosition(1.5, 2.5, 300.0);
		settings.setObject("pos", pos);
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < 2000; i++) {
			entries.add("entry number " + i);
		}
		settings.setList("list", entries);
		settings.flush();

		TestSettings again = new TestSettings();
		assertEquals(7, again.get("count"));
		GeoPosition readPos = (GeoPosition) again.getObject("pos");
		assertEquals(pos, readPos);
		assertEquals(300.0, readPos.getAltitude(), 0.0);
		assertEquals(entries, again.getObject("list", null));
		assertEquals("fallback", again.getObject("missing", "fallback"));
	}

	/** An event of its own class. */
	static class PingEvent extends EventObject {
		private static final long serialVersionUID = 1L;

		PingEvent(Object source) {
			super(source);
		}
	}

	@Test
	public void eventFrameworkDeliversOnlyTheListenedClass() {
		final List<Object> received = new CopyOnWriteArrayList<Object>();
		EventListener listener = new EventListener() {
			public void handleEvent(Object e) {
				received.add(e);
			}
		};
		EventFramework<EventListener, Class<?>> framework = EventFramework.getInstance();
		framework.addEventListener(listener, PingEvent.class);
		PingEvent ping = new PingEvent(this);
		framework.fireEventSynchronously(0, new EventObject(this));
		framework.fireEventSynchronously(0, ping);
		assertEquals(Arrays.asList((Object) ping), received);
	}

	@Test
	public void extractsOneEntryOfAZip() throws Exception {
		File zip = tmp.newFile("bundle.jar");
		ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
		out.putNextEntry(new ZipEntry("res/lang/other.properties"));
		out.write("x=1".getBytes(StandardCharsets.UTF_8));
		out.putNextEntry(new ZipEntry("res/lang/text.properties"));
		out.write("VERSION=1.2.3".getBytes(StandardCharsets.UTF_8));
		out.close();

		File target = tmp.newFolder("out");
		FileUtils.extractFileFromExistingZip(zip, "res/lang/", "text.properties", target.getPath() + "/");
		assertEquals("VERSION=1.2.3", new String(Files.readAllBytes(new File(target, "res/lang/text.properties").toPath()), StandardCharsets.UTF_8));
		assertFalse(new File(target, "res/lang/other.properties").exists());
		try {
			FileUtils.extractFileFromExistingZip(zip, "res/lang/", "none.properties", target.getPath() + "/");
			fail("missing entry extracted");
		} catch (FileNotFoundException expected) {
			// refused
		}
	}

	@Test
	public void sidecarTakesATagItDidNotHold() throws Exception {
		File sidecar = tmp.newFile("img.xmp");
		Files.write(sidecar.toPath(), ("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
				+ "<rdf:Description rdf:about=\"\"/></rdf:RDF></x:xmpmeta>").getBytes(StandardCharsets.UTF_8));
		XMPSidecarHandler handler = new XMPSidecarHandler(false);
		UUID id = handler.openSession(sidecar);
		assertTrue(handler.writeSingleTag(id, XMPTag.XMP_TAG_IPTC_LOCATION, "Marienplatz"));
		assertTrue(handler.commitSession(id));
		assertTrue(new String(Files.readAllBytes(sidecar.toPath()), StandardCharsets.UTF_8).contains("Marienplatz"));
	}

	@Test
	public void runtimeExecutorReportsTheExitCode() throws Exception {
		RuntimeExecCMDExecutor executor = new RuntimeExecCMDExecutor() {
			@Override
			protected List<String> getArguments() {
				return Arrays.asList("sh", "-c", "echo out; exit 3");
			}
		};
		StringOutputConsumer consumer = new StringOutputConsumer();
		executor.setConsumer(consumer);
		assertEquals(3, executor.execute());
		assertEquals("out", consumer.getOutput().trim());
	}

	@Test
	public void licenceHandlerRefusesGarbageAndMissingFiles() throws Exception {
		LicenseHandler handler = new LicenseHandler();
		File garbage = tmp.newFile("license.dat");
		Files.write(garbage.toPath(), "not a licence".getBytes(StandardCharsets.UTF_8));
		try {
			handler.validateLicenseFile(garbage, new java.io.BufferedInputStream(new ByteArrayInputStream(new byte[0])));
			fail("garbage licence accepted");
		} catch (LicenseVerifyError expected) {
			// refused
		}
		try {
			handler.getLicenseRuntime(garbage, new ByteArrayInputStream(new byte[0]));
			fail("garbage licence has a runtime");
		} catch (LicenseVerifyError expected) {
			// refused
		}
		try {
			handler.validateLicenseFile(new File(tmp.getRoot(), "none.dat"), null);
			fail("missing licence accepted");
		} catch (FileNotFoundException expected) {
			// refused
		}
	}
}
