/*
 * Binds a GPX 1.1 track for JAXB as its trkseg segments, kept in document order, each segment
 * holding its own points.
 */
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GPX 1.1 track: its segments.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "trkType")
public class TrkType {
	@XmlElement(name = "trkseg")
	protected List<TrksegType> trkseg;

	/**
	 * Never returns null: an empty list is created on first call and returned live, so additions
	 * stick.
	 */
	public List<TrksegType> getTrkseg() {
		if (trkseg == null) {
			trkseg = new ArrayList<TrksegType>();
		}
		return this.trkseg;
	}
}
