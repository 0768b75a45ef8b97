/*
 * Modal dialog that changes the address and start flag of an existing shortcut chosen by name. The
 * combo opens with an empty placeholder at index 0, followed by one entry per bean in
 * m_alShortcuts, so combo index i maps to list index i-1. Picking a name loads its stored values
 * into the form. Update writes the edited bean back through CL_Shortcuts and refreshes the
 * application controller. refresh rebuilds the placeholder and the list together.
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
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CL_ShortcutModifyDialog extends JDialog implements CL_Constants,ActionListener {
	private static final long serialVersionUID = 4658672787871099756L;
	private JButton m_btnUpdate=null,m_btnCancel=null;
	private JComboBox<String> m_cboShortcuts=null;
	private JTextField m_txtAddress=null;
	private JCheckBox m_chkStart=null;
	/**
	 * Beans in combo order, offset by one because of the placeholder entry.
	 */
	private ArrayList<CL_BeanShortcut> m_alShortcuts=null;	
	public CL_ShortcutModifyDialog() {
		super();
		setTitle(CL_Translations.translateByID(9,CL_Application.m_sLang));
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
		m_alShortcuts=CL_Shortcuts.selectAll();
		m_cboShortcuts=CL_AWT.createCombo400();
		m_cboShortcuts.addItem("");
		for(int i=0;i<m_alShortcuts.size();i++)
			m_cboShortcuts.addItem(""+m_alShortcuts.get(i).getName());
		pnl.add(m_cboShortcuts,c);
		// The dialog also listens to the combo, so selecting a name calls actionPerformed with the
		// combo as source.
		m_cboShortcuts.addActionListener(this);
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
		pnlButtons.add(m_btnUpdate=CL_AWT.createButton120(this,CL_Translations.translateByID(57,CL_Application.m_sLang)));
		pnlButtons.add(m_btnCancel=CL_AWT.createButton120(this,CL_Translations.translateByID(53,CL_Application.m_sLang)));
		getContentPane().add(pnlButtons,BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(null);
		setVisible(false);
	} 
	@Override
	public void actionPerformed(ActionEvent e) {
		// An empty address is marked red and keeps the dialog open. With only the placeholder
		// selected, or no shortcuts stored, nothing is saved and the dialog also stays open.
		if (e.getSource()==m_btnUpdate) {
			m_txtAddress.setBackground(Color.WHITE);
			if (m_txtAddress.getText().equals(""))
				m_txtAddress.setBackground(Color.RED);
			// index 0 is the empty placeholder entry
			else if (m_cboShortcuts.getModel().getSize()>1 && m_cboShortcuts.getSelectedIndex()>0) {
				// For example, the third combo entry (index 2) is the bean at list index 1. The
				// bean is changed in place before updateRecord, and its name is never edited.
				CL_BeanShortcut bc=m_alShortcuts.get(m_cboShortcuts.getSelectedIndex()-1);
				bc.setAddress(m_txtAddress.getText());
				bc.setStart(m_chkStart.isSelected());
				CL_Shortcuts.updateRecord(bc);
				CL_Application.m_controller.refresh();				
				setVisible(false);
			}
		} else if (e.getSource()==m_btnCancel)
			setVisible(false);
		else if (e.getSource()==m_cboShortcuts) {
			// Combo events also arrive while refresh clears and refills the items, when the
			// selection can be null or the empty placeholder. The form is only filled when
			// CL_Shortcuts.get returns a bean.
			if (m_cboShortcuts.getSelectedItem()!=null) {
				CL_BeanShortcut bc=CL_Shortcuts.get(m_cboShortcuts.getSelectedItem().toString());
				if (bc!=null) {
					m_chkStart.setSelected(bc.getStart());
					m_txtAddress.setText(bc.getAddress());				
				}
			}
		}
	} 
	/**
	 * Clears the address but leaves the check box as it was. The placeholder is added first so the
	 * offset of one between combo and list still holds.
	 */
	public void refresh() {
		m_txtAddress.setText("");
		m_cboShortcuts.removeAllItems();
		m_alShortcuts=CL_Shortcuts.selectAll();
		m_cboShortcuts.addItem("");
		for(int i=0;i<m_alShortcuts.size();i++)
			m_cboShortcuts.addItem(""+m_alShortcuts.get(i).getName());		
	} 
}
