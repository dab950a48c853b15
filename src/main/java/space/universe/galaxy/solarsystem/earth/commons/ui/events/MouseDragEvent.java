/*
 * Common base of the drag events: it keeps the source and the underlying AWT mouse event, and each
 * subclass returns a fixed name from getName.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.events;

import java.awt.event.MouseEvent;
import java.util.EventObject;

public abstract class MouseDragEvent extends EventObject
{
	private static final long serialVersionUID = 3077537046908325986L;
	
	private MouseEvent evt = null;
	
	public MouseDragEvent(Object source, MouseEvent evt)
	{
		super(source);
		this.evt = evt;
	}
	
	public abstract String getName();
	
	public MouseEvent getMouseEvent()
	{
		return this.evt;
	}
}
