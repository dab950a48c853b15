package space.universe.galaxy.solarsystem.earth.commons.navigation.formats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;

/**
 * A named list of waypoints. The ordering methods sort this list itself in place, by waypoint
 * time.
 */
public class Way<T extends Waypoint> extends ArrayList<T>
{
	private static final long serialVersionUID = 8180196350980513191L;

	public String name;

	/**
	 * Constructor
	 * 
	 */
	public Way() {
		super();
		this.name = "unknown";
	}

	/**
	 * Constructor
	 * 
	 * @param n
	 */
	public Way(final String n) {
		super();
		this.name = n;
	}

	/**
	 * Sorts the way by time and returns its first waypoint.
	 * 
	 * @return
	 */
	public T getfirstWayPoint()
	{
		// Waypoints without time move to the front. An empty way throws IndexOutOfBoundsException.
		Collections.sort(this);
		return get(0);
	}

	/**
	 * Throws IllegalArgumentException, like getNextWayPoint, when pt is not in this way.
	 */
	public boolean hasNextWayPoint(final T pt)
	{
		return null != getNextWayPoint(pt);
	}

	/**
	 * Sorts the way by time and returns the waypoint following the given one.
	 * 
	 * @param pt
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public T getNextWayPoint(final T pt)
	{
		if (null == pt) {
			return null;
		}
		// Sorting first makes "next" mean the next by time. contains and indexOf go by
		// Waypoint.equals, and indexOf takes the first match.
		Collections.sort(this);
		if (contains(pt)) {
			final int index = indexOf(pt);
			// The last point has no successor.
			if (index + 1 >= size()) {
				return null;
			}
			return get(index + 1);
		} else {
			throw new IllegalArgumentException("T pt not found in list");
		}
	}

	public T getNearestNextWayPoint(final T pt)
	{
		return getNearestNextWayPoint(pt, false);
	}

	/**
	 * Among equally near waypoints the earliest by time is returned.
	 * 
	 * @param pt
	 * @param useHaversine
	 * @return
	 */
	public T getNearestNextWayPoint(final T pt, final boolean useHaversine)
	{
		// Ties are collected so the earliest by time wins. For example, of two points both 5 m
		// away, one at 10:00 and one at 09:00, the 09:00 point is returned. If pt itself is in the
		// way, it is at distance 0 and becomes a candidate. An empty way throws at get(0).
		double currentMin = Double.MAX_VALUE;
		final List<T> ts = new ArrayList<T>();
		for (T waypoint : this) {
			final double on = pt.calculateDistanceInMeters(waypoint, useHaversine);
			if (on == currentMin) {
				ts.add(waypoint);
			} else {
				if (on < currentMin) {
					ts.clear();
					ts.add(waypoint);
					currentMin = on;
				}
			}
		}
		Collections.sort(ts);
		return ts.get(0);
	}

	public List<T> getWayPointsWithin(final T pt, final int distance)
	{
		return getWayPointsWithin(pt, distance, false);
	}

	/**
	 * 
	 * @param pt
	 * @param distance in meters
	 * @param useHaversine
	 * @return
	 */
	public List<T> getWayPointsWithin(final T pt, final int distance, final boolean useHaversine)
	{
		final List<T> pts = new ArrayList<T>();
		for (final T waypoint : this) {
			// The bound is inclusive, so a point exactly distance meters away is returned.
			if (pt.calculateDistanceInMeters(waypoint, useHaversine) <= distance) {
				pts.add(waypoint);
			}
		}
		return pts;
	}

	@Override
	public String toString()
	{
		return "Way: "+name+" ("+size()+")";
	}

	public T getNearestWayPoint(final GeoPosition geoPosition)
	{
		return getNearestWayPoint(geoPosition, false);
	}

	/**
	 * Among equally near waypoints the earliest by time is returned.
	 * 
	 * @param geoPosition
	 * @param useHaversine
	 * @return
	 */
	public T getNearestWayPoint(final GeoPosition geoPosition, final boolean useHaversine)
	{
		// Same tie rule as getNearestNextWayPoint. An empty way throws at get(0).
		double currentMin = Double.MAX_VALUE;
		final List<T> ts = new ArrayList<T>();
		for (T waypoint : this) {
			final double on = waypoint.calculateDistanceInMeters(geoPosition, useHaversine);
			if (on == currentMin) {
				ts.add(waypoint);
			} else {
				if (on < currentMin) {
					ts.clear();
					ts.add(waypoint);
					currentMin = on;
				}
			}
		}
		Collections.sort(ts);
		return ts.get(0);
	}
}
