/*
 * Captures a web page as a PNG file using JavaFX. show() queues work on the JavaFX thread, which
 * opens a window holding a WebView of the given size, listens to the load state, and starts
 * loading the URL. Once the load succeeds, a one-second pause runs, the view is snapshotted and
 * written to the file, and the window closes. A failed load closes the window without writing
 * anything. A write error is shown in a dialog over the main window.
 */
package Snapshot;

import Application.CL_Application;

import Util.CL_AWT;
import Util.CL_OptionPane;

import java.io.File;

import javafx.animation.PauseTransition;
import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.concurrent.Worker.State;
import javafx.embed.swing.SwingFXUtils;
import javafx.scene.Scene;
import javafx.scene.web.WebView;
import javafx.stage.Stage;
import javafx.util.Duration;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

/**
 * Loads the URL in a WebView of the page's full size and writes the whole page to the PNG file.
 */
public class CL_WebViewSnapshot {
  /**
   * Target PNG file; ImageIO.write replaces an existing file at this path.
   */
  private File m_file = null;
  private String m_sURL = null;
  private int m_iWidth = 0;
  private int m_iHeight = 0;

  /**
   * Only stores the values; nothing loads until show() is called.
   */
  public CL_WebViewSnapshot(File _file, String _sURL, int _iWidth, int _iHeight) {
    m_file = _file;
    m_sURL = _sURL;
    m_iWidth = _iWidth;
    m_iHeight = _iHeight;
  }

  public void show() {
    // WebView and Stage must be created on the JavaFX application thread, so show() returns at
    // once and the file is written later.
    Platform.runLater(new Runnable() {
      public void run() {
        final WebView view = new WebView();
        view.setPrefSize(m_iWidth, m_iHeight);
        final Stage stage = new Stage();
        stage.setScene(new Scene(view, m_iWidth, m_iHeight));
        stage.show();
        view.getEngine().getLoadWorker().stateProperty().addListener(new ChangeListener<State>() {
          public void changed(ObservableValue<? extends State> ov, State oldState, State newState) {
            // After closing on FAILED, the next check returns as well, because FAILED is not
            // SUCCEEDED; every other intermediate state simply returns.
            if (newState == State.FAILED) stage.close();
            if (newState != State.SUCCEEDED) return;
            // The page is painted after the load succeeds: let it render first
            PauseTransition pause = new PauseTransition(Duration.seconds(1));
            pause.setOnFinished(e -> {
              try {
                // snapshot(null, null) uses default parameters and lets JavaFX allocate the image;
                // SwingFXUtils converts it to a BufferedImage that ImageIO can write.
                ImageIO.write(SwingFXUtils.fromFXImage(view.snapshot(null, null), null), "png", m_file);
              } catch (Exception ex) {
                CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(ex.getMessage()), "SurfRegex", JOptionPane.ERROR_MESSAGE);
              }
              // Runs after the write attempt, whether it succeeded or failed.
              stage.close();
            });
            pause.play();
          }
        });
        // The listener is registered before load starts, so no state change is missed.
        view.getEngine().load(m_sURL);
      }
    });
  }
}
