package Licence;

import Constants.CL_Constants;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.prefs.Preferences;

/**
 * Access to the MyCommercial licence keys stored in the user preferences.
 * 
 * The key SEKEY & SEYEARKEY give you the trial (demo) length. The key
 * SEPIRATEKEY gives you a resolved piracy test. The key SEOKKEY gives you a
 * blocked trial.
 */
public class CL_Registry implements CL_Constants {
    /**
     * This method initialise 2 keys, if they are not set yet :
     * 
     * - SEKEY represents the day of the year - SEYEARKEY represents the
     * year
     */
    public static void insertKEYS() {
        // Today's date becomes the trial start, but only on the first run, because keys that
        // already exist are never overwritten.
        GregorianCalendar calendar = new GregorianCalendar();

        Preferences p = Preferences.userRoot();
        if (p.get("SEKEY", "").equals("")) {
            p.put("SEKEY", "" + calendar.get(Calendar.DAY_OF_YEAR));
        }
        if (p.get("SEYEARKEY", "").equals("")) {
            p.put("SEYEARKEY", "" + calendar.get(Calendar.YEAR));
        }
    }

    /**
     * This method verifies if the user can use MyCommercial versus the both
     * keys SEKEY & SEYEARKEY.
     * 
     * returns the number of days of work left, 0 once the trial is blocked.
     */
    public static int verifyKEYS() {
        GregorianCalendar calendar = new GregorianCalendar();
        int NowDay = calendar.get(Calendar.DAY_OF_YEAR);

        Preferences p = Preferences.userRoot();
        // Once blocked, every later call returns 0 whatever the dates are. Both keys must hold
        // numbers or parseInt throws, so insertKEYS must run first.
        if (p.get("SEOKKEY", "").equals("BLOCK")) {
            return 0;
        }
        // Days left in the same year are 30 - today + start. For example, start day 100 and today
        // 110 leave 20.
        if (calendar.get(Calendar.YEAR) == Integer.parseInt(p.get(
                "SEYEARKEY", ""))
                && 30 - NowDay + Integer.parseInt(p.get("SEKEY", "")) > 0) {

            return 30 - NowDay + Integer.parseInt(p.get("SEKEY", ""));
        } else if (calendar.get(Calendar.YEAR) > Integer.parseInt(p.get(
                "SEYEARKEY", ""))
                && 30 - (NowDay + 365) + Integer.parseInt(p.get("SEKEY", "")) > 0) {

            // Any later year counts as exactly one year on. For example, start day 350 and today
            // day 5 give 30 - 370 + 350 = 10.
            return 30 - (NowDay + 365) + Integer.parseInt(p.get("SEKEY", ""));
        } else {
            // The block is stored, so the trial stays at 0 on every later call.
            p.put("SEOKKEY", "BLOCK");
            return 0;
        }
    }

    /**
     * This method tells you if MyCommercial is pirated.
     * 
     */
    public static boolean isPirate() {
        Preferences p = Preferences.userRoot();
        if (p.get("SEPIRATEKEY", "").equals("BLOCK"))
            return true;
        else
            return false;
    }

    /**
     * This method sets the piracy key as "OK".
     * 
     */
    public static void unblockPirate() {
        Preferences p = Preferences.userRoot();
        p.put("SEPIRATEKEY", "OK");
    }

    /**
     * This method sets the piracy key as "BLOCK".
     *  
     */
    public static void blockPirate() {
        Preferences p = Preferences.userRoot();
        p.put("SEPIRATEKEY", "BLOCK");
    }

    // Blocage du HTTP
    public static void blockHTTP() {
        Preferences p = Preferences.userRoot();
        p.put("SEHTTPKEY", "BLOCK");
    }

    // Déblocage du HTTP
    public static void unblockHTTP() {
        Preferences p = Preferences.userRoot();
        p.put("SEHTTPKEY", "OK");
    }

    // Indique si le HTTP est bloqué
    public static boolean isBlockHTTP() {
        Preferences p = Preferences.userRoot();
        if (p.get("SEHTTPKEY", "").equals("BLOCK"))
            return true;
        else
            return false;
    }
};
