package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

/**
 * Callbacks for about, preferences and quit, like SystemEventHandler but with no window.
 */
public interface MacOSXEventHandler {
    public void about();
    public void preferences();
    public boolean quit();
}
