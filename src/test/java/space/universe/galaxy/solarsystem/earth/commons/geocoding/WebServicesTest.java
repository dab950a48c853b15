package space.universe.galaxy.solarsystem.earth.commons.geocoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.Test;

import space.universe.galaxy.solarsystem.earth.commons.geocoding.elevation.google.GoogleElevationProvider;
import space.universe.galaxy.solarsystem.earth.commons.geocoding.ypf.YahooPlaceFinder;
import space.universe.galaxy.solarsystem.earth.commons.gps.GPSLocationInfo;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersion;
import space.universe.galaxy.solarsystem.earth.geotagging.update.GNTVersionRetriever;
import space.universe.galaxy.solarsystem.earth.testsupport.OnMacHost;

/**
 * The program's web service clients against the stand-ins of stubs/ (server.js must run; the
 * test JVM takes stubs/hosts as its hosts file).
 */
public class WebServicesTest extends OnMacHost {

	@Test
	public void reverseLookupGivesThePlaceOfACoordinate() {
		List<GPSLocationInfo> result = new YahooPlaceFinder().retrieveLocation(new GeoPosition(48.1371, 11.5754), Locale.US);
		assertEquals(1, result.size());
		GPSLocationInfo place = result.get(0);
		assertEquals("Munich", place.getCityName());
		assertEquals("Bavaria", place.getProvinceName());
		assertEquals("Germany", place.getCountryName());
		// the parser turns the two-letter code into the three-letter one
		assertEquals("DEU", place.getCountryCode());
		assertEquals(48.1371, place.getGeoPosition().getLatitude(), 1e-9);
	}

	@Test
	public void forwardLookupGivesTheCoordinatesOfAnAddress() {
		List<GPSLocationInfo> result = new YahooPlaceFinder().retrieveGeoPosition("Paris France", Locale.US);
		assertEquals(1, result.size());
		assertEquals("Paris", result.get(0).getCityName());
		assertEquals(48.85, result.get(0).getGeoPosition().getLatitude(), 0.05);
		assertEquals(2.35, result.get(0).getGeoPosition().getLongitude(), 0.05);

		assertTrue(new YahooPlaceFinder().retrieveGeoPosition("Qwxzy Plonk", Locale.US).isEmpty());
		// an ampersand is part of the address, not the end of it
		assertEquals("Paris", new YahooPlaceFinder().retrieveGeoPosition("Fish & Chips Paris", Locale.US).get(0).getCityName());
	}

	@Test
	public void elevationIsAddedToThePosition() {
		GeoPosition position = new GeoPosition(48.1371, 11.5754);
		new GoogleElevationProvider().addAltitude(position);
		assertEquals(123.4, position.getAltitude(), 1e-9);

		// a refused request gives no altitude and leaves the position as it was
		GeoPosition off = new GeoPosition(91.0, 0.0);
		new GoogleElevationProvider().addAltitude(off);
		assertNull(off.getAltitude());
		assertNull(new GoogleElevationProvider().getAltitude(off));
	}

	@Test
	public void updateCheckFindsTheRemoteVersion() {
		GNTVersion local = new GNTVersion(1, 0, 0, "", "");
		GNTVersion remote = new GNTVersionRetriever().getRemoteVersion(local, "id", 3);
		assertEquals("1.1.0", remote.toString());
		assertTrue(local.lessThan(remote));
	}
}
