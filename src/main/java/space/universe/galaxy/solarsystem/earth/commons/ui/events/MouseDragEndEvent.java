/*
 * Ends a drag sequence and may carry a smoothed x/y speed pair. The two-argument constructor
 * leaves it null, which makes hasSpeedVector false, so check it before calling getSpeedVector.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.events;

import java.awt.event.MouseEvent;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;

public class MouseDragEndEvent extends MouseDragEvent
{
	private static final long serialVersionUID = -6697161773420698816L;
	
	private Pair<Integer, Integer> speedVector = null;
	
	public MouseDragEndEvent(Object source, MouseEvent evt)
	{
		this(source, evt, null);
	}
	
	public MouseDragEndEvent(Object source, MouseEvent evt, Pair<Integer, Integer> speedVector)
	{
		super(source, evt);
		this.speedVector = speedVector;
	}
	
	@Override
	public String getName()
	{
		return "MouseDragEndEvent";
	}
	
	public boolean hasSpeedVector()
	{
		return null != this.speedVector;
	}
	
	public Pair<Integer, Integer> getSpeedVector()
	{
		return this.speedVector;
	}
	
}
