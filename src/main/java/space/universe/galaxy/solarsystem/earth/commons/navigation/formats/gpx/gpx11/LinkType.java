package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * GPX 1.1 link (no members read).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "linkType")
public class LinkType {
}
