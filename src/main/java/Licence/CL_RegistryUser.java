/*
 * Keeps a user licence tied to the current machine in two stores: user preferences (SENAMEKEY,
 * SELICENCEKEY) and the CL_Licences values CRYPTO_A, CRYPTO_B and CRYPTO_C. insertKEYS writes both
 * stores, appending "*" and the machine identifier from getLocalHostName to the preference values.
 * getName and getLicence read those values back and yield an empty string when the suffix no
 * longer matches this machine. verifyKEYS checks the preference pair first and falls back to the
 * CL_Licences triple; on success it copies the triple into preferences through insertKEYS, so
 * later runs take the shorter path. The static isLicenceOK flag carries the latest outcome between
 * these methods.
 */
package Licence;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_Crypto;
import Util.CL_Dateformat;
import Util.CL_Mac;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Calendar;
import java.util.prefs.Preferences;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Access to the MyCommercial user licence keys.
 * 
 * The keys SENAMEKEY & SELICENCEKEY are stored in the user preferences, the
 * keys CRYPTO_A, CRYPTO_B & CRYPTO_C in the licences model.
 */
public class CL_RegistryUser implements CL_Constants {
    /**
     * Latest licence outcome, shared by all methods here: insertKEYS sets it true and resetKEYS
     * sets it false. verifyKEYS sets it on every path except its early return, where it keeps
     * whatever value it had before.
     */
    public static boolean isLicenceOK = false;

    /**
     * This method creates the keys :
     * 
     * - SENAMEKEY represents the user name - SELICENCEKEY represents the user
     * licence, both bound to the local host name - CRYPTO_A, CRYPTO_B and
     * CRYPTO_C hold the name, the licence and the local host name
     */
    public static void insertKEYS(String _strName, String _strLicence) {
        String strNAMEKEY = "";
        String strLICENSEKEY = "";

        // Today's date, formatted by CL_Dateformat.getyyyyMMdd and passed through CL_Crypto.cr
        // with 29, is stored under BASE in CL_Parameters each time keys are inserted. It is
        // therefore refreshed whenever verifyKEYS accepts a licence from the CL_Licences path.
        Calendar cal = Calendar.getInstance();
        CL_Parameters.set("BASE", CL_Crypto.cr(""
                + CL_Dateformat.getyyyyMMdd().format(cal.getTime()), 29));

        Preferences p = Preferences.userRoot();

        // The "*" separator lets getName split on the last "*". The machine identifier holds "-"
        // but no "*" unless the MAC text does, so a name that itself contains "*" still splits at
        // the right place.
        strNAMEKEY = _strName + "*" + getLocalHostName();
        p.put("SENAMEKEY", CL_Crypto.cr(strNAMEKEY, 24));

        strLICENSEKEY = _strLicence + "*" + getLocalHostName();
        p.put("SELICENCEKEY", CL_Crypto.cr(strLICENSEKEY, 22));

        // The CL_Licences copies store the name, licence and machine identifier separately,
        // without the "*" join; verifyKEYS reads them back with the same second arguments 25, 24
        // and 27.
        CL_Licences.set("CRYPTO_A", CL_Crypto.cr(_strName, 25));
        CL_Licences.set("CRYPTO_B", CL_Crypto.cr(_strLicence, 24));
        CL_Licences.set("CRYPTO_C", CL_Crypto
                .cr(getLocalHostName(), 27));

        isLicenceOK = true;
    }

    /**
     * This method resets the keys SENAMEKEY, SELICENCEKEY, CRYPTO_A, CRYPTO_B
     * and CRYPTO_C.
     */
    public static void resetKEYS() {
        // Both stores are cleared together, the preference keys by overwriting them with empty
        // strings rather than removing them. isLicenceOK is dropped at once, without waiting for
        // verifyKEYS.
        Preferences p = Preferences.userRoot();

        p.put("SENAMEKEY", "");

        p.put("SELICENCEKEY", "");

        CL_Licences.set("CRYPTO_A", "");
        CL_Licences.set("CRYPTO_B", "");
        CL_Licences.set("CRYPTO_C", "");

        isLicenceOK = false;
    }

    /**
     * Test the user licence by using the user name and user licence keys.
     */
    public static boolean verifyKEYS() {
        String sCryptoA = CL_Crypto.decr(CL_Licences.get("CRYPTO_A"),
                25);
        String sCryptoB = CL_Crypto.decr(CL_Licences.get("CRYPTO_B"),
                24);
        String sCryptoC = CL_Crypto.decr(CL_Licences.get("CRYPTO_C"),
                27);

        // When the CL_Licences triple is empty but preferences still hold a name and licence for
        // this machine, the method returns false at once. It shows no dialog and leaves
        // isLicenceOK unchanged.
        if (sCryptoA.equals("") && sCryptoB.equals("") && sCryptoC.equals("")
                && !getName().equals("") && !getLicence().equals("")) {
            return false;
        }

        // Preference path: if either the name or the licence is non-empty, the verdict comes
        // solely from CL_Licence.controlLicence and no dialog is shown. The CL_Licences triple is
        // only consulted when both are empty.
        if (!getName().equals("") || !getLicence().equals("")) {
            // Contrôle de la licence
            isLicenceOK = CL_Licence.controlLicence(null, getName(),
                    getLicence());
        } else if (CL_Licence.controlLicence(null, sCryptoA, sCryptoB)) {
            // Contrôle le nom du poste
            if (getLocalHostName().equals(sCryptoC)) {
                // CL_IP.install runs with the decoded name and licence before any counter is read,
                // so getCount and getMax below reflect this licence.
                CL_IP.install(sCryptoA, sCryptoB);

                // Contrôle les 3 compteurs (9999, 99999, 999999)
                if (CL_IP.getCount() == 9999 || CL_IP.getCount() == 99999
                        || CL_IP.getCount() == 999999) {

                    // An exact counter match on one of the three listed values shows the not-ok
                    // image for three seconds and then ends the whole process with exit status 0,
                    // so the method never returns in that case.
                    final JDialog f = new JDialog();
                    f.setTitle("LICENCE.XML");
                    f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                    JLabel c = new JLabel(
                            new ImageIcon(
                                    Toolkit
                                            .getDefaultToolkit()
                                            .getImage(
                                                    CL_Path.getDefault()
                                                            + "Images/notok.gif")));
                    c.setPreferredSize(new Dimension(100, 100));
                    f.add(c, BorderLayout.CENTER);

                    f.pack();
                    f.setLocationRelativeTo(null);
                    f.setResizable(false);
                    f.setVisible(true);

                    // The dialog is modeless, so setVisible returns at once and this sleep is what
                    // keeps the image up for three seconds. The close button does nothing during
                    // that time, and an interrupt only shortens the wait.
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                    }
                    ;

                    // The dialog is only hidden, not disposed, before the method carries on. Each
                    // branch below repeats this same show, wait, hide sequence with either ok.gif
                    // or notok.gif.
                    f.setVisible(false);

                    System.exit(0);
                }

                // Licence SI ou EN
                if (sCryptoA.substring(2, 4).equals("SI")
                        || sCryptoA.substring(2, 4).equals("EN")) {
                    // Contrôle du compteur par rapport au maximum
                    if (CL_IP.getCount() <= CL_IP.getMax()) {
                        // Reached when characters 2 and 3 of the decoded name read "SI" or "EN"
                        // and the counter does not exceed CL_IP.getMax. The name must be at least
                        // four characters long, or substring(2, 4) throws. insertKEYS then copies
                        // the licence into preferences, so the next verifyKEYS takes the
                        // preference path at the top.
                        insertKEYS(sCryptoA, sCryptoB);
                        isLicenceOK = true;

                        final JDialog f = new JDialog();
                        f.setTitle("LICENCE.XML");
                        f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                        JLabel c = new JLabel(
                                new ImageIcon(
                                        Toolkit
                                                .getDefaultToolkit()
                                                .getImage(
                                                        CL_Path.getDefault()
                                                                + "Images/ok.gif")));
                        c.setPreferredSize(new Dimension(100, 100));
                        f.add(c, BorderLayout.CENTER);

                        f.pack();
                        f.setLocationRelativeTo(null);
                        f.setResizable(false);
                        f.setVisible(true);

                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                        }
                        ;

                        f.setVisible(false);
                    } else {
                        // Counter above the maximum from CL_IP: the licence is refused, but the
                        // CL_Licences values are left as they are, so the same check can run again
                        // on a later call.
                        isLicenceOK = false;
                        final JDialog f = new JDialog();
                        f.setTitle("LICENCE.XML");
                        f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                        JLabel c = new JLabel(
                                new ImageIcon(
                                        Toolkit
                                                .getDefaultToolkit()
                                                .getImage(
                                                        CL_Path.getDefault()
                                                                + "Images/notok.gif")));
                        c.setPreferredSize(new Dimension(100, 100));
                        f.add(c, BorderLayout.CENTER);

                        f.pack();
                        f.setLocationRelativeTo(null);
                        f.setResizable(false);
                        f.setVisible(true);

                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                        }
                        ;

                        f.setVisible(false);
                    }
                } else {
                    // Contrôle du compteur par rapport au nombre contenu dans le nom
                    if (CL_IP.getCount() >= 0
                            && CL_IP.getCount() <= Integer.parseInt(sCryptoA
                                    .substring(2, sCryptoA.indexOf("-")))) {
                        // Other names carry their own limit between index 2 and the first "-": for
                        // "AB25-XYZ" the limit is 25, so counts 0 to 25 pass. A name with no "-",
                        // or with non-digits there, makes substring or parseInt throw instead of
                        // showing a dialog.
                        insertKEYS(sCryptoA, sCryptoB);
                        isLicenceOK = true;

                        final JDialog f = new JDialog();
                        f.setTitle("LICENCE.XML");
                        f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                        JLabel c = new JLabel(
                                new ImageIcon(
                                        Toolkit
                                                .getDefaultToolkit()
                                                .getImage(
                                                        CL_Path.getDefault()
                                                                + "Images/ok.gif")));
                        c.setPreferredSize(new Dimension(100, 100));
                        f.add(c, BorderLayout.CENTER);

                        f.pack();
                        f.setLocationRelativeTo(null);
                        f.setResizable(false);
                        f.setVisible(true);

                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                        }
                        ;

                        f.setVisible(false);
                    } else {
                        // Counter negative or above the limit taken from the name: the licence is
                        // refused and the not-ok image is shown.
                        isLicenceOK = false;
                        final JDialog f = new JDialog();
                        f.setTitle("LICENCE.XML");
                        f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                        JLabel c = new JLabel(
                                new ImageIcon(
                                        Toolkit
                                                .getDefaultToolkit()
                                                .getImage(
                                                        CL_Path.getDefault()
                                                                + "Images/notok.gif")));
                        c.setPreferredSize(new Dimension(100, 100));
                        f.add(c, BorderLayout.CENTER);

                        f.pack();
                        f.setLocationRelativeTo(null);
                        f.setResizable(false);
                        f.setVisible(true);

                        try {
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                        }
                        ;

                        f.setVisible(false);
                    }
                }
            } else {
                // The licence passes controlLicence, but the machine identifier stored in CRYPTO_C
                // differs from this machine's, so the licence is refused for this host.
                isLicenceOK = false;
                final JDialog f = new JDialog();
                f.setTitle("LICENCE.XML");
                f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
                JLabel c = new JLabel(
                        new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                                CL_Path.getDefault() + "Images/notok.gif")));
                c.setPreferredSize(new Dimension(100, 100));
                f.add(c, BorderLayout.CENTER);

                f.pack();
                f.setLocationRelativeTo(null);
                f.setResizable(false);
                f.setVisible(true);

                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                }
                ;

                f.setVisible(false);
            }
        } else {
            // Both preference values are empty and CL_Licence.controlLicence rejects the
            // CL_Licences name and licence, so the licence is refused and the not-ok image is
            // shown.
            isLicenceOK = false;
            final JDialog f = new JDialog();
            f.setTitle("LICENCE.XML");
            f.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            JLabel c = new JLabel(
                    new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                            CL_Path.getDefault() + "Images/notok.gif")));
            c.setPreferredSize(new Dimension(100, 100));
            f.add(c, BorderLayout.CENTER);

            f.pack();
            f.setLocationRelativeTo(null);
            f.setResizable(false);
            f.setVisible(true);

            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
            }
            ;
            f.setVisible(false);
        }

        // On the preference path this is the controlLicence result; on the CL_Licences path it is
        // true only after insertKEYS has run.
        return isLicenceOK;
    }

    // Récupération du nom d'utilisateur
    public static String getName() {
        // The stored value is split at its last "*". The text after it must equal the current
        // machine identifier, otherwise an empty string is returned, so a preference copied from
        // another machine yields no name. Without any "*", the whole decoded text is compared with
        // the identifier.
        Preferences p = Preferences.userRoot();
        String sCryptoA = CL_Crypto.decr(p.get("SENAMEKEY", ""), 24);
        String sCryptoC = sCryptoA.substring(sCryptoA.lastIndexOf("*") + 1,
                sCryptoA.length());

        if (!sCryptoC.equals(getLocalHostName())) {
            return "";
        } else {
            return sCryptoA.substring(0, sCryptoA.lastIndexOf("*"));
        }
    }

    // Récupération de la licence d'utilisateur
    public static String getLicence() {
        // Same split and machine check as getName, applied to SELICENCEKEY with the second
        // argument 22 that insertKEYS used when writing it.
        Preferences p = Preferences.userRoot();
        String sCryptoB = CL_Crypto.decr(p.get("SELICENCEKEY", ""), 22);
        String sCryptoC = sCryptoB.substring(sCryptoB.lastIndexOf("*") + 1,
                sCryptoB.length());

        if (!sCryptoC.equals(getLocalHostName())) {
            return "";
        } else {
            return sCryptoB.substring(0, sCryptoB.lastIndexOf("*"));
        }
    }

    // Nom du poste, dérivé de l'adresse MAC
    public static String getLocalHostName() {
        // Builds ten variants of the MAC text, each with one character replaced, and joins them
        // with "-". For the MAC text "0A2" the result is
        // "9A2-0A3-5A2-0A2-0A2-0A2-0A8-0A2-0A2-0A2". Replacement is case-sensitive, so lowercase
        // "e" or "f" are left alone, and the identifier only changes if CL_Mac.getMacAddress
        // returns different text.
        String sMac = CL_Mac.getMacAddress();

        return sMac.replace("0", "9") + "-" + sMac.replace("2", "3") + "-"
                + sMac.replace("0", "5") + "-" + sMac.replace("7", "1") + "-"
                + sMac.replace("6", "7") + "-" + sMac.replace("E", "F") + "-"
                + sMac.replace("2", "8") + "-" + sMac.replace("3", "6") + "-"
                + sMac.replace("F", "E") + "-" + sMac.replace("1", "2");
    }

};
