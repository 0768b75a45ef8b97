// Stand-in for the vendor's licence server, which cannot be had here: the daily check always
// answers "not OK"; no request leaves this machine.
package IP;

public class CL_IP2 {
  public static void verify(String _sName, String _sLicence) {
  }

  public static boolean isNotConnected() {
    return false;
  }

  public static boolean isExpired() {
    return false;
  }

  public static boolean isDeprecated() {
    return false;
  }

  public static boolean isNotOK() {
    return true;
  }

  public static boolean isOK() {
    return false;
  }
}
