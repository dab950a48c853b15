/*
 * Binds a GPX 1.1 point for JAXB, shared by wpt, rtept and trkpt: coordinates come from the lat
 * and lon attributes, the other values from child elements named like the fields.
 */
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11;

import java.math.BigDecimal;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * GPX 1.1 point: position, time and texts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wptType")
public class WptType {
	/**
	 * BigDecimal keeps the decimal degrees exactly as written in the attribute text.
	 */
	@XmlAttribute(name = "lat", required = true)
	protected BigDecimal lat;
	@XmlAttribute(name = "lon", required = true)
	protected BigDecimal lon;
	/**
	 * Stays null when the point has no time element, as do name, cmt and desc when their elements
	 * are absent.
	 */
	protected XMLGregorianCalendar time;
	protected String name;
	protected String cmt;
	protected String desc;

	public BigDecimal getLat() {
		return lat;
	}

	public BigDecimal getLon() {
		return lon;
	}

	public XMLGregorianCalendar getTime() {
		return time;
	}

	public String getName() {
		return name;
	}

	public String getCmt() {
		return cmt;
	}

	public String getDesc() {
		return desc;
	}
}
