package Scrapping;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class CL_PageParserOptionsDialog extends JDialog
                                        implements CL_Constants,
												   ActionListener {
	
	public CL_PageParserOptionsDialog m_this 			   		 	= null;
	
	private JTabbedPane m_tab                       				= null;
	
	private JCheckBox m_chkOneDomainAllLinks 			            = null;
	private JCheckBox m_chkAllDomainsAllLinks 		                = null;
		
	private JCheckBox m_chkRegex1		    		            	= null;
	private JCheckBox m_chkRegex2		    		            	= null;
	private JCheckBox m_chkRegex3		    		            	= null;
	private JCheckBox m_chkRegex4		    		            	= null;
	private JCheckBox m_chkRegex5		    		            	= null;
	private JCheckBox m_chkRegex6		    		            	= null;
	private JCheckBox m_chkRegex7		    		            	= null;
	private JCheckBox m_chkRegex8		    		            	= null;
	private JCheckBox m_chkRegex9		    		            	= null;
	private JCheckBox m_chkRegex10		    		            	= null;
	
	private JTextField m_txtRegex1		    		            	= null;
	private JTextField m_txtRegex2		    		            	= null;
	private JTextField m_txtRegex3		    		            	= null;
	private JTextField m_txtRegex4		    		            	= null;
	private JTextField m_txtRegex5		    		            	= null;
	private JTextField m_txtRegex6		    		            	= null;
	private JTextField m_txtRegex7		    		            	= null;
	private JTextField m_txtRegex8		    		            	= null;
	private JTextField m_txtRegex9		    		            	= null;
	private JTextField m_txtRegex10		    		            	= null;

	private JTextField m_txtRegexText1		    		            	= null;
	private JTextField m_txtRegexText2		    		            	= null;
	private JTextField m_txtRegexText3		    		            	= null;
	private JTextField m_txtRegexText4		    		            	= null;
	private JTextField m_txtRegexText5		    		            	= null;
	private JTextField m_txtRegexText6		    		            	= null;
	private JTextField m_txtRegexText7		    		            	= null;
	private JTextField m_txtRegexText8		    		            	= null;
	private JTextField m_txtRegexText9		    		            	= null;
	private JTextField m_txtRegexText10		    		            	= null;

	
	public JList<String> 	  	  	   m_lstKeepAllDomains 	         	= null;
	public DefaultListModel<String>    m_modKeepAllDomains 	   	    	= null;	
	public JPopupMenu         	  	   m_popupMenuKeepAllDomains  	  	= null;
	public JMenuItem           	       m_itemKeepAllDomainsAdd 	      	= null;
	public JMenuItem           	       m_itemKeepAllDomainsDelete 	  	= null;
	public JMenuItem           	       m_itemKeepAllDomainsImport 	  	= null;
	public JMenuItem           	       m_itemKeepAllDomainsExport 	  	= null;
	
	public JList<String>               m_lstNotKeepAllDomains 	      	= null;
	public DefaultListModel<String>    m_modNotKeepAllDomains 	      	= null;	
	public JPopupMenu         	  	   m_popupMenuNotKeepAllDomains  	= null;
	public JMenuItem           	       m_itemNotKeepAllDomainsAdd 	  	= null;
	public JMenuItem           	       m_itemNotKeepAllDomainsDelete    = null;
	public JMenuItem           	       m_itemNotKeepAllDomainsImport    = null;
	public JMenuItem           	       m_itemNotKeepAllDomainsExport    = null;
	
	public JList<String> 	  	  	   m_lstKeepDomains 	         	= null;
	public DefaultListModel<String>    m_modKeepDomains 	   	    	= null;	
	public JPopupMenu         	  	   m_popupMenuKeepDomains  	  	    = null;
	public JMenuItem           	       m_itemKeepDomainsAdd 	      	= null;
	public JMenuItem           	       m_itemKeepDomainsDelete 	  	    = null;
	public JMenuItem           	       m_itemKeepDomainsImport 	  	    = null;
	public JMenuItem           	       m_itemKeepDomainsExport 	  	    = null;
	
	public JList<String>               m_lstNotKeepDomains 	      	    = null;
	public DefaultListModel<String>    m_modNotKeepDomains 	      	    = null;	
	public JPopupMenu         	  	   m_popupMenuNotKeepDomains  	  	= null;
	public JMenuItem           	       m_itemNotKeepDomainsAdd 	  	    = null;
	public JMenuItem           	       m_itemNotKeepDomainsDelete       = null;
	public JMenuItem           	       m_itemNotKeepDomainsImport       = null;
	public JMenuItem           	       m_itemNotKeepDomainsExport       = null;
	
	public JList<String> 	  	  	   m_lstKeepAllUrls 	         	= null;
	public DefaultListModel<String>    m_modKeepAllUrls 	   	    	    = null;	
	public JPopupMenu         	  	   m_popupMenuKeepAllUrls  	  	    = null;
	public JMenuItem           	       m_itemKeepAllUrlsAdd 	      	= null;
	public JMenuItem           	       m_itemKeepAllUrlsDelete 	  	    = null;
	public JMenuItem           	       m_itemKeepAllUrlsImport 	  	    = null;
	public JMenuItem           	       m_itemKeepAllUrlsExport 	  	    = null;
	
	public JList<String>               m_lstNotKeepAllUrls 	      	    = null;
	public DefaultListModel<String>    m_modNotKeepAllUrls 	      	    = null;	
	public JPopupMenu         	  	   m_popupMenuNotKeepAllUrls  	  	= null;
	public JMenuItem           	       m_itemNotKeepAllUrlsAdd 	  	    = null;
	public JMenuItem           	       m_itemNotKeepAllUrlsDelete       = null;
	public JMenuItem           	       m_itemNotKeepAllUrlsImport       = null;
	public JMenuItem           	       m_itemNotKeepAllUrlsExport       = null;
	
	public JList<String> 	  	  	   m_lstKeepUrls 	         	    = null;
	public DefaultListModel<String>    m_modKeepUrls 	   	    	    = null;	
	public JPopupMenu         	  	   m_popupMenuKeepUrls  	  	      = null;
	public JMenuItem           	       m_itemKeepUrlsAdd 	      	  = null;
	public JMenuItem           	       m_itemKeepUrlsDelete 	  	    = null;
	public JMenuItem           	       m_itemKeepUrlsImport 	  	    = null;
	
	
	//===== Constructors =====
	public CL_PageParserOptionsDialog(String _sOrigin) {
		this.setTitle(CL_Translations.translateByID(35,CL_Application.m_sLang));
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		this.setFont(FONT_ARIAL_PLAIN_13);
		
		this.setModal(true);
		
		m_this 			   = this;
		m_sOrigin   	   = _sOrigin;
		
		// Keep All Domains
		m_popupMenuKeepAllDomains = new JPopupMenu();
		m_popupMenuKeepAllDomains.add(m_itemKeepAllDomainsAdd    = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepAllDomains.add(m_itemKeepAllDomainsDelete = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepAllDomains.addSeparator();
		m_popupMenuKeepAllDomains.add(m_itemKeepAllDomainsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepAllDomains.addSeparator();
		m_popupMenuKeepAllDomains.add(m_itemKeepAllDomainsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep All Domains
		m_popupMenuNotKeepAllDomains = new JPopupMenu();
		m_popupMenuNotKeepAllDomains.add(m_itemNotKeepAllDomainsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllDomains.add(m_itemNotKeepAllDomainsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllDomains.addSeparator();
		m_popupMenuNotKeepAllDomains.add(m_itemNotKeepAllDomainsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllDomains.addSeparator();
		m_popupMenuNotKeepAllDomains.add(m_itemNotKeepAllDomainsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Keep Domains
		m_popupMenuKeepDomains = new JPopupMenu();
		m_popupMenuKeepDomains.add(m_itemKeepDomainsAdd    = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepDomains.add(m_itemKeepDomainsDelete = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepDomains.addSeparator();
		m_popupMenuKeepDomains.add(m_itemKeepDomainsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepDomains.addSeparator();
		m_popupMenuKeepDomains.add(m_itemKeepDomainsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep Domains
		m_popupMenuNotKeepDomains = new JPopupMenu();
		m_popupMenuNotKeepDomains.add(m_itemNotKeepDomainsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepDomains.add(m_itemNotKeepDomainsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepDomains.addSeparator();
		m_popupMenuNotKeepDomains.add(m_itemNotKeepDomainsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepDomains.addSeparator();
		m_popupMenuNotKeepDomains.add(m_itemNotKeepDomainsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Keep All Urls
		m_popupMenuKeepAllUrls = new JPopupMenu();
		m_popupMenuKeepAllUrls.add(m_itemKeepAllUrlsAdd            = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepAllUrls.add(m_itemKeepAllUrlsDelete         = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepAllUrls.addSeparator();
		m_popupMenuKeepAllUrls.add(m_itemKeepAllUrlsImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepAllUrls.addSeparator();
		m_popupMenuKeepAllUrls.add(m_itemKeepAllUrlsExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep All Urls
		m_popupMenuNotKeepAllUrls = new JPopupMenu();
		m_popupMenuNotKeepAllUrls.add(m_itemNotKeepAllUrlsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllUrls.add(m_itemNotKeepAllUrlsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllUrls.addSeparator();
		m_popupMenuNotKeepAllUrls.add(m_itemNotKeepAllUrlsImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllUrls.addSeparator();
		m_popupMenuNotKeepAllUrls.add(m_itemNotKeepAllUrlsExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Keep Urls
		m_popupMenuKeepUrls = new JPopupMenu();
		m_popupMenuKeepUrls.add(m_itemKeepUrlsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepUrls.add(m_itemKeepUrlsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepUrls.addSeparator();
		m_popupMenuKeepUrls.add(m_itemKeepUrlsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepUrls.addSeparator();
		m_popupMenuKeepUrls.add(m_itemKeepUrlsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep Urls
		m_popupMenuNotKeepUrls = new JPopupMenu();
		m_popupMenuNotKeepUrls.add(m_itemNotKeepUrlsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepUrls.add(m_itemNotKeepUrlsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepUrls.addSeparator();
		m_popupMenuNotKeepUrls.add(m_itemNotKeepUrlsImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepUrls.addSeparator();
		m_popupMenuNotKeepUrls.add(m_itemNotKeepUrlsExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Keep Pages
		m_popupMenuKeepPages = new JPopupMenu();
		m_popupMenuKeepPages.add(m_itemKeepPagesAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepPages.add(m_itemKeepPagesDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepPages.addSeparator();
		m_popupMenuKeepPages.add(m_itemKeepPagesImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepPages.addSeparator();
		m_popupMenuKeepPages.add(m_itemKeepPagesExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep Pages
		m_popupMenuNotKeepPages = new JPopupMenu();
		m_popupMenuNotKeepPages.add(m_itemNotKeepPagesAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepPages.add(m_itemNotKeepPagesDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepPages.addSeparator();
		m_popupMenuNotKeepPages.add(m_itemNotKeepPagesImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepPages.addSeparator();
		m_popupMenuNotKeepPages.add(m_itemNotKeepPagesExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
	
		// Expressions to Delete In Pages
		m_popupMenuExpressionsToDeleteInPage = new JPopupMenu();
		m_popupMenuExpressionsToDeleteInPage.add(m_itemExpressionsToDeleteInPageAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuExpressionsToDeleteInPage.add(m_itemExpressionsToDeleteInPageDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuExpressionsToDeleteInPage.addSeparator();
		m_popupMenuExpressionsToDeleteInPage.add(m_itemExpressionsToDeleteInPageImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuExpressionsToDeleteInPage.addSeparator();
		m_popupMenuExpressionsToDeleteInPage.add(m_itemExpressionsToDeleteInPageExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Panel Regex
		JPanel pnlRegex = new JPanel();
		pnlRegex.setLayout(new GridBagLayout());
		
		final GridBagConstraints cr = new GridBagConstraints();
		cr.fill 	= GridBagConstraints.NONE;
		cr.ipadx 	= 10;
		cr.ipady 	= 10;
		
		// Regex 1
		cr.gridx 	= 0;
		cr.gridy 	= 0;
		pnlRegex.add(m_chkRegex1 = CL_AWT.createCheckBox200("(1) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex1.setEnabled(m_chkRegex1.isSelected());
				m_txtRegexText1.setEnabled(m_chkRegex1.isSelected());
			}});
		
		cr.gridx 	= 1;
		cr.gridy 	= 0;
		pnlRegex.add(m_txtRegex1 = CL_AWT.createTextField400(),cr);

		cr.gridx 	= 2;
		cr.gridy 	= 0;
		pnlRegex.add(m_txtRegexText1 = CL_AWT.createTextField120(),cr);

		
		// Regex 2
		cr.gridx 	= 0;
		cr.gridy 	= 1;
		pnlRegex.add(m_chkRegex2 = CL_AWT.createCheckBox200("(2) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex2.setEnabled(m_chkRegex2.isSelected());
				m_txtRegexText2.setEnabled(m_chkRegex2.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 1;
		pnlRegex.add(m_txtRegex2 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 1;
		pnlRegex.add(m_txtRegexText2 = CL_AWT.createTextField120(),cr);

		
		// Regex 3
		cr.gridx 	= 0;
		cr.gridy 	= 2;
		pnlRegex.add(m_chkRegex3 = CL_AWT.createCheckBox200("(3) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex3.setEnabled(m_chkRegex3.isSelected());
				m_txtRegexText3.setEnabled(m_chkRegex3.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 2;
		pnlRegex.add(m_txtRegex3 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 2;
		pnlRegex.add(m_txtRegexText3 = CL_AWT.createTextField120(),cr);
		
		// Regex 4
		cr.gridx 	= 0;
		cr.gridy 	= 3;
		pnlRegex.add(m_chkRegex4 = CL_AWT.createCheckBox200("(4) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex4.setEnabled(m_chkRegex4.isSelected());
				m_txtRegexText4.setEnabled(m_chkRegex4.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 3;
		pnlRegex.add(m_txtRegex4 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 3;
		pnlRegex.add(m_txtRegexText4 = CL_AWT.createTextField120(),cr);
		
		// Regex 5
		cr.gridx 	= 0;
		cr.gridy 	= 4;
		pnlRegex.add(m_chkRegex5 = CL_AWT.createCheckBox200("(5) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex5.setEnabled(m_chkRegex5.isSelected());
				m_txtRegexText5.setEnabled(m_chkRegex5.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 4;
		pnlRegex.add(m_txtRegex5 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 4;
		pnlRegex.add(m_txtRegexText5 = CL_AWT.createTextField120(),cr);
		
		// Regex 6
		cr.gridx 	= 0;
		cr.gridy 	= 5;
		pnlRegex.add(m_chkRegex6 = CL_AWT.createCheckBox200("(6) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex6.setEnabled(m_chkRegex6.isSelected());
				m_txtRegexText6.setEnabled(m_chkRegex6.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 5;
		pnlRegex.add(m_txtRegex6 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 5;
		pnlRegex.add(m_txtRegexText6 = CL_AWT.createTextField120(),cr);
		
		// Regex 7
		cr.gridx 	= 0;
		cr.gridy 	= 6;
		pnlRegex.add(m_chkRegex7 = CL_AWT.createCheckBox200("(7) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex7.setEnabled(m_chkRegex7.isSelected());
				m_txtRegexText7.setEnabled(m_chkRegex7.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 6;
		pnlRegex.add(m_txtRegex7 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 6;
		pnlRegex.add(m_txtRegexText7 = CL_AWT.createTextField120(),cr);
		
		// Regex 8
		cr.gridx 	= 0;
		cr.gridy 	= 7;
		pnlRegex.add(m_chkRegex8 = CL_AWT.createCheckBox200("(8) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex8.setEnabled(m_chkRegex8.isSelected());
				m_txtRegexText8.setEnabled(m_chkRegex8.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 7;
		pnlRegex.add(m_txtRegex8 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 7;
		pnlRegex.add(m_txtRegexText8 = CL_AWT.createTextField120(),cr);
		
		// Regex 9
		cr.gridx 	= 0;
		cr.gridy 	= 8;
		pnlRegex.add(m_chkRegex9 = CL_AWT.createCheckBox200("(9) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex9.setEnabled(m_chkRegex9.isSelected());
				m_txtRegexText9.setEnabled(m_chkRegex9.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 8;
		pnlRegex.add(m_txtRegex9 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 8;
		pnlRegex.add(m_txtRegexText9 = CL_AWT.createTextField120(),cr);
				
		// Regex 10
		cr.gridx 	= 0;
		cr.gridy 	= 9;
		pnlRegex.add(m_chkRegex10 = CL_AWT.createCheckBox200("(10) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		m_chkRegex10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegex10.setEnabled(m_chkRegex10.isSelected());
				m_txtRegexText10.setEnabled(m_chkRegex10.isSelected());
			}});
		cr.gridx 	= 1;
		cr.gridy 	= 9;
		pnlRegex.add(m_txtRegex10 = CL_AWT.createTextField400(),cr);
		
		cr.gridx 	= 2;
		cr.gridy 	= 9;
		pnlRegex.add(m_txtRegexText10 = CL_AWT.createTextField120(),cr);
		
		cr.gridx 	= 1;
		cr.gridy 	= 10;
		pnlRegex.add(new JLabel(" "),cr);
		
		// Regex Test
		cr.gridx 	= 0;
		cr.gridy 	= 11;
		cr.gridwidth 	= 3;
		JPanel pnlRegexTest = new JPanel();
		pnlRegexTest.setBorder(BorderFactory.createMatteBorder(1,5,1,1,Color.RED));
		pnlRegexTest.setLayout(new GridBagLayout());
		
		final GridBagConstraints ct = new GridBagConstraints();
		ct.fill		= GridBagConstraints.NONE;
		ct.ipadx 	= 10;
		ct.ipady 	= 10;
		
		ct.gridx 	= 0;
		ct.gridy 	= 0;
		ct.gridwidth 	= 3;
		pnlRegexTest.add(CL_AWT.createLabelB(CL_Translations.translateByID(149,CL_Application.m_sLang)),ct);
	
		ct.gridx 	= 0;
		ct.gridy 	= 1;
		ct.gridwidth 	= 1;
		pnlRegexTest.add(CL_AWT.createLabel(CL_Translations.translateByID(151,CL_Application.m_sLang)),ct);
		
		ct.gridx 	= 1;
		ct.gridy 	= 1;
		pnlRegexTest.add(m_txtRegexTestSource = CL_AWT.createTextField500(),ct);
		
		ct.gridx 	= 2;
		ct.gridy 	= 1;
		String[]  regexList 	= {"1","2","3","4","5","6","7","8","9","10"};
		pnlRegexTest.add(m_cboRegexTest = new JComboBox<String>(regexList),ct);
		m_cboRegexTest.setPreferredSize(new Dimension(32,23));
		
		ct.gridx 	= 0;
		ct.gridy 	= 2;
		ct.gridwidth 	= 1;
		pnlRegexTest.add(CL_AWT.createLabel(CL_Translations.translateByID(152,CL_Application.m_sLang)),ct);
		
		ct.gridx 	= 1;
		ct.gridy 	= 2;
		pnlRegexTest.add(m_lblRegexTestResult = CL_AWT.createLabel500(""),ct);
		
		ct.gridx 	= 2;
		ct.gridy 	= 2;
		pnlRegexTest.add(m_btnRegexTest = new JButton("T"),ct);
		m_btnRegexTest.setPreferredSize(new Dimension(32,23));
		m_btnRegexTest.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtRegexTestSource.setBackground(Color.WHITE);
				m_lblRegexTestResult.setBackground(Color.WHITE);
				m_cboRegexTest.setBackground(Color.WHITE);
				m_lblRegexTestResult.setText("");
				if (m_txtRegexTestSource.getText().equals("")) {
					m_txtRegexTestSource.setBackground(Color.RED);
					return;
				}
				if (m_cboRegexTest.getSelectedItem().toString().equals("1")) {
					m_chkRegex1.setForeground(Color.BLACK);
					m_txtRegex1.setBackground(Color.WHITE);
					if (!m_chkRegex1.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex1.getText().equals("")) {
						m_txtRegex1.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex1.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("2")) {
					m_chkRegex2.setForeground(Color.BLACK);
					m_txtRegex2.setBackground(Color.WHITE);
					if (!m_chkRegex2.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex2.getText().equals("")) {
						m_txtRegex2.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex2.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("3")) {
					m_chkRegex3.setForeground(Color.BLACK);
					m_txtRegex3.setBackground(Color.WHITE);
					if (!m_chkRegex3.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex3.getText().equals("")) {
						m_txtRegex3.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex3.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("4")) {
					m_chkRegex4.setForeground(Color.BLACK);
					m_txtRegex4.setBackground(Color.WHITE);
					if (!m_chkRegex4.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex4.getText().equals("")) {
						m_txtRegex4.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex4.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("5")) {
					m_chkRegex5.setForeground(Color.BLACK);
					m_txtRegex5.setBackground(Color.WHITE);
					if (!m_chkRegex5.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex5.getText().equals("")) {
						m_txtRegex5.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex5.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("6")) {
					m_chkRegex6.setForeground(Color.BLACK);
					m_txtRegex6.setBackground(Color.WHITE);
					if (!m_chkRegex6.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex6.getText().equals("")) {
						m_txtRegex6.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex6.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("7")) {
					m_chkRegex7.setForeground(Color.BLACK);
					m_txtRegex7.setBackground(Color.WHITE);
					if (!m_chkRegex7.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex7.getText().equals("")) {
						m_txtRegex7.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex7.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("8")) {
					m_chkRegex8.setForeground(Color.BLACK);
					m_txtRegex8.setBackground(Color.WHITE);
					if (!m_chkRegex8.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex8.getText().equals("")) {
						m_txtRegex8.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex8.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("9")) {
					m_chkRegex9.setForeground(Color.BLACK);
					m_txtRegex9.setBackground(Color.WHITE);
					if (!m_chkRegex9.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex9.getText().equals("")) {
						m_txtRegex9.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex9.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}else if (m_cboRegexTest.getSelectedItem().toString().equals("10")) {
					m_chkRegex10.setForeground(Color.BLACK);
					m_txtRegex10.setBackground(Color.WHITE);
					if (!m_chkRegex10.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					if (m_txtRegex10.getText().equals("")) {
						m_txtRegex10.setBackground(Color.RED);
						return;
					}
					Pattern myPattern = Pattern.compile(m_txtRegex10.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}
			}});
		pnlRegex.add(pnlRegexTest,cr);
		
		
		// Panel Criterias
		JPanel pnlCriterias = new JPanel();
		pnlCriterias.setLayout(new GridBagLayout());
		
		final GridBagConstraints cc = new GridBagConstraints();
		cc.fill 	= GridBagConstraints.NONE;
		cc.anchor 	= GridBagConstraints.WEST;
		cc.ipadx 	= 10;
		cc.ipady 	= 10;
		
		cc.gridx 		= 0;
		cc.gridy 		= 2;
		cc.gridwidth 	= 2;
		pnlCriterias.add(m_chkOneDomainAllLinks = CL_AWT.createCheckBox("#1 "+CL_Translations.translateByID(36,CL_Application.m_sLang)),cc);
		
		cc.gridx 		= 0;
		cc.gridy 		= 3;
		cc.gridwidth 	= 2;
		pnlCriterias.add(m_chkAllDomainsAllLinks = CL_AWT.createCheckBox("#2 "+CL_Translations.translateByID(37,CL_Application.m_sLang)),cc);
		m_chkAllDomainsAllLinks.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					m_chkOneDomainAllLinks.setSelected(true);
					m_chkOneDomainAllLinks.setEnabled(false);
				}else{
					m_chkOneDomainAllLinks.setEnabled(true);
				}
				
			}});

		
		cc.gridx 		= 0;
		cc.gridy 		= 4;
		cc.gridwidth 	= 1;
		pnlCriterias.add(new JLabel(" "),cc);

		
		cc.gridx = 0;
		cc.gridy = 5;
		pnlCriterias.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(155,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(143,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc);
		
		cc.gridx = 0;
		cc.gridy = 6;
		m_modKeepAllDomains = new DefaultListModel<String>();
		m_lstKeepAllDomains = new JList<String>(m_modKeepAllDomains);
		m_lstKeepAllDomains.setFont(FONT_ARIAL_PLAIN_12);
		m_lstKeepAllDomains.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstKeepAllDomains.addMouseListener(new MousePopupMenuKeepAllDomainsListener());
		JScrollPane scrKeepAllDomains = new JScrollPane(m_lstKeepAllDomains);
		scrKeepAllDomains.setPreferredSize(new Dimension(400,50));
		pnlCriterias.add(scrKeepAllDomains,cc);
		this.refreshKeepAllDomains();
		
		cc.gridx = 1;
		cc.gridy = 5;
		pnlCriterias.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(155,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(144,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc);
		
		cc.gridx = 1;
		cc.gridy = 6;
		m_modNotKeepAllDomains = new DefaultListModel<String>();
		m_lstNotKeepAllDomains = new JList<String>(m_modNotKeepAllDomains);
		m_lstNotKeepAllDomains.setFont(FONT_ARIAL_PLAIN_12);
		m_lstNotKeepAllDomains.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstNotKeepAllDomains.addMouseListener(new MousePopupMenuNotKeepAllDomainsListener());
		JScrollPane scrNotKeepAllDomains = new JScrollPane(m_lstNotKeepAllDomains);
		scrNotKeepAllDomains.setPreferredSize(new Dimension(400,50));
		pnlCriterias.add(scrNotKeepAllDomains,cc);
		this.refreshNotKeepAllDomains();
		
		cc.gridx = 0;
		cc.gridy = 7;
		pnlCriterias.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(156,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(143,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc);
		
		cc.gridx = 0;
		cc.gridy = 8;
		m_modKeepAllUrls = new DefaultListModel<String>();
		m_lstKeepAllUrls = new JList<String>(m_modKeepAllUrls);
		m_lstKeepAllUrls.setFont(FONT_ARIAL_PLAIN_12);
		m_lstKeepAllUrls.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstKeepAllUrls.addMouseListener(new MousePopupMenuKeepAllUrlsListener());
		JScrollPane scrKeepAllUrls = new JScrollPane(m_lstKeepAllUrls);
		scrKeepAllUrls.setPreferredSize(new Dimension(400,50));
		pnlCriterias.add(scrKeepAllUrls,cc);
		this.refreshKeepAllUrls();
		
		cc.gridx = 1;
		cc.gridy = 7;
		pnlCriterias.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(156,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(144,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc);
		
		cc.gridx = 1;
		cc.gridy = 8;
		m_modNotKeepAllUrls = new DefaultListModel<String>();
		m_lstNotKeepAllUrls = new JList<String>(m_modNotKeepAllUrls);
		m_lstNotKeepAllUrls.setFont(FONT_ARIAL_PLAIN_12);
		m_lstNotKeepAllUrls.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstNotKeepAllUrls.addMouseListener(new MousePopupMenuNotKeepAllUrlsListener());
		JScrollPane scrNotKeepAllUrls = new JScrollPane(m_lstNotKeepAllUrls);
		scrNotKeepAllUrls.setPreferredSize(new Dimension(400,50));
		pnlCriterias.add(scrNotKeepAllUrls,cc);
		this.refreshNotKeepAllUrls();
		
		// Panel Criterias 2
		JPanel pnlCriterias2 = new JPanel();
		pnlCriterias2.setLayout(new GridBagLayout());
		
		final GridBagConstraints cc2 = new GridBagConstraints();
		cc2.fill 	= GridBagConstraints.NONE;
		cc2.anchor 	= GridBagConstraints.WEST;
		cc2.ipadx 	= 10;
		cc2.ipady 	= 10;
		
		cc2.gridx 		= 0;
		cc2.gridy 		= 4;
		pnlCriterias2.add(new JLabel(" "),cc2);
		
		cc2.gridx = 0;
		cc2.gridy = 5;
		pnlCriterias2.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(157,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(143,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc2);
		
		cc2.gridx = 0;
		cc2.gridy = 6;
		m_modKeepDomains = new DefaultListModel<String>();
		m_lstKeepDomains = new JList<String>(m_modKeepDomains);
		m_lstKeepDomains.setFont(FONT_ARIAL_PLAIN_12);
		m_lstKeepDomains.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstKeepDomains.addMouseListener(new MousePopupMenuKeepDomainsListener());
		JScrollPane scrKeepDomains = new JScrollPane(m_lstKeepDomains);
		scrKeepDomains.setPreferredSize(new Dimension(400,50));
		pnlCriterias2.add(scrKeepDomains,cc2);
		this.refreshKeepDomains();
		
		cc2.gridx = 1;
		cc2.gridy = 5;
		pnlCriterias2.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(157,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(144,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc2);
		
		cc2.gridx = 1;
		cc2.gridy = 6;
		m_modNotKeepDomains = new DefaultListModel<String>();
		m_lstNotKeepDomains = new JList<String>(m_modNotKeepDomains);
		m_lstNotKeepDomains.setFont(FONT_ARIAL_PLAIN_12);
		m_lstNotKeepDomains.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstNotKeepDomains.addMouseListener(new MousePopupMenuNotKeepDomainsListener());
		JScrollPane scrNotKeepDomains = new JScrollPane(m_lstNotKeepDomains);
		scrNotKeepDomains.setPreferredSize(new Dimension(400,50));
		pnlCriterias2.add(scrNotKeepDomains,cc2);
		this.refreshNotKeepDomains();
		
		cc2.gridx = 0;
		cc2.gridy = 7;
		pnlCriterias2.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(158,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(143,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc2);
		
		cc2.gridx = 0;
		cc2.gridy = 8;
		m_modKeepUrls = new DefaultListModel<String>();
		m_lstKeepUrls = new JList<String>(m_modKeepUrls);
		m_lstKeepUrls.setFont(FONT_ARIAL_PLAIN_12);
		m_lstKeepUrls.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstKeepUrls.addMouseListener(new MousePopupMenuKeepUrlsListener());
		JScrollPane scrKeepUrls = new JScrollPane(m_lstKeepUrls);
		scrKeepUrls.setPreferredSize(new Dimension(400,50));
		pnlCriterias2.add(scrKeepUrls,cc2);
		this.refreshKeepUrls();
		
		cc2.gridx = 1;
		cc2.gridy = 7;
		pnlCriterias2.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(158,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(144,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc2);
		
		cc2.gridx = 1;
		cc2.gridy = 8;
		m_modNotKeepUrls = new DefaultListModel<String>();
		m_lstNotKeepUrls = new JList<String>(m_modNotKeepUrls);
		m_lstNotKeepUrls.setFont(FONT_ARIAL_PLAIN_12);
		m_lstNotKeepUrls.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstNotKeepUrls.addMouseListener(new MousePopupMenuNotKeepUrlsListener());
		JScrollPane scrNotKeepUrls = new JScrollPane(m_lstNotKeepUrls);
		scrNotKeepUrls.setPreferredSize(new Dimension(400,50));
		pnlCriterias2.add(scrNotKeepUrls,cc2);
		this.refreshNotKeepUrls();
		
		cc2.gridx = 0;
		cc2.gridy = 9;
		pnlCriterias2.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(159,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(143,CL_Application.m_sLang)+") (OR;OR-AND-OR;OR)"),cc2);
		
		cc2.gridx = 0;
		cc2.gridy = 10;
		m_modKeepPages = new DefaultListModel<String>();
		m_lstKeepPages = new JList<String>(m_modKeepPages);
		m_lstKeepPages.setFont(FONT_ARIAL_PLAIN_12);
		m_lstKeepPages.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstKeepPages.addMouseListener(new MousePopupMenuKeepPagesListener());
		JScrollPane scrKeepPages = new JScrollPane(m_lstKeepPages);
		scrKeepPages.setPreferredSize(new Dimension(400,50));
		pnlCriterias2.add(scrKeepPages,cc2);
		this.refreshKeepPages();
		
		cc2.gridx = 1;
		cc2.gridy = 9;
		pnlCriterias2.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(159,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(144,CL_Application.m_sLang)+") (OR;OR-AND-OR;OR)"),cc2);
		
		cc2.gridx = 1;
		cc2.gridy = 10;
		m_modNotKeepPages = new DefaultListModel<String>();
		m_lstNotKeepPages = new JList<String>(m_modNotKeepPages);
		m_lstNotKeepPages.setFont(FONT_ARIAL_PLAIN_12);
		m_lstNotKeepPages.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstNotKeepPages.addMouseListener(new MousePopupMenuNotKeepPagesListener());
		JScrollPane scrNotKeepPages = new JScrollPane(m_lstNotKeepPages);
		scrNotKeepPages.setPreferredSize(new Dimension(400,50));
		pnlCriterias2.add(scrNotKeepPages,cc2);
		this.refreshNotKeepPages();
		
		cc2.gridx = 0;
		cc2.gridy = 11;
		pnlCriterias2.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(160,CL_Application.m_sLang)),cc2);
		
		cc2.gridx = 0;
		cc2.gridy = 12;
		m_modExpressionsToDeleteInPage = new DefaultListModel<String>();
		m_lstExpressionsToDeleteInPage = new JList<String>(m_modExpressionsToDeleteInPage);
		m_lstExpressionsToDeleteInPage.setFont(FONT_ARIAL_PLAIN_12);
		m_lstExpressionsToDeleteInPage.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		m_lstExpressionsToDeleteInPage.addMouseListener(new MousePopupMenuExpressionsToDeleteInPageListener());
		JScrollPane scrExpressionsToDeleteInPage = new JScrollPane(m_lstExpressionsToDeleteInPage);
		scrExpressionsToDeleteInPage.setPreferredSize(new Dimension(400,50));
		pnlCriterias2.add(scrExpressionsToDeleteInPage,cc2);
		this.refreshExpressionsToDeleteInPage();

		cc2.gridx = 0;
		cc2.gridy = 13;
		pnlCriterias2.add(new JLabel(" "),cc2);
		
		
		// Panel Filters
		JPanel pnlFilters = new JPanel();
		pnlFilters.setLayout(new GridBagLayout());
		
		final GridBagConstraints cf = new GridBagConstraints();
		cf.fill 	= GridBagConstraints.NONE;
		cf.anchor 	= GridBagConstraints.WEST;
		cf.ipadx 	= 10;
		cf.ipady 	= 10;
		
		cf.gridx 	= 0;
		cf.gridy 	= 0;
		pnlFilters.add(m_chkCountries = CL_AWT.createCheckBox(CL_Translations.translateByID(130,CL_Application.m_sLang)),cf);
		m_chkCountries.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_tabCountries.setEnabled(m_chkCountries.isSelected());		
			}});

		
		cc.gridx = 0;
		cc.gridy = 1;
		m_modCountries = new DefaultTableModel();
		m_tabCountries = new JTable(m_modCountries);
		m_tabCountries.setFont(FONT_ARIAL_PLAIN_10);
		m_tabCountries.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_tabCountries.setAutoCreateRowSorter(false);
		m_tabCountries.setColumnSelectionAllowed(false);
		m_tabCountries.setRowHeight(18);
		m_tabCountries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_tabCountries.addMouseListener(new MousePopupMenuCountriesListener());
		m_tabCountries.setAutoscrolls(true);
		JScrollPane scrCountries = new JScrollPane(m_tabCountries);
		scrCountries.setPreferredSize(new Dimension(360,400));
		pnlFilters.add(scrCountries,cc);
		
		m_popupMenuCountries = new JPopupMenu();
		m_popupMenuCountries.add(m_itemCountriesCheckAll    = CL_AWT.createMenuItem(this,CL_Translations.translateByID(137,CL_Application.m_sLang)));
		m_popupMenuCountries.add(m_itemCountriesUnCheckAll  = CL_AWT.createMenuItem(this,CL_Translations.translateByID(138,CL_Application.m_sLang)));
		m_popupMenuCountries.addSeparator();
		m_popupMenuCountries.add(m_itemCountriesImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuCountries.addSeparator();
		m_popupMenuCountries.add(m_itemCountriesExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));	
		this.refreshCountries();

		
		cc.gridx = 2;
		cc.gridy = 0;
		pnlFilters.add(new JLabel("              "),cc);

		
		cf.gridx 	= 3;
		cf.gridy 	= 0;
		pnlFilters.add(m_chkLangs = CL_AWT.createCheckBox(CL_Translations.translateByID(131,CL_Application.m_sLang)),cf);
		m_chkLangs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_tabLangs.setEnabled(m_chkLangs.isSelected());
				m_chkUnspecifiedLang.setEnabled(m_chkLangs.isSelected());
			}});

		cc.gridx = 3;
		cc.gridy = 1;
		m_modLangs = new DefaultTableModel();
		m_tabLangs = new JTable(m_modLangs);
		m_tabLangs.setFont(FONT_ARIAL_PLAIN_10);
		m_tabLangs.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_tabLangs.setAutoCreateRowSorter(false);
		m_tabLangs.setColumnSelectionAllowed(false);
		m_tabLangs.setRowHeight(18);
		m_tabLangs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_tabLangs.addMouseListener(new MousePopupMenuLangsListener());
		m_tabLangs.setAutoscrolls(true);
		JScrollPane scrLangs = new JScrollPane(m_tabLangs);
		scrLangs.setPreferredSize(new Dimension(360,400));
		pnlFilters.add(scrLangs,cc);
		
		cc.gridx = 3;
		cc.gridy = 2;
		pnlFilters.add(m_chkUnspecifiedLang = CL_AWT.createCheckBox(CL_Translations.translateByID(142,CL_Application.m_sLang)),cc);

		
		m_popupMenuLangs = new JPopupMenu();
		m_popupMenuLangs.add(m_itemLangsCheckAll    = CL_AWT.createMenuItem(this,CL_Translations.translateByID(137,CL_Application.m_sLang)));
		m_popupMenuLangs.add(m_itemLangsUnCheckAll  = CL_AWT.createMenuItem(this,CL_Translations.translateByID(138,CL_Application.m_sLang)));
		m_popupMenuLangs.addSeparator();
		m_popupMenuLangs.add(m_itemLangsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuLangs.addSeparator();
		m_popupMenuLangs.add(m_itemLangsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));	
		this.refreshLangs();
		
		// Panel Proxy
		JPanel pnlProxy = new JPanel();
		pnlProxy.setLayout(new GridBagLayout());
		
		final GridBagConstraints cp = new GridBagConstraints();
		cp.fill 	= GridBagConstraints.NONE;
		cp.anchor 	= GridBagConstraints.WEST;
		cp.ipadx 	= 10;
		cp.ipady 	= 10;
		
		cp.gridx 	= 0;
		cp.gridy 	= 0;
		pnlProxy.add(m_chkProxy = CL_AWT.createCheckBox(CL_Translations.translateByID(154,CL_Application.m_sLang)),cp);
		m_chkProxy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtProxy.setEnabled(m_chkProxy.isSelected());
			}});
		
		cp.gridx 	= 0;
		cp.gridy 	= 1;
		pnlProxy.add(m_txtProxy = CL_AWT.createTextField600(),cp);
		
		cp.gridx 	= 0;
		cp.gridy 	= 2;
		JTextArea teaWebshare = new JTextArea(CL_Translations.translateByID(147,CL_Application.m_sLang));
		JScrollPane scrWebshare = new JScrollPane(teaWebshare);
		scrWebshare.setPreferredSize(new Dimension(600,80));
		teaWebshare.setFont(FONT_ARIAL_PLAIN_13);
		teaWebshare.setLineWrap(true);
		teaWebshare.setEditable(false);
		pnlProxy.add(scrWebshare,cp);
		
		cp.gridx 	= 0;
		cp.gridy 	= 3;
		pnlProxy.add(new CL_LinkLabel("https://www.webshare.io/","https://www.webshare.io/?referral_code=REFERRAL_CODE"),cp);
		
		// Tabs
		m_tab = new JTabbedPane();	
		m_tab.setFont(FONT_ARIAL_PLAIN_12);	
		m_tab.addTab(CL_Translations.translateByID(150,CL_Application.m_sLang),pnlRegex);
		m_tab.addTab(CL_Translations.translateByID(127,CL_Application.m_sLang)+" #1",pnlCriterias);
		m_tab.addTab(CL_Translations.translateByID(127,CL_Application.m_sLang)+" #2",pnlCriterias2);
		m_tab.addTab(CL_Translations.translateByID(128,CL_Application.m_sLang),pnlFilters);
		m_tab.addTab(CL_Translations.translateByID(129,CL_Application.m_sLang),pnlProxy);
		this.getContentPane().add(m_tab,BorderLayout.CENTER);
		
		// Panel south
		JPanel pnlSouth = new JPanel();
		pnlSouth.add(m_btnDefault = CL_AWT.createButton120(this,CL_Translations.translateByID(117,CL_Application.m_sLang)));
		pnlSouth.add(m_btnSave    = CL_AWT.createButton120(this,CL_Translations.translateByID( 42,CL_Application.m_sLang)));
		pnlSouth.add(m_btnCancel  = CL_AWT.createButton120(this,CL_Translations.translateByID( 53,CL_Application.m_sLang)));	
		this.getContentPane().add(pnlSouth,BorderLayout.SOUTH);
		
		this.restoreParameters();
		this.initColumnsPanelDatas();
		this.pack();
		this.setLocationRelativeTo(null);
		this.setVisible(false);		
	}
}
