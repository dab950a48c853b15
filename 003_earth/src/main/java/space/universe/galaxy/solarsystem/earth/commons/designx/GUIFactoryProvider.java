package space.universe.galaxy.solarsystem.earth.commons.designx;

import space.universe.galaxy.solarsystem.earth.commons.designx.macosx.OSXGUIFactory;
import space.universe.galaxy.solarsystem.earth.commons.designx.win32.WinGUIFactory;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.WrongSystemTypeException;

public class GUIFactoryProvider {

    /**
     * Both factories are built once, when the class loads, and shared; each call for a platform
     * returns the same instance.
     */
    private static final OSXGUIFactory macFactory = new OSXGUIFactory(); 
    private static final WinGUIFactory winFactory = new WinGUIFactory(); 

    public static GUIFactory createOsSpecificFactory() {
        if ( SystemUtils.isMacOSX() )   { return macFactory; }
        if ( SystemUtils.isWin32() )    { return winFactory; }
        // The exception is unchecked, since no throws clause is declared; on any system other than
        // macOS or Win32 the caller gets no factory.
        throw new WrongSystemTypeException("Unsupported system type");
    }
}
