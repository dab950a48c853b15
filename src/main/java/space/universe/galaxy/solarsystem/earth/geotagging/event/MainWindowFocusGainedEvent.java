/*
 * Distinct subtype of WindowFocusGainedEvent that listeners can tell apart by type; both
 * constructors simply forward to the base class.
 */
package space.universe.galaxy.solarsystem.earth.geotagging.event;

public class MainWindowFocusGainedEvent extends WindowFocusGainedEvent {

	private static final long serialVersionUID = -1572077600163415690L;

	public MainWindowFocusGainedEvent(Object source) {
		super(source);
	}

	public MainWindowFocusGainedEvent(Object source, boolean isEventResponse) {
		super(source, isEventResponse);
	}
}
