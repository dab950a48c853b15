package space.universe.galaxy.solarsystem.earth.geotagging;

import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.awaitWindow;
import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.find;
import static space.universe.galaxy.solarsystem.earth.testsupport.SwingDriver.press;

import java.awt.Color;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DecimalFormat;

import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassFrame;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.google.GoogleElevationProvider;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YahooPlaceFinder;
import space.universe.galaxy.solarsystem.earth.commons.ui.ImageButton;
import space.universe.galaxy.solarsystem.earth.geoNamesTagger.GeoNamesTaggerOSX;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.XConfigurationPanel;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;

/**
 * The main window behind the licence check, for the tests: the macOS variant made without its
 * constructor (only XGlassFrame's runs, so no licence check), given what its field initialisers
 * and constructor set before the check (the settings come set up by TaggingTestSupport.settings()),
 * its frame built as the constructor builds it after the check, then started with the program's
 * own init(). The user answers init()'s donation dialog with the donate button; the version
 * property is the one the update stand-in answers, so no update dialog shows.
 */
public final class MainWindowDouble {

	public final GeoNamesTaggerOSX window;

	public MainWindowDouble(GeoTaggerSettings settings) throws Exception {
		window = (GeoNamesTaggerOSX) sun.reflect.ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(GeoNamesTaggerOSX.class, XGlassFrame.class.getDeclaredConstructor()).newInstance();
		GeoTaggerBase base = window;
		// the field initialisers
		set("lightRed", new Color(255, 175, 175));
		set("setCenterPosButtonAC", "setCenterPosButtonAC");
		set("setAddressButtonAC", "setAddressButtonAC");
		base.decFormat = new DecimalFormat("#0.000");
		window.ypf = new YahooPlaceFinder();
		window.gep = new GoogleElevationProvider();
		window.etw = new ExifToolWrapper();
		window.taggedImages = 0;
		window.settingsContainer = settings;
		// the constructor before the check
		Field moveIcon = XGlassFrame.class.getDeclaredField("moveIcon");
		moveIcon.setAccessible(true);
		moveIcon.set(window, ThemeHelper.getFrameIconImageURLMove());
		set("configPanel", new XConfigurationPanel());
		window.setBackground(ThemeHelper.getBackgroundImageURL("main.png"));
		GeoTaggerBase.inter = new Internationalization(settings.getCurApplicationLocalisation());
		base.setLookAndFeel();
		// the constructor after the check: the frame and its content
		Method frame = XGlassFrame.class.getDeclaredMethod("init", int.class, int.class, int.class, int.class);
		frame.setAccessible(true);
		frame.invoke(window, 50, 50, base.getAppWidth(), base.getAppHeight());

		System.setProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.version",
				new String(Files.readAllBytes(Paths.get("stubs/latest-version.txt"))).trim());
		Thread user = new Thread(() -> {
			try {
				Window donate = awaitWindow(w -> w instanceof XDonateDialog);
				press(find(donate, ImageButton.class).get(0));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		user.start();
		window.init();
		user.join();
	}

	private static Field field(String name) throws NoSuchFieldException {
		Field f = GeoTaggerBase.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	private void set(String name, Object value) throws Exception {
		field(name).set(window, value);
	}

	/** A private part of the main window. */
	public Object get(String name) throws Exception {
		return field(name).get(window);
	}
}
