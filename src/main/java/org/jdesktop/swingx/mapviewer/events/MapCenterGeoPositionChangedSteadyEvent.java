package org.jdesktop.swingx.mapviewer.events;

import java.util.EventObject;

import org.jdesktop.swingx.JXAnimatedMapKit;

import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;

/**
 * The center of a JXAnimatedMapKit (the source) came to rest at a new position.
 */
public class MapCenterGeoPositionChangedSteadyEvent extends EventObject
{
	private static final long serialVersionUID = -5014925113385413932L;

	private final GeoPosition value;

	private final JXAnimatedMapKit.AnimatedMapState state;

	public MapCenterGeoPositionChangedSteadyEvent(Object source, GeoPosition value, JXAnimatedMapKit.AnimatedMapState state)
	{
		super(source);
		this.value = value;
		this.state = state;
	}

	/**
	 * @return the new center
	 */
	public GeoPosition getValue()
	{
		return value;
	}

	public JXAnimatedMapKit.AnimatedMapState getState()
	{
		return state;
	}
}
