/*
 * Sets the Dock icon badge through the com.apple.eawt Application singleton. The static curValue
 * holds the last number requested, and increment and decrement change it relative to that value.
 * Each static method returns at once unless MacOSXHelper.MAC_OS_X is true, so on other systems
 * these calls do nothing.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import com.apple.eawt.Application;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public class MacOSXDockIconBadgeHandler {

    //
    // /// M E M B E R  S ////////////////////////////////////////////////////////////////////////
    //
    
    private static Integer curValue = 0;
    
    //
    //  /// C O N S T R U C T O R S ////////////////////////////////////////////////////////////////
    //
    
    public MacOSXDockIconBadgeHandler(){
        super();
        SystemUtils.assertOSType(SystemUtils.OSTypes.MACOSX);
    }
    
    //
    // /// C L A S S   M E T H O D S  ///////////////////////////////////////////////////////////////
    //
    
    public static void setBadge(Integer value){
        setBadge(value, false);
    }

    public static void setBadge(Integer value, boolean hideZeroValueBadge){
        if( MacOSXHelper.MAC_OS_X != true){
            return;
        }
    	Application app = Application.getApplication();
    	// Zero clears the badge only when hideZeroValueBadge is set, so the one-argument
    	// setBadge(0) shows "0". A null value throws while unboxing.
    	if(0 == value
                && false != hideZeroValueBadge){
            removeBadge();
    	}
        else{
    		app.setDockIconBadge(new Integer(value)
                    .toString());
        }
        // curValue records the requested value even when the badge was removed, so increment(2)
        // after setBadge(0, true) shows 2.
        curValue = value;
    }
    
    public static void increment(int value){
        if( MacOSXHelper.MAC_OS_X != true){
            return;
        }
        Application app = Application.getApplication();
        // Totals at or below zero remove the badge but stay in curValue. Starting from 1,
        // decrement(3) leaves -2, and a following increment(1) still shows no badge.
        curValue = curValue + value;
        if(curValue > 0){
            app.setDockIconBadge(new Integer(curValue)
                    .toString());
        }
        else{
            removeBadge();
        }
    }
    
    public static void decrement(int value){
        if( MacOSXHelper.MAC_OS_X != true){
            return;
        }
        Application app = Application.getApplication();
        curValue = curValue - value;
        if(curValue > 0){
            app.setDockIconBadge(new Integer(curValue)
                    .toString());
        }
        else{
            removeBadge();
        }
    }
    
    public static void removeBadge(){
        if( MacOSXHelper.MAC_OS_X != true){
           return; 
        }
        Application app = Application.getApplication();
        // remove badge
        app.setDockIconBadge(null);
        try {
            Thread.sleep(30L);
        }
        catch(InterruptedException e){
        }
    }

}
