/*
 * Receives ApplicationEvents that MacOSXDockBarAdapter forwards when the application is asked to
 * open a file.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import com.apple.eawt.ApplicationEvent;

public interface MacOSXDockFileDropListener {
	public void handleMacDockFileDropEvent(ApplicationEvent event);
}
