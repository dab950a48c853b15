/*
 * Single callback through which every drag event subtype is delivered.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.interfaces;

import space.universe.galaxy.solarsystem.earth.commons.ui.events.MouseDragEvent;

public interface MouseDragEventListener
{
	public void handleMouseDragEvent(MouseDragEvent mde);
}
