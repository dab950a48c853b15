package space.universe.galaxy.solarsystem.earth.geotagging;

import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import java.awt.Color;
import java.awt.Container;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.text.DecimalFormat;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.google.GoogleElevationProvider;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YPFSearchResultEvent;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YahooPlaceFinder;
import space.universe.galaxy.solarsystem.earth.geoNamesTagger.GeoNamesTaggerOSX;
import space.universe.galaxy.solarsystem.earth.geotagging.localisation.Internationalization;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.ConfigurationChangedEvent;
import space.universe.galaxy.solarsystem.earth.geotagging.ui.XConfigurationPanel;

/**
 * The main window behind the licence check, for the tests: the macOS variant made without its
 * constructor (so without the licence check), given what its field initialisers and constructor
 * give before the check (the settings come set up by TaggingTestSupport.settings()), then its
 * content built with its own createContent and its buttons and events joined as init() joins
 * them.
 */
public final class MainWindowDouble {

	public final GeoNamesTaggerOSX window = mock(GeoNamesTaggerOSX.class, CALLS_REAL_METHODS);

	public final Container content;

	public MainWindowDouble(GeoTaggerSettings settings) throws Exception {
		doReturn("GeoNamesTaggerOSX test double").when(window).toString();
		set("lightRed", new Color(255, 175, 175));
		set("setCenterPosButtonAC", "setCenterPosButtonAC");
		set("setAddressButtonAC", "setAddressButtonAC");
		GeoTaggerBase base = window;
		base.decFormat = new DecimalFormat("#0.000");
		window.ypf = new YahooPlaceFinder();
		window.gep = new GoogleElevationProvider();
		window.taggedImages = 0;
		window.settingsContainer = settings;
		set("configPanel", new XConfigurationPanel());
		GeoTaggerBase.inter = new Internationalization(settings.getCurApplicationLocalisation());

		content = base.createContent(new Rectangle(0, 0, base.getAppWidth(), base.getAppHeight()));

		((javax.swing.AbstractButton) get("setCenterCoordinateButton")).setActionCommand("setCenterPosButtonAC");
		((javax.swing.AbstractButton) get("setCenterCoordinateButton")).addActionListener(window);
		((javax.swing.AbstractButton) get("setAddressButton")).setActionCommand("setAddressButtonAC");
		((javax.swing.AbstractButton) get("setAddressButton")).addActionListener(window);
		window.eventFramework = EventFramework.getInstance();
		window.eventFramework.addEventListener(window, YPFSearchResultEvent.class);
		window.eventFramework.addEventListener(window, ConfigurationChangedEvent.class);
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
