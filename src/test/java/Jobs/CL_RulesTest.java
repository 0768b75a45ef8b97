package Jobs;

import static Jobs.CL_TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import Application.CL_Application;
import Application.Model.CL_Criterias;
import Application.Model.CL_Parameters;

import Bean.CL_BeanCriteria;

import GalraVio.CL_NumberSurfDialog;

import Licence.CL_Registry;

import Scrapping.CL_ScrappingLinksPanel;

import TeldeRel.CL_ListSurfDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on: the crawler's keep/drop criteria and its country and language
 * filters, the row format of the extraction and its trial limit, the trial days, the surfs' URLs,
 * and the recovery of a damaged parameters file.
 */
@Order(2)
public class CL_RulesTest {
  @BeforeAll
  static void startTheProgram() throws Exception {
    start();
    PAGES.put("/en.html", "<html lang=\"en-GB\"><head><title>EN</title></head><body>en@example.com</body></html>");
    PAGES.put("/none.html", "<html><head><title>NONE</title></head><body>none@example.com</body></html>");
  }

  /** A panel with its own origin, set up with the given parameters and criteria before it is built. */
  static CL_ScrappingLinksPanel panel(String _sOrigin, String[] _parameters, String... _criterias) {
    CL_Parameters.deleteFileByOrigin(_sOrigin);
    CL_Criterias.deleteFileByOrigin(_sOrigin);
    CL_Parameters.set(_sOrigin, "TEMPO", "3");
    for (int i = 0; i < _parameters.length; i += 2) CL_Parameters.set(_sOrigin, _parameters[i], _parameters[i + 1]);
    for (int i = 0; i < _criterias.length; i += 2) CL_Criterias.addRecord(_sOrigin, new CL_BeanCriteria(_criterias[i], _criterias[i + 1]));
    CL_ScrappingLinksPanel[] panel = new CL_ScrappingLinksPanel[1];
    edt(() -> panel[0] = new CL_ScrappingLinksPanel(null, _sOrigin));
    return panel[0];
  }

  static String[] none = new String[0];

  /** Crawls from the page and waits for the crawl to end. */
  static void crawl(CL_ScrappingLinksPanel _panel, String _sPath) throws Exception {
    edt(() -> _panel.parseLink(site() + _sPath));
    Thread thread = _panel.getSurfLinkThread();
    thread.join(60000);
    assertTrue(waitUntil(() -> !_panel.isRunning(), 10000));
    Thread.sleep(300);
  }

  static List<String> visited(CL_ScrappingLinksPanel _panel) {
    List<String> l = new ArrayList<>();
    for (int i = 0; i < _panel.m_modVisitedLinks.size(); i++) {
      if (!_panel.m_modVisitedLinks.get(i).contains(" [")) l.add(_panel.m_modVisitedLinks.get(i).replace(site(), ""));
    }
    return l;
  }

  static List<String> rows(CL_ScrappingLinksPanel _panel) {
    List<String> l = new ArrayList<>();
    synchronized (_panel) { // the lock the panel adds rows under
      for (String s : CL_TestSupport.<ArrayList<String>>field(_panel, "m_arlLines")) l.add(s.replace(site(), ""));
    }
    return l;
  }

  static boolean unvisited(CL_ScrappingLinksPanel _panel, String _sEntry) {
    for (int i = 0; i < _panel.m_modUnVisitedLinks.size(); i++) {
      if (_panel.m_modUnVisitedLinks.get(i).equals(site() + _sEntry)) return true;
    }
    return false;
  }

  @Test
  void urlCriteriaKeepByAllPartsOfAnEntryAndAnyEntryAndDropMatches() throws Exception {
    // Keep: an entry needs all its parts, one entry is enough
    CL_ScrappingLinksPanel keep = panel("KEEPURLS", none, "KEEPALLURLS", "p1", "KEEPALLURLS", "p2;html", "KEEPALLURLS", "p3;nothing");
    crawl(keep, "/p1.html");
    assertEquals(Arrays.asList("/p1.html", "/p2.html"), visited(keep));
    // Drop: the matching link is logged and not followed
    CL_ScrappingLinksPanel drop = panel("DROPURLS", none, "NOTKEEPALLURLS", "p3");
    crawl(drop, "/p1.html");
    assertEquals(Arrays.asList("/p1.html", "/p2.html"), visited(drop));
    assertTrue(unvisited(drop, "/p3.html [(-)URL : p3]"));
    assertEquals(Arrays.asList("/p1.html\u2218<title>Page 1</title>\u2218user1@example.com", "/p2.html\u2218<title>Page 2</title>\u2218user2@example.com"), rows(drop));
    // A second crawl of the same pages adds no row twice
    crawl(drop, "/p1.html");
    assertEquals(2, rows(drop).size());
  }

  @Test
  void pageCriteriaMatchInAnyCase() throws Exception {
    CL_ScrappingLinksPanel keep = panel("KEEPPAGES", none, "KEEPPAGES", "P1;P2");
    crawl(keep, "/p1.html");
    assertTrue(keep.m_modVisitedLinks.contains(site() + "/p2.html [(+)PAGE : P2]"), keep.m_modVisitedLinks.toString());
    CL_ScrappingLinksPanel drop = panel("DROPPAGES", none, "NOTKEEPPAGES", "P2");
    crawl(drop, "/p1.html");
    assertTrue(unvisited(drop, "/p2.html [(-)PAGE : P2]"), drop.m_modUnVisitedLinks.toString());
  }

  @Test
  void rewritingTheParametersAndCriteriaFilesKeepsTheirSize() throws Exception {
    panel("SIZES", none);
    File[] files = { new File(INSTALL + "XML/PARAMETERS.XML"), new File(INSTALL + "XMLSCRAP/SIZES_PARAMETERS.XML"), new File(INSTALL + "XMLSCRAP/SIZES_CRITERIAS.XML") };
    long[] sizes = new long[files.length];
    for (int i = 0; i < 3; i++) {
      CL_Parameters.set("LANG", CL_Parameters.get("LANG"));
      CL_Parameters.set("SIZES", "TEMPO", "3");
      CL_Criterias.addRecord("SIZES", new CL_BeanCriteria("KEEPALLURLS", "a"));
      CL_Criterias.deleteByIndex("SIZES", "" + CL_Criterias.selectAllByCategory("SIZES", "KEEPALLURLS").get(0).getIndex());
      long[] now = new long[files.length];
      for (int f = 0; f < files.length; f++) now[f] = files[f].length();
      if (i > 0) assertArrayEquals(sizes, now);
      sizes = now;
    }
  }

  @Test
  void aProxyWithAUserAndPasswordIsAskedWithThem() throws Exception {
    String sAuthorization = "Basic " + java.util.Base64.getEncoder().encodeToString("user:secret".getBytes());
    com.sun.net.httpserver.HttpServer proxy = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
    proxy.createContext("/", exchange -> {
      byte[] bytes = ("" + PAGES.get(exchange.getRequestURI().getPath())).getBytes();
      if (sAuthorization.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
      } else {
        exchange.getResponseHeaders().add("Proxy-Authenticate", "Basic realm=\"proxy\"");
        exchange.sendResponseHeaders(407, -1);
      }
      exchange.close();
    });
    proxy.start();
    try {
      CL_ScrappingLinksPanel panel = panel("PROXY", new String[] { "ISPROXY", "true", "PROXY", "http://user:secret@127.0.0.1:" + proxy.getAddress().getPort() });
      crawl(panel, "/en.html");
      assertEquals(Arrays.asList("/en.html\u2218<title>EN</title>\u2218en@example.com"), rows(panel));
    } finally {
      proxy.stop(0);
    }
  }

  @Test
  void domainAndCountryFiltersDropTheOtherHosts() throws Exception {
    CL_ScrappingLinksPanel domains = panel("DROPDOMAINS", none, "NOTKEEPALLDOMAINS", "127.0.0");
    crawl(domains, "/p1.html");
    assertEquals(Arrays.asList("/p1.html"), visited(domains));
    assertTrue(unvisited(domains, "/p2.html [(-)DOMAIN : 127.0.0]"));
    // The first page is always read; a link whose host is not of a listed country is not
    CL_ScrappingLinksPanel countries = panel("COUNTRIES", new String[] { "ISCOUNTRIES", "true", "LIST_OF_COUNTRIES", ";fr;de;" });
    crawl(countries, "/p1.html");
    assertEquals(Arrays.asList("/p1.html"), visited(countries));
    // Following all domains, the start page's links are followed
    CL_ScrappingLinksPanel all = panel("ALLDOMAINS", new String[] { "ISONEDOMAINALLINKS", "false", "ISALLDOMAINSALLINKS", "true" }, "KEEPALLURLS", "/s");
    crawl(all, "/star.html");
    assertEquals(9, visited(all).size());
  }

  @Test
  void languageFilterKeepsListedLanguagesAndUnspecifiedOnlyWhenAsked() throws Exception {
    CL_ScrappingLinksPanel english = panel("ENGLISH", new String[] { "ISLANGS", "true", "LIST_OF_LANGS", ";en;", "ISUNSPECIFIEDLANG", "false" });
    crawl(english, "/en.html");
    crawl(english, "/none.html");
    assertEquals(Arrays.asList("/en.html\u2218<title>EN</title>\u2218en@example.com"), rows(english));
    assertTrue(english.m_modVisitedLinks.contains(site() + "/en.html [(+)LANGUAGE : Anglais / English]"));
    CL_ScrappingLinksPanel french = panel("FRENCH", new String[] { "ISLANGS", "true", "LIST_OF_LANGS", ";fr;", "ISUNSPECIFIEDLANG", "true" });
    crawl(french, "/en.html");
    crawl(french, "/none.html");
    assertEquals(Arrays.asList("/none.html\u2218<title>NONE</title>\u2218none@example.com"), rows(french));
  }

  @Test
  void extractedRowsDropConsecutiveDuplicatesKeepEmptyFieldsAndDeleteExpressions() throws Exception {
    CL_ScrappingLinksPanel panel = panel("FORMAT", new String[] { "ISREGEX1", "true", "REGEX1", "a+", "ISREGEX2", "true", "REGEX2", "zzz", "ISREGEX3", "true", "REGEX3", "[xy]" });
    CL_Application.m_controller.extractDatas("u1", "a x x y x aa", panel, new ArrayList<>());
    CL_Application.m_controller.extractDatas("u2", "a x x y x aa", panel, CL_Criterias.selectAllByCategory("NONE", "NONE"));
    ArrayList<CL_BeanCriteria> delete = new ArrayList<>();
    delete.add(new CL_BeanCriteria("EXPRESSIONSTODELETEINPAGE", "y"));
    CL_Application.m_controller.extractDatas("u3", "a x x y x aa", panel, delete);
    assertTrue(waitUntil(() -> rows(panel).size() == 3, 5000));
    List<String> rows = rows(panel);
    assertTrue(rows.contains("u1\u2218a\u2022aa\u2218\u2218x\u2022y\u2022x"), rows.toString());
    assertTrue(rows.contains("u3\u2218a\u2022aa\u2218\u2218x"), rows.toString());
  }

  @Test
  void theTrialStopsExtractionAt25RowsWithOneMessage() throws Exception {
    CL_ScrappingLinksPanel panel = panel("LIMIT", none);
    edt(() -> CL_Application.m_controller.getPanelDatas().removeAll());
    for (int i = 0; i < 25; i++) CL_Application.m_controller.getPanelDatas().addRow("row" + i);
    assertTrue(waitUntil(() -> CL_Application.m_controller.getPanelDatas().getLinesSize() == 25, 5000));
    new Thread(() -> CL_Application.m_controller.extractDatas("over", "<title>t</title>", panel, new ArrayList<>())).start();
    answer("Trial version: 25 data rows at most.", "OK");
    CL_Application.m_controller.extractDatas("over2", "<title>t</title>", panel, new ArrayList<>());
    assertNull(dialog("Trial version", 1000), "the message shows once");
    assertTrue(rows(panel).isEmpty());
    edt(() -> CL_Application.m_controller.getPanelDatas().removeAll());
  }

  @Test
  void theTrialLastsThirtyDaysFromTheFirstStart() {
    Preferences p = Preferences.userRoot();
    Calendar now = Calendar.getInstance();
    int today = now.get(Calendar.DAY_OF_YEAR), year = now.get(Calendar.YEAR);
    try {
      p.put("SEYEARKEY", "" + year);
      p.put("SEKEY", "" + (today - 10));
      assertEquals(20, CL_Registry.verifyKEYS());
      // Started last year, 5 days ago
      p.put("SEYEARKEY", "" + (year - 1));
      p.put("SEKEY", "" + (today + 365 - 5));
      assertEquals(25, CL_Registry.verifyKEYS());
      // Over: 0, and blocked from then on
      p.put("SEYEARKEY", "" + year);
      p.put("SEKEY", "" + (today - 40));
      assertEquals(0, CL_Registry.verifyKEYS());
      p.put("SEKEY", "" + today);
      assertEquals(0, CL_Registry.verifyKEYS());
    } finally {
      p.remove("SEOKKEY");
      p.put("SEYEARKEY", "" + year);
      p.put("SEKEY", "" + today);
    }
  }

  @Test
  void numberSurfGeneratesTheURLsAndRefusesWrongFields() {
    CL_NumberSurfDialog dialog = new CL_NumberSurfDialog();
    JTextField url = field(dialog, "m_txtURL"), min = field(dialog, "m_txtMin"), max = field(dialog, "m_txtMax"), step = field(dialog, "m_txtStep");
    edt(() -> { url.setText("u%NUMBER%"); min.setText("1"); max.setText("10"); step.setText("3"); });
    assertEquals(Arrays.asList("u1", "u4", "u7", "u10"), dialog.getLinks());
    edt(() -> step.setText("0"));
    assertTrue(dialog.getLinks().isEmpty());
    assertEquals(java.awt.Color.RED, step.getBackground());
    edt(() -> { step.setText("1"); max.setText("0"); });
    assertTrue(dialog.getLinks().isEmpty());
    edt(() -> { max.setText("3"); url.setText("u"); });
    assertTrue(dialog.getLinks().isEmpty());
    assertEquals(java.awt.Color.RED, url.getBackground());
  }

  @Test
  void listSurfReadsOneURLALineAndRefusesAnEmptyFile() throws Exception {
    CL_ListSurfDialog dialog = new CL_ListSurfDialog();
    File list = new File(INSTALL + "Temp/rules-list.txt");
    list.getParentFile().mkdirs();
    Files.write(list.toPath(), "www.site.example/a\nhttp://127.0.0.1/b\n".getBytes());
    later(() -> ((JButton) field(dialog, "m_btnBrowse")).doClick());
    choose(list);
    assertTrue(waitUntil(() -> dialog.getLinks().size() == 2, 5000));
    assertEquals(Arrays.asList("https://www.site.example/a", "http://127.0.0.1/b"), dialog.getLinks());
    Files.write(list.toPath(), new byte[0]);
    later(() -> ((JButton) field(dialog, "m_btnBrowse")).doClick());
    choose(list);
    answer("0 url !", "OK");
    assertTrue(dialog.getLinks().isEmpty());
    assertEquals("", ((JTextField) field(dialog, "m_txtPath")).getText());
  }

  @Test
  void aDamagedParametersFileIsRestoredFromItsBackup() throws Exception {
    CL_Parameters.makeBak();
    String sBackup = read("XML/PARAMETERS.XML.bak");
    write("XML/PARAMETERS.XML", "<PARAMETERS><RECORD>");
    Thread t = new Thread(CL_Parameters::makeBak);
    t.start();
    answer("PARAMETERS.XML", "OK");
    answer("PARAMETERS.XML.bak]>>>[PARAMETERS.XML] ?", "Yes");
    t.join(10000);
    assertEquals(sBackup, read("XML/PARAMETERS.XML"));
  }
}
