/*
 * Compares a date fetched from a remote time service with the date at the end of the registered
 * user name to decide licence state and days left. getTimeOnLine downloads the service reply and
 * extracts the last run of digits and slashes found between DDD markers. isLicenceExpired and
 * getTimeLeft parse that text with DATEFORMATddMMyyyy, falling back to DATEFORMATMMyyyy, and parse
 * the user's last six characters with DATEFORMATMMyyyy. Names whose text between index 2 and the
 * first dash is GR, EN or SI get their own handling. Network errors and date parse errors show a
 * message box and end the program with System.exit(0).
 */
package Util;

import Constants.CL_Constants;

import Licence.CL_RegistryUser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

/**
 * Class to check the licence dates against the online time
 */
public class CL_TimeStamp implements CL_Constants {

    /**
     * Service queried by getTimeOnLine; its reply must hold the date wrapped in DDD markers for
     * any result to be found.
     */
    private static String URL_TIMESTAMP = "https://licence-server.example/time.aspx";

    /**
     * Permits to know if the timestamp is out of date
     *
     * @return
     */
    public static boolean isLicenceExpired() {
        String sUser = CL_RegistryUser.getName();

        // The user name needs a dash at index 2 or later, since the text from index 2 up to the
        // first dash picks the branch. Names with GR, EN or SI there skip the date check and are
        // never reported expired.
        if (!sUser.substring(2, sUser.indexOf("-")).equals("GR") &&
                !sUser.substring(2, sUser.indexOf("-")).equals("EN") &&
                !sUser.substring(2, sUser.indexOf("-")).equals("SI")) {
            Date d1 = null;
            Date d2 = null;

            try {
                try {
                    d1 = DATEFORMATddMMyyyy.parse(getTimeOnLine());
                } catch (ParseException e1) {
                    // The fallback calls getTimeOnLine again, so a reply that DATEFORMATddMMyyyy
                    // rejects costs a second request.
                    d1 = DATEFORMATMMyyyy.parse(getTimeOnLine());
                }

                // Only the last six characters of the name are parsed, so the name must end in
                // text that DATEFORMATMMyyyy accepts.
                d2 = DATEFORMATMMyyyy.parse(sUser.substring(sUser.length() - 6));
            } catch (ParseException e) {
                JOptionPane.showMessageDialog(null, e.getMessage(), "SurfRegex",
                    JOptionPane.INFORMATION_MESSAGE);

                System.exit(0);
            }

            return d1.before(d2);
        }

        return false;
    }

    /**
     * Permits to get the timestamp left
     *
     * @return
     */
    public static int getTimeLeft(String _user) {
        // An empty name returns 0 at once, without contacting the service.
        if (_user.equals("")) {
            return 0;
        }

        Date d1 = null;
        Date d2 = null;

        try {
            try {
                d1 = DATEFORMATddMMyyyy.parse(getTimeOnLine());
            } catch (ParseException e1) {
                d1 = DATEFORMATMMyyyy.parse(getTimeOnLine());
            }

            d2 = DATEFORMATMMyyyy.parse(_user.substring(_user.length() - 6));
        } catch (ParseException e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "SurfRegex",
                JOptionPane.INFORMATION_MESSAGE);

            System.exit(0);
        }

        // The result is positive when the user's date lies after the online date. For example, a
        // year gap of 1 with day-of-year 32 on the user side and 300 online gives 365 + (32 - 300)
        // = 97.
        int d = calculateDifference(d2, d1);

        if (_user.substring(2, _user.indexOf("-")).equals("GR") ||
                _user.substring(2, _user.indexOf("-")).equals("EN") ||
                _user.substring(2, _user.indexOf("-")).equals("SI")) {
            // For GR, EN and SI names the count moves forward in 365-day steps until it is
            // positive, so -10 becomes 355 and 0 becomes 365.
            while (d <= 0)
                d += 365;

            return d;
        }

        return d;
    }

    /**
     * Permits to get the time on line
     *
     * @return
     */
    public static String getTimeOnLine() {
        // Stays null when no line of the reply holds a DDD-wrapped token.
        String sResult = null;

        BufferedReader in = null;

        try {
            URL homepage = new URL(URL_TIMESTAMP);
            URLConnection myConnection = homepage.openConnection();
            in = new BufferedReader(new InputStreamReader(
                        myConnection.getInputStream()));

            String inputLine = null;

            while ((inputLine = in.readLine()) != null) {
                // The outer pattern finds the marked token, and the inner one drops the DDD
                // markers by keeping only digits and slashes.
                Pattern myPattern = Pattern.compile("DDD[0-9/]+DDD");
                Matcher myMatcher = myPattern.matcher(inputLine);

                while (myMatcher.find()) {
                    Pattern myPattern2 = Pattern.compile("[0-9/]+");
                    Matcher myMatcher2 = myPattern2.matcher(myMatcher.group());

                    while (myMatcher2.find()) {
                        // Each match on each line overwrites sResult, so the last such run in the
                        // whole reply is returned.
                        sResult = myMatcher2.group();
                    }
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage(), "SurfRegex",
                JOptionPane.INFORMATION_MESSAGE);

            System.exit(0);
        } finally {
            // The reader is closed even after an error, and a failure while closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return sResult;
    }

    /**
     * Counts days from dateTo to dateFrom by treating each year as 365 days and adding the
     * difference of day-of-year values; swapping the arguments flips the sign.
     */
    private static int calculateDifference(Date dateFrom, Date dateTo) {
        int difference = 0;
        // Both calendars use the default time zone and locale, so the day-of-year values come from
        // the same calendar system.
        Calendar cA = Calendar.getInstance();
        Calendar cB = Calendar.getInstance();
        cA.setTime(dateFrom);
        cB.setTime(dateTo);
        difference = (cA.get(Calendar.YEAR) - cB.get(Calendar.YEAR)) * 365 +
            (cA.get(Calendar.DAY_OF_YEAR) - cB.get(Calendar.DAY_OF_YEAR));

        return difference;
    }
}
