/*
 * Shows a modal dialog where the user enters a URL template containing %NUMBER%, plus a minimum, a
 * maximum and a step, and turns them into a list of URLs, one for each number in the range. It
 * also embeds a CL_ScrappingLinksPanel created with the tag "NUMBERSURF". getLinks first checks
 * the fields through controlsOK, which colours each invalid field red. When any check fails,
 * getLinks returns an empty list. The dialog is built hidden, and Close only hides it, so the same
 * instance and its field values carry over from one showing to the next.
 */
package GalraVio;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Scrapping.CL_ScrappingLinksPanel;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CL_NumberSurfDialog extends JDialog implements CL_Constants,ActionListener{

	private static final long serialVersionUID = 4658672787871099756L;
	
	private CL_ScrappingLinksPanel m_pnlScrapingLinks		= null;
	private JTextField m_txtURL						= null;
	private JFormattedTextField m_txtMin							= null;
	private JFormattedTextField m_txtMax							= null;
	private JFormattedTextField m_txtStep							= null;
	private JButton m_btnClose						= null;

	/**
	 * One list is reused: getLinks clears and refills this same instance, so a list returned by an
	 * earlier call changes on the next call.
	 */
	private ArrayList<String> m_arlLinks			= null;
	
	public CL_NumberSurfDialog() {
		//"NumberSurf"
		setTitle(CL_Translations.translateByID(16,CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		setFont(FONT_ARIAL_PLAIN_13);
		setModal(true);
		
		JPanel		pnlCenter 			= new JPanel(new GridBagLayout());
		
		GridBagConstraints		c		= new GridBagConstraints();
		c.fill			= GridBagConstraints.BOTH;
		c.anchor		= GridBagConstraints.WEST;
		
		c.gridx			= 0;
		c.gridy			= 0;
		pnlCenter.add(CL_AWT.createLabel50("URL"),c);
		c.gridx			= 1;
		c.gridy			= 0;
		c.gridwidth		= 2;
		// The default text already contains the %NUMBER% placeholder, which controlsOK requires
		// and getLinks replaces.
		pnlCenter.add(m_txtURL=CL_AWT.createTextField300("https://www.sample-site.example?PARAMETER=%NUMBER%"),c);
		
		c.gridx			= 0;
		c.gridy			= 2;
		c.gridwidth		= 1;
		pnlCenter.add(CL_AWT.createLabel(" "),c);		
		//"Min"
		c.gridx			= 0;
		c.gridy			= 3;
		pnlCenter.add(CL_AWT.createLabel120(CL_Translations.translateByID(18,CL_Application.m_sLang)),c);
		c.gridx			= 1;
		c.gridy			= 3;
		pnlCenter.add(m_txtMin=CL_AWT.createDecimal50("0","1"),c);
		//"Max"
		c.gridx			= 0;
		c.gridy			= 4;
		pnlCenter.add(CL_AWT.createLabel120(CL_Translations.translateByID(19,CL_Application.m_sLang)),c);
		c.gridx			= 1;
		c.gridy			= 4;
		pnlCenter.add(m_txtMax=CL_AWT.createDecimal50("0","10"),c);
		//"Step"
		c.gridx			= 0;
		c.gridy			= 5;
		pnlCenter.add(CL_AWT.createLabel50(CL_Translations.translateByID(20,CL_Application.m_sLang)),c);
		c.gridx			= 1;
		c.gridy			= 5;
		pnlCenter.add(m_txtStep=CL_AWT.createDecimal50("0","1"),c);
		
		c.gridx			= 0;
		c.gridy			= 6;
		pnlCenter.add(CL_AWT.createLabel(" "),c);
		
		c.gridx			= 0;
		c.gridy			= 7;
		c.gridwidth		= 3;
		m_pnlScrapingLinks= new CL_ScrappingLinksPanel(null,"NUMBERSURF");
		m_pnlScrapingLinks.setPreferredSize(new Dimension(900,500));
		pnlCenter.add(m_pnlScrapingLinks,c);
		getContentPane().add(pnlCenter,BorderLayout.CENTER);
		
		JPanel	pnlButtons 			= new JPanel();
		
		pnlButtons.add(m_btnClose=CL_AWT.createButton120(this,CL_Translations.translateByID(61,CL_Application.m_sLang)));
				
		getContentPane().add(pnlButtons,BorderLayout.SOUTH);
		
		pack();
		setResizable(false);
		
		setLocationRelativeTo(CL_Application.m_controller);
		
		// Because the dialog is modal, a caller's later setVisible(true) blocks until Close hides
		// it again.
		setVisible(false);
		m_arlLinks	= new ArrayList<String>();
	}

	/**
	 * Builds the URL list for the inclusive range min to max. For example, min 2, max 6 and step 2
	 * on "...?p=%NUMBER%" give ?p=2, ?p=4 and ?p=6.
	 */
	public ArrayList<String> getLinks(){
		m_arlLinks.clear();
		
		if (controlsOK()){
			// The bounds and the step are parsed again from the fields on every pass of the loop.
			for(int i=Integer.parseInt(m_txtMin.getText());i<=Integer.parseInt(m_txtMax.getText());i+=Integer.parseInt(m_txtStep.getText()))
				m_arlLinks.add(m_txtURL.getText().replace("%NUMBER%", ""+i));
		}		
		return m_arlLinks;
	}
	
	/**
	 * Every field is reset to white first, so red marks from an earlier check disappear. The
	 * checks then run without stopping at the first failure, so all bad fields are marked
	 * together.
	 */
	private boolean controlsOK(){
		boolean ok=true;
		
		m_txtURL.setBackground(Color.WHITE);
		m_txtMin.setBackground(Color.WHITE);
		m_txtMax.setBackground(Color.WHITE);
		m_txtStep.setBackground(Color.WHITE);
		
		if (m_txtURL.getText().equals("")){
			ok=false;
			m_txtURL.setBackground(Color.RED);
		}
		// An empty URL also fails this check, so both checks mark the same field.
		if(!m_txtURL.getText().contains("%NUMBER%")){
			ok=false;
			m_txtURL.setBackground(Color.RED);
		}
		if (!m_txtMin.getText().equals("")){
			if (Integer.parseInt(m_txtMin.getText())<0){
				ok=false;
				m_txtMin.setBackground(Color.RED);
			}
		} else{
			ok=false;
			m_txtMin.setBackground(Color.RED);
		}
		if (!m_txtMax.getText().equals("")){
			if (Integer.parseInt(m_txtMax.getText())<0){
				ok=false;
				m_txtMax.setBackground(Color.RED);
			} else if (!m_txtMin.getText().equals("") && Integer.parseInt(m_txtMax.getText())<Integer.parseInt(m_txtMin.getText())){
				ok=false;
				m_txtMax.setBackground(Color.RED);			
			}
		}else{
			ok=false;
			m_txtMax.setBackground(Color.RED);
		}
		if (!m_txtStep.getText().equals("")){
			// A step of 0 would never end the loop in getLinks
			if (Integer.parseInt(m_txtStep.getText())<=0){
				ok=false;
				m_txtStep.setBackground(Color.RED);
			}
		}else{
			ok=false;
			m_txtStep.setBackground(Color.RED);
		}		
		return ok;
	}
	
	/**
	 * Close only hides the dialog. This ends the caller's modal wait and keeps the entered values
	 * for the next showing.
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource()==m_btnClose)
			setVisible(false);
	}

	
}
