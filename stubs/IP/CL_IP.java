// Stand-in for the vendor's licence server, which cannot be had here: it always refuses.
// Activation and uninstall answer with the refusal code 9999; no request leaves this machine.
package IP;

public class CL_IP {
  /** The code the callers treat as the server's refusal. */
  public static final int REFUSED = 9999;

  private static int m_iCount = 0;

  public static void install(String _sUser, String _sCode) {
    m_iCount = REFUSED;
  }

  public static int getCount() {
    return m_iCount;
  }

  public static int getMax() {
    return REFUSED;
  }

  public static int uninstall(String _sName, String _sLicence) {
    return REFUSED;
  }
}
