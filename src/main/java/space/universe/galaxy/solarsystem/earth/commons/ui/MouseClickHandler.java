package space.universe.galaxy.solarsystem.earth.commons.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseClickEvent;
import space.universe.galaxy.solarsystem.earth.commons.ui.interfaces.MouseClickEventListener;

/**
 * Turns one component's mouse clicks into click events for a single listener; the event source
 * is the component. Like MouseDragHandler, the constructor attaches it to the component.
 */
public class MouseClickHandler extends MouseAdapter
{
	private final MouseClickEventListener listener;
	private final Component comp;

	public MouseClickHandler(MouseClickEventListener listener, Component comp)
	{
		this.listener = listener;
		this.comp = comp;
		comp.addMouseListener(this);
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		if (null != this.listener)
		{
			this.listener.handleMouseClickEvent(new MouseClickEvent(this.comp, e));
		}
	}
}
