package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * Forwards Dock file-open events to a listener. It registers itself with the eawt Application when
 * constructed.
 */
public class MacOSXDockBarAdapter extends ApplicationAdapter {

    //
    // /// M E M B E R   F I E L D S ///////////////////////////////////////////////////////////////
    //

    private MacOSXDockFileDropListener listener = null;

    //
    // /// C O N S T R U C T O R S /////////////////////////////////////////////////////////////////
    //
    
    public MacOSXDockBarAdapter(MacOSXDockFileDropListener listener){
        // Throws on non-Mac systems before com.apple.eawt is touched.
        SystemUtils.assertOSType(SystemUtils.OSTypes.MACOSX);
        Application application = new Application();
        application.addApplicationListener(this);
        this.listener = listener;
    }

    //
    // /// M E T H O D   I M P L E M E N T A T I O N S ////////////////////////////////////////////
    //
    
    @Override
    public void handleOpenFile(ApplicationEvent event){
    	// A null listener, or an event arriving before the constructor assigns one, is ignored.
    	if(null != this.listener){
            this.listener.handleMacDockFileDropEvent(event);
      }
    }

}
