/*
 * A label drawn as an underlined link with a hand cursor, which passes its URL to the desktop
 * browser when clicked.
 */
package Util;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/**
 * A label that opens its URL in the system browser when clicked.
 */
public class CL_LinkLabel extends JLabel {
  private static final long serialVersionUID = 1L;

  public CL_LinkLabel(String _sText, final String _sURL) {
    // The text is put into the HTML as it is, so characters such as < inside it are read as
    // markup.
    super("<html><u>" + _sText + "</u></html>");
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        try {
          // A malformed URL or a platform that cannot browse is printed to the error stream and
          // not shown to the user.
          Desktop.getDesktop().browse(new URI(_sURL));
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    });
  }
}
