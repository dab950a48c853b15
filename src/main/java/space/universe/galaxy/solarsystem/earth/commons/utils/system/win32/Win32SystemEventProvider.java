package space.universe.galaxy.solarsystem.earth.commons.utils.system.win32;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemEventHandler;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * Windows has no quit event of its own: the handler's quit runs when the JVM shuts down.
 */
public class Win32SystemEventProvider {

    public static void registerForWin32ExitEvent(final SystemEventHandler handler) {
        SystemUtils.assertOSType(SystemUtils.OSTypes.WIN32);
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            public void run() {
                handler.quit();
            }
        }));
    }
}
