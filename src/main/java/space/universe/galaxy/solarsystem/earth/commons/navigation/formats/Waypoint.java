package space.universe.galaxy.solarsystem.earth.commons.navigation.formats;

import java.awt.geom.Point2D;
import java.util.Collections;
import java.util.Date;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

import org.jdesktop.beans.AbstractBean;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventListener;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.utils.HashCodeUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.Round;

/**
 * One GPS point with optional time and texts. Natural order is by time, with untimed points first.
 * Position and selection can change and fire property changes.
 */
public class Waypoint extends AbstractBean implements Comparable<Waypoint>
{
	/**
	 * Instance of an EventFramework
	 */
	protected EventFramework<EventListener, Class<?>> eventFramework = EventFramework.getInstance();

	protected GeoPosition position;
	protected final Date time;
	protected final String name;
	protected final String comment;
	protected final String description;
	/**
	 * Image data attached to this point. Adding the same object twice has no effect.
	 */
	private Set<ImageFileData> _extensionContainer = new HashSet<ImageFileData>();

	private boolean _selected = false;

	/**
	 * The degrees to radians
	 */
	private final static double d2r = (Math.PI/180.0);

	/**
	 * The average radius in km
	 */
	private final static int r_km = 6367;

	/**
	 * The average radius in mi
	 */
	private final static int r_mi = 3956;

	/**
	 * Degree in kilometers
	 */
	private final static double DEGREE_IN_KM = 111.0;

	/**
	 * Kilometers to miles
	 */
	private final static double KM_TO_MI = 0.621371192;

	/**
	 * Constructor
	 * 
	 */
	public Waypoint() {
		// Sits at 0,0 with no time and no texts, and is not selected.
		this(new GeoPosition(0, 0), false);
	}

	/**
	 * Constructor
	 * 
	 * @param latitude the latitude in decimal degrees
	 * @param longitude the longitude in decimal degrees
	 */
	public Waypoint(final double latitude, final double longitude) {
		this(new GeoPosition(latitude, longitude), false);
	}

	/**
	 * Constructor
	 * 
	 * @param geoPos
	 */
	public Waypoint(final GeoPosition geoPos) {
		this(geoPos, false);
	}

	/**
	 * Constructor
	 * 
	 * @param latitude the latitude in decimal degrees
	 * @param longitude the longitude in decimal degrees
	 * @param selected
	 */
	public Waypoint(final double latitude, final double longitude, final boolean selected) {
		this(new GeoPosition(latitude, longitude), selected);
	}

	/**
	 * Constructor
	 * 
	 * @param geoPos
	 * @param selected
	 */
	public Waypoint(final GeoPosition geoPos, final boolean selected) {
		this(null, null, null, null, geoPos, selected);
	}

	/**
	 * Constructor
	 * 
	 * @param time the time, may be null
	 * @param name
	 * @param cmt
	 * @param desc
	 * @param geoPos
	 * @param selected
	 */
	public Waypoint(
			final XMLGregorianCalendar time,
			final String name,
			final String cmt,
			final String desc,
			final GeoPosition geoPos,
			final boolean selected) {
		super();

		// The time is kept as a Date. Without a time the waypoint sorts before all timed ones.
		if(null != time) {
			this.time = time.toGregorianCalendar().getTime();
		} else {
			this.time = null;
		}

		this.name = name;
		comment = cmt;
		description = desc;
		position = geoPos;
		// Field initializers have already run, so eventFramework is set. With false nothing fires,
		// since _selected starts false. With true, a property change and an event are fired during
		// construction.
		setSelected(selected);
	}

	/**
	 * @return the position
	 */
	public GeoPosition getPosition()
	{
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(final GeoPosition position) {
		// Listeners get both the old and the new position.
		final GeoPosition oldPosition = getPosition();
		this.position = position;
		firePropertyChange("position", oldPosition, getPosition());
	}

	public Date getTime() {
		return time;
	}

	/**
	 * @return the selected state
	 */
	public boolean isSelected() {
		return _selected;
	}

	/**
	 * @param selected the selected state to set
	 */
	public void setSelected(final boolean selected) {
		// Only a real change fires. The bean property is named "active", and the asynchronous
		// event carries the old and the new state.
		if (_selected != selected) {
			final boolean oldActive = _selected;
			_selected = selected;
			firePropertyChange("active", oldActive, isSelected());
			eventFramework.fireEventAsynchronously(0, new WayPointStateChangeEvent(this, oldActive, _selected));
		}
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		final boolean result = false;
		if (obj instanceof Waypoint) {
			final Waypoint otherWp = (Waypoint) obj;
			return hashCode() == otherWp.hashCode()
					&& Objects.equals(Round.round(position.getLatitude(), position.getDecimalplaces()),
							Round.round(otherWp.position.getLatitude(), otherWp.position.getDecimalplaces()))
					&& Objects.equals(Round.round(position.getLongitude(), position.getDecimalplaces()),
							Round.round(otherWp.position.getLongitude(), otherWp.position.getDecimalplaces()))
					&& Objects.equals(time, otherWp.time)
					&& Objects.equals(name, otherWp.name)
					&& Objects.equals(comment, otherWp.comment)
					&& Objects.equals(description, otherWp.description)
					&& _selected == otherWp._selected;
		}
		return result;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Coordinates are rounded to the position's decimal places first, so positions that differ
		// only beyond that precision hash alike. Time, texts and selection take part too, so
		// toggling selection or moving the point changes its hash while it sits in a HashSet.
		int hash = 23;
		hash = HashCodeUtils.hash(hash, Round.round(position.getLatitude(), position.getDecimalplaces()));
		hash = HashCodeUtils.hash(hash, Round.round(position.getLongitude(), position.getDecimalplaces()));
		hash = HashCodeUtils.hash(hash, time);
		hash = HashCodeUtils.hash(hash, name);
		hash = HashCodeUtils.hash(hash, comment);
		hash = HashCodeUtils.hash(hash, description);
		hash = HashCodeUtils.hash(hash, _selected);
		return hash;
	}

	/**
	 * Compares positions only, at the given precision, and ignores time, texts and selection.
	 */
	public boolean matches(final Waypoint waypoint, final int decimalPlaces) {
		return getPosition().compareEqual(waypoint.getPosition(), decimalPlaces);
	}

	/**
	 * <p>
	 * Sorting order by {@link #time}; waypoints without time come first
	 * </p>
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(final Waypoint o) {
		// A null argument throws NullPointerException. Otherwise both untimed gives 0, untimed
		// before timed, and two times compare as Dates.
		if (null != o) {
			if (o instanceof Waypoint) {
				final Waypoint waypoint = o;
				if (null != getTime() && null != waypoint.getTime())
				{
					return getTime().compareTo(waypoint.getTime());
				}
				else if (null == getTime() && null != waypoint.getTime())
				{
					return -1;
				}
				else if (null != getTime() && null == waypoint.getTime())
				{
					return 1;
				}
				else if (null == getTime() && null == waypoint.getTime())
				{
					return 0;
				}
			}
			else
			{
				throw new IllegalArgumentException("Object o not instance of WayPoint");
			}
		}
		else
		{
			throw new NullPointerException();
		}
		return 0;
	}

	public double calculateDistanceInMeters(final Waypoint pt) {
		return calculateDistanceInMeters(pt.position, false);
	}

	public double calculateDistanceInKilometers(final Waypoint pt) {
		return calculateDistanceInKilometers(pt.position, false);
	}

	public double calculateDistanceInMiles(final Waypoint pt) {
		return calculateDistanceInMiles(pt.position, false);
	}

	public double calculateDistanceInMeters(final Waypoint pt, final boolean useHaversine) {
		return calculateDistanceInMeters(pt.position, useHaversine);
	}

	public double calculateDistanceInKilometers(final Waypoint pt, final boolean useHaversine) {
		return calculateDistanceInKilometers(pt.position, useHaversine);
	}

	public double calculateDistanceInMiles(final Waypoint pt, final boolean useHaversine) {
		return calculateDistanceInMiles(pt.position, useHaversine);
	}

	public double calculateDistanceInMeters(final GeoPosition geoPosition) {
		return calculateDistanceInMeters(geoPosition, false);
	}

	public double calculateDistanceInKilometers(final GeoPosition geoPosition) {
		return calculateDistanceInKilometers(geoPosition, false);
	}

	public double calculateDistanceInMiles(final GeoPosition geoPosition) {
		return calculateDistanceInMiles(geoPosition, false);
	}

	/**
	 * 
	 * @param geoPosition
	 * @param useHaversine great-circle distance instead of the planar approximation
	 * @return
	 */
	public double calculateDistanceInMeters(final GeoPosition geoPosition, final boolean useHaversine)
	{
		// Haversine gives the great-circle distance. The default is the faster planar estimate.
		if (useHaversine) {
			return haversine_m(position.getLatitude(), position.getLongitude(), geoPosition.getLatitude(), geoPosition.getLongitude());
		}
		return distance_m(position.getLatitude(), position.getLongitude(), geoPosition.getLatitude(), geoPosition.getLongitude());
	}

	public double calculateDistanceInKilometers(final GeoPosition geoPosition, final boolean useHaversine)
	{
		if (useHaversine) {
			return haversine_km(position.getLatitude(), position.getLongitude(), geoPosition.getLatitude(), geoPosition.getLongitude());
		}
		return distance_km(position.getLatitude(), position.getLongitude(), geoPosition.getLatitude(), geoPosition.getLongitude());
	}

	public double calculateDistanceInMiles(final GeoPosition geoPosition, final boolean useHaversine)
	{
		if (useHaversine) {
			return haversine_mi(position.getLatitude(), position.getLongitude(), geoPosition.getLatitude(), geoPosition.getLongitude());
		}
		return distance_mi(position.getLatitude(), position.getLongitude(), geoPosition.getLatitude(), geoPosition.getLongitude());
	}

	/**
	 * Calculate distance in kilometers.
	 * 
	 * @param latitude1
	 * @param longitude1
	 * @param latitude2
	 * @param longitude2
	 * @return the distance in kilometers
	 */
	private double haversine_km(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {
		return haversine(latitude1, longitude1, latitude2, longitude2, r_km);
	}

	/**
	 * Calculate distance in meters.
	 * 
	 * @param latitude1
	 * @param longitude1
	 * @param latitude2
	 * @param longitude2
	 * @return the distance in meters
	 */
	private double haversine_m(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {
		// The kilometer result scaled to meters.
		return haversine(latitude1, longitude1, latitude2, longitude2, r_km) * 1000f;
	}

	/**
	 * Calculate distance in miles.
	 * 
	 * @param latitude1
	 * @param longitude1
	 * @param latitude2
	 * @param longitude2
	 * @return the distance in miles
	 */
	private double haversine_mi(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {
		return haversine(latitude1, longitude1, latitude2, longitude2, r_mi);
	}

	/**
	 * Calculate the great-circle distance for the given radius.
	 * 
	 * @param latitude1
	 * @param longitude1
	 * @param latitude2
	 * @param longitude2
	 * @param r the radius
	 * @return the distance in the unit of the radius
	 */
	private double haversine(final double latitude1, final double longitude1, final double latitude2, final double longitude2, final int r) {
		// Example: one degree of latitude on the same meridian gives dlat 0.017453 and c 0.017453,
		// so 6367 * 0.017453 is about 111.12 km.
		final double dlon = d2r * (longitude2 - longitude1);
		final double dlat = d2r * (latitude2 - latitude1);
		final double a = (Math.pow(Math.sin(dlat/2.0), 2.0) + Math.cos(d2r * latitude1) *
				Math.cos(d2r * latitude2) * Math.pow(Math.sin(dlon/2.0), 2.0));
		// c is the central angle in radians, so r * c is in the unit of r.
		final double c = 2.0 * Math.atan2(Math.sqrt(a), Math.sqrt(1.0 - a));
		return r * c;
	}

	/**
	 * Calculate distance in meters.
	 * 
	 * @param latitude1
	 * @param longitude1
	 * @param latitude2
	 * @param longitude2
	 * @return the distance in meters
	 */
	private double distance_m(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {
		return distance(latitude1, longitude1, latitude2, longitude2, DEGREE_IN_KM * 1000);
	}

	/**
	 * Calculate distance in kilometers.
	 * 
	 * @param latitude1
	 * @param longitude1
	 * @param latitude2
	 * @param longitude2
	 * @return the distance in kilometers
	 */
	private double distance_km(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {
		return distance(latitude1, longitude1, latitude2, longitude2, DEGREE_IN_KM);
	}

	/**
	 * Calculate distance in miles.
	 * 
	 * @param latitude1
	 * @param longitude1
	 * @param latitude2
	 * @param longitude2
	 * @return the distance in miles
	 */
	private double distance_mi(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {
		// 111 * 0.621371192 is about 68.97 miles per degree.
		return distance(latitude1, longitude1, latitude2, longitude2, DEGREE_IN_KM * KM_TO_MI);
	}

	/**
	 * Calculate the planar distance in degrees, scaled by the given length of one degree.
	 * 
	 * @param latitude1
	 * @param longitude1
	 * @param latitude2
	 * @param longitude2
	 * @param d the length of one degree
	 * @return the distance in the unit of d
	 */
	private double distance(final double latitude1, final double longitude1, final double latitude2, final double longitude2, final double d) {
		// A degree of longitude counts as long as a degree of latitude at every latitude. Example:
		// (0,0) to (3,4) is 5 degrees, which is 555 km.
		return Math.sqrt(Math.pow(Math.abs(latitude1 - latitude2), 2.0) + Math.pow(Math.abs(longitude1 - longitude2), 2.0)) * d;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the d2r
	 */
	public static double getD2r() {
		return d2r;
	}

	/**
	 * @return the radius in km
	 */
	public static int getRadiusKilometer() {
		return r_km;
	}

	/**
	 * @return the radius in mi
	 */
	public static int getRadiusMiles() {
		return r_mi;
	}

	/**
	 * Checks whether the hit position lies within the marker area around the given position.
	 * 
	 * @param hitPosition
	 * @param position
	 * @return
	 */
	public boolean hit(final Point2D hitPosition, final Point2D position)
	{
		// Bounds are exclusive. x must be within 10 of position.x, and y must lie between
		// position.y - 40 and position.y + 3. For position (100,100), (95,70) hits and (110,100)
		// does not. This waypoint's own coordinates are not used.
		if (position.getX() - 10 < hitPosition.getX() &&
				hitPosition.getX() < position.getX() + 10 &&
				position.getY() - 40 < hitPosition.getY() &&
				hitPosition.getY() < position.getY() + 3)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns false when the object is already attached.
	 */
	public boolean addExtensionDataObject(final ImageFileData data) {
		return this._extensionContainer.add(data);
	}

	public boolean removeExtensionDataObject(final ImageFileData data) {
		return this._extensionContainer.remove(data);
	}

	/**
	 * A read-only view. Later adds and removes still show through it.
	 */
	public Set<ImageFileData> getExtensionData() {
		return Collections.unmodifiableSet(_extensionContainer);
	}

	@Override
	public String toString() {
		return "Waypoint: ("+position.toString()+" / "+_extensionContainer.size()+")";
	}

	/**
	 * An inner class, so each event also keeps a reference to the Waypoint that created it. The
	 * source is passed separately.
	 */
	public class WayPointStateChangeEvent extends EventObject
	{
		private static final long serialVersionUID = -6907397933924438186L;

		private final boolean old;
		private final boolean neu;

		/**
		 * Constructor
		 * 
		 * @param source
		 * @param old
		 * @param neu
		 */
		public WayPointStateChangeEvent(final Object source, final boolean old, final boolean neu)
		{
			super(source);
			this.old = old;
			this.neu = neu;
		}

		/**
		 * @return the old
		 */
		public boolean getOldState() {
			return old;
		}

		/**
		 * @return the neu
		 */
		public boolean getNewState() {
			return neu;
		}
	}
}
