package space.universe.galaxy.solarsystem.earth.commons.ui.events;

import java.awt.event.MouseEvent;

import space.universe.galaxy.solarsystem.earth.commons.utils.Pair;

/**
 * Sent for each drag event after the first. The pair holds x and y offsets, not absolute
 * coordinates; MouseDragHandler measures them from the last press.
 */
public class MouseDragMouseMovedEvent extends MouseDragEvent
{
	private static final long serialVersionUID = 4525503392148790632L;
	
	private final Pair<Integer, Integer> movement;
	/**
	 * 
	 * @param source the component
	 * @param evt the mouse event
	 *  @param calculatedMouseMovement movement in the form x,y coordinates
	 */
	public MouseDragMouseMovedEvent(Object source, MouseEvent evt, Pair<Integer, Integer> calculatedMouseMovement)
	{
		super(source, evt);
		this.movement = calculatedMouseMovement; 
	}
	
	@Override
	public String getName()
	{
		return "MouseDragMouseMovedEvent";
	}
	/**
	 * Mouse movement while dragging is active
	 * @return pair of x,y coordinate changes
	 */
	public Pair<Integer, Integer> getMouseMovement()
	{
		return this.movement;
	}
}
