package Upgrade;

import Application.CL_Application;
import Application.Model.CL_Translations;
import Application.View.CL_StatusBar;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionPane;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JOptionPane;

/**
 * Checks for a newer version: URL_UPGRADE holds the last version number. Starts itself; when
 * _isAutomatic is false (asked from the menu) an up-to-date version is reported too.
 */
public class CL_AutomaticUpgradeThread extends Thread implements CL_Constants {
  private boolean m_isAutomatic = false;

  /**
   * Constructing the object starts the check at once.
   */
  public CL_AutomaticUpgradeThread(boolean _isAutomatic) {
    m_isAutomatic = _isAutomatic;
    start();
  }

  public void run() {
    try {
      // The check reports through the main window's status bar: the automatic one starts before it
      while (CL_Application.m_controller == null) Thread.sleep(100);
      // Creates the folder of PATH_UPGRADE so the downloaded file can be written.
      new File(PATH_UPGRADE).getParentFile().mkdirs();
      URLConnection conn = new URL(URL_UPGRADE).openConnection();
      // Connect and read are limited to 10 s each, so an unreachable server ends the thread
      // instead of holding it.
      conn.setConnectTimeout(10000);
      conn.setReadTimeout(10000);
      // On failure getFile has already opened the downloads page
      if (!CL_StatusBar.getFile(conn, PATH_UPGRADE)) return;
      // Trimmed so that a trailing newline does not reach Integer.parseInt.
      String sVersion = new String(Files.readAllBytes(new File(PATH_UPGRADE).toPath()), StandardCharsets.UTF_8).trim();
      if (isNewer(sVersion, VERSION)) {
        if (CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(28, CL_Application.m_sLang) + " " + sVersion), "SurfRegex", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
          // Opens the downloads page; its address ends with the current language code.
          Desktop.getDesktop().browse(new URI(URL_DOWNLOADS + CL_Application.m_sLang));
        }
      } else if (!m_isAutomatic) {
        CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(29, CL_Application.m_sLang) + " " + VERSION), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
      }
    } catch (Exception e) {
      // Any failure is only printed, with no dialog, even when the check was asked for from the
      // menu.
      e.printStackTrace();
    }
  }

  /**
   * Compares dotted version numbers part by part, e.g. 2026.0.10 is newer than 2026.0.9.
   */
  static boolean isNewer(String _sVersion, String _sCurrent) {
    // split takes a regex, hence the escaped dot.
    String[] a = _sVersion.split("\\."), b = _sCurrent.split("\\.");
    for (int i = 0; i < Math.max(a.length, b.length); i++) {
      // A missing part counts as 0, so 2026.1 equals 2026.1.0 and is not newer. A part that is not
      // a number throws NumberFormatException.
      int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0, y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
      if (x != y) return x > y;
    }
    // Equal versions are not newer.
    return false;
  }
}
