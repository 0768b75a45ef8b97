/*
 * Modal dialog that edits three stored settings: interface language, a style name and an "only
 * urls that have an email" flag, kept in CL_Parameters under LANG, STYLE and ISONLYHASANEMAIL. The
 * constructor fills the language combo from CL_Languages.selectAll, builds the form, then calls
 * restoreParameters to load the stored values, and leaves the dialog hidden for the caller to
 * show. Save writes the widgets back through updateParameters. Cancel reloads the stored values,
 * so unsaved edits are dropped. Languages map to combo rows by position: restore uses a language's
 * ID as the row index, and update looks the row index up as an ID, so IDs must equal 0-based
 * positions in selectAll order.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CL_OptionsDialog extends JDialog implements CL_Constants, ActionListener
{
	private static final long serialVersionUID = -3575263116809579537L;

	private JComboBox<String>m_cboLang  = null;
	private JComboBox<String>m_cboStyle = null;
	private JCheckBox        m_chkOnlyHasAnEmail = null;
	
	private JButton m_btnSave=null;
	private JButton m_btnCancel=null;
	
	/**
	 Constructor
	 */
	public CL_OptionsDialog()
	{		
		setTitle(CL_Translations.translateByID(1,CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+ "Images/splashimage.gif"));
		
		setFont(FONT_ARIAL_PLAIN_13);
		// Being modal, a caller's setVisible(true) blocks until Save or Cancel hides the dialog.
		setModal(true);
		
		JLabel lbl;

		//---------------------------------------
		//                                   Panel
		//---------------------------------------
		JPanel pnlC=new JPanel();
		pnlC.setLayout(new GridBagLayout());
		GridBagConstraints c=new GridBagConstraints();
			// One constraints object is reused for every add; GridBagLayout copies it at add time,
			// so later changes to gridx, gridy or gridwidth affect only the components added after
			// them.
			c.fill=GridBagConstraints.NONE;
			c.anchor=GridBagConstraints.WEST;		
			c.ipadx=10;
			c.ipady=10;
		
		//-----------------------------
		//                        Datas
		//-----------------------------
		m_cboLang=CL_AWT.createCombo120();
			ArrayList<CL_BeanLanguage>al=CL_Languages.selectAll();
			for(int i=0; i < al.size(); i++)
				m_cboLang.addItem(al.get(i).getCountry());
		
		// restoreParameters selects the style by string equality, so a stored STYLE must match one
		// of these names exactly, including case, to be shown as selected.
		String [] styleList={"Java","Windows","Motif","GTK","Kunststoff","Metal","MacOS"};
		m_cboStyle=CL_AWT.createCombo120(styleList);	
		
		//------------------------------
		//                 Datas display
		//------------------------------
		lbl=CL_AWT.createLabelM16(CL_Translations.translateByID(125, CL_Application.m_sLang));
			c.gridx=0;c.gridy=0;
		pnlC.add(lbl, c);
		
		//------------------------------
		//                Choose Language
		//------------------------------
		lbl=CL_AWT.createLabel120(CL_Translations.translateByID(46, CL_Application.m_sLang));
			c.gridx=0;c.gridy=1;
		pnlC.add(lbl, c);
			c.gridx=1;c.gridy=1;
		pnlC.add(m_cboLang, c);
		
		//------------------------------
		//                  Choose Style
		//------------------------------
		lbl=CL_AWT.createLabel120(CL_Translations.translateByID(47, CL_Application.m_sLang));
			c.gridx=0;c.gridy=2;
		pnlC.add(lbl, c);
			c.gridx=1;c.gridy=2;
		pnlC.add(m_cboStyle, c);		

		lbl=new JLabel(" ");
			c.gridx=0;c.gridy=3;			
		pnlC.add(lbl, c);
		
		//----------------------------------------
		//             what to display in the list
		//----------------------------------------
		lbl=CL_AWT.createLabelM16(CL_Translations.translateByID(123,CL_Application.m_sLang));
			c.gridx=0;c.gridy=4;
			// Section headings span both the label and field columns.
			c.gridwidth=2;
		pnlC.add(lbl, c);
		
		lbl=CL_AWT.createLabel120(CL_Translations.translateByID(2,CL_Application.m_sLang));
		c.gridx=0;c.gridy=5;
		// Reset to one column because the shared constraints still carry the width 2 set for the
		// heading above.
		c.gridwidth=1;
		pnlC.add(lbl, c);
		
		lbl=new JLabel(" ");
		c.gridx=0;c.gridy=6;
		pnlC.add(lbl, c);
		
		//------------------------------------------------
		//                  Only Url that has an Email ?
		//------------------------------------------------
		lbl=CL_AWT.createLabelM16(CL_Translations.translateByID(124,CL_Application.m_sLang));
			c.gridx=0;c.gridy=7;
			// The width stays 2 for the checkbox added next as well, so it spans both columns.
			c.gridwidth=2;
		pnlC.add(lbl, c);
		
		m_chkOnlyHasAnEmail=CL_AWT.createCheckBoxB(CL_Translations.translateByID(122,CL_Application.m_sLang));
			c.gridx=0;c.gridy=8;			
		pnlC.add(m_chkOnlyHasAnEmail, c);
		
		getContentPane().add(pnlC, BorderLayout.CENTER);
		
		//---------------------------------------
		//                   Save & Cancel Panel
		//---------------------------------------
		JPanel pnlButtons=new JPanel();
			m_btnSave=CL_AWT.createButton120(this, CL_Translations.translateByID(42, CL_Application.m_sLang));
		pnlButtons.add(m_btnSave);		
			m_btnCancel=CL_AWT.createButton120(this, CL_Translations.translateByID(53, CL_Application.m_sLang));
		pnlButtons.add(m_btnCancel);		
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		
		// Must run after the combos are filled: setSelectedIndex on a row that does not exist yet
		// throws.
		restoreParameters();
		
		pack();
		setLocationRelativeTo(null);		
		setVisible(false);
	}
	/**
	 Restore parameters from CL_Parameters
	 */
	private void restoreParameters()
	{
		// Example: a stored LANG whose language has ID 2 selects the third country in the combo.
		m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());	
		m_cboStyle.setSelectedItem(CL_Parameters.get("STYLE"));
		m_chkOnlyHasAnEmail.setSelected(Boolean.parseBoolean(CL_Parameters.get("ISONLYHASANEMAIL")));
	}
	/**
	 Update parameters to CL_Parameters
	 */
	private void updateParameters()
	{
		CL_Parameters.set("LANG", CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());
		CL_Parameters.set("STYLE", m_cboStyle.getSelectedItem().toString());
		// Stored as the text "true" or "false". On restore, Boolean.parseBoolean treats any other
		// value as unchecked.
		CL_Parameters.set("ISONLYHASANEMAIL", m_chkOnlyHasAnEmail.isSelected()+"");
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == m_btnSave)
		{
			// Runs before updateParameters, so it compares the selection with the values stored
			// before this Save; a changed style or language is applied at the next start.
			if(    !m_cboStyle.getSelectedItem().toString().equals(CL_Parameters.get("STYLE"))
				|| !m_cboLang.getSelectedItem().toString().equals(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getCountry())
			  )
				CL_OptionPane.showMessageDialog(CL_Application.m_controller
		                						 ,CL_AWT.createLabel(CL_Translations.translateByID(48, CL_Application.m_sLang))
		                						 ,"SurfRegex"
		                						 ,JOptionPane.INFORMATION_MESSAGE);
			updateParameters();
			setVisible(false);
		}
		else if(e.getSource() == m_btnCancel)
		{
			// Puts the widgets back to the stored values, so a later isOnlyHasEmail call or
			// reopening shows the saved state, not the discarded edits.
			restoreParameters();
			setVisible(false);
		}		
	}	
	/**
	 * Reads the checkbox itself rather than CL_Parameters. After Save or Cancel the two agree.
	 */
	public Boolean isOnlyHasEmail(){return m_chkOnlyHasAnEmail.isSelected();}
	/**
	 * Returns 100 no matter what is set; no control in this dialog affects it.
	 */
	public int getThreads(){return 100;}
}
