/*
 * End-to-end UI tests that run in their declared order against a single running instance of the
 * program, each one building on the state earlier tests leave: open tabs, data panel rows, stored
 * parameters and criteria. Helpers from CL_TestSupport reach private Swing members by name through
 * field, run steps on the event thread with edt, or with later when the step must not be waited
 * on, and then poll with waitUntil. Modal dialogs opened through later are closed afterwards by
 * answer, input or choose. Pages come from a local site whose PAGES map tests extend at run time,
 * and delayMillis is raised around crawls that must be caught mid-way, then set back to 0.
 */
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
import Scrapping.CL_PageParserOptionsDialog;
import Scrapping.CL_ScrappingLinksPanel;
import Application.Model.CL_Criterias;
import Application.Model.CL_Shortcuts;
import Bean.CL_BeanShortcut;
import GalraVio.CL_NumberSurfDialog;
import TeldeRel.CL_ListSurfDialog;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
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
@Order(3)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class CL_JobsTest {
  /**
   * Computed once when the class loads and compared with the stored AUTOMATICDOWNLOAD day; a run
   * that passes midnight would see the new date differ.
   */
  static String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

  static CL_Controller controller() {
    return CL_Application.m_controller;
  }

  static JTabbedPane tabs() {
    // Reads the controller's private m_tab by name, so renaming that field breaks every test that
    // goes through tabs().
    return field(controller(), "m_tab");
  }

  static CL_PanelView selected() {
    // Casts the selected tab, so every tab is expected to hold a CL_PanelView.
    return (CL_PanelView) tabs().getSelectedComponent();
  }

  static CL_PanelDatas datas() {
    return controller().getPanelDatas();
  }

  /** Runs a menu or toolbar action on the event thread, without waiting for it. */
  static void action(String _sName) {
    // Actions are controller fields looked up by name and called with a null event; later keeps
    // the test thread free to answer any modal dialog the action opens.
    later(() -> ((Action) field(controller(), _sName)).actionPerformed(null));
  }

  /** Types the URL in the bar and presses Enter, then waits for the page. */
  static void browse(String _sURL) {
    JComboBox<?> bar = field(controller(), "m_cboURL");
    edt(() -> {
      // The item is set first, so the editor already holds the URL when the Enter event arrives.
      bar.setSelectedItem(_sURL);
      java.awt.Component editor = bar.getEditor().getEditorComponent();
      // Sent straight to the editor component as a KEY_RELEASED Enter with no modifiers, so
      // keyboard focus plays no part.
      editor.dispatchEvent(new KeyEvent(editor, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
    });
    loaded(_sURL);
  }

  static void loaded(String _sURL) {
    // Both conditions must hold together within 20 seconds: the selected tab reports exactly this
    // URL and no load is running; the URL is the failure message.
    assertTrue(waitUntil(() -> _sURL.equals(selected().getPanelWebBrowser().getURL()) && !selected().getPanelWebBrowser().isRunning(), 20000), _sURL);
  }

  static boolean hasRow(String _sStart) {
    for (int i = 0; i < datas().getLinesSize(); i++) {
      // Rows are matched by prefix, so a check can give only the URL or the URL followed by the
      // extracted fields, joined by semicolons.
      if (datas().getRow(i).startsWith(_sStart)) return true;
    }
    return false;
  }

  @BeforeAll
  static void startTheProgram() throws Exception {
    // Launches the program once for the whole class, so every test shares that single instance.
    start();
  }

  @Test
  @Order(1)
  void startMergesTheUpdateAndGoesOnInTheChosenLanguage() throws Exception {
    // The first start is over and ENG was stored as the chosen language; the first tab's title is
    // compared as the raw string.
    assertEquals("false", CL_Parameters.get("FIRSTSTART"));
    assertEquals("ENG", CL_Parameters.get("LANG"));
    assertEquals("#Browser_1", tabs().getTitleAt(0));
    // The merge keeps the user's value and adds the new name; XMLNEW is gone
    assertEquals("650", CL_Parameters.get("DIVIDER"));
    assertEquals("shipped", CL_Parameters.get("NEWNAME"));
    // getDefault reads the default parameters, whose merge is checked the same way: the kept value
    // and the added name.
    assertEquals("20", CL_Parameters.getDefault("TIMEOUT"));
    assertEquals("shipped", CL_Parameters.getDefault("NEWDEFAULT"));
    List<String> criterias = new java.util.ArrayList<>();
    for (Bean.CL_BeanCriteria c : Application.Model.CL_CriteriasDefault.selectAll()) criterias.add(c.getCriteria());
    // The order is checked as well: the shipped criterion comes before the user's own.
    assertEquals(java.util.Arrays.asList("shipped", "mine"), criterias);
    assertFalse(new File(INSTALL + "XMLNEW").exists());
    // The user's previous parameters file is kept beside the merged one with a .bak suffix.
    assertTrue(new File(INSTALL + "XML/PARAMETERS.XML.bak").exists());
    // BASE is stored in the encoded form, and a stored encoded value comes through unchanged
    assertEquals(CL_Crypto.cr("20240101", 29), CL_Parameters.get("BASE"));
    assertEquals("20240101", CL_Crypto.decr(CL_Parameters.get("BASE"), 29));
    // Logs/old.txt is no longer there after start-up.
    assertFalse(new File(INSTALL + "Logs/old.txt").exists());
    // An upgrade check older than 30 days ran and moved the day to today
    assertEquals(today, CL_Parameters.get("AUTOMATICDOWNLOAD"));
  }

  @Test
  @Order(2)
  void licenceRegisterRefusesAWrongCodeAndDemoRefusesAtZeroDays() throws Exception {
    // Built directly by the test; its private fields are filled and its buttons clicked through
    // field.
    CL_LicenceDialog licence = new CL_LicenceDialog();
    edt(() -> {
      ((JTextField) field(licence, "m_TxtUser")).setText("SE12-SOMEONE-122025");
      ((JTextField) field(licence, "m_TxtCode")).setText("WRONG-CODE");
    });
    // later, because Save opens a modal message that answer closes with OK.
    later(() -> ((JButton) field(licence, "m_btnSave")).doClick());
    answer("Wrong user or code.", "OK");

    // A trial blocked at 0 days: Demo refuses and the program ends
    trapExit();
    // This user preference entry puts the licence dialog into the blocked-trial state checked
    // below; finally removes it, so later tests and later runs are unaffected.
    Preferences.userRoot().put("SEOKKEY", "BLOCK");
    try {
      CL_LicenceDialog blocked = new CL_LicenceDialog();
      // The Demo button's text begins with the number of days left, here 0.
      assertTrue(((JButton) field(blocked, "m_btnDemo")).getText().startsWith("0 "));
      later(() -> ((JButton) field(blocked, "m_btnDemo")).doClick());
      answer("The trial period is over.", "OK");
      // trapExit turns the exit into a recorded exitStatus; releaseExit in finally restores normal
      // exits even if an assertion fails.
      assertTrue(waitUntil(() -> exitStatus != null, 5000));
    } finally {
      releaseExit();
      Preferences.userRoot().remove("SEOKKEY");
    }
  }

  @Test
  @Order(3)
  void browseLoadsThePageAndExtractsItsData() throws Exception {
    // The p pages form a chain of links, used again later by the crawl tests.
    String p1 = site() + "/p1.html", p2 = site() + "/p2.html";
    browse(p1);
    // A data row is the page URL, its title element and the e-mail found on it, joined by
    // semicolons.
    assertTrue(waitUntil(() -> hasRow(p1 + ";<title>Page 1</title>;user1@example.com"), 10000));
    // Go button, then Back and Forward: the bar follows the page
    JComboBox<?> bar = field(controller(), "m_cboURL");
    edt(() -> bar.setSelectedItem(p2));
    // Go reads the item that was put in the bar just before.
    later(() -> ((JButton) field(controller(), "m_btnGo")).doClick());
    loaded(p2);
    action("m_actBackward");
    loaded(p1);
    assertTrue(waitUntil(() -> p1.equals(bar.getSelectedItem()), 5000));
    action("m_actForward");
    loaded(p2);
    action("m_actRefresh");
    // Refresh is only posted; the latch counts down on the JavaFX thread after what the action
    // posted there, so loaded(p2) below cannot pass on the finished state from before the reload.
    java.util.concurrent.CountDownLatch reloadStarted = new java.util.concurrent.CountDownLatch(1);
    edt(() -> javafx.application.Platform.runLater(reloadStarted::countDown)); // after the reload the action posted
    assertTrue(reloadStarted.await(10, java.util.concurrent.TimeUnit.SECONDS));
    loaded(p2);
    action("m_actStop");
    javax.swing.JProgressBar progress = field(controller().getStatusBar(), "pb");
    // After Stop, the status bar's progress bar stands at 100.
    assertEquals(100, progress.getValue());
    // A document with no body, such as an SVG picture, loads to its end too
    PAGES.put("/picture.svg", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"20\" height=\"20\"><circle r=\"5\"/></svg>");
    // The check is inside browse: the SVG URL must be reported with no load running within the
    // timeout.
    browse(site() + "/picture.svg");
  }

  @Test
  @Order(4)
  void tabsAddSelectPopUpAndClose() throws Exception {
    // Counted first, because earlier tests may have left more than one tab open.
    int before = tabs().getTabCount();
    action("m_actAddWebBrowser");
    assertTrue(waitUntil(() -> tabs().getTabCount() == before + 1, 10000));
    // Go with the bar's default https:// fails with no location: the new tab stays usable
    JComboBox<?> bar = field(controller(), "m_cboURL");
    JButton go = field(controller(), "m_btnGo");
    edt(() -> bar.setSelectedItem("https://"));
    later(() -> go.doClick());
    // Two waits in a row: first the URL is taken, then the load ends with Go and the bar enabled
    // again.
    assertTrue(waitUntil(() -> "https://".equals(selected().getPanelWebBrowser().getURL()), 10000));
    assertTrue(waitUntil(() -> !selected().getPanelWebBrowser().isRunning() && go.isEnabled() && bar.isEnabled(), 10000));
    // Pop-up windows open as tabs, showing the page they were opened for
    String p3 = site() + "/p3.html";
    PAGES.put("/popup.html", "<html><body><script>window.open('" + p3 + "')</script></body></html>");
    edt(() -> bar.setSelectedItem(site() + "/popup.html"));
    later(() -> go.doClick());
    assertTrue(waitUntil(() -> tabs().getTabCount() == before + 2, 10000));
    // The pop-up opens after the new tab, so it is at index before + 1.
    CL_PanelView popup = (CL_PanelView) tabs().getComponentAt(before + 1);
    assertTrue(waitUntil(() -> p3.equals(popup.getPanelWebBrowser().getURL()), 20000));
    // Selecting a tab makes the bar follow it
    edt(() -> tabs().setSelectedIndex(0));
    edt(() -> tabs().setSelectedIndex(before + 1));
    // setSelectedIndex fires the pane's change listener, which passes the index to the controller;
    // the bar then shows the pop-up's page.
    assertEquals(p3, bar.getSelectedItem());
    // Close the rightmost tab with its close icon, then the one before it
    for (int n = before + 2; n > before; n--) {
      int count = n;
      // button finds the header's "x" button by its text; count - 1 is the index of the last tab.
      edt(() -> ((JButton) button((java.awt.Container) tabs().getTabComponentAt(count - 1), "x")).doClick());
      assertEquals(count - 1, tabs().getTabCount());
      // After each close, the tab that is now last is the selected one.
      assertSame(tabs().getComponentAt(count - 2), selected());
    }
  }

  @Test
  @Order(5)
  void closingTheLastTabLeavesABlankOne() throws Exception {
    // Closes the first tab until one is left, whatever the earlier tests opened.
    while (tabs().getTabCount() > 1) {
      edt(() -> ((JButton) button((java.awt.Container) tabs().getTabComponentAt(0), "x")).doClick());
    }
    CL_PanelView last = selected();
    // Closing the only tab still leaves a single tab, holding a new panel rather than the old one.
    edt(() -> ((JButton) button((java.awt.Container) tabs().getTabComponentAt(0), "x")).doClick());
    assertEquals(1, tabs().getTabCount());
    assertNotSame(last, selected());
    // The fresh tab can browse normally.
    browse(site() + "/p4.html");
  }

  /** Sets the links panel's spinners and starts a crawl from the URL with its Start button. */
  static void crawl(CL_ScrappingLinksPanel _panel, String _sURL, int _iThreads, int _iTempo) {
    // The spinner values are typed into their editors' text fields, and the URL is set, in the
    // same event-thread step that clicks Start.
    edt(() -> {
      ((JSpinner.NumberEditor) _panel.m_spinThreads.getEditor()).getTextField().setText("" + _iThreads);
      ((JSpinner.NumberEditor) _panel.m_spinTempo.getEditor()).getTextField().setText("" + _iTempo);
      _panel.m_txtURL.setText(_sURL);
      _panel.m_btnStartThreads.doClick();
    });
    // The crawl thread marks the panel running once it starts: wait for it before waiting for an end
    assertTrue(waitUntil(_panel::isRunning, 10000), "the crawl starts");
  }

  /**
   * Linear scan of the visited-links model with exact string equality.
   */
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
    // Read before the crawl, because the spinner values are stored under this origin.
    String sOrigin = panel.getOrigin();
    // Slows each page answer so a crawl lasts long enough to be observed; finally sets it back to
    // 0.
    delayMillis = 300;
    try {
      // From star.html the crawl has to reach s1 to s8, more pages than its 2 threads, with tempo
      // 10.
      crawl(panel, site() + "/star.html", 2, 10);
      // A crawl counts as ended once it is not running and Start is enabled again.
      assertTrue(waitUntil(() -> !panel.isRunning() && panel.m_btnStartThreads.isEnabled(), 60000), "the crawl ends");
      for (int i = 1; i <= 8; i++) {
        assertTrue(visited(panel, site() + "/s" + i + ".html"), "s" + i);
        assertTrue(hasRow(site() + "/s" + i + ".html;<title>S" + i + "</title>;s" + i + "@example.com"));
      }
      // The spinners are saved for this tab's origin
      assertEquals("2", CL_Parameters.get(sOrigin, "THREADS"));
      assertEquals("10", CL_Parameters.get(sOrigin, "TEMPO"));

      // Stop in the middle of a crawl of the chain
      crawl(panel, site() + "/p1.html", 2, 10);
      // Stops once p3 is visited; p12, far down the chain, must not have been reached by then.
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
    // Clears the links lists, so visits from the earlier crawl do not satisfy the waits below.
    edt(() -> panel.resetTabLinks());
    delayMillis = 300;
    try {
      crawl(panel, site() + "/p5.html", 2, 10);
      // p6 comes after p5, so the crawl is already under way when Pause is pressed.
      assertTrue(waitUntil(() -> visited(panel, site() + "/p6.html"), 30000));
      edt(() -> panel.m_btnPauseThreads.doClick());
      assertTrue(waitUntil(() -> !panel.isRunning(), 20000), "Pause stops the crawl");
      // Pause leaves the panel flagged as paused, not just stopped.
      assertTrue(panel.isPaused);
      edt(() -> panel.m_btnStartThreads.doClick());
      // Start resumes the paused crawl, which must go on to reach p4.
      assertTrue(waitUntil(() -> visited(panel, site() + "/p4.html"), 60000), "the crawl goes on after a pause");
      edt(() -> panel.m_btnStopThreads.doClick());
      assertTrue(waitUntil(() -> !panel.isRunning(), 20000));
    } finally {
      delayMillis = 0;
    }
  }

  static File temp(String _sName) {
    // Test files go in the install folder's Temp directory.
    return new File(INSTALL + "Temp", _sName);
  }

  static List<String> lines(File _file) throws Exception {
    return Files.readAllLines(_file.toPath());
  }

  /** Types the text in the input dialog that shows the given text, and presses OK. */
  static void input(String _sPart, String _sText) {
    // dialog returns the open dialog whose text contains the given part, waiting up to 15 seconds,
    // or null.
    JDialog d = dialog(_sPart, 15000);
    assertNotNull(d, _sPart);
    edt(() -> find(d, JTextField.class).setText(_sText));
    // later, so the test does not wait for whatever OK triggers.
    later(() -> button(d, "OK").doClick());
  }

  /** A right-click as X11 sends it, the popup trigger on the press: the menu shows; then it is closed. */
  static void rightClick(java.awt.Component _c, javax.swing.JPopupMenu _menu) {
    // popupTrigger is true on MOUSE_PRESSED, the form X11 uses, with BUTTON3 at 5,5 and a click
    // count of 1.
    edt(() -> _c.dispatchEvent(new java.awt.event.MouseEvent(_c, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
        java.awt.event.InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, java.awt.event.MouseEvent.BUTTON3)));
    assertTrue(_menu.isShowing(), "the menu opens on the press");
    // Hidden again so the menu does not stay over later steps.
    edt(() -> _menu.setVisible(false));
  }

  /** The title above a criteria list: the label laid just before its scroll pane. */
  static String title(javax.swing.JList<?> _list) {
    // A JList sits in a viewport inside its scroll pane, hence the two getParent calls.
    java.awt.Container scroll = _list.getParent().getParent();
    // The title label is the component just before the scroll pane in their shared parent; a
    // scroll pane placed first would make getComponent(-1) throw.
    return ((JLabel) scroll.getParent().getComponent(java.util.Arrays.asList(scroll.getParent().getComponents()).indexOf(scroll) - 1)).getText();
  }

  @Test
  @Order(8)
  void pageParserOptionsSaveDefaultCancelTestAndCriteria() throws Exception {
    CL_ScrappingLinksPanel panel = selected().getPanelScrapingLinks();
    String sOrigin = panel.getOrigin();
    CL_PageParserOptionsDialog options = panel.getPageParserOptionsDlg();
    later(() -> panel.m_btnOptions.doClick());
    assertTrue(waitUntil(options::isShowing, 10000));
    // The options dialog has 5 pages.
    assertEquals(5, ((JTabbedPane) field(options, "m_tab")).getTabCount());

    // Regex 3 with its title: saved for this origin, and a column of the data panel
    edt(() -> {
      ((JCheckBox) field(options, "m_chkRegex3")).setSelected(true);
      ((JTextField) field(options, "m_txtRegex3")).setText("Page [0-9]+");
      ((JTextField) field(options, "m_txtRegexText3")).setText("Number");
    });
    // The regex test finds the first match in the source text
    edt(() -> {
      ((JTextField) field(options, "m_txtRegexTestSource")).setText("see Page 42 here");
      ((JComboBox<?>) field(options, "m_cboRegexTest")).setSelectedItem("3");
      ((JButton) field(options, "m_btnRegexTest")).doClick();
    });
    // Regex 3 applied to "see Page 42 here" returns its first match, "Page 42".
    assertEquals("Page 42", ((JLabel) field(options, "m_lblRegexTestResult")).getText());

    // The criteria lists under their titles, and their menu on a right-click
    javax.swing.JList<?> keepAllUrls = field(options, "m_lstKeepAllUrls");
    assertTrue(title(keepAllUrls).startsWith("#All URLs ("), title(keepAllUrls));
    assertTrue(title(field(options, "m_lstKeepDomains")).startsWith("#Domains ("));
    JTabbedPane pages = field(options, "m_tab");
    // Selects the pages one by one until the list is showing, because a popup menu can only show
    // over a component that is on screen.
    for (int i = 0; i < pages.getTabCount() && !keepAllUrls.isShowing(); i++) {
      int page = i;
      edt(() -> pages.setSelectedIndex(page));
    }
    rightClick(keepAllUrls, field(options, "m_popupMenuKeepAllUrls"));

    // A criterion added, one imported, the list exported, one deleted
    later(() -> ((JMenuItem) field(options, "m_itemKeepAllUrlsAdd")).doClick());
    input("Add a criterion", "example");
    // Criteria are stored per origin and category; the added one makes the count 1.
    assertTrue(waitUntil(() -> CL_Criterias.selectAllByCategory(sOrigin, "KEEPALLURLS").size() == 1, 5000));
    File imported = temp("urls.txt");
    // After the import the list holds exactly these two lines and no longer "example", so the
    // export below gives only these two.
    Files.write(imported.toPath(), "127.0.0.1\nsite\n".getBytes());
    later(() -> ((JMenuItem) field(options, "m_itemKeepAllUrlsImport")).doClick());
    choose(imported);
    assertTrue(waitUntil(() -> CL_Criterias.selectAllByCategory(sOrigin, "KEEPALLURLS").size() == 2, 5000));
    File exported = temp("exported.txt");
    later(() -> ((JMenuItem) field(options, "m_itemKeepAllUrlsExport")).doClick());
    choose(exported);
    assertTrue(waitUntil(() -> exported.exists() && exported.length() > 0, 5000));
    assertEquals(java.util.Arrays.asList("127.0.0.1", "site"), lines(exported));
    // Index 1 is "site"; deleting it leaves one criterion.
    edt(() -> ((javax.swing.JList<?>) field(options, "m_lstKeepAllUrls")).setSelectedIndex(1));
    edt(() -> ((JMenuItem) field(options, "m_itemKeepAllUrlsDelete")).doClick());
    assertEquals(1, CL_Criterias.selectAllByCategory(sOrigin, "KEEPALLURLS").size());

    // Check all languages; check all countries, then import the ones of a file
    edt(() -> ((JMenuItem) field(options, "m_itemCountriesCheckAll")).doClick());
    edt(() -> ((JMenuItem) field(options, "m_itemLangsCheckAll")).doClick());
    File countries = temp("countries.txt");
    Files.write(countries.toPath(), "de\nfr\n".getBytes());
    later(() -> ((JMenuItem) field(options, "m_itemCountriesImport")).doClick());
    choose(countries);
    JTable countryTable = field(options, "m_tabCountries");
    // After the import only the file's countries stay checked, so row 0, which was ticked by Check
    // All and is not among them, becomes unchecked.
    assertTrue(waitUntil(() -> !Boolean.TRUE.equals(countryTable.getValueAt(0, 0)), 5000));

    edt(() -> ((JButton) field(options, "m_btnSave")).doClick());
    assertFalse(options.isShowing());
    assertEquals("Page [0-9]+", CL_Parameters.get(sOrigin, "REGEX3"));
    assertEquals("true", CL_Parameters.get(sOrigin, "ISREGEX3"));
    // Each stored list puts a semicolon before and after every code.
    assertEquals(";de;fr;", CL_Parameters.get(sOrigin, "LIST_OF_COUNTRIES"));
    assertTrue(CL_Parameters.get(sOrigin, "LIST_OF_LANGS").contains(";en;"));
    JTable table = field(datas(), "m_tabDatas");
    // The regex 3 title becomes column 3 of the data table, after the URL, title and e-mail
    // columns.
    assertEquals("Number", table.getColumnName(3));

    // Cancel forgets a change; Default makes the values the defaults of new tabs
    later(() -> panel.m_btnOptions.doClick());
    assertTrue(waitUntil(options::isShowing, 10000));
    edt(() -> ((JTextField) field(options, "m_txtRegex3")).setText("changed"));
    edt(() -> ((JButton) field(options, "m_btnCancel")).doClick());
    // Cancel puts the saved text back into the field.
    assertEquals("Page [0-9]+", ((JTextField) field(options, "m_txtRegex3")).getText());
    edt(() -> ((JButton) field(options, "m_btnDefault")).doClick());
    assertEquals("Page [0-9]+", CL_Parameters.getDefault("REGEX3"));
    // Back to the shipped criteria and regexes for the tests that follow
    edt(() -> {
      ((JCheckBox) field(options, "m_chkRegex3")).setSelected(false);
      ((JButton) field(options, "m_btnDefault")).doClick();
    });
    // Deletes the origin's criteria file, so later crawls run without leftover criteria.
    CL_Criterias.deleteFileByOrigin(sOrigin);
    edt(() -> ((JButton) field(options, "m_btnSave")).doClick());
    // With regex 3 unchecked, the data table is back to 3 columns.
    assertEquals(3, table.getColumnCount());
  }

  @Test
  @Order(9)
  void saveTheDataPanelToATextFile() throws Exception {
    browse(site() + "/p7.html");
    assertTrue(waitUntil(() -> hasRow(site() + "/p7.html"), 10000));
    File file = temp("datas.txt");
    action("m_actSave");
    // choose answers the file chooser that the Save action opens.
    choose(file);
    assertTrue(waitUntil(() -> file.exists() && file.length() > 0, 5000));
    List<String> saved = lines(file);
    // One saved line per data row.
    assertEquals(datas().getLinesSize(), saved.size());
    assertTrue(saved.contains(site() + "/p7.html;<title>Page 7</title>;user7@example.com"));
  }

  @Test
  @Order(10)
  void dataPanelOpensTheRowURLInANewTab() throws Exception {
    JTable table = field(datas(), "m_tabDatas");
    int before = tabs().getTabCount();
    // Column 0 holds the row's URL.
    String sURL = (String) table.getValueAt(0, 0);
    edt(() -> table.setRowSelectionInterval(0, 0));
    // The row is selected first, so Open URL has a row to act on.
    rightClick(table, datas().m_popupMenu);
    edt(() -> datas().m_itemOpenUrl.doClick());
    // The new tab is already there when the event-thread step returns.
    assertEquals(before + 1, tabs().getTabCount());
    loaded(sURL);
  }

  @Test
  @Order(11)
  void linksListsSaveAllWithFilterDeleteAllAndTheLinksStillToParse() throws Exception {
    CL_ScrappingLinksPanel panel = selected().getPanelScrapingLinks();
    crawl(panel, site() + "/star.html", 2, 10);
    assertTrue(waitUntil(() -> !panel.isRunning() && visited(panel, site() + "/s8.html"), 60000));
    // The selected tab's inner pane; page 1 holds the visited list, which must be showing for its
    // popup, and page 0 is selected again afterwards.
    JTabbedPane views = field(selected(), "m_tab");
    edt(() -> views.setSelectedIndex(1));
    rightClick(panel.m_lstVisitedLinks, panel.m_popupMenuVisited);
    edt(() -> views.setSelectedIndex(0));
    File all = temp("visited.txt");
    later(() -> panel.m_itemVisitedSaveAll.doClick());
    choose(all);
    assertTrue(waitUntil(() -> all.exists() && all.length() > 0, 5000));
    // With no filter set, Save All writes one line per visited link.
    assertEquals(panel.m_modVisitedLinks.size(), lines(all).size());

    later(() -> panel.m_itemVisitedSaveAllFilter.doClick());
    input("Filter", "s3.html");
    // The filter is kept in the panel and applies to the next Save All.
    assertTrue(waitUntil(() -> "s3.html".equals(panel.m_sVisitedFilter), 5000));
    File filtered = temp("filtered.txt");
    later(() -> panel.m_itemVisitedSaveAll.doClick());
    choose(filtered);
    assertTrue(waitUntil(() -> filtered.exists() && filtered.length() > 0, 5000));
    assertEquals(java.util.Arrays.asList(site() + "/s3.html"), lines(filtered));
    // A cancelled filter dialog leaves the filter as it was
    later(() -> panel.m_itemVisitedSaveAllFilter.doClick());
    answer("Filter", "Cancel");
    File again = temp("again.txt");
    later(() -> panel.m_itemVisitedSaveAll.doClick());
    choose(again);
    assertTrue(waitUntil(() -> again.exists() && again.length() > 0, 5000));
    // Cancel left the filter unchanged, so this output matches the filtered file.
    assertEquals(lines(filtered), lines(again));

    // A paused crawl keeps the links still to parse, which can be saved
    edt(() -> panel.resetTabLinks());
    // With 500 ms per page and one thread, a pause right after s1 leaves star's other links
    // unparsed.
    delayMillis = 500;
    try {
      crawl(panel, site() + "/star.html", 1, 10);
      assertTrue(waitUntil(() -> visited(panel, site() + "/s1.html"), 30000));
      edt(() -> panel.m_btnPauseThreads.doClick());
      assertTrue(waitUntil(() -> !panel.isRunning(), 20000));
    } finally {
      delayMillis = 0;
    }
    assertTrue(panel.getSurfLinkThread().getLinksToParseSize() > 0, "links still to parse: " + panel.getSurfLinkThread().getLinksToParseSize() + " visited " + panel.m_modVisitedLinks);
    File toParse = temp("toparse.txt");
    later(() -> panel.m_itemSaveAll.doClick());
    choose(toParse);
    assertTrue(waitUntil(() -> toParse.exists() && toParse.length() > 0, 5000));
    assertFalse(lines(toParse).isEmpty());
    // The links still to parse are star's s pages.
    assertTrue(lines(toParse).get(0).startsWith(site() + "/s"));

    edt(() -> panel.m_itemVisitedDeleteAll.doClick());
    // Delete All empties the visited model at once.
    assertEquals(0, panel.m_modVisitedLinks.size());
    edt(() -> panel.m_btnStopThreads.doClick());
  }

  @Test
  @Order(12)
  void shortcutsAddModifyDeleteAndSelect() throws Exception {
    String p8 = site() + "/p8.html";
    // The shortcut dialogs are controller fields that exist before the action; the test waits for
    // them to show.
    JDialog add = field(controller(), "m_dlgShortcutAddDialog");
    action("m_actShortcutAdd");
    assertTrue(waitUntil(add::isShowing, 10000));
    edt(() -> {
      ((JTextField) field(add, "m_txtName")).setText("Eight");
      ((JTextField) field(add, "m_txtAddress")).setText(p8);
      ((JButton) field(add, "m_btnSave")).doClick();
    });
    // Stored under the name Eight with the typed address.
    assertEquals(p8, CL_Shortcuts.get("Eight").getAddress());
    // The URL bar lists the shortcuts
    JComboBox<?> bar = field(controller(), "m_cboURL");
    boolean listed = false;
    // |= checks every item; any single match sets listed.
    for (int i = 0; i < bar.getItemCount(); i++) listed |= p8.equals(bar.getItemAt(i));
    assertTrue(listed);

    JDialog modify = field(controller(), "m_dlgShortcutModifyDialog");
    action("m_actShortcutModify");
    assertTrue(waitUntil(modify::isShowing, 10000));
    String p9 = site() + "/p9.html";
    edt(() -> {
      ((JComboBox<?>) field(modify, "m_cboShortcuts")).setSelectedItem("Eight");
      ((JTextField) field(modify, "m_txtAddress")).setText(p9);
      ((JCheckBox) field(modify, "m_chkStart")).setSelected(true);
      ((JButton) field(modify, "m_btnUpdate")).doClick();
    });
    CL_BeanShortcut modified = CL_Shortcuts.get("Eight");
    assertEquals(p9, modified.getAddress());
    // The Start checkbox sets the shortcut's start flag.
    assertTrue(modified.getStart());

    // Home with data asks to clear it, then selects a shortcut, which is loaded
    JDialog select = field(controller(), "m_dlgShortcutSelectDialog");
    CL_ScrappingLinksPanel links = selected().getPanelScrapingLinks();
    int components = links.getComponentCount();
    // Home with rows in the data panel first asks to clear them.
    assertTrue(datas().getLinesSize() > 0);
    javax.swing.JTable table = field(datas(), "m_tabDatas");
    // A row is selected so the test can check that clearing also drops the selection.
    edt(() -> table.setRowSelectionInterval(0, 0));
    action("m_actHome");
    answer("Clear the data?", "Yes");
    assertEquals(0, datas().getLinesSize());
    assertEquals(-1, table.getSelectedRow(), "no row of the cleared table stays selected for the menu");
    assertTrue(CL_TestSupport.<List<?>>field(links, "m_arlLines").isEmpty());
    assertEquals(components, links.getComponentCount(), "the links panel keeps its controls");
    // Once the data is cleared, the select dialog opens.
    assertTrue(waitUntil(select::isShowing, 10000));
    edt(() -> {
      ((JComboBox<?>) field(select, "m_cboConnections")).setSelectedItem("Eight");
      ((JButton) field(select, "m_btnSelect")).doClick();
    });
    // Selecting Eight loads its modified address p9, not p8.
    loaded(p9);

    JDialog delete = field(controller(), "m_dlgShortcutDeleteDialog");
    action("m_actShortcutDelete");
    assertTrue(waitUntil(delete::isShowing, 10000));
    edt(() -> {
      ((JComboBox<?>) field(delete, "m_cboConnections")).setSelectedItem("Eight");
      ((JButton) field(delete, "m_btnDelete")).doClick();
    });
    assertFalse(CL_Shortcuts.exist("Eight"));
  }

  @Test
  @Order(13)
  void listSurfLoadsAFileOfURLsAndScrapesThem() throws Exception {
    CL_ListSurfDialog listSurf = controller().getListSurfDialog();
    File list = temp("list.txt");
    // Two URLs, one per line.
    Files.write(list.toPath(), (site() + "/s1.html\n" + site() + "/s2.html\n").getBytes());
    later(() -> ((JButton) field(listSurf, "m_btnBrowse")).doClick());
    choose(list);
    // Browse reads the chosen file into the dialog's list of links.
    assertTrue(waitUntil(() -> listSurf.getLinks().size() == 2, 5000));
    // Empties the data panel, so the rows checked below come from this run.
    edt(() -> datas().removeAll());
    CL_ScrappingLinksPanel panel = field(listSurf, "m_pnlScrapingLinks");
    edt(() -> panel.m_btnStartThreads.doClick());
    // The dialog has its own links panel, separate from those of the tabs.
    assertTrue(waitUntil(() -> visited(panel, site() + "/s2.html") && hasRow(site() + "/s2.html"), 30000));
    assertTrue(hasRow(site() + "/s1.html;<title>S1</title>;s1@example.com"));
    edt(() -> panel.m_btnStopThreads.doClick());
  }

  @Test
  @Order(14)
  void numberSurfScrapesTheGeneratedURLs() throws Exception {
    CL_NumberSurfDialog numberSurf = controller().getNumberSurfDialog();
    edt(() -> {
      ((JTextField) field(numberSurf, "m_txtURL")).setText(site() + "/p%NUMBER%.html");
      ((JTextField) field(numberSurf, "m_txtMin")).setText("10");
      ((JTextField) field(numberSurf, "m_txtMax")).setText("12");
      ((JTextField) field(numberSurf, "m_txtStep")).setText("2");
    });
    // Min 10, max 12 and step 2 generate p10 and p12 only, so p11 must not be visited.
    CL_ScrappingLinksPanel panel = field(numberSurf, "m_pnlScrapingLinks");
    edt(() -> panel.m_btnStartThreads.doClick());
    assertTrue(waitUntil(() -> visited(panel, site() + "/p12.html") && hasRow(site() + "/p12.html"), 30000));
    assertTrue(hasRow(site() + "/p10.html;<title>Page 10</title>;user10@example.com"));
    assertFalse(visited(panel, site() + "/p11.html"));
    edt(() -> panel.m_btnStopThreads.doClick());
  }

  /**
   * A PNG counts as drawn when any pixel, alpha ignored, is not pure white; a missing or
   * unreadable file gives false through the catch.
   */
  static boolean drawn(File _png) {
    try {
      BufferedImage image = ImageIO.read(_png);
      for (int y = 0; y < image.getHeight(); y++)
        for (int x = 0; x < image.getWidth(); x++)
          if ((image.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) return true;
    } catch (Exception e) {
      return false;
    }
    return false;
  }

  @Test
  @Order(15)
  void snapshotsOfTheViewAndOfTheWholePage() throws Exception {
    String sURL = site() + "/long.html";
    StringBuilder page = new StringBuilder("<html><body style='margin:0'>");
    // 150 paragraphs make the page taller than the view, so the two snapshots must differ in
    // height.
    for (int i = 0; i < 150; i++) page.append("<p>line " + i + "</p>");
    PAGES.put("/long.html", page + "<p>bottom</p></body></html>");
    browse(sURL);
    File screen = temp("screen.png");
    action("m_actSnapshot");
    choose(screen);
    // The file can exist before it is fully written, so drawn is part of the wait.
    assertTrue(waitUntil(() -> screen.exists() && drawn(screen), 10000));

    File whole = temp("whole.png");
    action("m_actSnapshotComplete");
    choose(whole);
    assertTrue(waitUntil(() -> drawn(whole), 20000));
    BufferedImage image = ImageIO.read(whole);
    // The whole-page image must be taller than the view capture.
    assertTrue(image.getHeight() > ImageIO.read(screen).getHeight(), "the whole page is taller than the view");
    assertTrue(drawn(whole));
  }

  @Test
  @Order(16)
  void optionsSaveLanguageStyleAndOnlyWithData() throws Exception {
    JDialog options = controller().getOptions();
    action("m_actOptions");
    assertTrue(waitUntil(options::isShowing, 10000));
    // Index 0 of the language box is stored as FRA below, and Metal as the style.
    edt(() -> {
      ((JComboBox<?>) field(options, "m_cboStyle")).setSelectedItem("Metal");
      ((JComboBox<?>) field(options, "m_cboLang")).setSelectedIndex(0);
      ((JCheckBox) field(options, "m_chkOnlyHasAnEmail")).setSelected(true);
    });
    // A changed style or language applies at the next start, which Save says
    later(() -> ((JButton) field(options, "m_btnSave")).doClick());
    // Save warns with a modal message, hence later followed by answer.
    answer("Restart the program to apply the changes.", "OK");
    assertTrue(waitUntil(() -> !options.isShowing(), 5000));
    assertEquals("FRA", CL_Parameters.get("LANG"));
    assertEquals("Metal", CL_Parameters.get("STYLE"));
    assertEquals("true", CL_Parameters.get("ISONLYHASANEMAIL"));
    assertTrue(controller().getOptions().isOnlyHasEmail());
    // Only rows with data: a page without match gives no row
    PAGES.put("/empty.html", "<html><body>nothing</body></html>");
    browse(site() + "/empty.html");
    // A fixed pause, because the check is for a row that must not appear.
    Thread.sleep(1000);
    assertFalse(hasRow(site() + "/empty.html"));
    action("m_actOptions");
    assertTrue(waitUntil(options::isShowing, 10000));
    // Unchecked again, so the same page now gives a row and later tests see every row.
    edt(() -> {
      ((JCheckBox) field(options, "m_chkOnlyHasAnEmail")).setSelected(false);
      ((JButton) field(options, "m_btnSave")).doClick();
    });
    browse(site() + "/empty.html");
    assertTrue(waitUntil(() -> hasRow(site() + "/empty.html"), 10000));
  }

  @Test
  @Order(17)
  void webBrowserOptionsSaveJavaScript() throws Exception {
    JDialog options = selected().getPanelWebBrowser().getOptions();
    // The JavaScript setting is stored under the selected browser's origin.
    String sOrigin = selected().getPanelWebBrowser().getOrigin();
    later(() -> ((JButton) field(controller(), "m_btnOptionsWebBrowser")).doClick());
    assertTrue(waitUntil(options::isShowing, 10000));
    edt(() -> {
      ((JCheckBox) field(options, "m_chkJavascript")).setSelected(false);
      ((JButton) field(options, "m_btnSave")).doClick();
    });
    assertEquals("false", CL_Parameters.get(sOrigin, "ISWEBBROWSER_JAVASCRIPT"));
    // The dialog's own state matches the stored value.
    assertFalse(selected().getPanelWebBrowser().getOptions().getJavascript());
  }

  @Test
  @Order(18)
  void aboutShowsTheVersionAndUninstallEndsWithoutALicence() throws Exception {
    JDialog about = field(controller(), "m_dlgAbout");
    action("m_actAbout");
    assertTrue(waitUntil(about::isShowing, 10000));
    assertTrue(text(about).contains("Version 2026.0.0"));
    JButton uninstall = field(about, "m_btnUninstall");
    assertFalse(uninstall.isEnabled(), "nothing to uninstall in the trial");
    edt(() -> ((JButton) field(about, "m_btnClose")).doClick());
    assertFalse(about.isShowing());
  }

  @Test
  @Order(19)
  void lastVersionCheckEndsCleanlyWithoutTheServer() throws Exception {
    // Thread count before the check, so the test can verify that only a few threads are left
    // behind.
    int before = Thread.activeCount();
    action("m_actLastVersion");
    // The vendor's server cannot be reached here: the check ends without a message
    assertTrue(waitUntil(() -> {
      // Passes once no upgrade thread is alive, within 60 seconds.
      for (Thread t : Thread.getAllStackTraces().keySet())
        if (t instanceof Upgrade.CL_AutomaticUpgradeThread && t.isAlive()) return false;
      return true;
    }, 60000));
    assertNull(dialog("last version", 500));
    assertTrue(Thread.activeCount() <= before + 5);
  }

  @Test
  @Order(20)
  void buyAndHelpOpenTheVendorPagesWithoutError() throws Exception {
    action("m_actBuy");
    action("m_actHelp");
    // The main window is still showing after both actions.
    assertTrue(controller().isShowing());
  }

  /**
   * Order 99 makes this the last test, since it ends the program.
   */
  @Test
  @Order(99)
  void closingTheWindowSavesTheGeometryStopsAndExits() throws Exception {
    // Setting a LISTSURF parameter creates its XMLSCRAP file, which closing the window must
    // delete.
    CL_Parameters.set("LISTSURF", "TEMPO", "5");
    assertTrue(new File(INSTALL + "XMLSCRAP/LISTSURF_PARAMETERS.XML").exists());
    // These bounds must come back as APPX and APPWIDTH after the close.
    edt(() -> controller().setBounds(11, 22, 900, 650));
    trapExit();
    try {
      // The trapped exit can come back out of edt as a RuntimeException; the catch lets the checks
      // below run, and releaseExit runs either way.
      edt(() -> controller().dispatchEvent(new java.awt.event.WindowEvent(controller(), java.awt.event.WindowEvent.WINDOW_CLOSING)));
    } catch (RuntimeException e) {
      // System.exit, trapped
    } finally {
      releaseExit();
    }
    // Exit status 0 is a normal end.
    assertEquals(Integer.valueOf(0), exitStatus);
    assertEquals("11", CL_Parameters.get("APPX"));
    assertEquals("900", CL_Parameters.get("APPWIDTH"));
    assertFalse(new File(INSTALL + "XMLSCRAP/LISTSURF_PARAMETERS.XML").exists());
  }
}
