/*
 * Callback a component implements to receive click events that wrap AWT mouse events.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.interfaces;

import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseClickEvent;

public interface MouseClickEventListener
{
	public void handleMouseClickEvent(MouseClickEvent mke);
}
