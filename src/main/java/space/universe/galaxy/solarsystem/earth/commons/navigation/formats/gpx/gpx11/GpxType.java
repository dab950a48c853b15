/*
 * Binds GPX 1.1 gpxType content for JAXB as three lists, filled from the repeated wpt, rte and trk
 * elements in document order.
 */
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GPX 1.1 document: waypoints, routes and tracks.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gpxType")
public class GpxType {
	@XmlElement(name = "wpt")
	protected List<WptType> wpt;

	/**
	 * Creates the list on first call, so it never returns null, and it returns the live list, so
	 * additions change this object; the other getters do the same.
	 */
	public List<WptType> getWpt() {
		if (wpt == null) {
			wpt = new ArrayList<WptType>();
		}
		return this.wpt;
	}

	@XmlElement(name = "rte")
	protected List<RteType> rte;

	public List<RteType> getRte() {
		if (rte == null) {
			rte = new ArrayList<RteType>();
		}
		return this.rte;
	}

	@XmlElement(name = "trk")
	protected List<TrkType> trk;

	public List<TrkType> getTrk() {
		if (trk == null) {
			trk = new ArrayList<TrkType>();
		}
		return this.trk;
	}
}
