package space.universe.galaxy.solarsystem.earth.geotagging;

import static org.junit.Assert.assertEquals;
import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.until;

import java.awt.Point;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;

import org.junit.Test;

import space.universe.galaxy.solarsystem.earth.commons.gps.LocationInformationContainer;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.ThreeStateSetting.ThreeStateSettingValues;
import space.universe.galaxy.solarsystem.earth.commons.utils.settings.TwoStateSetting.TwoStateSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.GPSPositionHandlingSetting.GPSPositionHandlingSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.XMPSidecarFileSetting;
import space.universe.galaxy.solarsystem.earth.geotagging.setting.XMPSidecarFileSetting.XMPSidecarFileSettingValues;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper.Themes;

/**
 * The settings survive save() and load() through java.util.prefs, and the configuration dialog
 * shows them and writes them back.
 */
public class GeoTaggerSettingsTest extends TaggingTestSupport {

	static {
		System.setProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.version", "1.0.0");
	}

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

	/** What the configuration dialog and the quit write, as one comparable list. */
	private static List<Object> written(GeoTaggerSettings s) {
		List<String> stored = new ArrayList<String>();
		for (LocationInformationContainer place : s.getLocationInformationStorageData()) {
			stored.add(place.getLocationInfo().getCityName() + place.getKeyWords());
		}
		return Arrays.asList(s.getLatitude(), s.getLongitude(), s.getAddressInfoLanguage(), s.getCurApplicationLocalisation(),
				s.getAppLocationX(), s.getAppLocationY(), s.getMapZoomLevel(), s.getDonationTimeStamp(), s.getRecursiveDirHandlingSetting(),
				s.getTrashBackupFilesOnSuccessSetting(), s.getSkipFilesWithExistingGPSDataSetting(), s.getWriteGPSAltitudeSetting(),
				s.getMetaDataGPSLocationHandling().toString(), s.getMetaDataIPTCTagHandling().toString(),
				s.getMetaDataIPTCKeywordHandling().toString(), s.getMetaDataXMPTagHandling().toString(),
				s.getMetaDataXMPKeywordHandling().toString(), s.getXmpsidecarFileHandling().getState(), s.getGpsDataHandling().getState(),
				s.getUserSelectedTheme(), s.getTextSearchEntries(), s.getLicenseFileName(), s.getStatusWindowScreenPos(),
				s.getStatusWindowVisible(), s.getStatusWindowShownCount(), s.getTaggedImages(), stored);
	}

	private static GeoTaggerSettings changedSettings() throws Exception {
		GeoTaggerSettings s = settings();
		s.setLatitude(48.1);
		s.setLongitude(11.5);
		s.setAddressInfoLanguage(Locale.GERMANY);
		s.setCurApplicationLocalisation(Locale.GERMANY);
		s.setAppLocationX(30);
		s.setAppLocationY(40);
		s.setMapZoomLevel(9);
		s.setDonationTimeStamp(12345L);
		s.setRecursiveDirHandlingSetting(true);
		s.setTrashBackupFilesOnSuccessSetting(true);
		s.setSkipFilesWithExistingGPSDataSetting(false);
		s.setWriteGPSAltitudeSetting(false);
		s.getMetaDataGPSLocationHandling().setState(TwoStateSettingValues.OVERWRITE);
		s.getMetaDataIPTCTagHandling().setState(TwoStateSettingValues.OVERWRITE);
		s.getMetaDataIPTCKeywordHandling().setState(ThreeStateSettingValues.OVERWRITE);
		s.getMetaDataXMPTagHandling().setState(TwoStateSettingValues.OVERWRITE);
		s.getMetaDataXMPKeywordHandling().setState(ThreeStateSettingValues.KEEP);
		s.setXmpsidecarFileHandling(new XMPSidecarFileSetting(XMPSidecarFileSettingValues.BOTH));
		s.setGpsDataHandling(new GPSPositionHandlingSetting(GPSPositionHandlingSettingValues.SKIP_FILES_WITH_EXISTING_GPS));
		s.setUserSelectedTheme(Themes.SILVER);
		s.setTextSearchEntries(new ArrayList<String>(Arrays.asList("Munich", "Paris")));
		s.setLicenseFileName("/tmp/license.dat");
		s.setStatusWindowScreenPos(new Point(60, 70));
		s.setStatusWindowVisible(true);
		s.increaseStatusWindowShownCount();
		s.increaseStatusWindowShownCount();
		s.setTaggedImages(7);
		List<LocationInformationContainer> stored = new ArrayList<LocationInformationContainer>();
		stored.add(new LocationInformationContainer(munich(), new ArrayList<String>(Arrays.asList("home"))));
		s.storeLocationInformationData(stored);
		return s;
	}

	@Test
	public void everyWrittenSettingSurvivesSaveAndLoad() throws Exception {
		GeoTaggerSettings settings = changedSettings();
		List<Object> before = written(settings);
		settings.save();
		assertEquals(before, written(reloaded()));
	}

	@Test
	public void configDialogShowsTheSettingsAndWritesThemBack() throws Exception {
		GeoTaggerSettings settings = changedSettings();
		List<Object> before = written(settings);
		XConfigDialog dialog = new XConfigDialog(50, 50, 520, 690, settings);
		Field overwrite = XConfigDialog.class.getDeclaredField("gpsHandlingOverwriteRB");
		overwrite.setAccessible(true);
		((AbstractButton) overwrite.get(dialog)).setSelected(true);
		dialog.pack();
		dialog.dispose();
		until(() -> GPSPositionHandlingSettingValues.OVERWRITE_EXISTING_GPS_WITH_CURR_LOCINFO == settings.getGpsDataHandling().getState());
		List<Object> after = written(settings);
		// only the changed control changed its setting
		assertEquals(before.subList(0, 18), after.subList(0, 18));
		assertEquals(before.subList(19, before.size()), after.subList(19, after.size()));
	}
}
