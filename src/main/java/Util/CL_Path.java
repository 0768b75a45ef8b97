package Util;

import Application.CL_Application;

import java.io.File;

public class CL_Path {
  /**
   * The install folder (CL_Application.DEFAULT_JAR: the working directory, or the one argument
   * of main), always ending with a separator.
   */
  public static String getDefault() {
    String sPath = CL_Application.DEFAULT_JAR;
    // Checks both "/" and the platform separator so that no second separator is added. Example:
    // "C:\App" becomes "C:\App\".
    if (!sPath.endsWith("/") && !sPath.endsWith(File.separator)) sPath += File.separator;
    return sPath;
  }
}
