package SplashScreen;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * Loads the splash image on its own thread and shows it in the splash screen.
 */
public class CL_AsyncImageLoader extends Thread {
  private CL_SplashScreen m_splashScreen = null;
  private String m_sImagePath = null;

  public CL_AsyncImageLoader(CL_SplashScreen _splashScreen, String _sImagePath) {
    m_splashScreen = _splashScreen;
    m_sImagePath = _sImagePath;
  }

  /**
   * The slow load runs on this thread, while the image is handed to the window on the Swing event
   * thread.
   */
  public void run() {
    // ImageIcon waits until the image is fully loaded
    final ImageIcon icon = new ImageIcon(m_sImagePath);
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        m_splashScreen.setImage(icon.getImage());
      }
    });
  }
}
