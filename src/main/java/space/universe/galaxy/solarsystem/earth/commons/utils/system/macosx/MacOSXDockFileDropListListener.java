/*
 * Receives all file-drop events buffered within one combine window as a single list.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import com.apple.eawt.ApplicationEvent;

import java.util.List;

/**
 * MacOSXDockFileDropListListener
 *
 */
public interface MacOSXDockFileDropListListener {

    public void handleMacDockFileDropEvent(List<ApplicationEvent> event);
}
