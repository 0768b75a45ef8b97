/*
 * Hands out a new SimpleDateFormat on each call, for dates as eight digits of year, month and day.
 */
package Util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class CL_Dateformat {
  public static DateFormat getyyyyMMdd() {
    return new SimpleDateFormat("yyyyMMdd");
  }
}
