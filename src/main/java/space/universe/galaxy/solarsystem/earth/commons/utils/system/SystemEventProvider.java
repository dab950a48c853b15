/*
 * Routes a SystemEventHandler to the adapter for the running OS, which SystemUtils detects. On Mac
 * OS X each register method passes the handler to the matching MacOSXAdapter call. Only exit
 * registration also has a Win32 path, through Win32SystemEventProvider. On any other OS, and for
 * about and preferences on Win32, the calls do nothing.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXAdapter;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.win32.Win32SystemEventProvider;

public class SystemEventProvider {
    public static void registerForSystemEvents(SystemEventHandler handler){
        if(SystemUtils
                .isMacOSX()){
            MacOSXAdapter
                    .registerForMacOSXEvents(handler);
        }
    }

    public static void registerForSystemAboutEvent(SystemEventHandler handler){
        if(SystemUtils.isMacOSX()){
            MacOSXAdapter.registerForMacOSXAboutEvent(handler);
        }
    }

    public static void registerForSystemExitEvent(SystemEventHandler handler){
        if(SystemUtils.isMacOSX()){
            MacOSXAdapter.registerForMacOSXQuitEvent(handler);
        }
        else if(SystemUtils.isWin32()){
            Win32SystemEventProvider.registerForWin32ExitEvent(handler);
        }
    }

    public static void registerForSystemPreferencesEvent(SystemEventHandler handler){
        if(SystemUtils.isMacOSX()){
            MacOSXAdapter.registerForMacOSXPreferencesEvent(handler);
        }
    }
}
