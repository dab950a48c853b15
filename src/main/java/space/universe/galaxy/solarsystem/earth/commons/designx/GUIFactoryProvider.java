/*
 * Picks a GUIFactory for the running system: the macOS factory when SystemUtils reports macOS,
 * otherwise the Windows factory when it reports Win32, otherwise an exception. The no-argument
 * form reads XDesignHelper's current font and background colors at each call and passes them to
 * the two-argument form.
 */
package space.universe.galaxy.solarsystem.earth.commons.designx;

import java.awt.Color;

import space.universe.galaxy.solarsystem.earth.commons.designx.macosx.OSXGUIFactory;
import space.universe.galaxy.solarsystem.earth.commons.designx.win32.WinGUIFactory;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.WrongSystemTypeException;

public class GUIFactoryProvider {

    /**
     * A factory whose components take the current XDesignHelper colors.
     */
    public static GUIFactory createOsSpecificFactory() {
        return createOsSpecificFactory(XDesignHelper.getFontColor(), XDesignHelper.getBackgroundColor());
    }

    public static GUIFactory createOsSpecificFactory(Color textColor, Color backgroundColor) {
        // macOS is tested first, so it decides the factory if both tests were true.
        if ( SystemUtils.isMacOSX() )   { return new OSXGUIFactory(textColor, backgroundColor); }
        if ( SystemUtils.isWin32() )    { return new WinGUIFactory(textColor, backgroundColor); }
        // No throws clause is declared, so WrongSystemTypeException is unchecked; a caller on any
        // other system gets it at runtime.
        throw new WrongSystemTypeException("Unsupported system type");
    }
}
