package space.universe.galaxy.solarsystem.earth.commons.utils.system.macosx;

/**
 * The flag is computed once, at class load, like Win32Helper's.
 */
public class MacOSXHelper {

  /** True when the OS environment is MAC OS X. */
  public static boolean MAC_OS_X = System.getProperty("os.name")
                                         .toLowerCase().startsWith("mac os x");
}
