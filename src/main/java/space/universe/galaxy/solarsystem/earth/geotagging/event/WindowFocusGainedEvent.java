/*
 * Base class for focus-gained events: an EventObject plus an immutable isEventResponse flag, which
 * is false with the one-argument constructor and otherwise as given.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.event;

import java.util.EventObject;

public abstract class WindowFocusGainedEvent extends EventObject {

	private static final long serialVersionUID = -2977140578986606355L;

	private final boolean isEventResponse;

	public WindowFocusGainedEvent(Object source) {
		super(source);		
		isEventResponse = false;
	}

	public WindowFocusGainedEvent(Object source, boolean isEventResponse) {
		super(source);		
		this.isEventResponse = isEventResponse;
	}

	public boolean isEventResponse() {
		return isEventResponse;
	}

}
