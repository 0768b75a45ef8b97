/*
 * Gives the job tests their shared setup and helpers. Loading the class deletes and rebuilds
 * target/test-install as a copy of the install folder, then points CL_Application.DEFAULT_JAR at
 * it, so every test reads and writes that copy and never the repository. site() starts a local
 * HTTP server on first call that serves whatever PAGES holds. trapExit and releaseExit turn
 * System.exit into an ExitException while a test runs. waitUntil, dialog, button, find, choose and
 * answer poll the open Swing windows and click through them. start() seeds files and parameters,
 * calls main once, and answers the language and licence dialogs until the main window shows.
 */
package Jobs;

import Application.CL_Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import com.sun.net.httpserver.HttpServer;

/**
 * What the job tests share: one fresh copy of the shipped install folder for the whole run (the
 * models read their paths once), a local page server on 127.0.0.1, a trap for System.exit, and
 * ways to find and answer the program's dialogs.
 */
public final class CL_TestSupport {
  /**
   * Ends with the file separator, so read and write can append a relative path such as
   * "Logs/old.txt" directly.
   */
  public static final String INSTALL;
  static {
    try {
      Path target = Paths.get("target", "test-install").toAbsolutePath();
      if (Files.exists(target)) {
        try (Stream<Path> s = Files.walk(target)) {
          // Sorting in reverse puts each path after its children, so files are deleted before the
          // folders that hold them; File.delete only returns false on failure, so anything left
          // behind stays silently.
          s.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
        }
      }
      Path source = Paths.get("install").toAbsolutePath();
      try (Stream<Path> s = Files.walk(source)) {
        // The cast to Iterable lets the loop body throw IOException, which a forEach lambda could
        // not. Files.walk visits each folder before its contents, so a folder is created before
        // any file is copied into it.
        for (Path p : (Iterable<Path>) s::iterator) {
          Path to = target.resolve(source.relativize(p).toString());
          if (Files.isDirectory(p)) Files.createDirectories(to);
          else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      INSTALL = target + File.separator;
      CL_Application.DEFAULT_JAR = INSTALL;
    } catch (IOException e) {
      // Any failure here makes the class fail to initialize, and every test that uses it fails
      // with it.
      throw new RuntimeException(e);
    }
  }

  private CL_TestSupport() {}

  // ---------------------------------------------------------------- files
  public static String read(String _sRelative) throws IOException {
    return new String(Files.readAllBytes(Paths.get(INSTALL + _sRelative)), StandardCharsets.UTF_8);
  }

  /** A file as the repository ships it. */
  public static String shipped(String _sRelative) throws IOException {
    // Reads from the repository folder, so it still returns the original text after write has
    // changed the copy.
    return new String(Files.readAllBytes(Paths.get("install", _sRelative)), StandardCharsets.UTF_8);
  }

  public static void write(String _sRelative, String _sText) throws IOException {
    Path p = Paths.get(INSTALL + _sRelative);
    // Creates missing folders first; the first write to XMLNEW relies on this.
    Files.createDirectories(p.getParent());
    Files.write(p, _sText.getBytes(StandardCharsets.UTF_8));
  }

  // ---------------------------------------------------------------- local pages
  /** Pages served for GET (a POST is refused, as static servers do), with an optional delay per page. */
  public static final Map<String, String> PAGES = new ConcurrentHashMap<>();
  /**
   * Volatile, so the server's handler threads see a delay that a test sets; the delay applies to
   * every request, whatever its method or path.
   */
  public static volatile int delayMillis = 0;
  private static HttpServer server;

  /**
   * Synchronized, so concurrent callers share one server; later calls only build the URL.
   */
  public static synchronized String site() {
    if (server == null) try {
      // Port 0 lets the system choose a free port, which the returned URL reports.
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
        try { Thread.sleep(delayMillis); } catch (InterruptedException e) {}
        String path = exchange.getRequestURI().getPath();
        boolean get = "GET".equals(exchange.getRequestMethod());
        // Any method other than GET gets no body, even for a known path.
        String body = get ? PAGES.get(path) : null;
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", path.endsWith(".svg") ? "image/svg+xml" : "text/html; charset=utf-8");
        // A known GET path answers 200, an unknown GET 404, and any other method 405. For example,
        // POST /p1.html gets 405 with the text "not found".
        exchange.sendResponseHeaders(body == null ? (get ? 404 : 405) : 200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) { os.write(bytes); }
      });
      // Sixteen threads let pages load concurrently while each one sleeps through delayMillis.
      server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(16));
      server.start();
    } catch (IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  // ---------------------------------------------------------------- System.exit
  public static final class ExitException extends SecurityException {
    private static final long serialVersionUID = 1L;
    public final int status;
    ExitException(int _iStatus) { super("exit " + _iStatus); status = _iStatus; }
  }

  /**
   * Volatile, because the application thread sets it and the test thread reads it.
   */
  public static volatile Integer exitStatus = null;
  private static volatile boolean trapping = false;

  /** Until releaseExit, System.exit records its status and throws instead of ending the run. */
  @SuppressWarnings("removal")
  public static synchronized void trapExit() {
    exitStatus = null;
    trapping = true;
    // If any security manager is already set, only the two flags are reset and nothing new is
    // installed.
    if (System.getSecurityManager() != null) return;
    System.setSecurityManager(new SecurityManager() {
      // Both empty checks allow every other permission, so only exit is affected.
      @Override public void checkPermission(java.security.Permission perm) {}
      @Override public void checkPermission(java.security.Permission perm, Object context) {}
      @Override public void checkExit(int status) {
        // Once releaseExit has run, System.exit passes through and ends the JVM normally.
        if (!trapping) return;
        exitStatus = status;
        throw new ExitException(status);
      }
    });
  }

  public static void releaseExit() {
    // The manager stays installed; only the flag changes.
    trapping = false;
  }

  // ---------------------------------------------------------------- waiting and the EDT
  public static boolean waitUntil(BooleanSupplier _condition, long _lMillis) {
    long end = System.currentTimeMillis() + _lMillis;
    while (System.currentTimeMillis() < end) {
      if (_condition.getAsBoolean()) return true;
      // Polls every 50 ms. An interrupt gives up and reports false.
      try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
    }
    // One last check after the deadline, so a condition that turns true at the very end still
    // counts; with 0 ms this is the only check.
    return _condition.getAsBoolean();
  }

  public static void edt(Runnable _r) {
    try {
      // Blocks until the task has run on the event thread. Called from that thread itself it
      // throws an Error, which this catch does not wrap.
      SwingUtilities.invokeAndWait(_r);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static void later(Runnable _r) {
    // Does not wait. Used for clicks that may open a modal dialog, which would block a waiting
    // call until the dialog closed.
    SwingUtilities.invokeLater(_r);
  }

  // ---------------------------------------------------------------- components
  @SuppressWarnings("unchecked")
  public static <T> T field(Object _o, String _sName) {
    try {
      Class<?> c = _o.getClass();
      // Searches the runtime class first, then each superclass, so fields declared in a parent
      // class are found too.
      while (c != null) {
        try {
          Field f = c.getDeclaredField(_sName);
          f.setAccessible(true);
          return (T) f.get(_o);
        } catch (NoSuchFieldException e) {
          c = c.getSuperclass();
        }
      }
      // No class in the chain declares the name.
      throw new IllegalArgumentException(_sName);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  /** All the text a window shows: title, labels, text areas and button texts. */
  public static String text(Component _c) {
    StringBuilder sb = new StringBuilder();
    // The checks are independent, so a component that matches more than one type adds each of its
    // texts; children are added depth-first.
    if (_c instanceof JDialog) sb.append(((JDialog) _c).getTitle()).append('\n');
    if (_c instanceof JLabel) sb.append(((JLabel) _c).getText()).append('\n');
    if (_c instanceof JTextComponent) sb.append(((JTextComponent) _c).getText()).append('\n');
    if (_c instanceof AbstractButton) sb.append(((AbstractButton) _c).getText()).append('\n');
    if (_c instanceof Container) {
      for (Component child : ((Container) _c).getComponents()) sb.append(text(child));
    }
    return sb.toString();
  }

  /** Waits for a showing dialog whose text holds the given part. */
  public static JDialog dialog(String _sPart, long _lMillis) {
    JDialog[] found = new JDialog[1];
    waitUntil(() -> {
      for (Window w : Window.getWindows()) {
        // isShowing skips dialogs that are hidden but still listed by getWindows.
        if (w instanceof JDialog && w.isShowing() && text(w).contains(_sPart)) {
          found[0] = (JDialog) w;
          return true;
        }
      }
      return false;
    }, _lMillis);
    // Null when no dialog matched before the timeout.
    return found[0];
  }

  public static AbstractButton button(Container _c, String _sText) {
    for (Component child : _c.getComponents()) {
      // Matches the exact text and returns the first hit found depth-first; buttons are containers
      // too, so their children are also searched.
      if (child instanceof AbstractButton && _sText.equals(((AbstractButton) child).getText())) return (AbstractButton) child;
      if (child instanceof Container) {
        AbstractButton b = button((Container) child, _sText);
        if (b != null) return b;
      }
    }
    return null;
  }

  /** Waits for the program's file chooser and picks the file in it. */
  public static void choose(File _file) {
    javax.swing.JFileChooser[] chooser = new javax.swing.JFileChooser[1];
    boolean shown = waitUntil(() -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing()) {
          chooser[0] = find((Container) w, javax.swing.JFileChooser.class);
          if (chooser[0] != null) return true;
        }
      }
      return false;
    }, 15000);
    // Fails after 15 s without a chooser.
    if (!shown) throw new AssertionError("no file chooser");
    later(() -> {
      chooser[0].setSelectedFile(_file);
      // Approving sets the chosen file and closes the chooser as if the user had confirmed it.
      chooser[0].approveSelection();
    });
  }

  public static <T> T find(Container _c, Class<T> _class) {
    for (Component child : _c.getComponents()) {
      if (_class.isInstance(child)) return _class.cast(child);
      if (child instanceof Container) {
        T t = find((Container) child, _class);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Answers the dialog that shows the given text by pressing one of its buttons. */
  public static String answer(String _sPart, String _sButton) {
    JDialog d = dialog(_sPart, 15000);
    if (d == null) throw new AssertionError("no dialog with " + _sPart);
    // Captured before the click, because the dialog's text may change or be removed when it
    // closes.
    String sText = text(d);
    later(() -> button(d, _sButton).doClick());
    // The text is returned whether or not the dialog closed within 5 s.
    waitUntil(() -> !d.isShowing(), 5000);
    return sText;
  }

  /** A chain of pages p1..p12 and a star page linking to s1..s8, each with a title and an e-mail. */
  static void pages() {
    for (int i = 1; i <= 12; i++) {
      // i % 12 + 1 links each page to the next and wraps around; for i = 12 it gives 1, so p12
      // links back to p1.
      PAGES.put("/p" + i + ".html", "<html lang=\"en\"><head><title>Page " + i + "</title></head><body>Contact: user" + i + "@example.com <a href=\"/p" + (i % 12 + 1) + ".html\">next</a></body></html>");
    }
    StringBuilder star = new StringBuilder("<html><head><title>Star</title></head><body>");
    for (int i = 1; i <= 8; i++) {
      star.append("<a href=\"/s" + i + ".html\">s" + i + "</a> ");
      // Each s page links back to the star page, which links out to all eight.
      PAGES.put("/s" + i + ".html", "<html><head><title>S" + i + "</title></head><body>s" + i + "@example.com <a href=\"/star.html\">star</a></body></html>");
    }
    PAGES.put("/star.html", star + "</body></html>");
  }

  /** Starts the program once, the way main does: a first start after an update, English, Demo. */
  public static synchronized void start() throws Exception {
    // A non-null controller means the program already started, so the setup runs at most once per
    // JVM.
    if (CL_Application.m_controller != null) return;
    pages();
    // A first start after an update: new shipped files to merge, the old BASE form, a log
    write("Logs/old.txt", "log");
    Application.Model.CL_Parameters.set("BASE", "20240101");
    Application.Model.CL_Parameters.set("AUTOMATICDOWNLOAD", "20000101");
    Application.Model.CL_Parameters.set("DIVIDER", "650");
    // Adds a NEWNAME record just before the closing tag, giving the merge a parameter that is not
    // in the current file.
    write("XMLNEW/PARAMETERS.XML", shipped("XML/PARAMETERS.XML").replace("</PARAMETERS>", "  <RECORD><PAR_NAME>NEWNAME</PAR_NAME><PAR_VALUE>shipped</PAR_VALUE></RECORD>\n</PARAMETERS>"));
    // The shipped defaults of the scraping panels and criteria are merged the same way
    Application.Model.CL_Parameters.setDefault("TIMEOUT", "20");
    write("XMLNEW/DEFAULT_PARAMETERS.XML", shipped("XMLSCRAP/DEFAULT_PARAMETERS.XML").replace("</PARAMETERS>", "  <RECORD><PAR_NAME>NEWDEFAULT</PAR_NAME><PAR_VALUE>shipped</PAR_VALUE></RECORD>\n</PARAMETERS>"));
    String sCriterias = shipped("XMLSCRAP/DEFAULT_CRITERIAS.XML");
    write("XMLSCRAP/DEFAULT_CRITERIAS.XML", sCriterias.replace("</CRITERIAS>", "<RECORD><CRI_INDEX>1</CRI_INDEX><CRI_CATEGORY>NOTKEEPALLURLS</CRI_CATEGORY><CRI_CRITERIA>mine</CRI_CRITERIA></RECORD></CRITERIAS>"));
    // Both criteria files get a record at index 1, one with "mine" and one with "shipped", so the
    // merge faces two values for the same index.
    write("XMLNEW/DEFAULT_CRITERIAS.XML", sCriterias.replace("</CRITERIAS>", "<RECORD><CRI_INDEX>1</CRI_INDEX><CRI_CATEGORY>NOTKEEPALLURLS</CRI_CATEGORY><CRI_CRITERIA>shipped</CRI_CRITERIA></RECORD></CRITERIAS>"));

    CL_Application.main(new String[] { INSTALL });

    // First start: the language dialog, in the default French
    JDialog lang = dialog("Choix de la langue", 20000);
    if (lang == null) throw new AssertionError("the first-start language dialog");
    // Sets the combo box on the event thread and waits for it, so the choice is in place before
    // the save click below runs.
    edt(() -> ((JComboBox<?>) field(lang, "m_cboLang")).setSelectedIndex(1));
    later(() -> button(lang, "Enregistrer").doClick());

    // The licence dialog, in English, with the trial days on the Demo button
    JDialog licence = dialog("30 trial days", 30000);
    if (licence == null) throw new AssertionError("the licence dialog");
    later(() -> button(licence, "30 trial days").doClick());
    // Waits until the main window shows with exactly one tab, or fails after 20 s.
    if (!waitUntil(() -> CL_Application.m_controller.isShowing() && ((javax.swing.JTabbedPane) field(CL_Application.m_controller, "m_tab")).getTabCount() == 1, 20000)) throw new AssertionError("the main window");
  }

}
