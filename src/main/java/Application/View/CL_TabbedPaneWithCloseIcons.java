/*
 * Each tab header is a small transparent panel holding the title label and an "x" button, and both
 * kinds of user action are passed to the application's controller. A selection change hands the
 * controller the new index, and a click on a tab's button asks it to remove the tab at the index
 * that tab's component has at click time. The controller is read from the static
 * CL_Application.m_controller, so selection changes made before that field is set are not
 * forwarded.
 */
package Application.View;

import Application.CL_Application;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The controller's tab pane: each tab carries a close icon. Selecting a tab goes through
 * CL_Controller.setSelectedTab, its close icon through CL_Controller.removeSelectedTab.
 */
public class CL_TabbedPaneWithCloseIcons extends JTabbedPane {
  private static final long serialVersionUID = 1L;

  public CL_TabbedPaneWithCloseIcons() {
    addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // Filters out the states seen while tabs are added or removed: index -1 when the pane is
        // empty, or no selected component.
        if (getSelectedIndex() >= 0 && getSelectedComponent() != null && CL_Application.m_controller != null) {
          CL_Application.m_controller.setSelectedTab(getSelectedIndex());
        }
      }
    });
  }

  /**
   * Adds the tab as usual, then replaces its header with the title-and-button panel.
   */
  public void addTab(String _sTitle, final Component _component) {
    super.addTab(_sTitle, _component);
    JPanel pnlTab = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
    pnlTab.setOpaque(false);
    pnlTab.add(new JLabel(_sTitle));
    JButton btnClose = new JButton("x");
    btnClose.setMargin(new Insets(0, 0, 0, 0));
    btnClose.setBorderPainted(false);
    btnClose.setContentAreaFilled(false);
    btnClose.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // The index is looked up on each click rather than captured, because closing or adding
        // other tabs shifts the indexes; it is -1 if the component has already left the pane.
        CL_Application.m_controller.removeSelectedTab(indexOfComponent(_component));
      }
    });
    pnlTab.add(btnClose);
    // The title also stays with the tab through super.addTab, so getTitleAt still returns it even
    // though the custom header draws the label.
    setTabComponentAt(indexOfComponent(_component), pnlTab);
  }
}
