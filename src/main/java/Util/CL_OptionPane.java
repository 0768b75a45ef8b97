/*
 * Static wrappers over JOptionPane, plus a one-line text prompt built as a label above a text
 * field inside an OK/Cancel confirm dialog.
 */
package Util;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import java.awt.BorderLayout;

public class CL_OptionPane {
  public static void showMessageDialog(Component _parent, Object _message, String _sTitle, int _iType) {
    JOptionPane.showMessageDialog(_parent, _message, _sTitle, _iType);
  }

  public static int showConfirmDialog(Component _parent, Object _message, String _sTitle, int _iOption) {
    return JOptionPane.showConfirmDialog(_parent, _message, _sTitle, _iOption);
  }

  /**
   * Asks for one line of text under the given label; returns null on cancel.
   */
  public static String showInputDialog(Component _parent, String _sTitle, JLabel _lblMessage, String _sInitial, int _iColumns) {
    // The label sits on top and the field fills the centre, with 3 pixels between them.
    JPanel pnl = new JPanel(new BorderLayout(3, 3));
    JTextField txt = new JTextField(_sInitial, _iColumns);
    pnl.add(_lblMessage, BorderLayout.NORTH);
    pnl.add(txt, BorderLayout.CENTER);
    // Cancel and closing the window both give something other than OK_OPTION, so both return null;
    // OK on an empty field returns "".
    if (JOptionPane.showConfirmDialog(_parent, pnl, _sTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.OK_OPTION) return null;
    return txt.getText();
  }
}
