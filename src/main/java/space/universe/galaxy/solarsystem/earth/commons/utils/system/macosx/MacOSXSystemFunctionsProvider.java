package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemFunctionsProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * The constructor does no OS check, so SystemFunctionsProvider can create it on any platform; the
 * check happens on each call.
 */
public class MacOSXSystemFunctionsProvider implements SystemFunctionsProvider.SystemFunctionsProviderInterface {

    //
    // /// C O N S T R U C T O R /////////////////////////////////////////////////////////////////
    //

    public MacOSXSystemFunctionsProvider(){
    }

    //
    // /// M E T H O D   I M P L E M E N T A T I O N S /////////////////////////////////////////////
    //

    @Override
    public void openBrowser(String url){
        SystemUtils
                .assertOSType(SystemUtils.OSTypes.MACOSX);
        // The boolean from execute is discarded, so a failed launch is not reported to the caller.
        MacOSXScriptExecutor
                .execute(new MacOSXWebSiteScriptProvider(url));
    }

}
