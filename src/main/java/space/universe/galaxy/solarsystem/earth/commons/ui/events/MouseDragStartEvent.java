package space.universe.galaxy.solarsystem.earth.commons.ui.events;

import java.awt.event.MouseEvent;

/**
 * Very simple event when dragging mouse starts
 *
 */
public class MouseDragStartEvent extends MouseDragEvent
{
	private static final long serialVersionUID = 4525503392148790632L;
	
	/**
	 * 
	 * @param source the component
	 * @param evt the mouse event
	 */
	public MouseDragStartEvent(Object source, MouseEvent evt)
	{
		// Carries only the mouse event that began the drag, with no movement or speed data.
		super(source, evt);
	}
	
	@Override
	public String getName()
	{
		return "MouseDragStartEvent";
	}
}
