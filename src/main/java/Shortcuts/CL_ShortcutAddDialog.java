/*
 * Modal dialog that collects a name, an address and a start flag and stores them as a new
 * shortcut. Save checks both text fields and asks CL_Shortcuts whether the name already exists; if
 * not, it adds the record and refreshes the application controller. Cancel only hides the dialog.
 * The dialog is built hidden, and setAddress can fill the form before it is shown.
 */
package Shortcuts;

import Application.CL_Application;
import Application.Model.CL_Shortcuts;
import Application.Model.CL_Translations;

import Bean.CL_BeanShortcut;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CL_ShortcutAddDialog extends JDialog implements CL_Constants,ActionListener {
	private static final long serialVersionUID = 4658672787871099756L;
	private JButton m_btnSave=null,m_btnCancel=null;
	private JTextField m_txtAddress=null,m_txtName=null;
	private JCheckBox m_chkStart=null;
	/**
	 * The name and address rows sit on the grid, and the check box spans both columns on the third
	 * row. Both buttons are created with this dialog passed in, and actionPerformed tells them
	 * apart by the event source.
	 */
	public CL_ShortcutAddDialog() {
		super();
		setTitle(CL_Translations.translateByID(8,CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		setFont(CL_Constants.FONT_ARIAL_PLAIN_13);
		setModal(true);
		JPanel pnl=new JPanel();
		pnl.setLayout(new GridBagLayout());
		GridBagConstraints c=new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.gridx=0;
		c.gridy=0;
		pnl.add(CL_AWT.createLabel120(CL_Translations.translateByID(51,CL_Application.m_sLang)),c);
		c.gridx=1;
		c.gridy=0;
		m_txtName=CL_AWT.createTextField400();
		pnl.add(m_txtName,c);
		c.gridx=0;
		c.gridy=1;
		pnl.add(CL_AWT.createLabel120(CL_Translations.translateByID(52,CL_Application.m_sLang)),c);
		c.gridx=1;
		c.gridy=1;
		m_txtAddress=CL_AWT.createTextField400();
		pnl.add(m_txtAddress,c);
		
		c.gridx=0;
		c.gridy=2;
		c.gridwidth=2;
		m_chkStart=CL_AWT.createCheckBox120(CL_Translations.translateByID(55,CL_Application.m_sLang));
		pnl.add(m_chkStart,c);
		getContentPane().add(pnl,BorderLayout.CENTER);
		JPanel pnlButtons=new JPanel();
		pnlButtons.add(m_btnSave=CL_AWT.createButton120(this,CL_Translations.translateByID(42,CL_Application.m_sLang)));
		pnlButtons.add(m_btnCancel=CL_AWT.createButton120(this,CL_Translations.translateByID(53,CL_Application.m_sLang)));
		getContentPane().add(pnlButtons,BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
		setVisible(false);
	} 
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==m_btnSave) {
			// Both fields go back to white first, so a red mark from an earlier failed attempt
			// disappears. Only the first empty field is then marked: with both empty, only the
			// name turns red and the dialog stays open.
			m_txtName.setBackground(Color.WHITE);
			m_txtAddress.setBackground(Color.WHITE);
			if (m_txtName.getText().equals(""))
				m_txtName.setBackground(Color.RED);	
			else if (m_txtAddress.getText().equals(""))
				m_txtAddress.setBackground(Color.RED);
			else {
				// A name that already exists shows an error message instead of adding a second
				// record. In either case the dialog hides afterwards.
				if (CL_Shortcuts.exist(m_txtName.getText())==false) {
					CL_Shortcuts.addRecord(new CL_BeanShortcut(m_txtName.getText(),m_txtAddress.getText(),m_chkStart.isSelected()));
					CL_Application.m_controller.refresh();
				}
				else 
					CL_OptionPane.showMessageDialog(CL_Application.m_controller,CL_AWT.createLabel(CL_Translations.translateByID(54,CL_Application.m_sLang)),"SurfRegex",JOptionPane.ERROR_MESSAGE);			
				setVisible(false);
			}
		} else if (e.getSource()==m_btnCancel)
			setVisible(false);
	} 
	/**
	 * Clears the name and pre-fills the address, so the user only has to name the given address.
	 */
	public void setAddress(String _sAddress) {
		m_txtName.setText("");
		m_txtAddress.setText(_sAddress);
	} 
}
