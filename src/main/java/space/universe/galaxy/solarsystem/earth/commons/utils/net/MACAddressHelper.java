package space.universe.galaxy.solarsystem.earth.commons.utils.net;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Reads the hardware address of the machine's network interfaces.
 */
public class MACAddressHelper {

  /**
   * @return the address of the first non-loopback interface that has one, as "AA-BB-CC-DD-EE-FF",
   *         or null when there is none
   */
  public static String getMACAddress() {
    try {
      for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        byte[] mac = ni.getHardwareAddress();
        if (false == ni.isLoopback() && null != mac && mac.length > 0) {
          StringBuilder sb = new StringBuilder();
          for (int i = 0; i < mac.length; i++) {
            sb.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
          }
          return sb.toString();
        }
      }
    } catch (SocketException e) {
      // no interface readable
    }
    return null;
  }
}
