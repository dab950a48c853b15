package space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx10;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for this package.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Gpx.Wpt }
	 * 
	 */
	public Gpx.Wpt createGpxWpt() {
		// Each factory method returns a fresh, empty instance. JAXB uses this registry to create
		// the nested classes of Gpx when reading a GPX 1.0 document.
		return new Gpx.Wpt();
	}

	/**
	 * Create an instance of {@link Gpx.Trk }
	 * 
	 */
	public Gpx.Trk createGpxTrk() {
		return new Gpx.Trk();
	}

	/**
	 * Create an instance of {@link Gpx.Rte.Rtept }
	 * 
	 */
	public Gpx.Rte.Rtept createGpxRteRtept() {
		return new Gpx.Rte.Rtept();
	}

	/**
	 * Create an instance of {@link Gpx.Trk.Trkseg.Trkpt }
	 * 
	 */
	public Gpx.Trk.Trkseg.Trkpt createGpxTrkTrksegTrkpt() {
		// Every nested class, down to the track point, has its own factory method because each one
		// is a separate bound class.
		return new Gpx.Trk.Trkseg.Trkpt();
	}

	/**
	 * Create an instance of {@link Gpx.Rte }
	 * 
	 */
	public Gpx.Rte createGpxRte() {
		return new Gpx.Rte();
	}

	/**
	 * Create an instance of {@link Gpx.Trk.Trkseg }
	 * 
	 */
	public Gpx.Trk.Trkseg createGpxTrkTrkseg() {
		return new Gpx.Trk.Trkseg();
	}

	/**
	 * Create an instance of {@link BoundsType }
	 * 
	 */
	public BoundsType createBoundsType() {
		return new BoundsType();
	}

	/**
	 * Create an instance of {@link Gpx }
	 * 
	 */
	public Gpx createGpx() {
		return new Gpx();
	}

}
