/*
 * Converts a parsed GPX 1.1 document into three lists: standalone waypoints, one Way per track
 * segment, and one Way per route. Each point becomes a Waypoint carrying its time, name, comment,
 * description and latitude/longitude, unselected. Tracks and routes are named after the file. Both
 * getAllWaypoints methods merge the three lists into one collection.
 */
package space.universe.galaxy.solarsystem.earth.commons.navigation.formats;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;
import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx10.Gpx;
import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11.GpxType;
import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11.RteType;
import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11.TrkType;
import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11.TrksegType;
import space.universe.galaxy.solarsystem.earth.commons.navigation.formats.gpx.gpx11.WptType;

public class GpsTrack
{
	/**
	 * Supplies the name of every track and route Way and the text of toString, so it must be
	 * non-null whenever a track segment or route exists, or when toString is called.
	 */
	private final File _file;

	private List<Waypoint> _waypoints = new ArrayList<Waypoint>();

	private List<Way<Waypoint>> _tracks = new ArrayList<Way<Waypoint>>();

	private List<Way<Waypoint>> _routes = new ArrayList<Way<Waypoint>>();

	/**
	 * Constructor
	 * 
	 */
	public GpsTrack(final File file, final GpxType gpxType)
	{
		super();

		_file = file;
		for (WptType wt : gpxType.getWpt()) {
			_waypoints.add(new Waypoint(
					wt.getTime(),
					wt.getName(),
					wt.getCmt(),
					wt.getDesc(),
					new GeoPosition(wt.getLat().doubleValue(), wt.getLon().doubleValue()),
					false));
		}

		for (final TrkType trkType : gpxType.getTrk())
		{
			for (final TrksegType trksegType : trkType.getTrkseg())
			{
				// Each segment becomes its own Way. A track with three segments adds three entries
				// to _tracks, and no link between them records that they came from the same track.
				final Way<Waypoint> track = new Way<Waypoint>(_file.getName());
				for (final WptType trkpt : trksegType.getTrkpt()) {
					track.add(new Waypoint(
							trkpt.getTime(),
							trkpt.getName(),
							trkpt.getCmt(),
							trkpt.getDesc(),
							new GeoPosition(trkpt.getLat().doubleValue(), trkpt.getLon().doubleValue()),
							false));
				}
				_tracks.add(track);
			}
		}

		for (final RteType rteType : gpxType.getRte())
		{
			// Routes have no segment level, so each route maps to exactly one Way.
			final Way<Waypoint> route = new Way<Waypoint>(_file.getName());
			for (final WptType trkpt : rteType.getRtept()) {
				route.add(new Waypoint(
						trkpt.getTime(),
						trkpt.getName(),
						trkpt.getCmt(),
						trkpt.getDesc(),
						new GeoPosition(trkpt.getLat().doubleValue(), trkpt.getLon().doubleValue()),
						false));
			}
			_routes.add(route);
		}
	}

	/**
	 * Constructor
	 * 
	 */
	public GpsTrack(final File file, final Gpx gpxType)
	{
		super();
		throw new IllegalArgumentException("implementation missing");
	}

	/**
	 * Constructor
	 * 
	 */
	public GpsTrack(final GpxType gpxType)
	{
		super();
		throw new IllegalArgumentException("implementation missing");
	}

	/**
	 * Constructor
	 * 
	 */
	public GpsTrack(final Gpx gpxType)
	{
		super();
		throw new IllegalArgumentException("implementation missing");
	}

	/**
	 * These getters return the live lists, so changes made by a caller alter this object.
	 */
	public List<Waypoint> getWaypoints()
	{
		return _waypoints;
	}

	public List<Way<Waypoint>> getTracks()
	{
		return _tracks;
	}

	public List<Way<Waypoint>> getRoutes()
	{
		return _routes;
	}

	public Set<Waypoint> getAllWaypoints()
	{
		// The HashSet relies on Waypoint.equals and hashCode. A point with the same rounded
		// position, time, texts and selection, appearing in both a track and a route, is kept only
		// once. Order is lost.
		final Set<Waypoint> set = new HashSet<Waypoint>();
		for (final Waypoint wp : _waypoints) {
			set.add(wp);
		}
		for (final Way<Waypoint> track : _tracks) {
			for (final Waypoint wp : track) {
				set.add(wp);
			}
		}
		for (final Way<Waypoint> route : _routes) {
			for (final Waypoint wp : route) {
				set.add(wp);
			}
		}
		return set;
	}

	public Way<Waypoint> getAllWaypointsAsWay()
	{
		// Unlike the set version, this keeps duplicates and insertion order: waypoints first, then
		// tracks, then routes. The Way is named "unknown".
		final Way<Waypoint> way = new Way<Waypoint>();
		for (final Waypoint wp : _waypoints) {
			way.add(wp);
		}
		for (final Way<Waypoint> track : _tracks) {
			for (final Waypoint wp : track) {
				way.add(wp);
			}
		}
		for (final Way<Waypoint> route : _routes) {
			for (final Waypoint wp : route) {
				way.add(wp);
			}
		}
		return way;
	}

	public void assignImageFile(final ImageFileData imageFileData) {
		throw new IllegalAccessError("IMPLEMENTATION!!!!!!");
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// For example, 2 waypoints, 1 track segment and 3 routes give "GpsTrack: name (2/1/3)".
		return "GpsTrack: "+_file.getName()+" ("+_waypoints.size()+"/"+_tracks.size()+"/"+_routes.size()+")";
	}
}
