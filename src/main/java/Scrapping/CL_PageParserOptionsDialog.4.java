package Scrapping;
import Application.Model.CL_Parameters;
import Bean.CL_BeanLang;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class CL_PageParserOptionsDialog extends JDialog implements CL_Constants, ActionListener {
	
	private JTabbedPane m_tab = null;	
	private JCheckBox m_chkOneDomainAllLinks = null;
	private JCheckBox m_chkAllDomainsAllLinks = null;
	private JCheckBox m_chkRegex1 = null;
	private JCheckBox m_chkRegex2 = null;
	private JCheckBox m_chkRegex3 = null;
	private JCheckBox m_chkRegex4 = null;
	private JCheckBox m_chkRegex5 = null;
	private JCheckBox m_chkRegex6 = null;
	private JCheckBox m_chkRegex7 = null;
	private JCheckBox m_chkRegex8 = null;
	private JCheckBox m_chkRegex9 = null;
	private JCheckBox m_chkRegex10 = null;
	private JTextField m_txtRegex1 = null;
	private JTextField m_txtRegex2 = null;
	private JTextField m_txtRegex3 = null;
	private JTextField m_txtRegex4 = null;
	private JTextField m_txtRegex5 = null;
	private JTextField m_txtRegex6 = null;
	private JTextField m_txtRegex7 = null;
	private JTextField m_txtRegex8 = null;
	private JTextField m_txtRegex9 = null;
	private JTextField m_txtRegex10 = null;
	private JTextField m_txtRegexText1 = null;
	private JTextField m_txtRegexText2 = null;
	private JTextField m_txtRegexText3 = null;
	private JTextField m_txtRegexText4 = null;
	private JTextField m_txtRegexText5 = null;
	private JTextField m_txtRegexText6 = null;
	private JTextField m_txtRegexText7 = null;
	private JTextField m_txtRegexText8 = null;
	private JTextField m_txtRegexText9 = null;
	private JTextField m_txtRegexText10 = null;
	public JPopupMenu m_popupMenuKeepAllDomains = null;
	public JPopupMenu m_popupMenuNotKeepAllDomains = null;
	public JPopupMenu m_popupMenuKeepDomains = null;
	public JPopupMenu m_popupMenuNotKeepDomains = null;
	public JPopupMenu m_popupMenuKeepAllUrls = null;
	public JPopupMenu m_popupMenuNotKeepAllUrls = null;
	public JPopupMenu m_popupMenuKeepUrls = null;
	public JPopupMenu m_popupMenuNotKeepUrls = null;
	public JPopupMenu m_popupMenuKeepPages = null;
	public JPopupMenu m_popupMenuNotKeepPages = null;
	public JPopupMenu m_popupMenuExpressionsToDeleteInPage = null;	
	private JCheckBox m_chkCountries = null;
	public DefaultTableModel m_modCountries = null;
	public JPopupMenu m_popupMenuCountries = null;
	private JCheckBox m_chkLangs = null;
	public DefaultTableModel m_modLangs = null;
	public JPopupMenu m_popupMenuLangs = null;	
	private ArrayList<CL_BeanLang> m_arlLangs = null;
	private JCheckBox m_chkUnspecifiedLang = null;
	private JCheckBox m_chkProxy = null;
	private JTextField m_txtProxy = null;

	private void updateDefaultParameters(){		
		CL_Parameters.setDefault("ISONEDOMAINALLINKS",m_chkOneDomainAllLinks.isSelected()+"");
		CL_Parameters.setDefault("ISALLDOMAINSALLINKS",m_chkAllDomainsAllLinks.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX1",m_chkRegex1.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX2",m_chkRegex2.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX3",m_chkRegex3.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX4",m_chkRegex4.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX5",m_chkRegex5.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX6",m_chkRegex6.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX7",m_chkRegex7.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX8",m_chkRegex8.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX9",m_chkRegex9.isSelected()+"");
		CL_Parameters.setDefault("ISREGEX10",m_chkRegex10.isSelected()+"");
		CL_Parameters.setDefault("REGEX1",m_txtRegex1.getText());
		CL_Parameters.setDefault("REGEX2",m_txtRegex2.getText());
		CL_Parameters.setDefault("REGEX3",m_txtRegex3.getText());
		CL_Parameters.setDefault("REGEX4",m_txtRegex4.getText());
		CL_Parameters.setDefault("REGEX5",m_txtRegex5.getText());
		CL_Parameters.setDefault("REGEX6",m_txtRegex6.getText());
		CL_Parameters.setDefault("REGEX7",m_txtRegex7.getText());
		CL_Parameters.setDefault("REGEX8",m_txtRegex8.getText());
		CL_Parameters.setDefault("REGEX9",m_txtRegex9.getText());
		CL_Parameters.setDefault("REGEX10",m_txtRegex10.getText());
		CL_Parameters.setDefault("TEXTREGEX1",m_txtRegexText1.getText());
		CL_Parameters.setDefault("TEXTREGEX2",m_txtRegexText2.getText());
		CL_Parameters.setDefault("TEXTREGEX3",m_txtRegexText3.getText());
		CL_Parameters.setDefault("TEXTREGEX4",m_txtRegexText4.getText());
		CL_Parameters.setDefault("TEXTREGEX5",m_txtRegexText5.getText());
		CL_Parameters.setDefault("TEXTREGEX6",m_txtRegexText6.getText());
		CL_Parameters.setDefault("TEXTREGEX7",m_txtRegexText7.getText());
		CL_Parameters.setDefault("TEXTREGEX8",m_txtRegexText8.getText());
		CL_Parameters.setDefault("TEXTREGEX9",m_txtRegexText9.getText());
		CL_Parameters.setDefault("TEXTREGEX10",m_txtRegexText10.getText());
		CL_Parameters.setDefault("ISCOUNTRIES",m_chkCountries.isSelected()+"");
		CL_Parameters.setDefault("ISLANGS",m_chkLangs.isSelected()+"");
		CL_Parameters.setDefault("ISUNSPECIFIEDLANG",m_chkUnspecifiedLang.isSelected()+"");
		String sCountries = ";";
		for (int i=0;i<m_modCountries.getRowCount();i++){
			if (Boolean.parseBoolean(m_modCountries.getValueAt(i,0).toString())){
				sCountries+=m_modCountries.getValueAt(i,2).toString()+";";
			}
		}
		CL_Parameters.setDefault("LIST_OF_COUNTRIES",sCountries);
		String sLangs = ";";
		for (int i=0;i<m_arlLangs.size();i++){
			if (Boolean.parseBoolean(m_modLangs.getValueAt(i,0).toString())){
				sLangs+=m_modLangs.getValueAt(i,2).toString()+";";
			}			
		}	
		CL_Parameters.setDefault("LIST_OF_LANGS",sLangs);
		CL_Parameters.setDefault("ISPROXY",m_chkProxy.isSelected()+"");
		CL_Parameters.setDefault("PROXY",m_txtProxy.getText());
	}
	
	private boolean controls(){
		
		boolean isOk=true;

		m_chkRegex1.setForeground(Color.BLACK);
		m_chkRegex2.setForeground(Color.BLACK);
		m_chkRegex3.setForeground(Color.BLACK);
		m_chkRegex4.setForeground(Color.BLACK);
		m_chkRegex5.setForeground(Color.BLACK);
		m_chkRegex6.setForeground(Color.BLACK);
		m_chkRegex7.setForeground(Color.BLACK);
		m_chkRegex8.setForeground(Color.BLACK);
		m_chkRegex9.setForeground(Color.BLACK);
		m_chkRegex10.setForeground(Color.BLACK);
		m_txtRegex1.setBackground(Color.WHITE);
		m_txtRegex2.setBackground(Color.WHITE);
		m_txtRegex3.setBackground(Color.WHITE);
		m_txtRegex4.setBackground(Color.WHITE);
		m_txtRegex5.setBackground(Color.WHITE);
		m_txtRegex6.setBackground(Color.WHITE);
		m_txtRegex7.setBackground(Color.WHITE);
		m_txtRegex8.setBackground(Color.WHITE);
		m_txtRegex9.setBackground(Color.WHITE);
		m_txtRegex10.setBackground(Color.WHITE);
		m_chkCountries.setForeground(Color.BLACK);
		m_chkLangs.setForeground(Color.BLACK);
		m_txtProxy.setBackground(Color.WHITE);
		
		if (m_chkRegex1.isSelected() && m_txtRegex1.getText().equals("")){
			m_txtRegex1.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex2.isSelected() && m_txtRegex2.getText().equals("")){
			m_txtRegex2.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex3.isSelected() && m_txtRegex3.getText().equals("")){
			m_txtRegex3.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex4.isSelected() && m_txtRegex4.getText().equals("")){
			m_txtRegex4.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex5.isSelected() && m_txtRegex5.getText().equals("")){
			m_txtRegex5.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex6.isSelected() && m_txtRegex6.getText().equals("")){
			m_txtRegex6.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex7.isSelected() && m_txtRegex7.getText().equals("")){
			m_txtRegex7.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex8.isSelected() && m_txtRegex8.getText().equals("")){
			m_txtRegex8.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex9.isSelected() && m_txtRegex9.getText().equals("")){
			m_txtRegex9.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (m_chkRegex10.isSelected() && m_txtRegex10.getText().equals("")){
			m_txtRegex10.setBackground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}
		if (!m_chkRegex1.isSelected() && !m_chkRegex2.isSelected() && !m_chkRegex3.isSelected() 
				&& !m_chkRegex4.isSelected() && !m_chkRegex5.isSelected() && !m_chkRegex6.isSelected()
				&& !m_chkRegex7.isSelected() && !m_chkRegex8.isSelected() && !m_chkRegex9.isSelected() && !m_chkRegex10.isSelected()){
			m_chkRegex1.setForeground(Color.RED);
			m_chkRegex2.setForeground(Color.RED);
			m_chkRegex3.setForeground(Color.RED);
			m_chkRegex4.setForeground(Color.RED);
			m_chkRegex5.setForeground(Color.RED);
			m_chkRegex6.setForeground(Color.RED);
			m_chkRegex7.setForeground(Color.RED);
			m_chkRegex8.setForeground(Color.RED);
			m_chkRegex9.setForeground(Color.RED);
			m_chkRegex10.setForeground(Color.RED);
			m_tab.setSelectedIndex(0);
			isOk=false;
		}		
		if (m_chkCountries.isSelected()){
			boolean isFound=false;
			for (int i=0;i<m_modCountries.getRowCount();i++){
				if (Boolean.parseBoolean(m_modCountries.getValueAt(i,0).toString())){
					isFound=true;
				}
			}
			if (!isFound){
				m_chkCountries.setForeground(Color.RED);
				m_tab.setSelectedIndex(2);
				isOk=false;
			}
		}	
		if (m_chkLangs.isSelected()){
			boolean isFound=false;			
			for (int i=0;i<m_modLangs.getRowCount();i++){
				if (Boolean.parseBoolean(m_modLangs.getValueAt(i,0).toString())){
					isFound=true;
				}
			}
			if (!isFound){
				m_chkLangs.setForeground(Color.RED);
				m_tab.setSelectedIndex(2);
				isOk=false;
			}
		}	
		if (m_chkProxy.isSelected() && m_txtProxy.getText().equals("")){
			m_txtProxy.setBackground(Color.RED);
			m_tab.setSelectedIndex(3);
			isOk=false;
		}
				
		return isOk;
		
	}
	
	class MousePopupMenuKeepAllDomainsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuKeepAllDomains.show(e.getComponent(), e.getX(),  e.getY());
			}
	    }
	}	
	class MousePopupMenuNotKeepAllDomainsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuNotKeepAllDomains.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}	
	class MousePopupMenuKeepDomainsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuKeepDomains.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}
	class MousePopupMenuNotKeepDomainsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuNotKeepDomains.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}
	class MousePopupMenuKeepAllUrlsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuKeepAllUrls.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}	
	class MousePopupMenuNotKeepAllUrlsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuNotKeepAllUrls.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}
	class MousePopupMenuKeepUrlsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuKeepUrls.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}
	class MousePopupMenuNotKeepUrlsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuNotKeepUrls.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}	
	class MousePopupMenuKeepPagesListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuKeepPages.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}	
	class MousePopupMenuNotKeepPagesListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuNotKeepPages.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}	
	class MousePopupMenuExpressionsToDeleteInPageListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuExpressionsToDeleteInPage.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}	
	class MousePopupMenuCountriesListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuCountries.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}	
	class MousePopupMenuLangsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) {}
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				m_popupMenuLangs.show(e.getComponent(), e.getX(), e.getY());
			}
	    }
	}		
	
}
