package space.universe.galaxy.solarsystem.earth.commons.utils;

/**
 * Byte helpers.
 */
public class ByteUtil {

  /**
   * Reads a byte as unsigned, so (byte) 0xFF gives 255.
   */
  public static int toInt(byte b) {
    return b & 0xFF;
  }
}
