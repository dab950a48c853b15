package space.universe.galaxy.solarsystem.earth.commons.utils.system;

import java.lang.management.ManagementFactory;

import space.universe.galaxy.solarsystem.earth.commons.utils.net.MACAddressHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXSystemPropertiesProvider;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.win32.Win32SystemPropertiesProvider;

/**
 * Dispatches property lookups to one provider per OS. Both providers are created at class load on
 * every platform, so their constructors must not assert the OS type.
 */
public class SystemPropertiesProvider {

    //
    // /// C L A S S   M E M B E R S ///////////////////////////////////////////////////////////////
    //

    private final static MacOSXSystemPropertiesProvider macOSXProvider = new MacOSXSystemPropertiesProvider();
    private final static Win32SystemPropertiesProvider win32Provider = new Win32SystemPropertiesProvider();

    //
    // /// I N T E R F A C E   D E F I N I T I O N S /////////////////////////////////////////////
    //

    public interface SystemPropertiesProviderInterface {

        //
        // /// I N T E R F A C E   M E T H O D S /////////////////////////////////////////////////
        //

        public String getSerialNumber();
        /**
         * Implementations may throw WrongSystemTypeException when called on the wrong OS.
         */
        public String getApplicationConfigFileTargetFolder(String applicationName) throws WrongSystemTypeException;

    }

    //
    // /// C L A S S   M E T H O D S /////////////////////////////////////////////////////////////
    //

    public static String getSerialNumber(){
        if(SystemUtils.isMacOSX()){
            return macOSXProvider
                    .getSerialNumber();
        }
        else if(SystemUtils.isWin32()){
            return win32Provider
                    .getSerialNumber();
        }
        // Null means neither Mac OS X nor Windows was detected; callers must handle it.
        return null;
    }

    /**
     * Not OS-dispatched: MACAddressHelper is used on every platform.
     */
    public static String getMACAddress(){
        return MACAddressHelper.getMACAddress();
    }

    public static String getApplicationConfigFileTargetFolder(String applicationName){
        if(SystemUtils.isMacOSX()){
            return macOSXProvider
                    .getApplicationConfigFileTargetFolder(applicationName);
        }
        else if(SystemUtils.isWin32()){
            return win32Provider
                    .getApplicationConfigFileTargetFolder(applicationName);
        }
        // Null on unsupported systems, as in getSerialNumber.
        return null;
    }

    public static String getJavaVersion(){
        return System.getProperty("java.version");
    }

    public static String getJavaVMVersion(){
        return System.getProperty("java.vm.version");
    }

    public static String getOSName(){
        return System.getProperty("os.name");
    }

    public static String getOSArch(){
        return System.getProperty("os.arch");
    }

    public static String getOSVersion(){
        return System.getProperty("os.version");
    }

    /**
     * @return true when the JVM runs with the JDWP debug agent
     */
    public static boolean isDebug(){
        return ManagementFactory.getRuntimeMXBean().getInputArguments().toString().contains("-agentlib:jdwp");
    }
}
