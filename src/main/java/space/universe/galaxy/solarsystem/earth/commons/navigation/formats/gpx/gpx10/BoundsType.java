package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx10;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * GPX 1.0 bounds (no members read).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "boundsType")
public class BoundsType {
}
