package space.universe.galaxy.solarsystem.earth.commons.utils.system.win32;

/**
 * The flags are computed once, at class load. WIN_7 needs os.name to be exactly "Windows 7" and
 * os.version to be exactly "6.1".
 */
public class Win32Helper {

  /** True when the OS environment is WINDOWS. */
  public static boolean WIN32 = System.getProperty("os.name")
                                      .toLowerCase().startsWith("windows");

  /** True when the OS environment is WINDOWS. */
  public static boolean WIN_XP = System.getProperty("os.name")
                                       .toLowerCase().startsWith("windows");

  /** True when the OS environment is WINDOWS 7. */
  public static boolean WIN_7 = 
      (System.getProperty("os.name").equals("Windows 7") &&
       System.getProperty("os.version").equals("6.1"));
}
