/*
 * Turns a component's press, drag and release callbacks into drag start, move and end events for
 * one listener. mousePressed records a reference point. The first drag callback opens the drag and
 * later ones report offsets from that point. The release closes the drag. With speed calculation
 * on, a smoothed offset is kept across the drag and passed in the end event.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragEndEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragMouseMovedEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragStartEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.interfaces.MouseDragEventListener;
import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;

public class MouseDragHandler implements MouseListener, MouseMotionListener
{
	/**
	 * True from the first drag callback until the next release; it decides whether a drag callback
	 * starts or continues a drag.
	 */
	private boolean dragactive;
	private MouseDragEventListener listener = null;
	private Component comp = null;
	
	private boolean dragSpeedVectorCalculation = false;
	
	/**
	 * Written only in mousePressed outside a drag, so every offset during a drag is measured from
	 * the press point, not from the previous event.
	 */
	private Integer lastX = Integer.MIN_VALUE;
	private Integer lastY = Integer.MIN_VALUE;
	private Integer dragSpeedVectorX = Integer.MIN_VALUE;
	private Integer dragSpeedVectorY = Integer.MIN_VALUE;
	
	
	public MouseDragHandler(MouseDragEventListener listener, Component comp)
	{
		this(listener, comp, false);
	}
	
	public MouseDragHandler(MouseDragEventListener listener, Component comp, boolean calc_drag_speed)
	{
		this.listener = listener;
		this.dragactive = false;
		this.comp = comp;
		this.dragSpeedVectorCalculation = calc_drag_speed;
		
		// From here on the handler receives the component's events; comp must not be null.
		comp.addMouseListener(this);
		comp.addMouseMotionListener(this);
	}
	
	private void notifyListener(MouseDragEvent drage)
	{
		if (null != this.listener)
		{
			this.listener.handleMouseDragEvent(drage);
		}
	}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		// Start of drag recognized
		if (false == this.dragactive)
		{
			this.dragactive = true;
			this.notifyListener(new MouseDragStartEvent(comp, e));
			
			// preparing calculation of mouse drag speed vector
			if (true == this.dragSpeedVectorCalculation )
			{
				// Seeds the smoothing with the first drag position's offset from the press point.
				this.dragSpeedVectorX = e.getX() - this.lastX;
				this.dragSpeedVectorY = e.getY() - this.lastY;
			}
		}
		else
		{
			this.notifyListener(new MouseDragMouseMovedEvent(comp, e, new Pair<Integer, Integer>( e.getX() - this.lastX , e.getY() - this.lastY ) ) );
			
			// Calculating speed vector of mouse drag and apply to current saved one
			if (true == this.dragSpeedVectorCalculation )
			{
				// Gives the newest offset two thirds of the weight, using integer division; a
				// running 3 and an offset of 9 give (18 + 3) / 3 = 7.
				this.dragSpeedVectorX = (2* (e.getX() - this.lastX ) + this.dragSpeedVectorX) /3 ;
				this.dragSpeedVectorY = (2* (e.getY() - this.lastY ) + this.dragSpeedVectorY) /3 ;
			}
		}
	}

	@Override
	public void mouseMoved(MouseEvent e)
	{}

	@Override
	public void mouseClicked(MouseEvent e)
	{}

	@Override
	public void mouseEntered(MouseEvent e)
	{}

	@Override
	public void mouseExited(MouseEvent e)
	{}

	@Override
	public void mousePressed(MouseEvent e)
	{
		//Save mouse coordinates for future speed vector calculation
		if (false == this.dragactive)
		{
			this.lastX = e.getX();
			this.lastY = e.getY();
		}
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{
		if (true == this.dragactive)
		{
			// Reset first so the next drag callback opens a new drag; a release without a drag
			// sends nothing.
			this.dragactive = false;
			
			// If speed vector calculation has been performed, deliver the result
			if (true == this.dragSpeedVectorCalculation )
			{
				System.out.println("(x/y) " + this.dragSpeedVectorX + " / " + this.dragSpeedVectorY);
				this.notifyListener(new MouseDragEndEvent(comp, e, new Pair<Integer, Integer>(this.dragSpeedVectorX, this.dragSpeedVectorY) ) );
			}
			else
			{
				this.notifyListener(new MouseDragEndEvent(comp, e));
			}
		}
	}
}
