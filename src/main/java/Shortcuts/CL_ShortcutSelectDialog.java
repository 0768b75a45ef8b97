/*
 * Modal dialog that lists stored shortcuts by name and passes the address of the chosen one to the
 * application controller through setURL. The combo entries and m_alConnections are filled in the
 * same loop, so the selected combo index is also the bean's list index. refresh reloads both after
 * shortcuts change. Either button hides the dialog.
 */
package Shortcuts;

import Application.CL_Application;
import Application.Model.CL_Shortcuts;
import Application.Model.CL_Translations;

import Bean.CL_BeanShortcut;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CL_ShortcutSelectDialog extends JDialog implements CL_Constants,ActionListener {
	private static final long serialVersionUID = 4658672787871099756L;
	private JButton m_btnSelect=null,m_btnCancel=null;
	private JComboBox<String> m_cboConnections=null;
	ArrayList<CL_BeanShortcut> m_alConnections=null;	
	public CL_ShortcutSelectDialog() {
		super();
		setTitle(CL_Translations.translateByID(15,CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		setFont(CL_Constants.FONT_ARIAL_PLAIN_13);
		setModal(true);
		JPanel pnl=new JPanel();
		pnl.setLayout(new GridBagLayout());
		GridBagConstraints c=new GridBagConstraints();
		// NONE keeps the 200-wide combo at its own width instead of stretching it across its grid
		// cell, unlike the HORIZONTAL fill in the other shortcut dialogs.
		c.fill = GridBagConstraints.NONE;
		c.gridx=0;
		c.gridy=0;
		pnl.add(CL_AWT.createLabel120(CL_Translations.translateByID(51,CL_Application.m_sLang)),c);
		m_alConnections=CL_Shortcuts.selectAll();
		m_cboConnections=CL_AWT.createCombo200();
		for(int i=0;i<m_alConnections.size();i++)
			m_cboConnections.addItem(""+m_alConnections.get(i).getName());
		c.gridx=1;
		c.gridy=0;
		pnl.add(m_cboConnections,c);
		getContentPane().add(pnl,BorderLayout.CENTER);
		JPanel pnlButtons=new JPanel();
		pnlButtons.add(m_btnSelect=CL_AWT.createButton120(this,CL_Translations.translateByID(64,CL_Application.m_sLang)),c);
		pnlButtons.add(m_btnCancel=CL_AWT.createButton120(this,CL_Translations.translateByID(53,CL_Application.m_sLang)),c);
		getContentPane().add(pnlButtons,BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
		setVisible(false);
	} 
	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource()==m_btnSelect) {
			// nothing to select when the list is empty
			if (m_cboConnections.getSelectedIndex()>=0)
				CL_Application.m_controller.setURL(m_alConnections.get(m_cboConnections.getSelectedIndex()).getAddress());
			// Select hides the dialog even when the list is empty and no address was passed on.
			setVisible(false);
		}
		else if (e.getSource()==m_btnCancel)
			setVisible(false);
	} 
	/**
	 * Removing all items first keeps the combo from listing names twice. With no stored shortcuts
	 * the combo ends up empty, and Select then passes nothing on.
	 */
	public void refresh() {
		m_cboConnections.removeAllItems();
		m_alConnections=CL_Shortcuts.selectAll();
		for(int i=0;i<m_alConnections.size();i++)
			m_cboConnections.addItem(""+m_alConnections.get(i).getName());		
	} 
}
