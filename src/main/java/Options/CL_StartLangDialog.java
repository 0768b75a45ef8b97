/*
 * First-start dialog that asks for the interface language before the application runs. The
 * constructor lists the languages from CL_Languages.selectAll, preselects the stored LANG using
 * its ID as the combo index, and leaves the dialog hidden. Save stores the chosen language code,
 * marks FIRSTSTART as "false", hides the dialog and only then calls start on the application it
 * was given. Closing the window instead ends the whole process, so the application goes on only
 * through Save.
 */
package Options;

import Application.CL_Application;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CL_StartLangDialog extends JDialog implements CL_Constants, ActionListener, Serializable
{
	private static final long serialVersionUID = 4790804931016682934L;
	
	/**
	 * Held only so Save can call start after the choice is stored.
	 */
	private CL_Application m_application=null;
	
	private JButton m_btnSave=null;
	private JComboBox<String>m_cboLang=null;
	  	
	/**
	 * Constructor
	 */
	public CL_StartLangDialog(CL_Application _application)
	{		
		setTitle(CL_Translations.translateByID(65, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+ "Images/splashimage.gif"));
		
		setFont(FONT_ARIAL_PLAIN_13);
		
		m_application=_application;
		
		//---------------------------------------
		//                                   Panel
		//---------------------------------------
		JPanel pnlDatas=new JPanel();
	    // One row of two cells: the translated label and the language combo.
	    pnlDatas.setLayout(new GridLayout(1,2,3,3));

		//---------------------------------------------
		//                              List Languages
		//---------------------------------------------
		m_cboLang=CL_AWT.createCombo120();
			ArrayList<CL_BeanLanguage>al=CL_Languages.selectAll();
			for(int i=0; i < al.size(); i++)
				m_cboLang.addItem(al.get(i).getCountry());

		//---------------------------------------------------
		//                                    Disposition panel
		//---------------------------------------------------
		pnlDatas.add(CL_AWT.createLabel120(CL_Translations.translateByID(46, CL_Application.m_sLang)));
		pnlDatas.add(m_cboLang);
		getContentPane().add(pnlDatas, BorderLayout.CENTER);
		
		//-------------------------------------------
		//                               Buttons Save
		//-------------------------------------------
		JPanel pnlButtons=new JPanel();
			m_btnSave=CL_AWT.createButton120(this, CL_Translations.translateByID(42, CL_Application.m_sLang));
		pnlButtons.add(m_btnSave);		
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);
		
		//-------------------------------------------------------------------
		//                                   Restore parameters
		//-------------------------------------------------------------------
		restoreParameters();
		
		// Without this handler, closing would only hide the dialog and start would never be
		// called.
		addWindowListener(new WindowHandler());
		
		pack();
		setResizable(false);
		setLocationRelativeTo(null);		
		setVisible(false);
	}
	/**
	 * Ends the process with status 0 when the user closes the window. No parameter is written on
	 * that path.
	 */
	class WindowHandler extends WindowAdapter 
	{
		  @Override
		  public void windowClosing(WindowEvent e) 
		  {  
			  System.exit(0);
		  }
	}
	
	/**
	 * Restore parameters from CL_Parameters
	 */
	private void restoreParameters()
	{
		// Same mapping as the options dialog: the stored language's ID is used as the combo row,
		// so IDs must equal 0-based positions in selectAll order.
		m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());		
	}
	
	/**
	 * Update parameters to CL_Parameters
	 */
	private void updateParameters()
	{
		CL_Parameters.set("LANG", CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());
		// Written together with the language, so this dialog is tied to the choice being saved.
		CL_Parameters.set("FIRSTSTART", "false");
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == m_btnSave)
		{
			// Parameters are written and the dialog hidden before start runs, so anything start
			// reads from CL_Parameters already holds the chosen language.
			updateParameters();
			setVisible(false);
			
			m_application.start();
		}
	}	
}
