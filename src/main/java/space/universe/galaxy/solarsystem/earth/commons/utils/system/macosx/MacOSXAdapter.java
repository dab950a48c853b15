/*
 * Connects the eawt Application's about, preferences and quit events to a SystemEventHandler. Each
 * static register method builds an adapter with three flags that choose which events reach the
 * handler. The private constructor checks the OS, stores the flags and adds itself as listener to
 * a new Application. It turns on the Preferences menu item only when preferences is set. Events
 * whose flag is off are dropped without calling the handler.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemEventHandler;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * Forwards the about, preferences and quit events of the eawt Application to a SystemEventHandler,
 * registering itself as MacOSXDockBarAdapter does.
 */
public class MacOSXAdapter extends ApplicationAdapter {

    private final SystemEventHandler handler;
    private final boolean about;
    private final boolean preferences;
    private final boolean quit;

    private MacOSXAdapter(SystemEventHandler handler, boolean about, boolean preferences, boolean quit) {
        // Throws before any listener is registered when not on Mac OS X.
        SystemUtils.assertOSType(SystemUtils.OSTypes.MACOSX);
        this.handler = handler;
        this.about = about;
        this.preferences = preferences;
        this.quit = quit;
        Application application = new Application();
        application.addApplicationListener(this);
        // Otherwise the Preferences item in the application menu stays disabled.
        if (true == preferences) {
            application.setEnabledPreferencesMenu(true);
        }
    }

    public static void registerForMacOSXEvents(SystemEventHandler handler) {
        new MacOSXAdapter(handler, true, true, true);
    }

    public static void registerForMacOSXAboutEvent(SystemEventHandler handler) {
        new MacOSXAdapter(handler, true, false, false);
    }

    public static void registerForMacOSXQuitEvent(SystemEventHandler handler) {
        new MacOSXAdapter(handler, false, false, true);
    }

    public static void registerForMacOSXPreferencesEvent(SystemEventHandler handler) {
        new MacOSXAdapter(handler, false, true, false);
    }

    @Override
    public void handleAbout(ApplicationEvent event) {
        if (true == this.about) {
            // Marking the event handled keeps eawt from showing its own default about box.
            event.setHandled(true);
            this.handler.about();
        }
    }

    @Override
    public void handlePreferences(ApplicationEvent event) {
        if (true == this.preferences) {
            this.handler.preferences();
        }
    }

    @Override
    public void handleQuit(ApplicationEvent event) {
        if (true == this.quit) {
            // the handler decides whether the application may quit
            event.setHandled(this.handler.quit());
        }
    }
}
