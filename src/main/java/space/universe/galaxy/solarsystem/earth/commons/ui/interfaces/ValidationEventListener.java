/*
 * Callback that receives validation events, each carrying one validation state.
 */
package space.universe.galaxy.solarsystem.earth.commons.ui.interfaces;

import space.universe.galaxy.solarsystem.earth.commons.ui.events.ValidationEvent;

public interface ValidationEventListener
{
	public void handleValidationEvent(ValidationEvent mke);
}
