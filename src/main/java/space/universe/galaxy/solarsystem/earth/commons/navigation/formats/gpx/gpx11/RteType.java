/*
 * Binds a GPX 1.1 route for JAXB: each rtept element becomes a WptType, kept in document order.
 */
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * GPX 1.1 route: an ordered list of points.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rteType")
public class RteType {
	@XmlElement(name = "rtept")
	protected List<WptType> rtept;

	/**
	 * Never returns null; an empty list is created on first call and the live list is returned.
	 */
	public List<WptType> getRtept() {
		if (rtept == null) {
			rtept = new ArrayList<WptType>();
		}
		return this.rtept;
	}
}
