/*
 * Distinct subtype of WindowFocusGainedEvent that listeners can tell apart by type; both
 * constructors simply forward to the base class.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.event;

public class StatusWindowFocusGainedEvent extends WindowFocusGainedEvent {

	private static final long serialVersionUID = 7682104079332468845L;

	public StatusWindowFocusGainedEvent(Object source) {
		super(source);
	}

	public StatusWindowFocusGainedEvent(Object source, boolean isEventResponse) {
		super(source, isEventResponse);
	}
}
