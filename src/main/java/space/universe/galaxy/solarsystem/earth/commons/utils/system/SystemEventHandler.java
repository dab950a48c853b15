/*
 * Callbacks handed to SystemEventProvider for about, preferences and quit events, plus a window.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system;

import java.awt.Window;

public interface SystemEventHandler {
    public void about();
    public void preferences();
    public boolean quit();
    public Window getWindow();
}
