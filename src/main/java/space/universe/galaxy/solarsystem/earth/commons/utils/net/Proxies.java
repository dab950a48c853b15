package space.universe.galaxy.solarsystem.earth.commons.utils.net;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Builds the proxy a connection goes through.
 */
public class Proxies {

  public enum ProxyTypes {
    NO_PROXY,
    HTTP,
    SOCKS
  }

  /**
   * @return Proxy.NO_PROXY for NO_PROXY (host and port are ignored), else a proxy at host:port
   */
  public static Proxy getProxy(ProxyTypes type, String host, int port) {
    switch (type) {
      case HTTP:
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
      case SOCKS:
        return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(host, port));
      default:
        return Proxy.NO_PROXY;
    }
  }
}
