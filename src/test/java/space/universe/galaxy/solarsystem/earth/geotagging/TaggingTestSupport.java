package space.universe.galaxy.solarsystem.earth.geotagging;

import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import space.universe.galaxy.solarsystem.earth.commons.designx.GUIFactoryProvider;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.thread.PoolWorkerWorkFinishedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.exiftool.ExifToolWorkerWorkPackage;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;
import space.universe.galaxy.solarsystem.earth.testsupport.OnMacHost;

/**
 * Test double and helpers for the tests behind the licence check. GeoTaggerBase is made without
 * its constructor (so without the start and its licence check); its real methods run on the
 * fields the tests set: the settings and the tagged-images counter. It supplies the package and
 * window sizes GeoSettingsHandler asks for, and joins the tagging chain with its own handleEvent.
 */
public abstract class TaggingTestSupport extends OnMacHost {

	/** The keyword unlicensed tagging adds. */
	protected static final String COPYRIGHT_KEYWORD = GeoTaggerBase.GEONAMESTAGGER_KEYWORD_STRING;

	/** Every PoolWorkerWorkFinishedEvent fired. */
	protected static final List<PoolWorkerWorkFinishedEvent> FINISHED = new CopyOnWriteArrayList<PoolWorkerWorkFinishedEvent>();

	protected static final GeoTaggerBase BASE = mock(GeoTaggerBase.class, CALLS_REAL_METHODS);

	static {
		// made without its constructor, the frame has no state for its own toString
		doReturn("GeoTaggerBase test double").when(BASE).toString();
		BASE.taggedImages = 0;
		EventFramework.getInstance().addEventListener(BASE, PoolWorkerWorkFinishedEvent.class);
		EventFramework.getInstance().addEventListener(new EventListener() {
			public void handleEvent(Object e) {
				FINISHED.add((PoolWorkerWorkFinishedEvent) e);
			}
		}, PoolWorkerWorkFinishedEvent.class);
	}

	/**
	 * Settings as load() gives them with nothing stored, used by the chain as the program's own;
	 * the theme and GUI factory are set up from them as the start does.
	 */
	protected static GeoTaggerSettings settings() throws Exception {
		java.util.prefs.Preferences.userNodeForPackage(GeoTaggerBase.class).removeNode();
		GeoTaggerSettings settings = new GeoTaggerSettings(new GeoSettingsHandler(BASE));
		settings.load();
		BASE.settingsContainer = settings;
		new ThemeHelper(settings.getUserSelectedTheme());
		GeoTaggerBase.factory = GUIFactoryProvider.createOsSpecificFactory(ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
		return settings;
	}

	/**
	 * The location the drop tags with: Munich, as the address stand-in answers it.
	 */
	protected static GPSLocationInfo munich() {
		GPSLocationInfo info = new GPSLocationInfo();
		info.setGeoPosition(48.13743, 11.57549);
		info.setCountryName("Germany");
		info.setCountryCode("DEU");
		info.setProvinceName("Bavaria");
		info.setProvinceCode("BY");
		info.setCityName("Munich");
		info.setCityNeighborhood("");
		info.setPostalCode("");
		info.setStreetName("Marienplatz");
		info.setHouseNo("1");
		return info;
	}

	/**
	 * Waits until count events of the given package class, for files in the folder, have finished
	 * since the index.
	 */
	protected static List<PoolWorkerWorkFinishedEvent> await(int from, Class<? extends ExifToolWorkerWorkPackage> packageClass, File folder, int count) throws InterruptedException {
		long until = System.currentTimeMillis() + 60000;
		List<PoolWorkerWorkFinishedEvent> found = new java.util.ArrayList<PoolWorkerWorkFinishedEvent>();
		while (System.currentTimeMillis() < until) {
			found.clear();
			for (PoolWorkerWorkFinishedEvent event : FINISHED.subList(from, FINISHED.size())) {
				if (packageClass.isInstance(event.getData())
						&& folder.equals(((ExifToolWorkerWorkPackage) event.getData()).getTargetFile().getParentFile())) {
					found.add(event);
				}
			}
			if (found.size() >= count) {
				return found;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("only " + found.size() + " of " + count + " " + packageClass.getSimpleName() + " results came");
	}
}
