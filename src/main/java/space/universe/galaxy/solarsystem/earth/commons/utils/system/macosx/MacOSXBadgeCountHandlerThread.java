package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

/**
 * Polls getCount roughly every 300 ms and mirrors the value to the Dock badge. The thread starts
 * itself in the constructor, so getCount may run before subclass fields are initialised.
 */
public abstract class MacOSXBadgeCountHandlerThread extends Thread {

    //
    // /// M E M B E R  S ////////////////////////////////////////////////////////////////////////
    //

    private boolean hideZeroValueBadge = true;

    //
    // /// C O N S T R U C T O R S ///////////////////////////////////////////////////////////////
    //

    protected MacOSXBadgeCountHandlerThread(boolean pHideZeroValueBadge){
        super();
        // Throws before the thread is started when not on Mac OS X.
        SystemUtils.assertOSType(SystemUtils.OSTypes.MACOSX);
        this.hideZeroValueBadge = pHideZeroValueBadge;
        this.setPriority(Thread.MAX_PRIORITY);
        this.setName("MacOSXBadgeCountHandlerThread");
        this.start();
    }

    //
    // / ///// A B S T R A C T   M E T H O D S ////////////////////////////////////////////////////
    //

    public abstract int getCount();

    //
    // // // / R U N ///////////////////////////////////////////////////////////////////////////////
    //

    @Override
    public void run(){
        // Ends when the interrupted flag is set, or on the first exception from getCount or
        // setBadge.
        while (false == isInterrupted()){
            try{
                try{
                    Thread.sleep(300);
                } catch (InterruptedException iEx){
                    break;
                }
                MacOSXDockIconBadgeHandler.setBadge(getCount(), hideZeroValueBadge);
            }
            catch (Exception ex){
                System.err.println("MacOSXBadgeCountHandlerThread: Exception received, aborting...");
                break;
            }
        }
    }



}
