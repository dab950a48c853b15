/*
 * Runs a one-line AppleScript through osascript, built as "tell application <quoted name> to
 * <command>" from a MacOSXScriptProvider.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import java.io.IOException;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public class MacOSXScriptExecutor {

    //
    // /// C L A S S   M E T H O D S /////////////////////////////////////////////////////////////
    //

    public static boolean execute(MacOSXScriptProvider script){
        SystemUtils
                .assertOSType(SystemUtils.OSTypes.MACOSX);
        boolean success = false;
        Runtime runtime = Runtime
                .getRuntime();
        String[] cmd = {"osascript", "-e" , "tell application " + script.getQuotedAppName() + " to " + script.command()};
        try{
            // A return of true means only that the process was launched. Its exit status and
            // output are not read here.
            runtime.exec(cmd);
            success = true;
        }
        catch(IOException iEx){
            success = false;
        }
        return success;
    }


}
