/*
 * Wraps the AWT mouse event of a click together with the reporting source; getName returns a fixed
 * type label.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.events;

import java.awt.event.MouseEvent;
import java.util.EventObject;

public class MouseClickEvent extends EventObject
{
	private static final long serialVersionUID = 3077537046908325986L;
	
	private MouseEvent evt = null;
	
	public MouseClickEvent(Object source, MouseEvent evt)
	{
		super(source);
		this.evt = evt;
	}
	
	public String getName()
	{
		return "MouseClickEvent";
	}
	
	public MouseEvent getMouseEvent()
	{
		return this.evt;
	}
}
