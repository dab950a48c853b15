package space.universe.galaxy.solarsystem.earth.geotagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import space.universe.galaxy.solarsystem.earth.commons.license.LicenseHandler;
import space.universe.galaxy.solarsystem.earth.commons.license.error.LicenseVerifyError;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization.StringValueKeys;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersion;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersionParser;
import space.universe.galaxy.solarsystem.earth.testsupport.OnMacHost;

/**
 * What the program's start rests on: its languages, its theme images, its version order and the
 * refusals of the licence check.
 */
public class AppStartTest extends OnMacHost {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void loadsEachShippedLanguage() {
		Internationalization english = new Internationalization(Locale.US);
		Internationalization german = new Internationalization(Locale.GERMANY.getLanguage(), Locale.GERMANY.getCountry());
		assertEquals("1.0.0", english.getVersion().toString());
		assertEquals("1.0.0", german.getVersion().toString());
		assertNotEquals(english.getString(StringValueKeys.LABEL_CURRENT_COUNTRY), german.getString(StringValueKeys.LABEL_CURRENT_COUNTRY));
		// the title key is the title, not the text
		assertNotEquals(english.getString(StringValueKeys.DIALOG_TEXT_WRONG_OS), english.getString(StringValueKeys.DIALOG_TITLE_WRONG_OS));
		assertTrue(english.getAvailableLocale(true, false).containsAll(Arrays.asList(Locale.US, Locale.GERMANY)));
	}

	@Test
	public void checkLanguageFileAcceptsShippedFilesAndRejectsIncompleteOnes() throws Exception {
		for (String name : new String[] { "GeoTagging_en_US.properties", "GeoTagging_de_DE.properties" }) {
			File file = tmp.newFile(name);
			try (InputStream in = getClass().getResourceAsStream("/resources/localisation/" + name)) {
				Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
			assertTrue(name, Internationalization.checkLanguageFile(file));
		}
		Properties props = new Properties();
		try (InputStream in = getClass().getResourceAsStream("/resources/localisation/GeoTagging_en_US.properties")) {
			props.load(in);
		}
		props.remove(StringValueKeys.BUTTON_STATUS.getKey());
		File incomplete = tmp.newFile("GeoTagging_fr_FR.properties");
		try (FileOutputStream out = new FileOutputStream(incomplete)) {
			props.store(out, null);
		}
		assertFalse(Internationalization.checkLanguageFile(incomplete));
	}

	@Test
	public void everyImageOfTheDefaultThemeResolves() {
		// the theme the settings start with
		new ThemeHelper(ThemeHelper.Themes.GRUNGE);
		for (String name : new String[] { "status_ok.png", "status_nok.png", "status_neutral.png", "workflow.png", "drop.png",
				"GeoNamesTagger_intro.png", "settings_theme.png", "settings_tag_XMP.png", "settings_tag_IPTC.png",
				"settings_keywords_XMP.png", "settings_keywords_IPTC.png", "settings_handling_XMP.png", "settings_general.png",
				"settings_GPS.png", "settings_Altitude.png" }) {
			assertNotNull(name, ThemeHelper.getGUIImageURL(name));
		}
		for (String name : new String[] { "update.png", "status.png", "main.png", "license.png", "config.png", "about.png" }) {
			assertNotNull(name, ThemeHelper.getBackgroundImageURL(name));
		}
		for (String name : new String[] { "donate_yes_pressed.png", "donate_yes_mouseOver.png", "donate_yes_default.png",
				"donate_no_pressed.png", "donate_no_mouseOver.png", "donate_no_default.png" }) {
			assertNotNull(name, ThemeHelper.getButtonImageURL(name));
		}
		assertNotNull(ThemeHelper.getLogoImageURL("GeoNamesTagger_icon_update_200x200.png"));
		assertNotNull(ThemeHelper.getLogoImageURL("GeoNamesTagger_icon_150x150.png"));
		assertNotNull(ThemeHelper.getFrameIconImageURLMove());
		assertNotNull(ThemeHelper.getFrameIconImageURLExit());
		assertNotNull(ThemeHelper.getMenuIconImageURLAbout());
		assertNotNull(ThemeHelper.getMenuIconImageURLInfo());
		assertNotNull(ThemeHelper.getMenuIconImageURLLicense());
		assertNotNull(ThemeHelper.getMenuIconImageURLConfig());
		for (String name : new String[] { "remove", "prev", "plus", "next", "reload" }) {
			assertNotNull(name, ThemeHelper.getCommonIconURL("psdgraphics", name + "_32x32.png"));
			assertNotNull(name, ThemeHelper.getCommonIconURL("psdgraphics", name + "_32x32_grey.png"));
		}
		assertNotNull(ThemeHelper.getCommonIconURL("psdgraphics", "map.png"));
		for (String name : new String[] { "warn", "ok", "info", "error" }) {
			assertNotNull(name, ThemeHelper.getCommonIconURL(name + "_16x16.png"));
		}
	}

	@Test
	public void versionsOrderAsTheUpdateCheckComparesThem() {
		GNTVersion local = GNTVersionParser.parseString("1.9.3_beta");
		assertTrue(local.lessThan(GNTVersionParser.parseString("1.10.0")));
		assertFalse(local.lessThan(GNTVersionParser.parseString("1.9.3")));
		assertFalse(GNTVersionParser.parseString("2.0").lessThan(local));
		// a failed lookup yields 0.0.0, which is never newer
		assertFalse(local.lessThan(GNTVersionParser.parseResult(null, false)));
	}

	@Test
	public void licenceCheckRefusesMissingAndGarbageFiles() throws Exception {
		LicenseHandler handler = new LicenseHandler();
		try {
			handler.getLicenseRuntime(new File(tmp.getRoot(), "license.dat"),
					new BufferedInputStream(GeoTaggerBase.class.getResourceAsStream(GeoTaggerBase.PUB_KEY_FILE_STORAGE_PATH + "pubring.gpg")));
			fail("missing licence has a runtime");
		} catch (FileNotFoundException expected) {
			// refused
		}
		File garbage = tmp.newFile("license.dat");
		Files.write(garbage.toPath(), "-----BEGIN PGP MESSAGE-----\nnonsense\n".getBytes());
		try {
			handler.getLicenseRuntime(garbage,
					new BufferedInputStream(GeoTaggerBase.class.getResourceAsStream(GeoTaggerBase.PUB_KEY_FILE_STORAGE_PATH + "pubring.gpg")));
			fail("garbage licence has a runtime");
		} catch (LicenseVerifyError expected) {
			// refused
		}
	}
}
