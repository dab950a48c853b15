package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.SystemUtils;

public class MacOSXAppPackageHelper {
    //
    // /// C L A S S   M E T H O D S / /////////////////////////////////////////////////////////////
    //

    /**
     * @return resource directory of the app package, two levels above the jar location of this class
     */
    public static File getAppPackageResourceDir(){
        return getAppPackageJarDir().getParentFile()
                .getParentFile();
    }

    /**
     * Goes one level above the resource directory, then into its MacOS subfolder.
     */
    public static File getAppPackageMacOSDir(){
        return new File(getAppPackageJarDir().getParentFile()
                .getParentFile()
                .getParent() + "/MacOS");
    }


    /**
     * Location of the code source holding this class. Throws on non-Mac systems.
     */
    public static File getAppPackageJarDir(){
        SystemUtils
                .assertOSType(SystemUtils.OSTypes.MACOSX);
        URL location = new MacOSXAppPackageHelper()
                .getClass()
                .getProtectionDomain()
                .getCodeSource()
                .getLocation();
        try {
            return new File(location.toURI());
        } catch (URISyntaxException e) {
            return new File(location.getPath());
        }
    }

    /**
     * Same as above, but for the code source of the given class.
     */
    public static File getAppPackageJarDir(Class clazz){
        SystemUtils
                .assertOSType(SystemUtils.OSTypes.MACOSX);
        return new File(URI.create(clazz
                .getProtectionDomain()
                .getCodeSource()
                .getLocation()
                .toString()));
    }

    /**
     * The folder that holds the code source of this class (the jar, or the class folder). Unlike
     * the methods above it works on every OS, since it is called from static initialisers.
     */
    public static File getAppDir(){
        return new File(URI.create(MacOSXAppPackageHelper.class
                .getProtectionDomain()
                .getCodeSource()
                .getLocation()
                .toString())).getAbsoluteFile().getParentFile();
    }
}
