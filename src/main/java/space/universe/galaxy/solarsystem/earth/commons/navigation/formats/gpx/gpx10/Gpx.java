/*
 * Maps the GPX 1.0 root element gpx for JAXB, with nested classes that follow the XML nesting:
 * waypoints, routes holding route points, and tracks holding segments that hold track points.
 */
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx10;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GPX 1.0 document with its nested waypoint, route and track types (no members read).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "gpx")
public class Gpx {

	/**
	 * An empty type name makes each nested class an anonymous type, bound only as content of the
	 * element that encloses it.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Wpt {
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Rte {

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class Rtept {
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Trk {

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class Trkseg {

			/**
			 * Track points sit two levels deep, inside Trkseg inside Trk.
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "")
			public static class Trkpt {
			}
		}
	}
}
