package SplashScreen;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * The window shown while the program starts; its image is set by CL_AsyncImageLoader.
 */
public class CL_SplashScreen extends JFrame {
  private static final long serialVersionUID = 1L;
  private JLabel m_lblImage = new JLabel();

  public CL_SplashScreen() {
    setTitle("SurfRegex");
    getContentPane().add(m_lblImage);
  }

  /**
   * Sizes the window to the given width and height and centres it on the screen.
   */
  public void positionAtCenter(int _iWidth, int _iHeight) {
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // Example: a 400 by 300 image on a 1920 by 1080 screen goes at (760, 390). A window larger
    // than the screen gets a negative x or y.
    setBounds((screen.width - _iWidth) / 2, (screen.height - _iHeight) / 2, _iWidth, _iHeight);
  }

  public void setImage(Image _image) {
    ImageIcon icon = new ImageIcon(_image);
    m_lblImage.setIcon(icon);
    // The window takes the size of the image.
    positionAtCenter(icon.getIconWidth(), icon.getIconHeight());
  }
}
