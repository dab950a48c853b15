package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * Subclasses supply an application name and an AppleScript command. Construction throws when not
 * on Mac OS X.
 */
public abstract class MacOSXScriptProvider {

    //
    // /// C O N S T R U C T O R S /////////////////////////////////////////////////////////////////
    //

    public MacOSXScriptProvider(){
        SystemUtils
                .assertOSType(SystemUtils.OSTypes.MACOSX);
    }

    //
    // / ///// A B S T R A C T   M E T H O D S ////////////////////////////////////////////////////
    //

    public abstract String appName();
    public abstract String command();

    //
    // /// M E T H O D S ///////////////////////////////////////////////////////////////////////////
    //

    public String getQuotedAppName(){
        SystemUtils
                .assertOSType(SystemUtils.OSTypes.MACOSX);
        // Adds quotes only where they are missing: Safari, "Safari and Safari" all become
        // "Safari".
        String appName = appName();
        if(false == appName
                .startsWith("\"")){
            appName = "\"" + appName;
        }
        if(false == appName
                .endsWith("\"")){
            appName = appName + "\"";
        }
        return appName;
    }

}
