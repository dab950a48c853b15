package org.jdesktop.swingx.mapviewer.events;

import java.util.EventObject;

import org.jdesktop.swingx.JXAnimatedMapKit;

import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;

/**
 * The center of a JXAnimatedMapKit (the source) changed; fired while it moves and once it rests.
 */
public class MapCenterGeoPositionChangedEvent extends EventObject
{
	private static final long serialVersionUID = 7411693553021836711L;

	private final GeoPosition value;

	private final JXAnimatedMapKit.AnimatedMapState state;

	public MapCenterGeoPositionChangedEvent(Object source, GeoPosition value, JXAnimatedMapKit.AnimatedMapState state)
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
