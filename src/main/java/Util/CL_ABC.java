package Util;

public class CL_ABC {
  /**
   * Turns each digit of the code into its letter (0 is A, 1 is B ... 9 is J); other characters
   * stay.
   */
  public static String convert(String _sCode) {
    StringBuilder sb = new StringBuilder();
    for (char c : _sCode.toCharArray()) {
      // Example: "2026" becomes "CACG".
      sb.append(Character.isDigit(c) ? (char) ('A' + (c - '0')) : c);
    }
    return sb.toString();
  }
}
