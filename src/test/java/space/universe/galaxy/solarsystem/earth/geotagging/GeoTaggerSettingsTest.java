package space.universe.galaxy.solarsystem.earth.geotagging;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting.GPSPositionHandlingSettingValues;

/**
 * The settings survive save() and load() through java.util.prefs.
 */
public class GeoTaggerSettingsTest extends TaggingTestSupport {

	private static GeoTaggerSettings reloaded() {
		GeoTaggerSettings again = new GeoTaggerSettings(new GeoSettingsHandler(BASE));
		again.load();
		return again;
	}

	@Test
	public void gpsHandlingModeSurvivesSaveAndLoad() throws Exception {
		for (GPSPositionHandlingSettingValues mode : GPSPositionHandlingSettingValues.values()) {
			GeoTaggerSettings settings = settings();
			settings.setGpsDataHandling(new GPSPositionHandlingSetting(mode));
			settings.save();
			assertEquals(mode, reloaded().getGpsDataHandling().getState());
		}
	}
}
