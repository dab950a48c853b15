package org.jdesktop.swingx;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

import org.jdesktop.swingx.mapviewer.events.MapCenterGeoPositionChangedEvent;
import org.jdesktop.swingx.mapviewer.events.MapCenterGeoPositionChangedSteadyEvent;

import space.universe.galaxy.solarsystem.earth.commons.framework.events.EventFramework;
import space.universe.galaxy.solarsystem.earth.commons.gps.GeoPosition;

/**
 * The program's map: a JXMapKit whose positions are commons GeoPositions, with an address pin and
 * an altitude display. While the center moves (the user drags the map) it fires a
 * MapCenterGeoPositionChangedEvent in state MOVING through the EventFramework; once the center
 * rests it fires a MapCenterGeoPositionChangedEvent and a MapCenterGeoPositionChangedSteadyEvent in
 * state STEADY. The events carry this map as source and the center as value.
 */
public class JXAnimatedMapKit extends JXPanel
{
	private static final long serialVersionUID = -2170512869049224734L;

	/** Whether the center is moving or at rest. */
	public enum AnimatedMapState
	{
		MOVING, STEADY
	}

	/** The tile providers of JXMapKit. */
	public enum DefaultProviders
	{
		SwingLabsBlueMarble, OpenStreetMaps, Custom
	}

	private final JXMapKit mapKit = new JXMapKit();

	private final JLabel altitudeLabel = new JLabel();

	private final boolean animated;

	/** Set while the center is set without events. */
	private boolean silent = false;

	/** Set while the user drags the map. */
	private boolean dragging = false;

	private GeoPosition addressLocation = null;

	/**
	 * @param animated whether the events of a moving center are fired (else only those of a center at rest)
	 */
	public JXAnimatedMapKit(boolean animated)
	{
		this.animated = animated;
		setLayout(new BorderLayout());
		add(this.mapKit, BorderLayout.CENTER);
		this.altitudeLabel.setVisible(false);
		add(this.altitudeLabel, BorderLayout.SOUTH);

		this.mapKit.getMainMap().addPropertyChangeListener("centerPosition", new PropertyChangeListener()
		{
			public void propertyChange(PropertyChangeEvent evt)
			{
				if (false == silent)
				{
					fireCenterChanged(true == dragging ? AnimatedMapState.MOVING : AnimatedMapState.STEADY, false == dragging);
				}
			}
		});
		this.mapKit.getMainMap().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				dragging = true;
			}

			@Override
			public void mouseReleased(MouseEvent e)
			{
				dragging = false;
				fireCenterChanged(AnimatedMapState.STEADY, true);
			}
		});
	}

	private void fireCenterChanged(AnimatedMapState state, boolean steady)
	{
		if (false == this.animated && AnimatedMapState.MOVING == state)
		{
			return;
		}
		GeoPosition center = getCenterPosition();
		EventFramework.getInstance().fireEventAsynchronously(0, new MapCenterGeoPositionChangedEvent(this, center, state));
		if (true == steady)
		{
			EventFramework.getInstance().fireEventAsynchronously(0, new MapCenterGeoPositionChangedSteadyEvent(this, center, state));
		}
	}

	public void setDefaultProvider(DefaultProviders provider)
	{
		this.mapKit.setDefaultProvider(JXMapKit.DefaultProviders.valueOf(provider.name()));
	}

	public void setDataProviderCreditShown(boolean shown)
	{
		this.mapKit.setDataProviderCreditShown(shown);
	}

	public void setMiniMapVisible(boolean visible)
	{
		this.mapKit.setMiniMapVisible(visible);
	}

	public int getZoom()
	{
		return this.mapKit.getMainMap().getZoom();
	}

	public void setZoom(int zoom)
	{
		this.mapKit.setZoom(zoom);
	}

	public GeoPosition getCenterPosition()
	{
		org.jdesktop.swingx.mapviewer.GeoPosition center = this.mapKit.getCenterPosition();
		return new GeoPosition(center.getLatitude(), center.getLongitude());
	}

	/**
	 * Moves the center and fires the events of a center at rest.
	 */
	public void setCenterPosition(GeoPosition position)
	{
		setCenterPosition(position, false, true);
	}

	/**
	 * Moves the center and fires the centre-changed event, in state MOVING when moving is set (else
	 * STEADY); the event of a center at rest, which starts the address lookup, only when
	 * fireSteadyEvent is set.
	 */
	public void setCenterPosition(GeoPosition position, boolean moving, boolean fireSteadyEvent)
	{
		this.silent = true;
		try
		{
			this.mapKit.setCenterPosition(new org.jdesktop.swingx.mapviewer.GeoPosition(position.getLatitude(), position.getLongitude()));
		}
		finally
		{
			this.silent = false;
		}
		fireCenterChanged(true == moving ? AnimatedMapState.MOVING : AnimatedMapState.STEADY, fireSteadyEvent);
	}

	/**
	 * @return the position of the address pin, the same object that was set
	 */
	public GeoPosition getAddressLocation()
	{
		return this.addressLocation;
	}

	public void setAddressLocation(GeoPosition position)
	{
		this.addressLocation = position;
		this.mapKit.setAddressLocation(new org.jdesktop.swingx.mapviewer.GeoPosition(position.getLatitude(), position.getLongitude()));
	}

	/**
	 * Shows the altitude of the address location below the map; null hides it.
	 */
	public void setAltitude(Double altitude)
	{
		if (null == altitude)
		{
			this.altitudeLabel.setVisible(false);
		}
		else
		{
			this.altitudeLabel.setText(String.format("%.0f m", altitude));
			this.altitudeLabel.setVisible(true);
		}
	}
}
