package Jobs;

import static Jobs.CL_TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Parameters;
import Application.View.CL_PanelView;

import Util.CL_Crypto;
import Application.View.CL_PanelDatas;
import Licence.CL_LicenceDialog;
import Scrapping.CL_ScrappingLinksPanel;

import java.awt.event.KeyEvent;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * One test a job, on the program started the way main starts it, on a fresh copy of the shipped
 * install folder: first start, language choice, licence dialog, Demo.
 */
@Order(2)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class CL_JobsTest {
  static String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

  static CL_Controller controller() {
    return CL_Application.m_controller;
  }

  static JTabbedPane tabs() {
    return field(controller(), "m_tab");
  }

  static CL_PanelView selected() {
    return (CL_PanelView) tabs().getSelectedComponent();
  }

  static CL_PanelDatas datas() {
    return controller().getPanelDatas();
  }

  static void action(String _sName) {
    edt(() -> ((Action) field(controller(), _sName)).actionPerformed(null));
  }

  /** Types the URL in the bar and presses Enter, then waits for the page. */
  static void browse(String _sURL) {
    JComboBox<?> bar = field(controller(), "m_cboURL");
    edt(() -> {
      bar.setSelectedItem(_sURL);
      java.awt.Component editor = bar.getEditor().getEditorComponent();
      editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    });
    loaded(_sURL);
  }

  static void loaded(String _sURL) {
    assertTrue(waitUntil(() -> _sURL.equals(selected().getPanelWebBrowser().getURL()) && !selected().getPanelWebBrowser().isRunning(), 20000), _sURL);
  }

  static boolean hasRow(String _sStart) {
    for (int i = 0; i < datas().getLinesSize(); i++) {
      if (datas().getRow(i).startsWith(_sStart)) return true;
    }
    return false;
  }

  /** A chain of pages p1..p12 and a star page linking to s1..s8, each with a title and an e-mail. */
  static void pages() {
    for (int i = 1; i <= 12; i++) {
      PAGES.put("/p" + i + ".html", "<html lang=\"en\"><head><title>Page " + i + "</title></head><body>Contact: user" + i + "@example.com <a href=\"/p" + (i % 12 + 1) + ".html\">next</a></body></html>");
    }
    StringBuilder star = new StringBuilder("<html><head><title>Star</title></head><body>");
    for (int i = 1; i <= 8; i++) {
      star.append("<a href=\"/s" + i + ".html\">s" + i + "</a> ");
      PAGES.put("/s" + i + ".html", "<html><head><title>S" + i + "</title></head><body>s" + i + "@example.com</body></html>");
    }
    PAGES.put("/star.html", star + "</body></html>");
  }

  @BeforeAll
  static void startTheProgram() throws Exception {
    if (CL_Application.m_controller != null) return;
    pages();
    // A first start after an update: a new PARAMETERS.XML to merge, the old BASE form, a log
    write("Logs/old.txt", "log");
    String sParameters = read("XML/PARAMETERS.XML");
    write("XML/PARAMETERS.XML", sParameters.replace("<PAR_NAME>BASE</PAR_NAME><PAR_VALUE></PAR_VALUE>", "<PAR_NAME>BASE</PAR_NAME><PAR_VALUE>20240101</PAR_VALUE>")
        .replace("<PAR_NAME>AUTOMATICDOWNLOAD</PAR_NAME><PAR_VALUE></PAR_VALUE>", "<PAR_NAME>AUTOMATICDOWNLOAD</PAR_NAME><PAR_VALUE>20000101</PAR_VALUE>")
        .replace("<PAR_VALUE>700</PAR_VALUE>", "<PAR_VALUE>650</PAR_VALUE>"));
    write("XMLNEW/PARAMETERS.XML", sParameters.replace("</PARAMETERS>", "  <RECORD><PAR_NAME>NEWNAME</PAR_NAME><PAR_VALUE>shipped</PAR_VALUE></RECORD>\n</PARAMETERS>"));

    CL_Application.main(new String[] { INSTALL });

    // First start: the language dialog, in the default French
    JDialog lang = dialog("Choix de la langue", 20000);
    assertNotNull(lang, "the first-start language dialog");
    edt(() -> ((JComboBox<?>) field(lang, "m_cboLang")).setSelectedIndex(1));
    later(() -> button(lang, "Enregistrer").doClick());

    // The licence dialog, in English, with the trial days on the Demo button
    JDialog licence = dialog("30 trial days", 30000);
    assertNotNull(licence, "the licence dialog");
    later(() -> button(licence, "30 trial days").doClick());
    assertTrue(waitUntil(() -> controller().isShowing() && tabs().getTabCount() == 1, 20000));
  }

  @Test
  @Order(1)
  void startMergesTheUpdateAndGoesOnInTheChosenLanguage() throws Exception {
    assertEquals("false", CL_Parameters.get("FIRSTSTART"));
    assertEquals("ENG", CL_Parameters.get("LANG"));
    assertEquals("#Browser_1", tabs().getTitleAt(0));
    // The merge keeps the user's value and adds the new name; XMLNEW is gone
    assertEquals("650", CL_Parameters.get("DIVIDER"));
    assertEquals("shipped", CL_Parameters.get("NEWNAME"));
    assertFalse(new File(INSTALL + "XMLNEW").exists());
    assertTrue(new File(INSTALL + "XML/PARAMETERS.XML.bak").exists());
    // BASE is stored in the encoded form, and a stored encoded value comes through unchanged
    assertEquals(CL_Crypto.cr("20240101", 29), CL_Parameters.get("BASE"));
    assertEquals("20240101", CL_Crypto.decr(CL_Parameters.get("BASE"), 29));
    assertFalse(new File(INSTALL + "Logs/old.txt").exists());
    // An upgrade check older than 30 days ran and moved the day to today
    assertEquals(today, CL_Parameters.get("AUTOMATICDOWNLOAD"));
  }

  @Test
  @Order(2)
  void licenceRegisterRefusesAWrongCodeAndDemoRefusesAtZeroDays() throws Exception {
    CL_LicenceDialog licence = new CL_LicenceDialog();
    edt(() -> {
      ((JTextField) field(licence, "m_TxtUser")).setText("SE12-SOMEONE-122025");
      ((JTextField) field(licence, "m_TxtCode")).setText("WRONG-CODE");
    });
    later(() -> ((JButton) field(licence, "m_btnSave")).doClick());
    answer("Wrong user or code.", "OK");

    // A trial blocked at 0 days: Demo refuses and the program ends
    trapExit();
    Preferences.userRoot().put("SEOKKEY", "BLOCK");
    try {
      CL_LicenceDialog blocked = new CL_LicenceDialog();
      assertTrue(((JButton) field(blocked, "m_btnDemo")).getText().startsWith("0 "));
      later(() -> ((JButton) field(blocked, "m_btnDemo")).doClick());
      answer("The trial period is over.", "OK");
      assertTrue(waitUntil(() -> exitStatus != null, 5000));
    } finally {
      releaseExit();
      Preferences.userRoot().remove("SEOKKEY");
    }
  }

  @Test
  @Order(3)
  void browseLoadsThePageAndExtractsItsData() throws Exception {
    String p1 = site() + "/p1.html", p2 = site() + "/p2.html";
    browse(p1);
    assertTrue(waitUntil(() -> hasRow(p1 + ";<title>Page 1</title>;user1@example.com"), 10000));
    // Go button, then Back and Forward: the bar follows the page
    JComboBox<?> bar = field(controller(), "m_cboURL");
    edt(() -> bar.setSelectedItem(p2));
    later(() -> ((JButton) field(controller(), "m_btnGo")).doClick());
    loaded(p2);
    action("m_actBackward");
    loaded(p1);
    assertTrue(waitUntil(() -> p1.equals(bar.getSelectedItem()), 5000));
    action("m_actForward");
    loaded(p2);
    action("m_actRefresh");
    loaded(p2);
    action("m_actStop");
    javax.swing.JProgressBar progress = field(controller().getStatusBar(), "pb");
    assertEquals(100, progress.getValue());
  }

  @Test
  @Order(4)
  void tabsAddSelectPopUpAndClose() throws Exception {
    int before = tabs().getTabCount();
    action("m_actAddWebBrowser");
    assertTrue(waitUntil(() -> tabs().getTabCount() == before + 1, 10000));
    // Pop-up windows open as tabs, showing the page they were opened for
    String p3 = site() + "/p3.html";
    PAGES.put("/popup.html", "<html><body><script>window.open('" + p3 + "')</script></body></html>");
    JComboBox<?> bar = field(controller(), "m_cboURL");
    edt(() -> bar.setSelectedItem(site() + "/popup.html"));
    later(() -> ((JButton) field(controller(), "m_btnGo")).doClick());
    assertTrue(waitUntil(() -> tabs().getTabCount() == before + 2, 10000));
    CL_PanelView popup = (CL_PanelView) tabs().getComponentAt(before + 1);
    assertTrue(waitUntil(() -> p3.equals(popup.getPanelWebBrowser().getURL()), 20000));
    // Selecting a tab makes the bar follow it
    edt(() -> tabs().setSelectedIndex(0));
    edt(() -> tabs().setSelectedIndex(before + 1));
    assertEquals(p3, bar.getSelectedItem());
    // Close the rightmost tab with its close icon, then the one before it
    for (int n = before + 2; n > before; n--) {
      int count = n;
      edt(() -> ((JButton) button((java.awt.Container) tabs().getTabComponentAt(count - 1), "x")).doClick());
      assertEquals(count - 1, tabs().getTabCount());
      assertSame(tabs().getComponentAt(count - 2), selected());
    }
  }

  @Test
  @Order(5)
  void closingTheLastTabLeavesABlankOne() throws Exception {
    while (tabs().getTabCount() > 1) {
      edt(() -> ((JButton) button((java.awt.Container) tabs().getTabComponentAt(0), "x")).doClick());
    }
    CL_PanelView last = selected();
    edt(() -> ((JButton) button((java.awt.Container) tabs().getTabComponentAt(0), "x")).doClick());
    assertEquals(1, tabs().getTabCount());
    assertNotSame(last, selected());
    browse(site() + "/p4.html");
  }

  /** Sets the links panel's spinners and starts a crawl from the URL with its Start button. */
  static void crawl(CL_ScrappingLinksPanel _panel, String _sURL, int _iThreads, int _iTempo) {
    edt(() -> {
      ((JSpinner.NumberEditor) _panel.m_spinThreads.getEditor()).getTextField().setText("" + _iThreads);
      ((JSpinner.NumberEditor) _panel.m_spinTempo.getEditor()).getTextField().setText("" + _iTempo);
      _panel.m_txtURL.setText(_sURL);
      _panel.m_btnStartThreads.doClick();
    });
  }

  static boolean visited(CL_ScrappingLinksPanel _panel, String _sURL) {
    for (int i = 0; i < _panel.m_modVisitedLinks.size(); i++) {
      if (_panel.m_modVisitedLinks.get(i).equals(_sURL)) return true;
    }
    return false;
  }

  @Test
  @Order(6)
  void scrapingMorePagesThanThreadsCompletesAndStopEndsACrawl() throws Exception {
    CL_ScrappingLinksPanel panel = selected().getPanelScrapingLinks();
    String sOrigin = panel.getOrigin();
    delayMillis = 300;
    try {
      crawl(panel, site() + "/star.html", 2, 1);
      assertTrue(waitUntil(() -> !panel.isRunning() && panel.m_btnStartThreads.isEnabled(), 60000), "the crawl ends");
      for (int i = 1; i <= 8; i++) {
        assertTrue(visited(panel, site() + "/s" + i + ".html"), "s" + i);
        assertTrue(hasRow(site() + "/s" + i + ".html;<title>S" + i + "</title>;s" + i + "@example.com"));
      }
      // The spinners are saved for this tab's origin
      assertEquals("2", CL_Parameters.get(sOrigin, "THREADS"));
      assertEquals("1", CL_Parameters.get(sOrigin, "TEMPO"));

      // Stop in the middle of a crawl of the chain
      crawl(panel, site() + "/p1.html", 2, 1);
      assertTrue(waitUntil(() -> visited(panel, site() + "/p3.html"), 30000));
      edt(() -> panel.m_btnStopThreads.doClick());
      assertTrue(waitUntil(() -> !panel.isRunning(), 20000), "Stop ends the crawl");
      assertFalse(visited(panel, site() + "/p12.html"));
    } finally {
      delayMillis = 0;
    }
  }

  @Test
  @Order(7)
  void pauseAndResumeACrawl() throws Exception {
    CL_ScrappingLinksPanel panel = selected().getPanelScrapingLinks();
    edt(() -> panel.resetTabLinks());
    delayMillis = 300;
    try {
      crawl(panel, site() + "/p5.html", 2, 1);
      assertTrue(waitUntil(() -> visited(panel, site() + "/p6.html"), 30000));
      edt(() -> panel.m_btnPauseThreads.doClick());
      assertTrue(waitUntil(() -> !panel.isRunning(), 20000), "Pause stops the crawl");
      assertTrue(panel.isPaused);
      edt(() -> panel.m_btnStartThreads.doClick());
      assertTrue(waitUntil(() -> visited(panel, site() + "/p4.html"), 60000), "the crawl goes on after a pause");
    } finally {
      delayMillis = 0;
    }
  }
}
