/*
 * Embeds a JavaFX WebView browser in a Swing panel that serves as one tab, reporting URL, load
 * progress and busy state to the application controller under the tab index m_iIndex. Each
 * constructor starts the JavaFX toolkit and builds the stage, scene, view and engine on the JavaFX
 * thread. Every navigation method queues its work there with Platform.runLater and skips it while
 * the engine is not yet built. Load-worker listeners keep the URL, running flag and measured page
 * size current, and on success pass the page HTML to the controller for data extraction. Pop-ups
 * open as new tabs; snapshot methods save a PNG of the visible view or hand the measured size to a
 * full-page capture.
 */
package WebBrowser;

import Application.CL_Application;
import Application.Model.CL_Criterias;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Application.View.CL_PanelView;

import Constants.CL_Constants;

import Snapshot.CL_WebViewSnapshot;

import Util.CL_AWT;
import Util.CL_Filter;
import Util.CL_OptionPane;
import Util.CL_OptionSavePane;

import com.sun.javafx.application.PlatformImpl;

import java.awt.GridLayout;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.concurrent.Worker.State;
import javafx.embed.swing.JFXPanel;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.SnapshotParameters;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.StackPane;
import javafx.scene.web.PopupFeatures;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import javafx.util.Callback;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Class of WebBrowser Panel
 * 
 */
public class CL_WebBrowserPanel extends JPanel implements CL_Constants
{
  /**
   * Fixed serialization id, required because JPanel is Serializable.
   */
  private static final long serialVersionUID = 8990771757800321056L;
  // OPTION DIALOG
  private CL_WebBrowserOptionsDialog m_dlgOptions = null;
  // PANEL
  private CL_PanelView m_pnlView = null;
  // WEB SNAPSHOT
  private CL_WebViewSnapshot m_capture = null;
  // JAVAFX
  private StackPane root = null;
  /**
   * Set only inside the PlatformImpl.startup runnable, so it can still be null right after
   * construction.
   */
  private Stage stage = null;
  private Scene scene = null;
  /**
   * Either created here (first constructor) or supplied by the caller (second); the engine below
   * always comes from this view.
   */
  private WebView browser = null;
  private JFXPanel jfxPanel = null;
  /**
   * Checked for null by every navigation method, because the startup runnable that assigns it may
   * run after the constructor returns.
   */
  private WebEngine webEngine = null;
  // W/H
  private int m_iWidth = 0;
  private int m_iHeight = 0;
  // INDEX
  private int m_iIndex = 0;
  // URL
  private String m_sURL = "";
  // ORIGIN
  private String m_sOrigin = null;
  // Progress
  private int m_iProgress = 0;
  // IS RUNNING ?
  private boolean m_isRunning = false;

  /**
   * Constructor 1
   * 
   */
  public CL_WebBrowserPanel(int _iIndex, CL_PanelView _pnlView, String _sOrigin)
  {
    m_pnlView = _pnlView;
    m_sOrigin = _sOrigin;
    m_iIndex = _iIndex;
    m_iProgress = 0;
    // JFXPANEL
    jfxPanel = new JFXPanel();
    // OPTIONS
    m_dlgOptions = new CL_WebBrowserOptionsDialog(_pnlView, _sOrigin);
    // Starts the JavaFX toolkit if needed and runs the setup on the JavaFX thread, since JavaFX
    // nodes and the WebEngine must be created and used there.
    PlatformImpl.startup(new Runnable()
    {
      @Override
      public void run()
      {
        stage = new Stage();
        root = new StackPane();
        scene = new Scene(root);
        stage.setScene(scene);
        browser = new WebView();
        browser.setContextMenuEnabled(false);
        webEngine = browser.getEngine();
        // The engine uses the shared USER_AGENT constant, and JavaScript is switched on or off
        // from the options dialog once, at construction.
        webEngine.setUserAgent(USER_AGENT);
        webEngine.setJavaScriptEnabled(m_dlgOptions.getJavascript());
        // Pop-ups such as target=_blank links or window.open get a fresh WebView wrapped in its
        // own JFXPanel and added to the controller as a new tab. Returning that view's engine
        // makes JavaFX load the pop-up content in it, not in this panel.
        webEngine.setCreatePopupHandler(new Callback<PopupFeatures, WebEngine>()
        {
          public WebEngine call(PopupFeatures config)
          {
            WebView childWebView = new WebView();
            JFXPanel fxp = new JFXPanel();
            fxp.setScene(childWebView.getScene());
            CL_PanelView pwl = new CL_PanelView(fxp, childWebView, _sOrigin);
            CL_Application.m_controller.addTab(pwl);
            return childWebView.getEngine();
          }
        });
        // Maps load-worker states to the panel's busy flag and URL. RUNNING marks the tab busy;
        // SUCCEEDED, CANCELLED and FAILED all clear it and record the engine's current location.
        webEngine.getLoadWorker().stateProperty().addListener(new ChangeListener<State>()
        {
          public void changed(ObservableValue<? extends State> ov, State oldState, State newState)
          {
            if (newState == State.RUNNING)
            {
              // RUNNING MODE
              Platform.runLater(new Runnable()
              {
                public void run()
                {
                  setIsRunning(true);
                }
              });
            }
            else if (newState == State.SUCCEEDED)
            {
              // SUCCESSFUL MODE
              Platform.runLater(new Runnable()
              {
                public void run()
                {
                  // Width and height are each the largest of five DOM measurements, because pages
                  // disagree on which one holds the real extent. The "|| 0" and document.body
                  // guards yield 0 when a value or the body is missing, so that entry cannot win
                  // the max. Example: clientWidth 1280, scrollWidth 1900, offsetWidth 1280, body
                  // scrollWidth 1900, body offsetWidth 1264 gives m_iWidth 1900.
                  int w1 = Integer.parseInt(webEngine.executeScript("document.documentElement['clientWidth']").toString());
                  int w2 = Integer.parseInt(webEngine.executeScript("document.documentElement['scrollWidth']").toString());
                  int w3 = Integer.parseInt(webEngine.executeScript("document.documentElement['offsetWidth'] || 0").toString());
                  int w4 = Integer.parseInt(webEngine.executeScript("document.body ? document.body['scrollWidth'] : 0").toString());
                  int w5 = Integer.parseInt(webEngine.executeScript("document.body ? document.body['offsetWidth'] : 0").toString());
                  int h1 = Integer.parseInt(webEngine.executeScript("document.documentElement['clientHeight']").toString());
                  int h2 = Integer.parseInt(webEngine.executeScript("document.documentElement['scrollHeight']").toString());
                  int h3 = Integer.parseInt(webEngine.executeScript("document.documentElement['offsetHeight'] || 0").toString());
                  int h4 = Integer.parseInt(webEngine.executeScript("document.body ? document.body['scrollHeight'] : 0").toString());
                  int h5 = Integer.parseInt(webEngine.executeScript("document.body ? document.body['offsetHeight'] : 0").toString());
                  m_iWidth = Math.max(Math.max(Math.max(Math.max(w1, w2), w3), w4), w5);
                  m_iHeight = Math.max(Math.max(Math.max(Math.max(h1, h2), h3), h4), h5);
                  // Updated before the busy flag is cleared, so the controller already has the
                  // final location when the menus are re-enabled.
                  setURL(webEngine.getLocation());
                  setIsRunning(false);
                  // CHECK DATAS SCRAPING
                  if (CL_Application.m_controller != null)
                  {
                    // Sends the full HTML of the loaded page, its location, the scraping-links
                    // panel and the "EXPRESSIONSTODELETEINPAGE" criteria for that panel's origin
                    // to the controller for extraction.
                    String sContent = webEngine.executeScript("document.documentElement.innerHTML").toString();
                    CL_Application.m_controller.extractDatas(webEngine.getLocation(), sContent, m_pnlView.getPanelScrapingLinks(),
                      CL_Criterias.selectAllByCategory(m_pnlView.getPanelScrapingLinks().getOrigin(), "EXPRESSIONSTODELETEINPAGE"));
                  }
                }
              });
            }
            else if (newState == State.CANCELLED)
            {
              // CANCELED MODE
              Platform.runLater(new Runnable()
              {
                public void run()
                {
                  setURL(webEngine.getLocation());
                  setIsRunning(false);
                }
              });
            }
            else if (newState == State.FAILED)
            {
              // FAILED MODE
              Platform.runLater(new Runnable()
              {
                public void run()
                {
                  setURL(webEngine.getLocation());
                  setIsRunning(false);
                }
              });
            }
          }
        });
        // Load progress arrives as a fraction and is stored as a whole percent, truncated by the
        // cast: 0.42 gives 42 and 0.999 gives 99. The status bar is updated for this tab's index
        // on each change.
        webEngine.getLoadWorker().progressProperty().addListener(new ChangeListener<Number>()
        {
          @Override
          public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
          {
            // REFRESH PROGRESS BAR
            m_iProgress = (int) (newValue.floatValue() * 100);
            CL_Application.m_controller.getStatusBar().setProgress(m_iProgress, m_iIndex);
          }
        });
        // ADD CHILDREN
        ObservableList<Node> children = root.getChildren();
        // The browser view is the only child of the stack pane, so it fills the scene and is what
        // snapIt captures.
        children.add(browser);
        // OPTIONS
        jfxPanel.setLayout(new GridLayout(1, 1));
        // Attaching the scene to the Swing-side JFXPanel makes the web content visible inside this
        // Swing panel.
        jfxPanel.setScene(scene);
      }
    });
    // PANEL
    setLayout(new GridLayout(1, 1));
    // A 1x1 grid makes the single JFXPanel fill the whole panel.
    add(jfxPanel);
  }

  /**
   * Constructor 2
   * 
   */
  public CL_WebBrowserPanel(int _iIndex, CL_PanelView _pnlView, JFXPanel _jfxPanel, WebView _browser, String _sOrigin)
  {
    // Used for pop-up tabs: the view and JFXPanel come from the pop-up handler, whose engine
    // JavaFX is already loading, so no URL is loaded here. Apart from that the setup matches the
    // first constructor.
    m_pnlView = _pnlView;
    jfxPanel = _jfxPanel;
    m_sOrigin = _sOrigin;
    m_iIndex = _iIndex;
    m_iProgress = 0;
    // OPTIONS
    m_dlgOptions = new CL_WebBrowserOptionsDialog(_pnlView, _sOrigin);
    // The same startup sequence as the first constructor, but it wraps the supplied view in a new
    // stage and scene and sets that scene on the supplied JFXPanel.
    PlatformImpl.startup(new Runnable()
    {
      @Override
      public void run()
      {
        stage = new Stage();
        root = new StackPane();
        scene = new Scene(root);
        stage.setScene(scene);
        // The pop-up's own view, whose engine loads the page the pop-up was opened for
        browser = _browser;
        browser.setContextMenuEnabled(false);
        webEngine = browser.getEngine();
        webEngine.setUserAgent(USER_AGENT);
        webEngine.setJavaScriptEnabled(m_dlgOptions.getJavascript());
        webEngine.setCreatePopupHandler(new Callback<PopupFeatures, WebEngine>()
        {
          public WebEngine call(PopupFeatures config)
          {
            WebView childWebView = new WebView();
            JFXPanel fxp = new JFXPanel();
            fxp.setScene(childWebView.getScene());
            CL_PanelView pwl = new CL_PanelView(fxp, childWebView, _sOrigin);
            CL_Application.m_controller.addTab(pwl);
            return childWebView.getEngine();
          }
        });
        // Same state handling as the first constructor, attached to the supplied view's engine.
        webEngine.getLoadWorker().stateProperty().addListener(new ChangeListener<State>()
        {
          public void changed(ObservableValue<? extends State> ov, State oldState, State newState)
          {
            if (newState == State.RUNNING)
            {
              // RUNNING MODE
              Platform.runLater(new Runnable()
              {
                @Override
                public void run()
                {
                  setIsRunning(true);
                }
              });
            }
            else if (newState == State.SUCCEEDED)
            {
              // SUCCESSFUL MODE
              Platform.runLater(new Runnable()
              {
                @Override
                public void run()
                {
                  // Same five-way max measurement as in the first constructor, feeding
                  // snapItComplete for pop-up tabs.
                  int w1 = Integer.parseInt(webEngine.executeScript("document.documentElement['clientWidth']").toString());
                  int w2 = Integer.parseInt(webEngine.executeScript("document.documentElement['scrollWidth']").toString());
                  int w3 = Integer.parseInt(webEngine.executeScript("document.documentElement['offsetWidth'] || 0").toString());
                  int w4 = Integer.parseInt(webEngine.executeScript("document.body ? document.body['scrollWidth'] : 0").toString());
                  int w5 = Integer.parseInt(webEngine.executeScript("document.body ? document.body['offsetWidth'] : 0").toString());
                  int h1 = Integer.parseInt(webEngine.executeScript("document.documentElement['clientHeight']").toString());
                  int h2 = Integer.parseInt(webEngine.executeScript("document.documentElement['scrollHeight']").toString());
                  int h3 = Integer.parseInt(webEngine.executeScript("document.documentElement['offsetHeight'] || 0").toString());
                  int h4 = Integer.parseInt(webEngine.executeScript("document.body ? document.body['scrollHeight'] : 0").toString());
                  int h5 = Integer.parseInt(webEngine.executeScript("document.body ? document.body['offsetHeight'] : 0").toString());
                  m_iWidth = Math.max(Math.max(Math.max(Math.max(w1, w2), w3), w4), w5);
                  m_iHeight = Math.max(Math.max(Math.max(Math.max(h1, h2), h3), h4), h5);
                  setURL(webEngine.getLocation());
                  setIsRunning(false);
                  // CHECK DATAS SCRAPING
                  if (CL_Application.m_controller != null)
                  {
                    String sContent = webEngine.executeScript("document.documentElement.innerHTML").toString();
                    CL_Application.m_controller.extractDatas(webEngine.getLocation(), sContent, m_pnlView.getPanelScrapingLinks(),
                      CL_Criterias.selectAllByCategory(m_pnlView.getPanelScrapingLinks().getOrigin(), "EXPRESSIONSTODELETEINPAGE"));
                  }
                }
              });
            }
            else if (newState == State.CANCELLED)
            {
              // CANCELED MODE
              Platform.runLater(new Runnable()
              {
                @Override
                public void run()
                {
                  setURL(webEngine.getLocation());
                  setIsRunning(false);
                }
              });
            }
            else if (newState == State.FAILED)
            {
              // FAILED MODE
              Platform.runLater(new Runnable()
              {
                @Override
                public void run()
                {
                  setURL(webEngine.getLocation());
                  setIsRunning(false);
                }
              });
            }
          }
        });
        // Progress for the pop-up tab is reported under this panel's index, like in the first
        // constructor.
        webEngine.getLoadWorker().progressProperty().addListener(new ChangeListener<Number>()
        {
          @Override
          public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
          {
            // REFRESH PROGRESS BAR
            m_iProgress = (int) (newValue.floatValue() * 100);
            CL_Application.m_controller.getStatusBar().setProgress(m_iProgress, m_iIndex);
          }
        });
        // ADD CHILDREN
        ObservableList<Node> children = root.getChildren();
        children.add(browser);
        // OPTIONS
        jfxPanel.setLayout(new GridLayout(1, 1));
        jfxPanel.setScene(scene);
      }
    });
    // PANEL
    setLayout(new GridLayout(1, 1));
    add(jfxPanel);
  }

  /**
   * Set the global internet proxy settings
   * 
   */
  public void setProxy()
  {
    // Writes JVM-wide system properties, so the setting affects every connection in the process,
    // not only this tab.
    if (m_dlgOptions.isProxy())
    {
      System.setProperty("http.proxySet", "true");
      System.setProperty("http.proxyHost", CL_WebBrowserOptionsDialog.PROXY_HOST_HTTP);
      System.setProperty("http.proxyPort", CL_WebBrowserOptionsDialog.PROXY_HOST_PORT);
      // Credentials are set only when both user and password are non-empty; a user without a
      // password sets neither.
      if (!CL_WebBrowserOptionsDialog.PROXY_HOST_USR.equals("") && !CL_WebBrowserOptionsDialog.PROXY_HOST_PWD.equals(""))
      {
        // AUTHENTICATION
        System.setProperty("http.proxyUser", CL_WebBrowserOptionsDialog.PROXY_HOST_USR);
        System.setProperty("http.proxyPassword", CL_WebBrowserOptionsDialog.PROXY_HOST_PWD);
      }
    }
    else
    {
      // Only the proxySet flag is changed here; host, port and credentials from an earlier call
      // stay in the system properties.
      System.setProperty("http.proxySet", "false");
    }
  }

  /**
   * Load an URL
   * 
   */
  public void load(String _sURL)
  {
    // LOAD URL
    Platform.runLater(new Runnable()
    {
      public void run()
      {
        // Marks the tab busy and stores the requested URL on the JavaFX thread before loading, so
        // getURL returns it even if the engine is still null and nothing loads.
        setIsRunning(true);
        m_sURL = _sURL;
        if (webEngine != null)
        {
          webEngine.load(_sURL);
        }
      }
    });
  }

  /**
   * Reload currently selected page
   * 
   */
  public void reloadPage()
  {
    Platform.runLater(new Runnable()
    {
      public void run()
      {
        // The tab is marked busy even when the engine is null, in which case no load starts and
        // the flag stays set until a later load event clears it.
        setIsRunning(true);
        if (webEngine != null)
        {
          webEngine.reload();
        }
      }
    });
  }

  /**
   * Navigates back
   * 
   */
  public void navigateBack()
  {
    Platform.runLater(new Runnable()
    {
      public void run()
      {
        setIsRunning(true);
        if (webEngine != null)
        {
          // Goes back through the page's own history via JavaScript, not through the engine's
          // history list.
          webEngine.executeScript("history.back()");
        }
      }
    });
  }

  /**
   * Navigates forward
   * 
   */
  public void navigateForward()
  {
    // Unlike navigateBack, the busy flag is set on the calling thread before the script is queued.
    setIsRunning(true);
    Platform.runLater(new Runnable()
    {
      public void run()
      {
        if (webEngine != null)
        {
          webEngine.executeScript("history.forward()");
        }
      }
    });
  }

  /**
   * Stops loading or the page
   * 
   */
  public void stopLoading()
  {
    Platform.runLater(new Runnable()
    {
      public void run()
      {
        if (webEngine != null)
        {
          // Stops the page through JavaScript; the flag is not cleared here but by the state
          // listener if the load worker reports CANCELLED.
          webEngine.executeScript("window.stop()");
        }
      }
    });
  }

  /**
   * Executes a JavaScript in the current page
   * 
   */
  public void executeJavaScript(String _js)
  {
    Platform.runLater(new Runnable()
    {
      public void run()
      {
        if (webEngine != null)
        {
          // The script runs on the JavaFX thread and its return value is discarded.
          webEngine.executeScript(_js);
        }
      }
    });
  }

  /**
   * Store a screen snapshot (only panel screen)
   * 
   */
  public void snapIt()
  {
    // Sets snapshot file
    File file = null;
    // OPTION SAVE PANEL
    file = CL_OptionSavePane.showSaveDialogFileWithFilter(CL_Application.m_controller,
      new JFileChooser(),
      new CL_Filter("png", "PNG - Image"),
      CL_Translations.translateByID(115, CL_Application.m_sLang),
      CL_Translations.translateByID(116, CL_Application.m_sLang),
      new File(CL_Parameters.get("SNAPSHOT_FILE") + File.separator + DEFAULT_SNAPSHOT_FILENAME));
    // A null file means the save dialog was cancelled, so nothing is written.
    if (file == null)
    {
      return;
    }
    // CHECK EXTENSION
    if (!file.getPath().toLowerCase().endsWith(".png"))
    {
      file = new File(file.getPath() + ".png");
    }
    // CHECK IF FILE ALREADY EXISTS
    if (file.exists())
    {
      // ASKS USER TO KEEP THE CURRENT LOCATION OR NOT
      if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
    }
    // VERIFY FILES AND DIR
    CL_Parameters.set("SNAPSHOT_FILE", file.getParent());
    // CREATE A PNG SNAPSHOT
    final File PNGfile = file;
    // The capture runs on the JavaFX thread because node snapshots must be taken there; it covers
    // only the root pane, so just the part of the page now on screen.
    Platform.runLater(new Runnable()
    {
      public void run()
      {
        // With a null image argument, snapshot allocates a new image sized to the node's bounds.
        WritableImage snapshot = root.snapshot(new SnapshotParameters(), null);
        RenderedImage renderedImage = SwingFXUtils.fromFXImage(snapshot, null);

        try
        {
          // Write the snapshot to the chosen file
          ImageIO.write(renderedImage, "png", PNGfile);
        }
        catch (IOException e)
        {
          // Write failures are shown as an error dialog and are not rethrown.
          CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(e.getMessage()), "SurfRegex", JOptionPane.ERROR_MESSAGE);
        }
        snapshot = null;
        renderedImage = null;
      }
    });
  }

  /**
   * Store a screen snapshot (full page)
   * 
   */
  public void snapItComplete(String _sURL)
  {
    // Sets snapshot file
    File file = null;
    // OPTION SAVE PANEL
    file = CL_OptionSavePane.showSaveDialogFileWithFilter(CL_Application.m_controller,
      new JFileChooser(),
      new CL_Filter("png", "PNG - Image"),
      CL_Translations.translateByID(115, CL_Application.m_sLang),
      CL_Translations.translateByID(116, CL_Application.m_sLang),
      new File(CL_Parameters.get("SNAPSHOT_FILE") + File.separator + DEFAULT_FULLSNAPSHOT_FILENAME));
    // Same dialog, extension and overwrite handling as snapIt, with the full-snapshot default file
    // name.
    if (file == null)
    {
      return;
    }
    // CHECK EXTENSION
    if (!file.getPath().toLowerCase().endsWith(".png"))
    {
      file = new File(file.getPath() + ".png");
    }
    // CHECK IF FILE ALREADY EXISTS
    if (file.exists())
    {
      // ASKS USER TO KEEP THE CURRENT LOCATION OR NOT
      if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
    }
    // VERIFY FILES AND DIR
    if (file.exists())
    {
      // After the user confirms, the existing file is removed before the capture is created.
      file.delete();
    }
    CL_Parameters.set("SNAPSHOT_FILE", file.getParent());
    // CREATE A PNG SNAPSHOT
    m_capture = new CL_WebViewSnapshot(file, _sURL, m_iWidth, m_iHeight);
    m_capture.show();
  }

  /**
   * Exits the current WebBrowser panel
   * 
   */
  public void exit()
  {
    // Drops the JavaFX object references; the engine, its listeners and the JFXPanel are left as
    // they are.
    stage = null;
    scene = null;
    root = null;
    browser = null;
  }

  /**
   * Get current origin
   * 
   */
  public String getOrigin()
  {
    return m_sOrigin;
  }

  /**
   * Get current index
   * 
   */
  public int getIndex()
  {
    return m_iIndex;
  }

  /**
   * Set current index
   * 
   */
  public void setIndex(int _iIndex)
  {
    m_iIndex = _iIndex;
  }

  /**
   * Set current URL
   * 
   */
  public void setURL(String _sURL)
  {
    // Null or empty locations are ignored, so a load that ends with no location keeps the previous
    // URL in both this panel and the controller.
    if (_sURL != null && !_sURL.equals(""))
    {
      m_sURL = _sURL;
      // Only the URL display for this tab index is updated through the controller.
      CL_Application.m_controller.setOnlyURL(_sURL, m_iIndex);
    }
  }

  /**
   * Get current URL
   * 
   */
  public String getURL()
  {
    return m_sURL;
  }

  /**
   * Is the user actually browsing through a page ?
   * 
   */
  public boolean isRunning()
  {
    return m_isRunning;
  }

  /**
   * Sets current running
   * 
   */
  public void setIsRunning(boolean _b)
  {
    m_isRunning = _b;
    // Menus for this tab are disabled while a load is running and enabled again when it ends.
    CL_Application.m_controller.setMenusEnabled(!_b, m_iIndex);
  }

  /**
   * Get current WebBrowser panel options
   * 
   */
  public CL_WebBrowserOptionsDialog getOptions()
  {
    return m_dlgOptions;
  }

  /**
   * Get current Progress
   * 
   */
  public int getProgress()
  {
    // Last percent reported by the progress listener, in the 0 to 100 range for normal loads.
    return m_iProgress;
  }
}
