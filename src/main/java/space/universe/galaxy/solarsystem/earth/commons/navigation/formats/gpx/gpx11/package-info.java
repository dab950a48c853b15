/**
 * Binds every class in this package to the GPX 1.1 namespace, with elements namespace-qualified.
 */
@XmlSchema(namespace = "http://www.topografix.com/GPX/1/1", elementFormDefault = XmlNsForm.QUALIFIED)
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
