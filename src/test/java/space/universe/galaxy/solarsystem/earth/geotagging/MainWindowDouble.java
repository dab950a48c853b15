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

import javax.swing.SwingUtilities;

import space.universe.galaxy.solarsystem.earth.commons.designx.GUIFactoryProvider;
import space.universe.galaxy.solarsystem.earth.commons.designx.XDesignHelper;
import space.universe.galaxy.solarsystem.earth.commons.designx.XGlassFrame;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.google.GoogleElevationProvider;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YahooPlaceFinder;
import space.universe.galaxy.solarsystem.earth.commons.ui.ImageButton;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.geoNamesTagger.GeoNamesTaggerOSX;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.XConfigurationPanel;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.theme.ThemeHelper;
import space.universe.galaxy.solarsystem.earth.image.metadata.exiftoolwrapper.ExifToolWrapper;

/**
 * The main window behind the licence check, for the tests: a variant made without its
 * constructor (only XGlassFrame's runs, so no licence check), given what its field initialisers
 * and constructor set before the check, its frame built as the constructor builds it after the
 * check, then started with the program's own init(). The user answers init()'s donation dialog
 * (donate on macOS, close on Windows), and closes the update dialog that shows when the version
 * property is older than the one the update stand-in answers.
 */
public final class MainWindowDouble {

	public final GeoTaggerBase window;

	/** The update dialog init() showed, or null. */
	public volatile Window update;

	/** The macOS variant with the given settings, at the update stand-in's version. */
	public MainWindowDouble(GeoTaggerSettings settings) throws Exception {
		this(GeoNamesTaggerOSX.class, settings, latestVersion());
	}

	private static String latestVersion() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/latest-version.txt"))).trim();
	}

	/**
	 * The variant at the version; without settings it gets its own, as its field initialiser
	 * gives them.
	 */
	public MainWindowDouble(Class<? extends GeoTaggerBase> variant, GeoTaggerSettings settings, String version) throws Exception {
		window = variant.cast(sun.reflect.ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(variant, XGlassFrame.class.getDeclaredConstructor()).newInstance());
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
		window.settingsContainer = null != settings ? settings : new GeoTaggerSettings(new GeoSettingsHandler(window));
		// the constructor before the check
		window.settingsContainer.load();
		new ThemeHelper(window.settingsContainer.getUserSelectedTheme());
		GeoTaggerBase.factory = GUIFactoryProvider.createOsSpecificFactory(ThemeHelper.getNormalFontColor(), XDesignHelper.getBackgroundColor());
		Field moveIcon = XGlassFrame.class.getDeclaredField("moveIcon");
		moveIcon.setAccessible(true);
		moveIcon.set(window, ThemeHelper.getFrameIconImageURLMove());
		set("configPanel", new XConfigurationPanel());
		window.setBackground(ThemeHelper.getBackgroundImageURL("main.png"));
		GeoTaggerBase.inter = new Internationalization(window.settingsContainer.getCurApplicationLocalisation());
		base.setLookAndFeel();
		// the constructor after the check: the frame and its content
		Method frame = XGlassFrame.class.getDeclaredMethod("init", int.class, int.class, int.class, int.class);
		frame.setAccessible(true);
		frame.invoke(window, 50, 50, base.getAppWidth(), base.getAppHeight());

		System.setProperty("space.universe.galaxy.solarsystem.earth.geoNamesTagger.version", version);
		Thread user = new Thread(() -> {
			try {
				Window donate = awaitWindow(w -> w instanceof XDonateDialog);
				// the donate button opens the browser on macOS only; on Windows the user closes
				press(find(donate, ImageButton.class).get(SystemUtils.isMacOSX() ? 0 : 1));
				if (false == version.equals(latestVersion())) {
					update = awaitWindow(w -> w instanceof XUpdateDialog);
					SwingUtilities.invokeAndWait(update::dispose);
				}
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
