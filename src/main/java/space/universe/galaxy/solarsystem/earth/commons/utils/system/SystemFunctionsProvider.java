package space.universe.galaxy.solarsystem.earth.commons.utils.system;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXSystemFunctionsProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.win32.Win32SystemFunctionsProvider;

/**
 * Dispatches platform functions to one provider per OS. Both providers are created when the class
 * loads, on any OS, so their constructors must not assert the OS type, or class initialisation
 * fails.
 */
public class SystemFunctionsProvider {

    //
    // /// C L A S S   M E M B E R S ///////////////////////////////////////////////////////////////
    //

    private final static MacOSXSystemFunctionsProvider macOSXProvider = new MacOSXSystemFunctionsProvider();
    private final static Win32SystemFunctionsProvider win32Provider = new Win32SystemFunctionsProvider();

    //
    // /// I N T E R F A C E S   /////////////////////////////////////////////////////////////////////
    //

    public interface SystemFunctionsProviderInterface {

        //
        // /// I N T E R F A C E   M E T H O D S /////////////////////////////////////////////////
        //

        public void openBrowser(String url);

    }

    //
    // /// C L A S S   M E T H O D S / /////////////////////////////////////////////////////////////
    //

    public static void openBrowser(String url){
        // On a system that is neither Mac OS X nor Windows the URL is silently ignored.
        if(SystemUtils.isMacOSX()){
            macOSXProvider
                    .openBrowser(url);
        }
        else if(SystemUtils.isWin32()){
            win32Provider
                    .openBrowser(url);

        }
    }

}
