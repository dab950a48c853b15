/*
 * Binds one GPX 1.1 track segment for JAXB: each trkpt element becomes a WptType, the same type
 * used for waypoints and route points.
 */
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GPX 1.1 track segment: an ordered list of points.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "trksegType")
public class TrksegType {
	@XmlElement(name = "trkpt")
	protected List<WptType> trkpt;

	/**
	 * Lazy like the other GPX list getters: never null, and the live list is returned.
	 */
	public List<WptType> getTrkpt() {
		if (trkpt == null) {
			trkpt = new ArrayList<WptType>();
		}
		return this.trkpt;
	}
}
