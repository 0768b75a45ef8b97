package Util;

import java.net.NetworkInterface;
import java.util.Collections;

public class CL_Mac {
  /**
   * The hardware address of the first interface that has one, as upper-case hex; "" when none.
   */
  public static String getMacAddress() {
    try {
      // Interfaces come in the order the system lists them. Loopback has no hardware address and
      // is skipped.
      for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        byte[] mac = ni.getHardwareAddress();
        if (mac == null || mac.length == 0) continue;
        StringBuilder sb = new StringBuilder();
        // Example: the bytes 00 1A 2B 3C 4D 5E give "001A2B3C4D5E".
        for (byte b : mac) sb.append(String.format("%02X", b));
        return sb.toString();
      }
    } catch (Exception e) {
    }
    // Also returned when listing the interfaces fails.
    return "";
  }
}
