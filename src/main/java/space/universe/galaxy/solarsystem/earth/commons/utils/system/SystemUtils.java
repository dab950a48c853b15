/*
 * Static OS detection and path helpers. isMacOSX and isWin32 read flags from the platform helpers,
 * and getOSType maps them to OSTypes, checking Mac first. assertOSType guards Mac-only or
 * Win32-only code by throwing the unchecked WrongSystemTypeException. The static initialiser sets
 * FILE_SEPARATOR once, when the class loads, and formatPath uses it to rewrite separators.
 */
package space.universe.galaxy.solarsystem.earth.commons.utils.system;

import java.io.File;
import java.io.IOException;

import space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx.MacOSXHelper;
import space.universe.galaxy.solarsystem.earth.commons.utils.system.win32.Win32Helper;

public class SystemUtils {
    
    //
    // /// C L A S S   M E M B E R  S ////////////////////////////////////////////////////////////
    // 
    
    public static String FILE_SEPARATOR = null;
    
    //
    // /// T Y P E S  ////////////////////////////////////////////////////////////////////////////
    //

    public enum OSTypes{
        MACOSX("MacOSX"),
        WIN32("Win32");

        private final String name;
        
        private OSTypes(String name){
            this.name = name;
        }
        
        public String getName(){
            return this.name;
        }
    }

    //
    // /// S T A T I C   M E M B E R   I N I T I A L I Z A T I O N ////////////////////////////////
    // 

    static{
        if(isMacOSX()){
            FILE_SEPARATOR = System.getProperty("file.separator");
        }
        else{
            // Outside Mac OS X the separator is doubled. On Windows that gives two backslashes,
            // which replaceAll in formatPath reads as one literal backslash in its replacement.
            FILE_SEPARATOR = System.getProperty("file.separator") + System.getProperty("file.separator");;
        }
    }

    //
    // /// C L A S S   M E T H O D S  ////////////////////////////////////////////////////////////
    //


    public static String getCurrentDirAsString(){
        try{
            return getCurrentDir()
                    .getCanonicalPath();
        } catch (IOException e){
            e.printStackTrace();
        }
        // An IOException from canonicalising is printed and turned into an empty string, so this
        // method never returns null.
        return "";
    }

    public static File getCurrentDir(){
        return new File(".");
    }

    public static boolean isMacOSX(){
        return MacOSXHelper.MAC_OS_X;
    }

    public static boolean isWin32(){
        return Win32Helper.WIN32;
    }

    public static boolean isWinXP(){
        return Win32Helper.WIN_XP;
    }

    public static boolean isWin7(){
        return Win32Helper.WIN_7;
    }

    /**
     * getOSType runs first, so on an unsupported OS the "Unsupported OS type" exception escapes
     * before the comparison.
     */
    public static void assertOSType(OSTypes systemType) throws WrongSystemTypeException {
        if(false == getOSType()
                .equals(systemType)){
            throw new WrongSystemTypeException("Wrong OS type detected (not " + getOSType()
                    .getName() + ")");
        }
    }

    public static OSTypes getOSType(){
        if(isMacOSX()== true){
            return OSTypes.MACOSX;
        }
        else if(isWin32()== true){
            return OSTypes.WIN32;
        }
        // Any OS that is neither Mac OS X nor Win32 ends here. The exception is unchecked, so
        // callers need not declare it.
        throw new WrongSystemTypeException("Unsupported OS type");
    }

    /**
     * Only one direction is converted per call, and forward slashes take precedence. On Windows
     * "a/b" becomes "a\b", and on Mac "a\b" becomes "a/b". A null path throws NullPointerException
     * at contains.
     */
    public static String formatPath(String path){
        String separator = FILE_SEPARATOR;
        if(true == path.contains("/")
                && false == separator.equals("/")){
            path = path.replaceAll("/", separator);
        }
        else if(true == path.contains("\\")
                && false == separator.equals("\\")){
            path = path.replaceAll("\\\\", separator);
        }
        return path;
    }

    public static String getUserDir(){
        return System.getProperty("user.dir");
    }
}
