package Util;

/**
 * The program's own reversible encoding of the licence values it stores: each character is
 * shifted by the key and written as four hex digits.
 */
public class CL_Crypto {
  public static String cr(String _s, int _iKey) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < _s.length(); i++) {
      // The & 0xFFFF wraps the sum to 16 bits, so four hex digits always fit. Example: 'A' (0x41)
      // with key 29 gives "005E".
      sb.append(String.format("%04X", (_s.charAt(i) + _iKey) & 0xFFFF));
    }
    return sb.toString();
  }

  /**
   * Reverses cr; a value that cr did not write gives "".
   */
  public static String decr(String _s, int _iKey) {
    // Null, or a length that is not a multiple of four, gives "".
    if (_s == null || _s.length() % 4 != 0) return "";
    StringBuilder sb = new StringBuilder();
    try {
      for (int i = 0; i < _s.length(); i += 4) {
        // Subtracting and masking undoes the wrap made in cr.
        sb.append((char) ((Integer.parseInt(_s.substring(i, i + 4), 16) - _iKey) & 0xFFFF));
      }
    } catch (NumberFormatException e) {
      return "";
    }
    return sb.toString();
  }

  /**
   * Reverses the older form, where each character was only shifted by the key.
   */
  public static String decr2(String _s, int _iKey) {
    StringBuilder sb = new StringBuilder();
    // Null gives "".
    for (int i = 0; _s != null && i < _s.length(); i++) {
      sb.append((char) ((_s.charAt(i) - _iKey) & 0xFFFF));
    }
    return sb.toString();
  }
}
