/*
 * Builds a modal options dialog that edits the settings a page parser uses for one origin string.
 * These settings are ten case-insensitive regular expressions with optional column captions, two
 * link-following switches, eleven keep, not-keep and delete criteria lists, country and language
 * filters, and a proxy. The constructor lays out five tabs and fills the lists and tables from
 * CL_Criterias, CL_Countries and CL_Langs. It then copies the stored values into the widgets
 * through restoreParameters. Criteria lists are written to storage as soon as their popup items
 * run; checkboxes, texts and table ticks reach CL_Parameters only when Save passes controls() and
 * calls updateParameters. Other code reads the live choices through the getters at the end, and
 * the proxy text is also split into four static strings whenever it is restored or saved.
 */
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
import java.util.regex.PatternSyntaxException;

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
import Application.Model.CL_Countries;
import Application.Model.CL_Criterias;
import Application.Model.CL_Langs;
import Application.Model.CL_Parameters;
import Bean.CL_BeanCountry;
import Bean.CL_BeanCriteria;
import Bean.CL_BeanLang;
import Util.CL_Filter;
import Util.CL_Host;
import Util.CL_OptionOpenPane;
import Util.CL_OptionPane;
import Util.CL_OptionSavePane;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import javax.swing.DefaultCellEditor;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CL_PageParserOptionsDialog extends JDialog
                                        implements CL_Constants,
												   ActionListener {
	
	/**
	 * Points at the dialog itself, so the listeners and actionPerformed can pass it as the parent
	 * of the input, confirm, message and file dialogs they open. It is set at the start of the
	 * constructor and never changes afterwards.
	 */
	public CL_PageParserOptionsDialog m_this 			   		 	= null;
	
	/**
	 * The tab order set in the constructor is relied on elsewhere: controls() selects index 0 for
	 * regex problems, 3 for country or language problems and 4 for proxy problems. Reordering the
	 * addTab calls therefore means changing those indexes too.
	 */
	private JTabbedPane m_tab                       				= null;

	/**
	 * Sample text that the test button runs the chosen pattern against. When it is empty, the
	 * field turns red and the test stops before any row is looked at.
	 */
	private JTextField m_txtRegexTestSource = null;
	/**
	 * Selects which of the ten regex rows the test button uses. Its items are the strings "1" to
	 * "10", and the handler compares them as text. An item renamed here would match no branch, and
	 * the click would then do nothing after the colour reset.
	 */
	private JComboBox<String> m_cboRegexTest = null;
	/**
	 * Shows the text of the first match found by the test button on a green background. When
	 * nothing matches, it stays empty on red.
	 */
	private JLabel m_lblRegexTestResult = null;
	private JButton m_btnRegexTest = null;
	/**
	 * Language-table popup items. actionPerformed tells them apart only by reference, so each
	 * field must keep the exact instance that was added to m_popupMenuLangs.
	 */
	private JMenuItem m_itemLangsCheckAll = null;
	private JMenuItem m_itemLangsUnCheckAll = null;
	private JMenuItem m_itemLangsImport = null;
	private JMenuItem m_itemLangsExport = null;
	/**
	 * Bottom buttons, dispatched in actionPerformed. Default writes application defaults, Save
	 * validates and stores the values for this origin, and Cancel reloads the stored values and
	 * hides the dialog.
	 */
	private JButton m_btnDefault = null;
	private JButton m_btnSave = null;
	private JButton m_btnCancel = null;
	
	/**
	 * Link-following switches, stored as ISONEDOMAINALLINKS and ISALLDOMAINSALLINKS. An item
	 * listener ties them together: selecting the second one forces the first on and locks it.
	 */
	private JCheckBox m_chkOneDomainAllLinks 			            = null;
	private JCheckBox m_chkAllDomainsAllLinks 		                = null;
		
	/**
	 * Enable flags for the ten regex rows. Each flag's action listener enables or disables the
	 * pattern and caption fields of its own row, and controls() refuses to save unless at least
	 * one flag is on.
	 */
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
	
	/**
	 * Pattern fields, compiled with CASE_INSENSITIVE by the test button. Their text is saved under
	 * REGEX1 to REGEX10 whether or not the row is enabled, so a disabled row keeps its last
	 * pattern.
	 */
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

	/**
	 * Caption fields for the ten rows. For each enabled row, initColumnsPanelDatas uses the
	 * caption as the data-panel column title, or the fallback REGEXn when the caption is empty.
	 */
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

	
	/**
	 * Every criteria category uses the same group of members: a JList that shows the criteria
	 * texts, its DefaultListModel, a popup with Add, Delete, Import and Export items, and a
	 * parallel bean list filled by the matching refresh method.
	 */
	public JList<String> 	  	  	   m_lstKeepAllDomains 	         	= null;
	/**
	 * Row i of this model always holds the criteria text of m_arlKeepAllDomains.get(i), because
	 * refreshKeepAllDomains fills both in one loop. The Delete handler depends on this alignment
	 * to find the stored record behind a selected row.
	 */
	public DefaultListModel<String>    m_modKeepAllDomains 	   	    	= null;	
	public JPopupMenu         	  	   m_popupMenuKeepAllDomains  	  	= null;
	public JMenuItem           	       m_itemKeepAllDomainsAdd 	      	= null;
	public JMenuItem           	       m_itemKeepAllDomainsDelete 	  	= null;
	public JMenuItem           	       m_itemKeepAllDomainsImport 	  	= null;
	public JMenuItem           	       m_itemKeepAllDomainsExport 	  	= null;
	
	/**
	 * Members for the NOTKEEPALLDOMAINS category, organised like the keep-all-domains group and
	 * shown to its right on the first criteria tab.
	 */
	public JList<String>               m_lstNotKeepAllDomains 	      	= null;
	public DefaultListModel<String>    m_modNotKeepAllDomains 	      	= null;	
	public JPopupMenu         	  	   m_popupMenuNotKeepAllDomains  	= null;
	public JMenuItem           	       m_itemNotKeepAllDomainsAdd 	  	= null;
	public JMenuItem           	       m_itemNotKeepAllDomainsDelete    = null;
	public JMenuItem           	       m_itemNotKeepAllDomainsImport    = null;
	public JMenuItem           	       m_itemNotKeepAllDomainsExport    = null;
	
	/**
	 * Members for the KEEPDOMAINS category, which appears on the second criteria tab rather than
	 * the first.
	 */
	public JList<String> 	  	  	   m_lstKeepDomains 	         	= null;
	public DefaultListModel<String>    m_modKeepDomains 	   	    	= null;	
	public JPopupMenu         	  	   m_popupMenuKeepDomains  	  	    = null;
	public JMenuItem           	       m_itemKeepDomainsAdd 	      	= null;
	public JMenuItem           	       m_itemKeepDomainsDelete 	  	    = null;
	public JMenuItem           	       m_itemKeepDomainsImport 	  	    = null;
	public JMenuItem           	       m_itemKeepDomainsExport 	  	    = null;
	
	/**
	 * Members for the NOTKEEPDOMAINS category, shown in the right-hand column of the second
	 * criteria tab beside the keep-domains list.
	 */
	public JList<String>               m_lstNotKeepDomains 	      	    = null;
	public DefaultListModel<String>    m_modNotKeepDomains 	      	    = null;	
	public JPopupMenu         	  	   m_popupMenuNotKeepDomains  	  	= null;
	public JMenuItem           	       m_itemNotKeepDomainsAdd 	  	    = null;
	public JMenuItem           	       m_itemNotKeepDomainsDelete       = null;
	public JMenuItem           	       m_itemNotKeepDomainsImport       = null;
	public JMenuItem           	       m_itemNotKeepDomainsExport       = null;
	
	/**
	 * Members for the KEEPALLURLS category, shown below the keep-all-domains list on the first
	 * criteria tab.
	 */
	public JList<String> 	  	  	   m_lstKeepAllUrls 	         	= null;
	public DefaultListModel<String>    m_modKeepAllUrls 	   	    	    = null;	
	public JPopupMenu         	  	   m_popupMenuKeepAllUrls  	  	    = null;
	public JMenuItem           	       m_itemKeepAllUrlsAdd 	      	= null;
	public JMenuItem           	       m_itemKeepAllUrlsDelete 	  	    = null;
	public JMenuItem           	       m_itemKeepAllUrlsImport 	  	    = null;
	public JMenuItem           	       m_itemKeepAllUrlsExport 	  	    = null;
	
	/**
	 * Members for the NOTKEEPALLURLS category, the right-hand partner of the keep-all-urls list.
	 */
	public JList<String>               m_lstNotKeepAllUrls 	      	    = null;
	public DefaultListModel<String>    m_modNotKeepAllUrls 	      	    = null;	
	public JPopupMenu         	  	   m_popupMenuNotKeepAllUrls  	  	= null;
	public JMenuItem           	       m_itemNotKeepAllUrlsAdd 	  	    = null;
	public JMenuItem           	       m_itemNotKeepAllUrlsDelete       = null;
	public JMenuItem           	       m_itemNotKeepAllUrlsImport       = null;
	public JMenuItem           	       m_itemNotKeepAllUrlsExport       = null;
	
	/**
	 * Members for the KEEPURLS category. Its export item, and the not-keep-urls, page and
	 * expression members, are declared further down the class; member order does not affect
	 * visibility inside a Java class.
	 */
	public JList<String> 	  	  	   m_lstKeepUrls 	         	    = null;
	public DefaultListModel<String>    m_modKeepUrls 	   	    	    = null;	
	public JPopupMenu         	  	   m_popupMenuKeepUrls  	  	      = null;
	public JMenuItem           	       m_itemKeepUrlsAdd 	      	  = null;
	public JMenuItem           	       m_itemKeepUrlsDelete 	  	    = null;
	public JMenuItem           	       m_itemKeepUrlsImport 	  	    = null;
	
	
	//===== Constructors =====
	public CL_PageParserOptionsDialog(String _sOrigin) {
		// Titles and labels come from CL_Translations by numeric ID in the current application
		// language. To change a text, edit its translation entry rather than this code.
		this.setTitle(CL_Translations.translateByID(35,CL_Application.m_sLang));
		// The window icon is read from the Images folder under CL_Path.getDefault().
		// Toolkit.getImage loads lazily, so a missing file shows no icon instead of throwing here.
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
		this.setFont(FONT_ARIAL_PLAIN_13);
		
		// Because the dialog is modal, a caller's setVisible(true) blocks until Save or Cancel
		// hides the dialog again.
		this.setModal(true);
		
		m_this 			   = this;
		// The origin must be stored before any refresh or restoreParameters call below, since all
		// of them select records by m_sOrigin. The field's own null initialiser runs before this
		// constructor body, so it cannot overwrite this value.
		m_sOrigin   	   = _sOrigin;
		
		// Keep All Domains
		m_popupMenuKeepAllDomains = new JPopupMenu();
		// Each criteria popup gets Add, Delete, Import and Export items in that order, with
		// separators between the last three. The items are built with this dialog passed in and
		// kept in fields so that actionPerformed can match the event source by reference.
		m_popupMenuKeepAllDomains.add(m_itemKeepAllDomainsAdd    = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepAllDomains.add(m_itemKeepAllDomainsDelete = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepAllDomains.addSeparator();
		m_popupMenuKeepAllDomains.add(m_itemKeepAllDomainsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepAllDomains.addSeparator();
		m_popupMenuKeepAllDomains.add(m_itemKeepAllDomainsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep All Domains
		m_popupMenuNotKeepAllDomains = new JPopupMenu();
		// Same four-item layout for NOTKEEPALLDOMAINS. The shared translation IDs 133 to 136 give
		// every criteria popup identical labels.
		m_popupMenuNotKeepAllDomains.add(m_itemNotKeepAllDomainsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllDomains.add(m_itemNotKeepAllDomainsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllDomains.addSeparator();
		m_popupMenuNotKeepAllDomains.add(m_itemNotKeepAllDomainsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllDomains.addSeparator();
		m_popupMenuNotKeepAllDomains.add(m_itemNotKeepAllDomainsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Keep Domains
		m_popupMenuKeepDomains = new JPopupMenu();
		// Popup for KEEPDOMAINS. Only the field that receives each item differs from the other
		// popups, and that field is what routes a click to the right category.
		m_popupMenuKeepDomains.add(m_itemKeepDomainsAdd    = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepDomains.add(m_itemKeepDomainsDelete = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepDomains.addSeparator();
		m_popupMenuKeepDomains.add(m_itemKeepDomainsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepDomains.addSeparator();
		m_popupMenuKeepDomains.add(m_itemKeepDomainsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep Domains
		m_popupMenuNotKeepDomains = new JPopupMenu();
		// Popup for NOTKEEPDOMAINS. The popups are created before the lists that show them, but
		// they are only looked up when a mouse event arrives.
		m_popupMenuNotKeepDomains.add(m_itemNotKeepDomainsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepDomains.add(m_itemNotKeepDomainsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepDomains.addSeparator();
		m_popupMenuNotKeepDomains.add(m_itemNotKeepDomainsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepDomains.addSeparator();
		m_popupMenuNotKeepDomains.add(m_itemNotKeepDomainsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Keep All Urls
		m_popupMenuKeepAllUrls = new JPopupMenu();
		// Popup for KEEPALLURLS, built with the same items as the domain popups.
		m_popupMenuKeepAllUrls.add(m_itemKeepAllUrlsAdd            = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepAllUrls.add(m_itemKeepAllUrlsDelete         = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepAllUrls.addSeparator();
		m_popupMenuKeepAllUrls.add(m_itemKeepAllUrlsImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepAllUrls.addSeparator();
		m_popupMenuKeepAllUrls.add(m_itemKeepAllUrlsExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep All Urls
		m_popupMenuNotKeepAllUrls = new JPopupMenu();
		// Popup for NOTKEEPALLURLS. Its Import item replaces the whole stored category with the
		// contents of a file.
		m_popupMenuNotKeepAllUrls.add(m_itemNotKeepAllUrlsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllUrls.add(m_itemNotKeepAllUrlsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllUrls.addSeparator();
		m_popupMenuNotKeepAllUrls.add(m_itemNotKeepAllUrlsImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepAllUrls.addSeparator();
		m_popupMenuNotKeepAllUrls.add(m_itemNotKeepAllUrlsExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Keep Urls
		m_popupMenuKeepUrls = new JPopupMenu();
		// Popup for KEEPURLS, whose export item field is declared near the end of the class.
		m_popupMenuKeepUrls.add(m_itemKeepUrlsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepUrls.add(m_itemKeepUrlsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepUrls.addSeparator();
		m_popupMenuKeepUrls.add(m_itemKeepUrlsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepUrls.addSeparator();
		m_popupMenuKeepUrls.add(m_itemKeepUrlsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep Urls
		m_popupMenuNotKeepUrls = new JPopupMenu();
		// Popup for NOTKEEPURLS, whose popup and item fields are declared after the constructor.
		m_popupMenuNotKeepUrls.add(m_itemNotKeepUrlsAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepUrls.add(m_itemNotKeepUrlsDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepUrls.addSeparator();
		m_popupMenuNotKeepUrls.add(m_itemNotKeepUrlsImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepUrls.addSeparator();
		m_popupMenuNotKeepUrls.add(m_itemNotKeepUrlsExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Keep Pages
		m_popupMenuKeepPages = new JPopupMenu();
		// Popup for KEEPPAGES, the first of the page-level lists on the second criteria tab.
		m_popupMenuKeepPages.add(m_itemKeepPagesAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuKeepPages.add(m_itemKeepPagesDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuKeepPages.addSeparator();
		m_popupMenuKeepPages.add(m_itemKeepPagesImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuKeepPages.addSeparator();
		m_popupMenuKeepPages.add(m_itemKeepPagesExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Not Keep Pages
		m_popupMenuNotKeepPages = new JPopupMenu();
		// Popup for NOTKEEPPAGES.
		m_popupMenuNotKeepPages.add(m_itemNotKeepPagesAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuNotKeepPages.add(m_itemNotKeepPagesDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuNotKeepPages.addSeparator();
		m_popupMenuNotKeepPages.add(m_itemNotKeepPagesImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuNotKeepPages.addSeparator();
		m_popupMenuNotKeepPages.add(m_itemNotKeepPagesExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
	
		// Expressions to Delete In Pages
		m_popupMenuExpressionsToDeleteInPage = new JPopupMenu();
		// Popup for EXPRESSIONSTODELETEINPAGE. Its Add item uses prompt 146 instead of the 139
		// shared by the domain, URL and page lists.
		m_popupMenuExpressionsToDeleteInPage.add(m_itemExpressionsToDeleteInPageAdd        = CL_AWT.createMenuItem(this,CL_Translations.translateByID(133,CL_Application.m_sLang)));
		m_popupMenuExpressionsToDeleteInPage.add(m_itemExpressionsToDeleteInPageDelete     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(134,CL_Application.m_sLang)));
		m_popupMenuExpressionsToDeleteInPage.addSeparator();
		m_popupMenuExpressionsToDeleteInPage.add(m_itemExpressionsToDeleteInPageImport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuExpressionsToDeleteInPage.addSeparator();
		m_popupMenuExpressionsToDeleteInPage.add(m_itemExpressionsToDeleteInPageExport     = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));
		
		// Panel Regex
		JPanel pnlRegex = new JPanel();
		// The regex tab is a grid of ten rows. Each row has an enable checkbox in column 0, a
		// 400-wide pattern field in column 1 and a 120-wide caption field in column 2, followed by
		// a spacer row and the test panel.
		pnlRegex.setLayout(new GridBagLayout());
		
		// One constraints object is reused for every cell. GridBagLayout copies the constraints
		// when a component is added, so changing gridx and gridy afterwards does not move
		// components added earlier.
		final GridBagConstraints cr = new GridBagConstraints();
		cr.fill 	= GridBagConstraints.NONE;
		cr.ipadx 	= 10;
		cr.ipady 	= 10;
		
		// Regex 1
		cr.gridx 	= 0;
		cr.gridy 	= 0;
		// The checkbox text starts with the row number in brackets so the user can match it to the
		// number chosen in the test combo.
		pnlRegex.add(m_chkRegex1 = CL_AWT.createCheckBox200("(1) "+CL_Translations.translateByID(148,CL_Application.m_sLang)),cr);
		// ActionListener fires only on user clicks, not on setSelected. That is why
		// restoreParameters sets the enabled state of both fields itself after loading the stored
		// flags.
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
		// Row 2 repeats the row 1 layout one grid row lower, with its listener bound to the row 2
		// fields.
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
		// Row 3 uses grid row 2, because rows are counted from zero while labels are counted from
		// one.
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
		// Row 4; the listener reads the checkbox state when it is clicked, so the fields follow
		// the box after every click.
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
		// Row 5, built like the rows above.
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
		// Row 6, built like the rows above.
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
		// Row 7, built like the rows above.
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
		// Row 8, built like the rows above.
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
		// Row 9, built like the rows above.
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
		// Row 10 is the last row, at grid row 9. The test combo lists exactly these ten numbers,
		// so adding a row means extending the combo, the test handler, controls(), the getters and
		// the parameter keys.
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
		// An empty label at grid row 10 keeps a blank gap between the last regex row and the test
		// panel; GridBagLayout gives an empty row no height.
		pnlRegex.add(new JLabel(" "),cr);
		
		// Regex Test
		cr.gridx 	= 0;
		cr.gridy 	= 11;
		// The test panel spans all three regex columns. gridwidth stays 3 in cr after this, which
		// would only matter if more cells were later added with cr.
		cr.gridwidth 	= 3;
		JPanel pnlRegexTest = new JPanel();
		// A red matte border, 5 pixels on the left and 1 on the other sides, sets the test area
		// apart from the rows above.
		pnlRegexTest.setBorder(BorderFactory.createMatteBorder(1,5,1,1,Color.RED));
		pnlRegexTest.setLayout(new GridBagLayout());
		
		final GridBagConstraints ct = new GridBagConstraints();
		ct.fill		= GridBagConstraints.NONE;
		ct.ipadx 	= 10;
		ct.ipady 	= 10;
		
		ct.gridx 	= 0;
		ct.gridy 	= 0;
		ct.gridwidth 	= 3;
		// The heading spans all three test columns; gridwidth is set back to 1 for the cells that
		// follow.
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
		// The combo items are the row numbers as strings, and the test handler matches them
		// literally.
		String[]  regexList 	= {"1","2","3","4","5","6","7","8","9","10"};
		pnlRegexTest.add(m_cboRegexTest = new JComboBox<String>(regexList),ct);
		// At 32 by 23 pixels, the combo and the T button below it have the same size in column 2.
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
				// The handler first clears the red marks of an earlier run and empties the result,
				// so only the current problem is highlighted.
				m_txtRegexTestSource.setBackground(Color.WHITE);
				m_lblRegexTestResult.setBackground(Color.WHITE);
				m_cboRegexTest.setBackground(Color.WHITE);
				m_lblRegexTestResult.setText("");
				// An empty sample stops the test before any row is examined.
				if (m_txtRegexTestSource.getText().equals("")) {
					m_txtRegexTestSource.setBackground(Color.RED);
					return;
				}
				// Exactly one branch runs per click, chosen by the combo text. Each branch resets
				// its row's colours, requires the row to be enabled and non-empty, then compiles
				// the pattern and reports the first match.
				try {
				if (m_cboRegexTest.getSelectedItem().toString().equals("1")) {
					// Resetting the checkbox colour also clears the red that controls() applies to
					// all labels when no row is enabled.
					m_chkRegex1.setForeground(Color.BLACK);
					m_txtRegex1.setBackground(Color.WHITE);
					// A disabled row is not tested; the combo turns red to show that the chosen
					// row is off.
					if (!m_chkRegex1.isSelected()) {
						m_cboRegexTest.setBackground(Color.RED);
						return;						
					}
					// An empty pattern turns its own field red rather than the combo, which points
					// the user at the missing text.
					if (m_txtRegex1.getText().equals("")) {
						m_txtRegex1.setBackground(Color.RED);
						return;
					}
					// The pattern is compiled on every click, so edits take effect without saving.
					// CASE_INSENSITIVE lets the pattern abc match "ABC". find() stops at the first
					// match: with pattern \d+ and sample "abc 42 x 7", the label shows 42, never
					// 7.
					Pattern myPattern = Pattern.compile(m_txtRegex1.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						// group() with no argument returns the whole match, not a capture group.
						// For example, pattern price=(\d+) shows price=12, not 12.
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						// When nothing matches, the label keeps the empty text set at the start,
						// on a red background.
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
					// Row 2 follows the same steps as row 1. Only the widgets differ, so a change
					// to the test logic has to be made in all ten branches.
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
					// Row 3 branch; a syntax error in the pattern escapes compile and is caught
					// after the last branch.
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
					// Row 4 branch, identical to row 1 apart from the widgets used.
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
					// Row 5 branch, identical to row 1 apart from the widgets used.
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
					// Row 6 branch, identical to row 1 apart from the widgets used.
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
					// Row 7 branch, identical to row 1 apart from the widgets used.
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
					// Row 8 branch, identical to row 1 apart from the widgets used.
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
					// Row 9 branch, identical to row 1 apart from the widgets used.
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
					// Row 10 branch. Its condition compares the text with "10", which no other
					// item equals, so it cannot be confused with "1".
					Pattern myPattern = Pattern.compile(m_txtRegex10.getText(),Pattern.CASE_INSENSITIVE);
					Matcher myMatcher = myPattern.matcher(m_txtRegexTestSource.getText());
					if (myMatcher.find()) {
						m_lblRegexTestResult.setBackground(Color.GREEN);
						m_lblRegexTestResult.setText(myMatcher.group());
					}else{
						m_lblRegexTestResult.setBackground(Color.RED);
					}
				}
				} catch (PatternSyntaxException ex) {
					// A regex that does not compile marks the number of the regex tested
					m_cboRegexTest.setBackground(Color.RED);
				}
			}});
		// The finished test panel goes into the regex grid at row 11, using the constraints set
		// just before it was built.
		pnlRegex.add(pnlRegexTest,cr);
		
		
		// Panel Criterias
		JPanel pnlCriterias = new JPanel();
		pnlCriterias.setLayout(new GridBagLayout());
		
		final GridBagConstraints cc = new GridBagConstraints();
		cc.fill 	= GridBagConstraints.NONE;
		// The criteria grids anchor cells to the WEST, so headers and lists line up on the left
		// instead of being centred in their cells.
		cc.anchor 	= GridBagConstraints.WEST;
		cc.ipadx 	= 10;
		cc.ipady 	= 10;
		
		cc.gridx 		= 0;
		cc.gridy 		= 2;
		cc.gridwidth 	= 2;
		// Checkbox #1 is stored under ISONEDOMAINALLINKS and read through getOneDomainAllLinks. It
		// starts at grid row 2; rows 0 and 1 are empty and take no height.
		pnlCriterias.add(m_chkOneDomainAllLinks = CL_AWT.createCheckBox("#1 "+CL_Translations.translateByID(36,CL_Application.m_sLang)),cc);
		
		cc.gridx 		= 0;
		cc.gridy 		= 3;
		cc.gridwidth 	= 2;
		pnlCriterias.add(m_chkAllDomainsAllLinks = CL_AWT.createCheckBox("#2 "+CL_Translations.translateByID(37,CL_Application.m_sLang)),cc);
		// ItemListener, unlike ActionListener, also fires when setSelected changes the state from
		// code. So restoring or resetting checkbox #2 keeps #1 consistent without extra code.
		m_chkAllDomainsAllLinks.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Selecting #2 checks #1 and locks it. Deselecting #2 only unlocks #1 and leaves
				// it checked: turning #2 on and then off leaves #1 checked and enabled.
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
		// Each header combines translation 155 with 143 on the keep side or 144 on the not-keep
		// side. The AND;AND-OR-AND;AND text is only displayed; nothing in this class parses it.
		pnlCriterias.add(CL_AWT.createLabelB("#"+CL_Translations.translateByID(155,CL_Application.m_sLang)+" ("+CL_Translations.translateByID(143,CL_Application.m_sLang)+") (AND;AND-OR-AND;AND)"),cc);
		
		cc.gridx = 0;
		cc.gridy = 6;
		// The model must exist before refreshKeepAllDomains runs, because that method empties and
		// refills it.
		m_modKeepAllDomains = new DefaultListModel<String>();
		m_lstKeepAllDomains = new JList<String>(m_modKeepAllDomains);
		m_lstKeepAllDomains.setFont(FONT_ARIAL_PLAIN_12);
		// Multiple-interval selection lets Delete remove several criteria in one action.
		m_lstKeepAllDomains.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// This mouse listener opens the list's own popup menu when the platform reports a popup
		// trigger.
		m_lstKeepAllDomains.addMouseListener(new MousePopupMenuKeepAllDomainsListener());
		JScrollPane scrKeepAllDomains = new JScrollPane(m_lstKeepAllDomains);
		// A preferred size of 400 by 50 shows only a few lines; longer lists scroll.
		scrKeepAllDomains.setPreferredSize(new Dimension(400,50));
		pnlCriterias.add(scrKeepAllDomains,cc);
		// Fills the list with the KEEPALLDOMAINS records of the current origin.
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
		// Each list gets its own listener class, so each right-click opens the popup whose items
		// act on this category.
		m_lstNotKeepAllDomains.addMouseListener(new MousePopupMenuNotKeepAllDomainsListener());
		JScrollPane scrNotKeepAllDomains = new JScrollPane(m_lstNotKeepAllDomains);
		scrNotKeepAllDomains.setPreferredSize(new Dimension(400,50));
		pnlCriterias.add(scrNotKeepAllDomains,cc);
		// Fills the list with the NOTKEEPALLDOMAINS records of the current origin.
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
		// Fills the list with the KEEPALLURLS records of the current origin.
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
		// Fills the list with the NOTKEEPALLURLS records; this completes the first criteria tab.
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
		// The second criteria tab starts at grid row 4 with a blank label. Empty rows above it
		// take no height, so this label alone gives the top spacing.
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
		// Fills the list with the KEEPDOMAINS records of the current origin.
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
		// Fills the list with the NOTKEEPDOMAINS records of the current origin.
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
		// Fills the list with the KEEPURLS records of the current origin.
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
		// Fills the list with the NOTKEEPURLS records of the current origin.
		this.refreshNotKeepUrls();
		
		cc2.gridx = 0;
		cc2.gridy = 9;
		// The page lists show an OR;OR-AND-OR;OR header, while the domain and URL lists show
		// AND;AND-OR-AND;AND. The text is only a label.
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
		// Fills the list with the KEEPPAGES records of the current origin.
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
		// Fills the list with the NOTKEEPPAGES records of the current origin.
		this.refreshNotKeepPages();
		
		cc2.gridx = 0;
		cc2.gridy = 11;
		// The expressions list has only one column and a header without an operator hint.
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
		// Fills the list with the EXPRESSIONSTODELETEINPAGE records of the current origin.
		this.refreshExpressionsToDeleteInPage();

		cc2.gridx = 0;
		cc2.gridy = 13;
		// A trailing blank label at row 13 adds space below the last list.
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
		// Unticking the countries filter disables the table, so its ticks cannot be edited. They
		// are still saved, validated only while the filter is on, and exported.
		pnlFilters.add(m_chkCountries = CL_AWT.createCheckBox(CL_Translations.translateByID(130,CL_Application.m_sLang)),cf);
		m_chkCountries.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_tabCountries.setEnabled(m_chkCountries.isSelected());		
			}});

		
		// The countries table is placed with cc, the constraints of the first criteria tab, reset
		// here to column 0, row 1. cc still carries anchor WEST and gridwidth 1 from its earlier
		// use.
		cc.gridx = 0;
		cc.gridy = 1;
		m_modCountries = new DefaultTableModel();
		m_tabCountries = new JTable(m_modCountries);
		m_tabCountries.setFont(FONT_ARIAL_PLAIN_10);
		// Auto-resize is off so the column widths set in refreshCountries are kept; the scroll
		// pane scrolls horizontally if the table is wider than the pane.
		m_tabCountries.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// With no row sorter, view row indexes equal model row indexes. The renderers shade rows
		// by view index, and the loops over the model use model indexes.
		m_tabCountries.setAutoCreateRowSorter(false);
		m_tabCountries.setColumnSelectionAllowed(false);
		m_tabCountries.setRowHeight(18);
		// Single selection: the popup actions work on every row, so selection only affects
		// highlighting.
		m_tabCountries.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_tabCountries.addMouseListener(new MousePopupMenuCountriesListener());
		m_tabCountries.setAutoscrolls(true);
		JScrollPane scrCountries = new JScrollPane(m_tabCountries);
		scrCountries.setPreferredSize(new Dimension(360,400));
		pnlFilters.add(scrCountries,cc);
		
		// The countries popup has Check all and Uncheck all instead of Add and Delete, because its
		// rows come from CL_Countries and are not edited here.
		m_popupMenuCountries = new JPopupMenu();
		m_popupMenuCountries.add(m_itemCountriesCheckAll    = CL_AWT.createMenuItem(this,CL_Translations.translateByID(137,CL_Application.m_sLang)));
		m_popupMenuCountries.add(m_itemCountriesUnCheckAll  = CL_AWT.createMenuItem(this,CL_Translations.translateByID(138,CL_Application.m_sLang)));
		m_popupMenuCountries.addSeparator();
		m_popupMenuCountries.add(m_itemCountriesImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuCountries.addSeparator();
		m_popupMenuCountries.add(m_itemCountriesExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));	
		// Must run after m_tabCountries exists, because it installs renderers and an editor on the
		// table's columns.
		this.refreshCountries();

		
		cc.gridx = 2;
		cc.gridy = 0;
		// A wide blank label in column 2 separates the countries table from the languages table.
		pnlFilters.add(new JLabel("              "),cc);

		
		cf.gridx 	= 3;
		cf.gridy 	= 0;
		pnlFilters.add(m_chkLangs = CL_AWT.createCheckBox(CL_Translations.translateByID(131,CL_Application.m_sLang)),cf);
		// The languages checkbox also controls the unspecified-language option, which can only be
		// edited while the language filter is on.
		m_chkLangs.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_tabLangs.setEnabled(m_chkLangs.isSelected());
				m_chkUnspecifiedLang.setEnabled(m_chkLangs.isSelected());
			}});

		// The languages table sits in column 3 below its checkbox and is set up like the countries
		// table.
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
		// The unspecified-language box is stored under ISUNSPECIFIEDLANG and read through
		// isUnspecifiedLang. It sits below the languages table in column 3.
		pnlFilters.add(m_chkUnspecifiedLang = CL_AWT.createCheckBox(CL_Translations.translateByID(142,CL_Application.m_sLang)),cc);

		
		m_popupMenuLangs = new JPopupMenu();
		m_popupMenuLangs.add(m_itemLangsCheckAll    = CL_AWT.createMenuItem(this,CL_Translations.translateByID(137,CL_Application.m_sLang)));
		m_popupMenuLangs.add(m_itemLangsUnCheckAll  = CL_AWT.createMenuItem(this,CL_Translations.translateByID(138,CL_Application.m_sLang)));
		m_popupMenuLangs.addSeparator();
		m_popupMenuLangs.add(m_itemLangsImport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(136,CL_Application.m_sLang)));
		m_popupMenuLangs.addSeparator();
		m_popupMenuLangs.add(m_itemLangsExport = CL_AWT.createMenuItem(this,CL_Translations.translateByID(135,CL_Application.m_sLang)));	
		// Fills the languages table and installs its renderers. The table must exist before this
		// runs.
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
		// When ticked, controls() requires the proxy text to be non-empty and to parse as a URI.
		pnlProxy.add(m_chkProxy = CL_AWT.createCheckBox(CL_Translations.translateByID(154,CL_Application.m_sLang)),cp);
		m_chkProxy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_txtProxy.setEnabled(m_chkProxy.isSelected());
			}});
		
		cp.gridx 	= 0;
		cp.gridy 	= 1;
		// Holds the whole proxy as a single URI string. restoreParameters and updateParameters
		// split it into the static PROXY_HOST_* fields.
		pnlProxy.add(m_txtProxy = CL_AWT.createTextField600(),cp);
		
		cp.gridx 	= 0;
		cp.gridy 	= 2;
		// A read-only, line-wrapping text area shows translation 147 inside a 600 by 80 scroll
		// pane.
		JTextArea teaWebshare = new JTextArea(CL_Translations.translateByID(147,CL_Application.m_sLang));
		JScrollPane scrWebshare = new JScrollPane(teaWebshare);
		scrWebshare.setPreferredSize(new Dimension(600,80));
		teaWebshare.setFont(FONT_ARIAL_PLAIN_13);
		teaWebshare.setLineWrap(true);
		teaWebshare.setEditable(false);
		pnlProxy.add(scrWebshare,cp);
		
		cp.gridx 	= 0;
		cp.gridy 	= 3;
		// A clickable link label is placed below the explanatory text.
		pnlProxy.add(new CL_LinkLabel("https://www.webshare.io/","https://www.webshare.io/?referral_code=REFERRAL_CODE"),cp);
		
		// Tabs
		m_tab = new JTabbedPane();	
		m_tab.setFont(FONT_ARIAL_PLAIN_12);	
		// The tab indexes follow this order: 0 regex, 1 and 2 criteria, 3 filters, 4 proxy.
		m_tab.addTab(CL_Translations.translateByID(150,CL_Application.m_sLang),pnlRegex);
		m_tab.addTab(CL_Translations.translateByID(127,CL_Application.m_sLang)+" #1",pnlCriterias);
		m_tab.addTab(CL_Translations.translateByID(127,CL_Application.m_sLang)+" #2",pnlCriterias2);
		m_tab.addTab(CL_Translations.translateByID(128,CL_Application.m_sLang),pnlFilters);
		m_tab.addTab(CL_Translations.translateByID(129,CL_Application.m_sLang),pnlProxy);
		this.getContentPane().add(m_tab,BorderLayout.CENTER);
		
		// Panel south
		JPanel pnlSouth = new JPanel();
		// The three buttons are built with this dialog passed in; actionPerformed compares the
		// event source with these fields.
		pnlSouth.add(m_btnDefault = CL_AWT.createButton120(this,CL_Translations.translateByID(117,CL_Application.m_sLang)));
		pnlSouth.add(m_btnSave    = CL_AWT.createButton120(this,CL_Translations.translateByID( 42,CL_Application.m_sLang)));
		pnlSouth.add(m_btnCancel  = CL_AWT.createButton120(this,CL_Translations.translateByID( 53,CL_Application.m_sLang)));	
		this.getContentPane().add(pnlSouth,BorderLayout.SOUTH);
		
		// restoreParameters needs the tables already filled by refreshCountries and refreshLangs,
		// and initColumnsPanelDatas needs the regex flags it loads. So these two calls run last,
		// in this order.
		this.restoreParameters();
		this.initColumnsPanelDatas();
		// pack sizes the window from the preferred sizes set above, and
		// setLocationRelativeTo(null) centres it on the screen.
		this.pack();
		this.setLocationRelativeTo(null);
		// The dialog starts hidden; a caller shows it when the options are to be edited.
		this.setVisible(false);		
	}
	// Origin used to select the criterias and parameters
	private String      m_sOrigin     =  null;
	/**
	 * Declared after the constructor but still null before it runs, because Java runs every field
	 * initialiser before the constructor body.
	 */
	public  DefaultListModel<String>          m_modNotKeepUrls                = null;
	public  DefaultListModel<String>          m_modKeepPages                  = null;
	public  DefaultListModel<String>          m_modNotKeepPages               = null;
	public  DefaultListModel<String>          m_modExpressionsToDeleteInPage  = null;
	// Beans for criterias lists
	ArrayList<CL_BeanCriteria>                m_arlKeepAllDomains             = null;
	/**
	 * Package-private bean lists holding the records last loaded for each category. The getIndex()
	 * of each entry is the store key that deleteByIndex takes.
	 */
	ArrayList<CL_BeanCriteria>                m_arlNotKeepAllDomains          = null;
	ArrayList<CL_BeanCriteria>                m_arlKeepDomains                = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepDomains             = null;
	ArrayList<CL_BeanCriteria>                m_arlKeepAllUrls                = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepAllUrls             = null;
	ArrayList<CL_BeanCriteria>                m_arlKeepUrls                   = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepUrls                = null;
	ArrayList<CL_BeanCriteria>                m_arlKeepPages                  = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepPages               = null;
	ArrayList<CL_BeanCriteria>                m_arlExpressionsToDeleteInPage  = null;
	// List of countries
	public  JTable                 m_tabCountries  =  null;
	/**
	 * Country table data: column 0 is a Boolean tick, column 1 the name, and column 2 the code,
	 * which is matched against LIST_OF_COUNTRIES.
	 */
	public  DefaultTableModel      m_modCountries  =  null;
	/**
	 * Beans returned by CL_Countries.selectAll, in the same order as the table rows.
	 */
	private ArrayList<CL_BeanCountry>    m_arlCountries  =  null;
	/**
	 * The array passed to setDataVector. DefaultTableModel copies it into its own vectors, so
	 * ticks made in the table are read from the model, not from this array.
	 */
	private Object[][]             m_oDatasCountries  =  null;
	// List of langs
	public  JTable                 m_tabLangs  =  null;
	/**
	 * Language table data with the same three columns as the countries table, where column 2 is
	 * matched against LIST_OF_LANGS.
	 */
	public  DefaultTableModel      m_modLangs  =  null;
	/**
	 * Beans from CL_Langs.selectAll, in table row order. updateParameters uses their count as the
	 * language row count.
	 */
	private ArrayList<CL_BeanLang>       m_arlLangs  =  null;
	private Object[][]             m_oDatasLangs  =  null;
	/**
	 * Three empty header strings shared by both tables. Code refers to columns by position, never
	 * by name.
	 */
	private final        Object[]  m_oColumns = {"", "", ""};

  /**
   * Draws column 0 of both tables as a centred checkbox with striped rows and a cyan selection,
   * reusing a single JCheckBox for every cell.
   */
  class CL_CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
    private static final long serialVersionUID = 2871120209159693402L;
   
    public CL_CheckBoxRenderer() {
      super();     
      setHorizontalAlignment(JLabel.CENTER);
    }
 
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      // Even rows get light grey and odd rows white; for example rows 0 and 2 are grey and row 1
      // is white. A selected row is then painted cyan instead.
      if (row%2 == 0)
        setBackground(new Color(245, 245, 245));
      else
        setBackground(Color.WHITE);
      if (isSelected)
        setBackground(Color.CYAN);
      // A null value is drawn unchecked. Any other value must be a Boolean, or the cast throws
      // ClassCastException.
      setSelected((value != null && ((Boolean) value).booleanValue()));     
      // The same component is returned for every cell, so the background and checked state are set
      // again on each call.
      return this;
    }
  }

  /**
   * Draws the name and code columns as opaque labels with the same striping and selection colour
   * as the checkbox renderer.
   */
  class CL_LabelRenderer extends JLabel implements TableCellRenderer {
    private static final long serialVersionUID = 2871120209159693402L;

    public CL_LabelRenderer() {
      super();
      setOpaque(true); //MUST do this for background to show up.
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      if (row%2 == 0)
        setBackground(new Color(245, 245, 245));
      else
        setBackground(Color.WHITE);
     
      if (isSelected)
        setBackground(Color.CYAN);
      // Font and text are set on every call, because the one label instance is reused for all
      // cells.
      setFont(FONT_ARIAL_PLAIN_10);
      // The cast requires columns 1 and 2 to hold strings, which refreshCountries and refreshLangs
      // put there.
      setText((String)value);
      return this;
    }
  }
	/**
	 * Builds the list of data-panel column titles from the enabled regex rows and passes it to the
	 * controller's data panel.
	 */
	public  void  initColumnsPanelDatas()
	{
		// Titles are added in row order 1 to 10, for enabled rows only. For example, with rows 2
		// and 5 on, caption 2 empty and caption 5 "Price", the list is [REGEX2, Price].
		ArrayList<String>  arlColumns  =  new ArrayList<String>();
		// Each else belongs to the inner if, so a disabled row adds nothing at all.
		if(m_chkRegex1.isSelected())
			if(m_txtRegexText1.getText().equals(""))  arlColumns.add("REGEX1");
			else                                      arlColumns.add(m_txtRegexText1.getText());
		if(m_chkRegex2.isSelected())
			if(m_txtRegexText2.getText().equals(""))  arlColumns.add("REGEX2");
			else                                      arlColumns.add(m_txtRegexText2.getText());
		if(m_chkRegex3.isSelected())
			if(m_txtRegexText3.getText().equals(""))  arlColumns.add("REGEX3");
			else                                      arlColumns.add(m_txtRegexText3.getText());
		if(m_chkRegex4.isSelected())
			if(m_txtRegexText4.getText().equals(""))  arlColumns.add("REGEX4");
			else                                      arlColumns.add(m_txtRegexText4.getText());
		if(m_chkRegex5.isSelected())
			if(m_txtRegexText5.getText().equals(""))  arlColumns.add("REGEX5");
			else                                      arlColumns.add(m_txtRegexText5.getText());
		if(m_chkRegex6.isSelected())
			if(m_txtRegexText6.getText().equals(""))  arlColumns.add("REGEX6");
			else                                      arlColumns.add(m_txtRegexText6.getText());
		if(m_chkRegex7.isSelected())
			if(m_txtRegexText7.getText().equals(""))  arlColumns.add("REGEX7");
			else                                      arlColumns.add(m_txtRegexText7.getText());
		if(m_chkRegex8.isSelected())
			if(m_txtRegexText8.getText().equals(""))  arlColumns.add("REGEX8");
			else                                      arlColumns.add(m_txtRegexText8.getText());
		if(m_chkRegex9.isSelected())
			if(m_txtRegexText9.getText().equals(""))  arlColumns.add("REGEX9");
			else                                      arlColumns.add(m_txtRegexText9.getText());
		if(m_chkRegex10.isSelected())
			if(m_txtRegexText10.getText().equals("")) arlColumns.add("REGEX10");
			else                                      arlColumns.add(m_txtRegexText10.getText());
		// Skipped while CL_Application.m_controller is null. Otherwise the data panel receives the
		// list, which is empty when no row is enabled.
		if (CL_Application.m_controller != null) CL_Application.m_controller.getPanelDatas().initColumnsDatas(arlColumns);
	}
	/**
	 * Empties the list model, reloads the category's beans from storage and refills the model in
	 * the same order, keeping model row i and bean i together. It must follow every add, delete or
	 * import.
	 */
	public  void  refreshKeepAllDomains()
	{
		// The model is cleared first; otherwise reloaded entries would be appended after the old
		// ones.
		m_modKeepAllDomains.removeAllElements();
		// The loop calls size() on the result, so selectAllByCategory must return a list, not
		// null, even for a category with no records.
		m_arlKeepAllDomains  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLDOMAINS");
		for (int i = 0; i < m_arlKeepAllDomains.size(); i++)
			m_modKeepAllDomains.addElement(m_arlKeepAllDomains.get(i).getCriteria());
	}
	public  void  refreshNotKeepAllDomains()
	{
		m_modNotKeepAllDomains.removeAllElements();
		// Same reload for NOTKEEPALLDOMAINS; the bean list is replaced, not merged.
		m_arlNotKeepAllDomains  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLDOMAINS");
		for (int i = 0; i < m_arlNotKeepAllDomains.size(); i++)
			m_modNotKeepAllDomains.addElement(m_arlNotKeepAllDomains.get(i).getCriteria());
	}
	public  void  refreshKeepDomains()
	{
		m_modKeepDomains.removeAllElements();
		// Same reload for KEEPDOMAINS.
		m_arlKeepDomains  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPDOMAINS");
		for (int i = 0; i < m_arlKeepDomains.size(); i++)
			m_modKeepDomains.addElement(m_arlKeepDomains.get(i).getCriteria());
	}
	public  void  refreshNotKeepDomains()
	{
		m_modNotKeepDomains.removeAllElements();
		// Same reload for NOTKEEPDOMAINS.
		m_arlNotKeepDomains  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPDOMAINS");
		for (int i = 0; i < m_arlNotKeepDomains.size(); i++)
			m_modNotKeepDomains.addElement(m_arlNotKeepDomains.get(i).getCriteria());
	}
	public  void  refreshKeepAllUrls()
	{
		m_modKeepAllUrls.removeAllElements();
		// Same reload for KEEPALLURLS.
		m_arlKeepAllUrls  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLURLS");
		for (int i = 0; i < m_arlKeepAllUrls.size(); i++)
			m_modKeepAllUrls.addElement(m_arlKeepAllUrls.get(i).getCriteria());
	}
	public  void  refreshNotKeepAllUrls()
	{
		m_modNotKeepAllUrls.removeAllElements();
		// Same reload for NOTKEEPALLURLS.
		m_arlNotKeepAllUrls  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLURLS");
		for (int i = 0; i < m_arlNotKeepAllUrls.size(); i++)
			m_modNotKeepAllUrls.addElement(m_arlNotKeepAllUrls.get(i).getCriteria());
	}
	public  void  refreshKeepUrls()
	{
		m_modKeepUrls.removeAllElements();
		// Same reload for KEEPURLS.
		m_arlKeepUrls  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPURLS");
		for (int i = 0; i < m_arlKeepUrls.size(); i++)
			m_modKeepUrls.addElement(m_arlKeepUrls.get(i).getCriteria());
	}
	public  void  refreshNotKeepUrls()
	{
		m_modNotKeepUrls.removeAllElements();
		// Same reload for NOTKEEPURLS.
		m_arlNotKeepUrls  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPURLS");
		for (int i = 0; i < m_arlNotKeepUrls.size(); i++)
			m_modNotKeepUrls.addElement(m_arlNotKeepUrls.get(i).getCriteria());
	}
	public  void  refreshKeepPages()
	{
		m_modKeepPages.removeAllElements();
		// Same reload for KEEPPAGES.
		m_arlKeepPages  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPPAGES");
		for (int i = 0; i < m_arlKeepPages.size(); i++)
			m_modKeepPages.addElement(m_arlKeepPages.get(i).getCriteria());
	}
	public  void  refreshNotKeepPages()
	{
		m_modNotKeepPages.removeAllElements();
		// Same reload for NOTKEEPPAGES.
		m_arlNotKeepPages  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPPAGES");
		for (int i = 0; i < m_arlNotKeepPages.size(); i++)
			m_modNotKeepPages.addElement(m_arlNotKeepPages.get(i).getCriteria());
	}
	public  void  refreshExpressionsToDeleteInPage()
	{
		m_modExpressionsToDeleteInPage.removeAllElements();
		// Same reload for EXPRESSIONSTODELETEINPAGE.
		m_arlExpressionsToDeleteInPage  =  CL_Criterias.selectAllByCategory(m_sOrigin, "EXPRESSIONSTODELETEINPAGE");
		for (int i = 0; i < m_arlExpressionsToDeleteInPage.size(); i++)
			m_modExpressionsToDeleteInPage.addElement(m_arlExpressionsToDeleteInPage.get(i).getCriteria());
	}
	/**
	 * Rebuilds the countries table from CL_Countries, ticks the codes stored for this origin, then
	 * reinstalls the column renderers, the checkbox editor and the widths.
	 */
	public  void  refreshCountries()
	{
		m_modCountries.getDataVector().removeAllElements();
		// LIST_OF_COUNTRIES holds codes wrapped in semicolons. Testing for ";"+code+";" gives an
		// exact match: ";FR;DE;" ticks DE, but a code D would not match inside DE. The value must
		// not be null, or contains throws.
		String  sCountries         =  CL_Parameters.get(m_sOrigin, "LIST_OF_COUNTRIES");
		m_arlCountries       =  CL_Countries.selectAll();
		m_oDatasCountries    =  new Object[m_arlCountries.size()][3];
		for (int i = 0; i < m_arlCountries.size(); i++)
		{
			m_oDatasCountries[i][0]  =  new Boolean(sCountries.contains(";" + m_arlCountries.get(i).getCode() + ";"));
			m_oDatasCountries[i][1]  =  m_arlCountries.get(i).getCountry();
			m_oDatasCountries[i][2]  =  m_arlCountries.get(i).getCode();
		}
		// setDataVector rebuilds the columns and drops any renderers and editors, so they are
		// installed again on every refresh.
		m_modCountries.setDataVector(m_oDatasCountries, m_oColumns);
		TableColumn  colCountries0  =  m_tabCountries.getColumnModel().getColumn(0);
		colCountries0.setCellRenderer(new CL_CheckBoxRenderer());
		// A DefaultCellEditor around a JCheckBox makes a click in column 0 toggle the Boolean
		// stored in the model.
		colCountries0.setCellEditor(new DefaultCellEditor(new JCheckBox()));
		TableColumn  colCountries1  =  m_tabCountries.getColumnModel().getColumn(1);
		colCountries1.setCellRenderer(new CL_LabelRenderer());
		TableColumn  colCountries2  =  m_tabCountries.getColumnModel().getColumn(2);
		colCountries2.setCellRenderer(new CL_LabelRenderer());
		// Widths of 20, 300 and 20 add up to 340 pixels, which fits inside the 360-pixel scroll
		// pane.
		m_tabCountries.getColumnModel().getColumn(0).setPreferredWidth(20);
		m_tabCountries.getColumnModel().getColumn(1).setPreferredWidth(300);
		m_tabCountries.getColumnModel().getColumn(2).setPreferredWidth(20);
	}
	/**
	 * Same rebuild as refreshCountries, for CL_Langs and LIST_OF_LANGS.
	 */
	public  void  refreshLangs()
	{
		m_modLangs.getDataVector().removeAllElements();
		String  sLangs       =  CL_Parameters.get(m_sOrigin, "LIST_OF_LANGS");
		m_arlLangs     =  CL_Langs.selectAll();
		m_oDatasLangs  =  new Object[m_arlLangs.size()][3];
		for (int i = 0; i < m_arlLangs.size(); i++)
		{
			m_oDatasLangs[i][0]  =  new Boolean(sLangs.contains(";" + m_arlLangs.get(i).getCode() + ";"));
			// Column 1 of the languages table takes the language bean's getCountry() value.
			m_oDatasLangs[i][1]  =  m_arlLangs.get(i).getCountry();
			m_oDatasLangs[i][2]  =  m_arlLangs.get(i).getCode();
		}
		// As for countries, this resets the columns, so the renderers below must follow it.
		m_modLangs.setDataVector(m_oDatasLangs, m_oColumns);
		TableColumn  colLangs0  =  m_tabLangs.getColumnModel().getColumn(0);
		colLangs0.setCellRenderer(new CL_CheckBoxRenderer());
		colLangs0.setCellEditor(new DefaultCellEditor(new JCheckBox()));
		TableColumn  colLangs1  =  m_tabLangs.getColumnModel().getColumn(1);
		colLangs1.setCellRenderer(new CL_LabelRenderer());
		TableColumn  colLangs2  =  m_tabLangs.getColumnModel().getColumn(2);
		colLangs2.setCellRenderer(new CL_LabelRenderer());
		m_tabLangs.getColumnModel().getColumn(0).setPreferredWidth(20);
		m_tabLangs.getColumnModel().getColumn(1).setPreferredWidth(300);
		m_tabLangs.getColumnModel().getColumn(2).setPreferredWidth(20);
	}

  // Countries
  private JCheckBox  m_chkCountries               = null;

  // Langs
  private JCheckBox              m_chkLangs           = null;
  /**
   * Only enabled while m_chkLangs is ticked; both the m_chkLangs listener and restoreParameters
   * keep this in step.
   */
  private JCheckBox              m_chkUnspecifiedLang = null;

  // Proxy
  private JCheckBox  m_chkProxy                   = null;
  /**
   * Proxy URI text, saved under PROXY.
   */
  private JTextField m_txtProxy                   = null;

  /**
   * Static, so every dialog instance shares these values; whichever instance last restored or
   * saved an enabled proxy sets them. They stay empty until a proxy is enabled.
   */
  public static String PROXY_HOST_HTTP = "";
  /**
   * The port is kept as text. URI.getPort gives -1 when the URI has no port, which is stored as
   * "-1".
   */
  public static String PROXY_HOST_PORT = "";
  /**
   * Set by CL_Host from the URI's user info, or emptied when the URI has none.
   */
  public static String PROXY_HOST_USR  = "";
  public static String PROXY_HOST_PWD  = "";

  //----------------------------------------------------
  // CL_PageParserOptionsDialog.restoreParameters
  //----------------------------------------------------
  private void restoreParameters()
  {
    // Copies the stored values of m_sOrigin into every widget. Cancel also calls this to throw
    // away unsaved edits.
    int i;
    // Boolean.parseBoolean returns true only for "true" in any letter case. null or any other text
    // gives false, so a missing key leaves the box unchecked.
    m_chkOneDomainAllLinks.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISONEDOMAINALLINKS")));
    // Loaded after #1, so that when #2 is true its item listener forces #1 on and disables it.
    m_chkAllDomainsAllLinks.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISALLDOMAINSALLINKS")));

    m_chkRegex1.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX1")));
    m_chkRegex2.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX2")));
    m_chkRegex3.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX3")));
    m_chkRegex4.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX4")));
    m_chkRegex5.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX5")));
    m_chkRegex6.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX6")));
    m_chkRegex7.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX7")));
    m_chkRegex8.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX8")));
    m_chkRegex9.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX9")));
    m_chkRegex10.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX10")));

    // Pattern texts are loaded even for disabled rows, so re-enabling a row shows its last
    // pattern.
    m_txtRegex1.setText(CL_Parameters.get(m_sOrigin, "REGEX1"));
    m_txtRegex2.setText(CL_Parameters.get(m_sOrigin, "REGEX2"));
    m_txtRegex3.setText(CL_Parameters.get(m_sOrigin, "REGEX3"));
    m_txtRegex4.setText(CL_Parameters.get(m_sOrigin, "REGEX4"));
    m_txtRegex5.setText(CL_Parameters.get(m_sOrigin, "REGEX5"));
    m_txtRegex6.setText(CL_Parameters.get(m_sOrigin, "REGEX6"));
    m_txtRegex7.setText(CL_Parameters.get(m_sOrigin, "REGEX7"));
    m_txtRegex8.setText(CL_Parameters.get(m_sOrigin, "REGEX8"));
    m_txtRegex9.setText(CL_Parameters.get(m_sOrigin, "REGEX9"));
    m_txtRegex10.setText(CL_Parameters.get(m_sOrigin, "REGEX10"));

    // Captions are loaded the same way; an empty caption later becomes REGEXn in
    // initColumnsPanelDatas.
    m_txtRegexText1.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX1"));
    m_txtRegexText2.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX2"));
    m_txtRegexText3.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX3"));
    m_txtRegexText4.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX4"));
    m_txtRegexText5.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX5"));
    m_txtRegexText6.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX6"));
    m_txtRegexText7.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX7"));
    m_txtRegexText8.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX8"));
    m_txtRegexText9.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX9"));
    m_txtRegexText10.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX10"));

    // setSelected does not fire the action listeners that normally keep these fields in step, so
    // the enabled states are set here explicitly.
    m_txtRegex1.setEnabled(m_chkRegex1.isSelected());
    m_txtRegex2.setEnabled(m_chkRegex2.isSelected());
    m_txtRegex3.setEnabled(m_chkRegex3.isSelected());
    m_txtRegex4.setEnabled(m_chkRegex4.isSelected());
    m_txtRegex5.setEnabled(m_chkRegex5.isSelected());
    m_txtRegex6.setEnabled(m_chkRegex6.isSelected());
    m_txtRegex7.setEnabled(m_chkRegex7.isSelected());
    m_txtRegex8.setEnabled(m_chkRegex8.isSelected());
    m_txtRegex9.setEnabled(m_chkRegex9.isSelected());
    m_txtRegex10.setEnabled(m_chkRegex10.isSelected());

    m_txtRegexText1.setEnabled(m_chkRegex1.isSelected());
    m_txtRegexText2.setEnabled(m_chkRegex2.isSelected());
    m_txtRegexText3.setEnabled(m_chkRegex3.isSelected());
    m_txtRegexText4.setEnabled(m_chkRegex4.isSelected());
    m_txtRegexText5.setEnabled(m_chkRegex5.isSelected());
    m_txtRegexText6.setEnabled(m_chkRegex6.isSelected());
    m_txtRegexText7.setEnabled(m_chkRegex7.isSelected());
    m_txtRegexText8.setEnabled(m_chkRegex8.isSelected());
    m_txtRegexText9.setEnabled(m_chkRegex9.isSelected());
    m_txtRegexText10.setEnabled(m_chkRegex10.isSelected());

    // all countries are initially unselected
    for (i=0; i<m_modCountries.getRowCount(); i++)
      m_modCountries.setValueAt(new Boolean(false), i, 0);

    // then reselect saved countries
    String sCountries = CL_Parameters.get(m_sOrigin, "LIST_OF_COUNTRIES");
    // All rows are unticked first, then rows whose code appears as ";code;" are ticked. This
    // clears ticks the user made without saving.
    for (i=0; i<m_modCountries.getRowCount(); i++)
      if (sCountries.contains(";" + m_modCountries.getValueAt(i, 2).toString() + ";"))
        m_modCountries.setValueAt(new Boolean(true), i, 0);

    // all langs are initially unselected
    for (i=0; i<m_modLangs.getRowCount(); i++)
      m_modLangs.setValueAt(new Boolean(false), i, 0);

    // then reselect saved langs
    String sLangs = CL_Parameters.get(m_sOrigin, "LIST_OF_LANGS");
    // Same lookup for languages, using column 2 as the code.
    for (i=0; i<m_modLangs.getRowCount(); i++)
      if (sLangs.contains(";" + m_modLangs.getValueAt(i, 2).toString() + ";"))
        m_modLangs.setValueAt(new Boolean(true), i, 0);

    // The filter flags are loaded after the ticks. The enabled states below are set by hand,
    // because setSelected does not fire the action listeners.
    m_chkCountries.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISCOUNTRIES")));
    m_chkLangs.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISLANGS")));
    m_chkUnspecifiedLang.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISUNSPECIFIEDLANG")));

    m_tabCountries.setEnabled(m_chkCountries.isSelected());
    m_tabLangs.setEnabled(m_chkLangs.isSelected());
    m_chkUnspecifiedLang.setEnabled(m_chkLangs.isSelected());

    m_chkProxy.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISPROXY")));
    m_txtProxy.setText(CL_Parameters.get(m_sOrigin, "PROXY"));
    m_txtProxy.setEnabled(m_chkProxy.isSelected());
    // The proxy parts are recomputed only when the proxy is on; otherwise the static fields keep
    // whatever they held before.
    if (m_chkProxy.isSelected())
    {
      try
      {
        URI uri = new URI(m_txtProxy.getText());
        PROXY_HOST_HTTP = uri.getHost();
        PROXY_HOST_PORT = uri.getPort() + "";
        // When user info is present, the name and password are taken from it by CL_Host; without
        // it, both are cleared so no earlier credentials remain.
        if (uri.getUserInfo() != null)
        {
          PROXY_HOST_USR = CL_Host.getUsernameFromURI(uri);
          PROXY_HOST_PWD = CL_Host.getPasswordFromURI(uri);
        }
        else
        {
          PROXY_HOST_USR = "";
          PROXY_HOST_PWD = "";
        }
      }
      catch (URISyntaxException e)
      {
        // An unparsable string, for example one containing a space, clears all four fields.
        PROXY_HOST_HTTP = "";
        PROXY_HOST_PORT = "";
        PROXY_HOST_USR  = "";
        PROXY_HOST_PWD  = "";
      };
    }
  }

  //----------------------------------------------------
  // CL_PageParserOptionsDialog.updateParameters
  //----------------------------------------------------
  private void updateParameters()
  {
    // Writes each checkbox as "true" or "false" and each text as typed, under m_sOrigin. It
    // mirrors restoreParameters, so the keys must match the ones read there.
    CL_Parameters.set(m_sOrigin, "ISONEDOMAINALLINKS", m_chkOneDomainAllLinks.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISALLDOMAINSALLINKS", m_chkAllDomainsAllLinks.isSelected() + "");

    CL_Parameters.set(m_sOrigin, "ISREGEX1", m_chkRegex1.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX2", m_chkRegex2.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX3", m_chkRegex3.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX4", m_chkRegex4.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX5", m_chkRegex5.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX6", m_chkRegex6.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX7", m_chkRegex7.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX8", m_chkRegex8.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX9", m_chkRegex9.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX10", m_chkRegex10.isSelected() + "");

    CL_Parameters.set(m_sOrigin, "REGEX1", m_txtRegex1.getText());
    CL_Parameters.set(m_sOrigin, "REGEX2", m_txtRegex2.getText());
    CL_Parameters.set(m_sOrigin, "REGEX3", m_txtRegex3.getText());
    CL_Parameters.set(m_sOrigin, "REGEX4", m_txtRegex4.getText());
    CL_Parameters.set(m_sOrigin, "REGEX5", m_txtRegex5.getText());
    CL_Parameters.set(m_sOrigin, "REGEX6", m_txtRegex6.getText());
    CL_Parameters.set(m_sOrigin, "REGEX7", m_txtRegex7.getText());
    CL_Parameters.set(m_sOrigin, "REGEX8", m_txtRegex8.getText());
    CL_Parameters.set(m_sOrigin, "REGEX9", m_txtRegex9.getText());
    CL_Parameters.set(m_sOrigin, "REGEX10", m_txtRegex10.getText());

    CL_Parameters.set(m_sOrigin, "TEXTREGEX1", m_txtRegexText1.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX2", m_txtRegexText2.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX3", m_txtRegexText3.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX4", m_txtRegexText4.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX5", m_txtRegexText5.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX6", m_txtRegexText6.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX7", m_txtRegexText7.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX8", m_txtRegexText8.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX9", m_txtRegexText9.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX10", m_txtRegexText10.getText());

    CL_Parameters.set(m_sOrigin, "ISCOUNTRIES", m_chkCountries.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISLANGS", m_chkLangs.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISUNSPECIFIEDLANG", m_chkUnspecifiedLang.isSelected() + "");

    // countries
    String sCountries = ";";
    int i;
    // Builds a list that starts and ends with ";". For example, FR and DE ticked in that row order
    // give ";FR;DE;", and no tick gives ";", which matches no code.
    for (i=0; i<m_modCountries.getRowCount(); i++)
      if (Boolean.parseBoolean(m_modCountries.getValueAt(i, 0).toString()) == true)
        sCountries += m_modCountries.getValueAt(i, 2).toString() + ";";
    CL_Parameters.set(m_sOrigin, "LIST_OF_COUNTRIES", sCountries);

    // langs
    String sLangs = ";";
    // The loop runs to m_arlLangs.size(), which equals the table's row count after refreshLangs.
    for (i=0; i<m_arlLangs.size(); i++)
      if (Boolean.parseBoolean(m_modLangs.getValueAt(i, 0).toString()) == true)
        sLangs += m_modLangs.getValueAt(i, 2).toString() + ";";
    CL_Parameters.set(m_sOrigin, "LIST_OF_LANGS", sLangs);

    CL_Parameters.set(m_sOrigin, "ISPROXY", m_chkProxy.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "PROXY", m_txtProxy.getText());
    // Same URI split as restoreParameters, so the static fields reflect the proxy just saved
    // without reopening the dialog.
    if (m_chkProxy.isSelected())
    {
      try
      {
        URI uri = new URI(m_txtProxy.getText());
        PROXY_HOST_HTTP = uri.getHost();
        PROXY_HOST_PORT = uri.getPort() + "";
        if (uri.getUserInfo() != null)
        {
          PROXY_HOST_USR = CL_Host.getUsernameFromURI(uri);
          PROXY_HOST_PWD = CL_Host.getPasswordFromURI(uri);
        }
        else
        {
          PROXY_HOST_USR = "";
          PROXY_HOST_PWD = "";
        }
      }
      catch (URISyntaxException e)
      {
        PROXY_HOST_HTTP = "";
        PROXY_HOST_PORT = "";
        PROXY_HOST_USR  = "";
        PROXY_HOST_PWD  = "";
      };
    }
  }
	/**
	 * Popup for the not-keep-urls list, filled in the constructor and shown by its mouse listener.
	 */
	public JPopupMenu m_popupMenuNotKeepUrls = null;
	public JPopupMenu m_popupMenuKeepPages = null;
	public JPopupMenu m_popupMenuNotKeepPages = null;
	public JPopupMenu m_popupMenuExpressionsToDeleteInPage = null;
	/**
	 * The table popups hold Check all and Uncheck all items instead of Add and Delete.
	 */
	public JPopupMenu m_popupMenuCountries = null;
	public JPopupMenu m_popupMenuLangs = null;

	/**
	 * Stores the current widget values as application-wide defaults with CL_Parameters.setDefault,
	 * without an origin and without a controls() check. The origin's own values and the
	 * PROXY_HOST_* fields are left unchanged.
	 */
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
		// Same semicolon-wrapped list as in updateParameters, for example ";FR;" when only FR is
		// ticked.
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
	
	/**
	 * Validates the widgets before Save, marks each problem in red and switches to its tab. Every
	 * check runs, so all problems are marked at once, and the result is false if any check failed.
	 */
	private boolean controls(){
		
		boolean isOk=true;

		// All marks are cleared first, so a problem that has been fixed loses its red on the next
		// attempt.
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
		
		// Only emptiness is checked for an enabled row; compiling the pattern is left to the test
		// button.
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
		// At least one regex row must be enabled; when none is, all ten labels turn red.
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
			// Later checks can select a different tab, so the last failing check decides which tab
			// is shown. For example, an empty regex plus an empty proxy leaves tab 4 open.
			m_tab.setSelectedIndex(0);
			isOk=false;
		}		
		// An enabled country filter needs at least one ticked row, otherwise its label turns red
		// on tab 3.
		if (m_chkCountries.isSelected()){
			boolean isFound=false;
			for (int i=0;i<m_modCountries.getRowCount();i++){
				if (Boolean.parseBoolean(m_modCountries.getValueAt(i,0).toString())){
					isFound=true;
				}
			}
			if (!isFound){
				m_chkCountries.setForeground(Color.RED);
				m_tab.setSelectedIndex(3);
				isOk=false;
			}
		}	
		// The same rule applies to languages. When both filters fail, both labels are red and tab
		// 3 is shown.
		if (m_chkLangs.isSelected()){
			boolean isFound=false;			
			for (int i=0;i<m_modLangs.getRowCount();i++){
				if (Boolean.parseBoolean(m_modLangs.getValueAt(i,0).toString())){
					isFound=true;
				}
			}
			if (!isFound){
				m_chkLangs.setForeground(Color.RED);
				m_tab.setSelectedIndex(3);
				isOk=false;
			}
		}	
		// Emptiness is checked separately, because new URI("") succeeds: an empty string is a
		// valid relative URI.
		if (m_chkProxy.isSelected() && m_txtProxy.getText().equals("")){
			m_txtProxy.setBackground(Color.RED);
			m_tab.setSelectedIndex(4);
			isOk=false;
		}
		// The proxy is read as a URI when it is saved
		try {
			// The URI is parsed only when the proxy is on, using the same parsing as the save
			// step.
			if (m_chkProxy.isSelected()) new URI(m_txtProxy.getText());
		} catch (URISyntaxException e) {
			m_txtProxy.setBackground(Color.RED);
			m_tab.setSelectedIndex(4);
			isOk=false;
		}
				
		return isOk;
		
	}
	
	/**
	 * Opens the keep-all-domains popup at the pointer. Checking both press and release covers
	 * platforms that report the popup trigger on either event.
	 */
	class MousePopupMenuKeepAllDomainsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
		/**
		 * Clicks are ignored; only a press or a release can be a popup trigger.
		 */
		public void mouseClicked(MouseEvent e) {}
	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }
	    public void checkPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				// The popup opens over the list that received the event, at the event's
				// coordinates.
				m_popupMenuKeepAllDomains.show(e.getComponent(), e.getX(),  e.getY());
			}
	    }
	}	
	/**
	 * Same trigger handling as the keep-all-domains listener, opening the not-keep-all-domains
	 * popup.
	 */
	class MousePopupMenuNotKeepAllDomainsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the keep-domains popup on a press or release trigger.
	 */
	class MousePopupMenuKeepDomainsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the not-keep-domains popup on a press or release trigger.
	 */
	class MousePopupMenuNotKeepDomainsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the keep-all-urls popup on a press or release trigger.
	 */
	class MousePopupMenuKeepAllUrlsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the not-keep-all-urls popup on a press or release trigger.
	 */
	class MousePopupMenuNotKeepAllUrlsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the keep-urls popup on a press or release trigger.
	 */
	class MousePopupMenuKeepUrlsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the not-keep-urls popup on a press or release trigger.
	 */
	class MousePopupMenuNotKeepUrlsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the keep-pages popup on a press or release trigger.
	 */
	class MousePopupMenuKeepPagesListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the not-keep-pages popup on a press or release trigger.
	 */
	class MousePopupMenuNotKeepPagesListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the expressions popup on a press or release trigger.
	 */
	class MousePopupMenuExpressionsToDeleteInPageListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the countries popup over the table. Showing the popup does not change the selection,
	 * and its items act on every row anyway.
	 */
	class MousePopupMenuCountriesListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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
	/**
	 * Opens the languages popup over the table; its Check all and Uncheck all act on every row.
	 */
	class MousePopupMenuLangsListener extends MouseAdapter {
		public void mousePressed(MouseEvent e) { checkPopup(e); }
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

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepUrlsExport = null;

  /************************************
   * List not keep urls  
   */
  public JList<String> m_lstNotKeepUrls = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepUrlsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepUrlsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepUrlsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepUrlsExport = null;

  /************************************
   * List keep pages  
   */
  public JList<String> m_lstKeepPages = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepPagesAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepPagesDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepPagesImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepPagesExport = null;

  /************************************
   * List not keep pages  
   */
  public JList<String> m_lstNotKeepPages = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepPagesAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepPagesDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepPagesImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepPagesExport = null;

  /************************************
   * List of expressions to delete in page  
   */
  public JList<String> m_lstExpressionsToDeleteInPage = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemExpressionsToDeleteInPageAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemExpressionsToDeleteInPageDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemExpressionsToDeleteInPageImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemExpressionsToDeleteInPageExport = null;

  /************************************
   * Import menu item of countries 
   */
  public JMenuItem m_itemCountriesImport = null;

  /************************************
   * Export menu item of countries
   */
  public JMenuItem m_itemCountriesExport = null;

  /************************************
   * Check all countries
   */
  public JMenuItem m_itemCountriesCheckAll = null;

  /************************************
   * UnCheck all countries
   */
  public JMenuItem m_itemCountriesUnCheckAll = null;

  /************************************
   * Handle the buttons and menu items of the dialog box
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // Controls parameters
    if (e.getSource() == m_btnSave) {
      // When a check fails, nothing is saved and the dialog stays open with the red marks visible.
      if (controls()) {
        // Column titles go to the data panel before its rows are rebuilt.
        initColumnsPanelDatas();

        // Existing scraped rows are removed and the rows are set up again for the new columns.
        // This path requires CL_Application.m_controller to be set.
        CL_Application.m_controller.getPanelScrapingLinks().removeAllDatas();
        CL_Application.m_controller.getPanelScrapingLinks().initRowsPanelDatas();
        // Parameters are written after the panel reset; the proxy static fields are refreshed
        // inside updateParameters.
        this.updateParameters();
        this.setVisible(false);
      }

      // Interface default parameters
    } else if (e.getSource() == m_btnDefault) {
      // The dialog stays open, and the values stored for this origin are not changed.
      this.updateDefaultParameters();

      // Cancel parameters
    } else if (e.getSource() == m_btnCancel) {
      // Cancel reverts checkboxes, texts, table ticks and proxy static fields to the stored
      // values. Criteria lists are not reverted, because Add, Delete and Import have already
      // written to CL_Criterias.
      this.restoreParameters();
      this.setVisible(false);

      // Add a domain
    } else if (e.getSource() == m_itemKeepAllDomainsAdd) {
      // The input dialog returns null when cancelled, and then nothing happens. An empty entry
      // adds no record but still refreshes the list. Duplicates are not checked.
      String sDomain = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sDomain != null) {
        // The record is stored immediately for m_sOrigin, not held back until Save.
        if (!sDomain.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPALLDOMAINS", sDomain));
        this.refreshKeepAllDomains();
      }
    } else if (e.getSource() == m_itemNotKeepAllDomainsAdd) {
      // Same flow for NOTKEEPALLDOMAINS; prompt 139 is shared by every domain, URL and page list.
      String sDomain = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sDomain != null) {
        if (!sDomain.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPALLDOMAINS", sDomain));
        this.refreshNotKeepAllDomains();
      }
    } else if (e.getSource() == m_itemKeepDomainsAdd) {
      // Same flow for KEEPDOMAINS.
      String sDomain = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sDomain != null) {
        if (!sDomain.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPDOMAINS", sDomain));
        this.refreshKeepDomains();
      }
    } else if (e.getSource() == m_itemNotKeepDomainsAdd) {
      // Same flow for NOTKEEPDOMAINS.
      String sDomain = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sDomain != null) {
        if (!sDomain.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPDOMAINS", sDomain));
        this.refreshNotKeepDomains();
      }

      // Add an url
    } else if (e.getSource() == m_itemKeepAllUrlsAdd) {
      // Same flow for KEEPALLURLS; the text is stored as typed, with no URL syntax check.
      String sUrl = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sUrl != null) {
        if (!sUrl.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPALLURLS", sUrl));
        this.refreshKeepAllUrls();
      }
    } else if (e.getSource() == m_itemNotKeepAllUrlsAdd) {
      // Same flow for NOTKEEPALLURLS.
      String sUrl = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sUrl != null) {
        if (!sUrl.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPALLURLS", sUrl));
        this.refreshNotKeepAllUrls();
      }
    } else if (e.getSource() == m_itemKeepUrlsAdd) {
      // Same flow for KEEPURLS.
      String sUrl = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sUrl != null) {
        if (!sUrl.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPURLS", sUrl));
        this.refreshKeepUrls();
      }
    } else if (e.getSource() == m_itemNotKeepUrlsAdd) {
      // Same flow for NOTKEEPURLS.
      String sUrl = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sUrl != null) {
        if (!sUrl.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPURLS", sUrl));
        this.refreshNotKeepUrls();
      }

      // Add a page
    } else if (e.getSource() == m_itemKeepPagesAdd) {
      // Same flow for KEEPPAGES.
      String sPage = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sPage != null) {
        if (!sPage.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPPAGES", sPage));
        this.refreshKeepPages();
      }
    } else if (e.getSource() == m_itemNotKeepPagesAdd) {
      // Same flow for NOTKEEPPAGES.
      String sPage = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sPage != null) {
        if (!sPage.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPPAGES", sPage));
        this.refreshNotKeepPages();
      }

      // Add an expression to delete in web page
    } else if (e.getSource() == m_itemExpressionsToDeleteInPageAdd) {
      // Expressions use prompt 146 instead of 139; the flow is otherwise the same.
      String sExpressionsToDeleteInPage = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(146, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sExpressionsToDeleteInPage != null) {
        if (!sExpressionsToDeleteInPage.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("EXPRESSIONSTODELETEINPAGE", sExpressionsToDeleteInPage));
        this.refreshExpressionsToDeleteInPage();
      }


      // Delete a domain
    } else if (e.getSource() == m_itemKeepAllDomainsDelete) {
      // Selected indexes are list rows. m_arlKeepAllDomains.get(index) maps each row to its bean,
      // and getIndex() gives the store key. For example, rows 0 and 2 selected delete the records
      // behind beans 0 and 2. An empty selection deletes nothing.
      int[] indices = m_lstKeepAllDomains.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Records are deleted by store key and the bean list is reloaded only after the loop, so
        // earlier deletions do not shift the rows that follow.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepAllDomains.get(indices[i]).getIndex() + "");
      }

      // The reload realigns the model and the bean list after the deletions.
      this.refreshKeepAllDomains();
    } else if (e.getSource() == m_itemNotKeepAllDomainsDelete) {
      int[] indices = m_lstNotKeepAllDomains.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for NOTKEEPALLDOMAINS, through m_arlNotKeepAllDomains.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepAllDomains.get(indices[i]).getIndex() + "");
      }
      this.refreshNotKeepAllDomains();
    } else if (e.getSource() == m_itemKeepDomainsDelete) {
      int[] indices = m_lstKeepDomains.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for KEEPDOMAINS.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepDomains.get(indices[i]).getIndex() + "");
      }
      this.refreshKeepDomains();
    } else if (e.getSource() == m_itemNotKeepDomainsDelete) {
      int[] indices = m_lstNotKeepDomains.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for NOTKEEPDOMAINS.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepDomains.get(indices[i]).getIndex() + "");
      }
      this.refreshNotKeepDomains();

      // Delete an url
    } else if (e.getSource() == m_itemKeepAllUrlsDelete) {
      int[] indices = m_lstKeepAllUrls.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for KEEPALLURLS.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepAllUrls.get(indices[i]).getIndex() + "");
      }

      this.refreshKeepAllUrls();
    } else if (e.getSource() == m_itemNotKeepAllUrlsDelete) {
      int[] indices = m_lstNotKeepAllUrls.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for NOTKEEPALLURLS.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepAllUrls.get(indices[i]).getIndex() + "");
      }
      this.refreshNotKeepAllUrls();
    } else if (e.getSource() == m_itemKeepUrlsDelete) {
      int[] indices = m_lstKeepUrls.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for KEEPURLS.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepUrls.get(indices[i]).getIndex() + "");
      }
      this.refreshKeepUrls();
    } else if (e.getSource() == m_itemNotKeepUrlsDelete) {
      int[] indices = m_lstNotKeepUrls.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for NOTKEEPURLS.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepUrls.get(indices[i]).getIndex() + "");
      }
      this.refreshNotKeepUrls();

      // Delete a page
    } else if (e.getSource() == m_itemKeepPagesDelete) {
      int[] indices = m_lstKeepPages.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for KEEPPAGES.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepPages.get(indices[i]).getIndex() + "");
      }

      this.refreshKeepPages();
    } else if (e.getSource() == m_itemNotKeepPagesDelete) {
      int[] indices = m_lstNotKeepPages.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for NOTKEEPPAGES.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepPages.get(indices[i]).getIndex() + "");
      }

      this.refreshNotKeepPages();

      // Delete expressions to delete in page
    } else if (e.getSource() == m_itemExpressionsToDeleteInPageDelete) {
      int[] indices = m_lstExpressionsToDeleteInPage.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        // Same mapping for EXPRESSIONSTODELETEINPAGE.
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlExpressionsToDeleteInPage.get(indices[i]).getIndex() + "");
      }

      this.refreshExpressionsToDeleteInPage();

      // Check all datas into countries table
    } else if (e.getSource() == m_itemCountriesCheckAll) {
      // Ticks change only in the table and reach storage when Save succeeds.
      for (int i = 0; i < m_modCountries.getRowCount(); i++) {
        m_modCountries.setValueAt(new Boolean(true), i, 0);
      }

      // Check all datas into languages table
    } else if (e.getSource() == m_itemLangsCheckAll) {
      for (int i = 0; i < m_modLangs.getRowCount(); i++) {
        m_modLangs.setValueAt(new Boolean(true), i, 0);
      }

      // UnCheck all datas into countries table
    } else if (e.getSource() == m_itemCountriesUnCheckAll) {
      // Unticking every country while the filter is on makes controls() reject Save until a row is
      // ticked again.
      for (int i = 0; i < m_modCountries.getRowCount(); i++) {
        m_modCountries.setValueAt(new Boolean(false), i, 0);
      }

      // UnCheck all datas into languages table
    } else if (e.getSource() == m_itemLangsUnCheckAll) {
      for (int i = 0; i < m_modLangs.getRowCount(); i++) {
        m_modLangs.setValueAt(new Boolean(false), i, 0);
      }

      // Export countries
    } else if (e.getSource() == m_itemCountriesExport) {      
      // The chooser starts at DEFAULT_COUNTRIES_FILENAME inside the last used DIRECTORY_CRITERIA
      // folder.
      File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(140, CL_Application.m_sLang),
          CL_Translations.translateByID(135, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_COUNTRIES_FILENAME));

      // null means the user closed the chooser without choosing a file.
      if (file == null) return;
      // An existing file is overwritten only after the user confirms with Yes.
      if (file.exists()) {
        if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
            CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
            "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
      }
      // Remembers the chosen folder as the starting point for the next import or export.
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      OutputStreamWriter osw = null;
      FileOutputStream fos = null;

      try {
        // createNewFile does nothing for an existing file; FileOutputStream then truncates it, so
        // the export replaces the old content.
        file.createNewFile();        
        fos = new FileOutputStream(file);
        osw = new OutputStreamWriter(fos, "UTF-8");

        // Every code in the table is written, ticked or not, one per line ending in "\n".
        for (int i = 0; i < m_modCountries.getRowCount(); i++) {
          osw.write(m_modCountries.getValueAt(i, 2).toString() + "\n");
        }

      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        // Closing the writer flushes its buffered text, and an error there is reported. Closing
        // fos again afterwards does nothing on a stream that is already closed.
        if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
        if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
      }        


      // Export langs
    } else if (e.getSource() == m_itemLangsExport) {
      // The languages export follows the same steps, starting at DEFAULT_LANGS_FILENAME.
      File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(140, CL_Application.m_sLang),
          CL_Translations.translateByID(135, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_LANGS_FILENAME));

      if (file == null) return;
      if (file.exists()) {
        if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
            CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
            "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
      }
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      OutputStreamWriter osw = null;
      FileOutputStream fos = null;

      try {
        file.createNewFile();        
        fos = new FileOutputStream(file);
        osw = new OutputStreamWriter(fos, "UTF-8");

        // All language codes are written, ticked or not.
        for (int i = 0; i < m_modLangs.getRowCount(); i++) {
          osw.write(m_modLangs.getValueAt(i, 2).toString() + "\n");
        }

      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
        if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
      }        

      // Export keep all domains
    } else if (e.getSource() == m_itemKeepAllDomainsExport) {
      // Exports read the category from storage again rather than from the list model, so the file
      // matches what is stored.
      ArrayList<CL_BeanCriteria> arlKeepAllDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLDOMAINS");

      // An empty category shows message 80 and opens no file dialog.
      if (arlKeepAllDomains.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPALLDOMAINS_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepAllDomains.size(); i++) {
            // One criteria text per line, in stored order. Import trims each line, so surrounding
            // spaces are not kept through a round trip.
            osw.write(arlKeepAllDomains.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep all domains
    } else if (e.getSource() == m_itemNotKeepAllDomainsExport) {
      // Same export flow for NOTKEEPALLDOMAINS.
      ArrayList<CL_BeanCriteria> arlNotKeepAllDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLDOMAINS");

      if (arlNotKeepAllDomains.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPALLDOMAINS_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepAllDomains.size(); i++) {
            osw.write(arlNotKeepAllDomains.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export keep domains
    } else if (e.getSource() == m_itemKeepDomainsExport) {
      // Same export flow for KEEPDOMAINS.
      ArrayList<CL_BeanCriteria> arlKeepDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPDOMAINS");

      if (arlKeepDomains.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPDOMAINS_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepDomains.size(); i++) {
            osw.write(arlKeepDomains.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep domains
    } else if (e.getSource() == m_itemNotKeepDomainsExport) {
      // Same export flow for NOTKEEPDOMAINS.
      ArrayList<CL_BeanCriteria> arlNotKeepDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPDOMAINS");

      if (arlNotKeepDomains.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPDOMAINS_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepDomains.size(); i++) {
            osw.write(arlNotKeepDomains.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export keep all urls
    } else if (e.getSource() == m_itemKeepAllUrlsExport) {
      // Same export flow for KEEPALLURLS.
      ArrayList<CL_BeanCriteria> arlKeepAllUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLURLS");

      if (arlKeepAllUrls.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPALLURLS_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepAllUrls.size(); i++) {
            osw.write(arlKeepAllUrls.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep all urls
    } else if (e.getSource() == m_itemNotKeepAllUrlsExport) {
      // Same export flow for NOTKEEPALLURLS.
      ArrayList<CL_BeanCriteria> arlNotKeepAllUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLURLS");

      if (arlNotKeepAllUrls.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPALLURLS_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepAllUrls.size(); i++) {
            osw.write(arlNotKeepAllUrls.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export keep urls
    } else if (e.getSource() == m_itemKeepUrlsExport) {
      // Same export flow for KEEPURLS.
      ArrayList<CL_BeanCriteria> arlKeepUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPURLS");

      if (arlKeepUrls.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPURLS_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepUrls.size(); i++) {
            osw.write(arlKeepUrls.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep urls
    } else if (e.getSource() == m_itemNotKeepUrlsExport) {
      // Same export flow for NOTKEEPURLS.
      ArrayList<CL_BeanCriteria> arlNotKeepUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPURLS");

      if (arlNotKeepUrls.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPURLS_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepUrls.size(); i++) {
            osw.write(arlNotKeepUrls.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export keep pages
    } else if (e.getSource() == m_itemKeepPagesExport) {
      // Same export flow for KEEPPAGES.
      ArrayList<CL_BeanCriteria> arlKeepPages = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPPAGES");

      if (arlKeepPages.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPPAGES_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepPages.size(); i++) {
            osw.write(arlKeepPages.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep pages
    } else if (e.getSource() == m_itemNotKeepPagesExport) {
      // Same export flow for NOTKEEPPAGES.
      ArrayList<CL_BeanCriteria> arlNotKeepPages = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPPAGES");

      if (arlNotKeepPages.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPPAGES_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepPages.size(); i++) {
            osw.write(arlNotKeepPages.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }


      // Export expressions to delete in page 
    } else if (e.getSource() == m_itemExpressionsToDeleteInPageExport) {
      // Same export flow for EXPRESSIONSTODELETEINPAGE.
      ArrayList<CL_BeanCriteria> arlExpressionsToDeleteInPage = CL_Criterias.selectAllByCategory(m_sOrigin, "EXPRESSIONSTODELETEINPAGE");

      if (arlExpressionsToDeleteInPage.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_EXPRESSIONSTODELETEINPAGE_FILENAME));

        if (file == null) return;
        if (file.exists()) {
          if (JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlExpressionsToDeleteInPage.size(); i++) {
            osw.write(arlExpressionsToDeleteInPage.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){JOptionPane.showMessageDialog(m_this, ex.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Import countries
    } else if (e.getSource() == m_itemCountriesImport) {
      // The import starts from the default countries file name in the remembered folder.
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_COUNTRIES_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Every row is unticked first, so the file alone decides the ticks; rows are ticked only in
      // the table until Save.
      for (int i = 0; i < m_modCountries.getRowCount(); i++) {
        m_modCountries.setValueAt(new Boolean(false), i, 0);
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        // FileReader with a Charset argument requires Java 11 or later. The file is read as UTF-8,
        // the same encoding the export writes.
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          for (int i = 0; i < m_modCountries.getRowCount(); i++) {
            // Lines are not trimmed, so "FR " does not tick FR. Lines that match no code are
            // ignored.
            if (m_modCountries.getValueAt(i, 2).toString().equals(sLine)) m_modCountries.setValueAt(new Boolean(true), i, 0);
          }

          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        // Closing the BufferedReader also closes fr, so the second close does nothing.
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      // Import langs
    } else if (e.getSource() == m_itemLangsImport) {
      // Language import follows the country import: untick all, then tick exact code matches.
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_LANGS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      for (int i = 0; i < m_modLangs.getRowCount(); i++) {
        m_modLangs.setValueAt(new Boolean(false), i, 0);
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          for (int i = 0; i < m_modLangs.getRowCount(); i++) {
            // Rows are matched on column 2, the language code.
            if (m_modLangs.getValueAt(i, 2).toString().equals(sLine)) m_modLangs.setValueAt(new Boolean(true), i, 0);
          }

          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      // Import keep all domains
    } else if (e.getSource() == m_itemKeepAllDomainsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPALLDOMAINS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Import replaces the category: every stored record is deleted before the file is read. If
      // reading fails partway, the category holds only the lines read before the failure.
      ArrayList<CL_BeanCriteria> arlKeepAllDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLDOMAINS");

      for (int i = 0; i < arlKeepAllDomains.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepAllDomains.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          // Lines are trimmed and blank lines skipped; for example "  abc  " is stored as abc.
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPALLDOMAINS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      // The refresh also runs after a read error, so the list shows what was actually stored.
      this.refreshKeepAllDomains();

      // Import not keep all domains
    } else if (e.getSource() == m_itemNotKeepAllDomainsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPALLDOMAINS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for NOTKEEPALLDOMAINS.
      ArrayList<CL_BeanCriteria> arlNotKeepAllDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLDOMAINS");

      for (int i = 0; i < arlNotKeepAllDomains.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepAllDomains.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPALLDOMAINS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepAllDomains();

      // Import keep domains
    } else if (e.getSource() == m_itemKeepDomainsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPDOMAINS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for KEEPDOMAINS.
      ArrayList<CL_BeanCriteria> arlKeepDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPDOMAINS");

      for (int i = 0; i < arlKeepDomains.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepDomains.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPDOMAINS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepDomains();

      // Import not keep domains
    } else if (e.getSource() == m_itemNotKeepDomainsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPDOMAINS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for NOTKEEPDOMAINS.
      ArrayList<CL_BeanCriteria> arlNotKeepDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPDOMAINS");

      for (int i = 0; i < arlNotKeepDomains.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepDomains.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPDOMAINS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepDomains();

      // Import keep all urls
    } else if (e.getSource() == m_itemKeepAllUrlsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPALLURLS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for KEEPALLURLS.
      ArrayList<CL_BeanCriteria> arlKeepAllUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLURLS");

      for (int i = 0; i < arlKeepAllUrls.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepAllUrls.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPALLURLS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepAllUrls();

      // Import not keep all urls
    } else if (e.getSource() == m_itemNotKeepAllUrlsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPALLURLS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for NOTKEEPALLURLS.
      ArrayList<CL_BeanCriteria> arlNotKeepAllUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLURLS");

      for (int i = 0; i < arlNotKeepAllUrls.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepAllUrls.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPALLURLS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepAllUrls();

      // Import keep urls
    } else if (e.getSource() == m_itemKeepUrlsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPURLS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for KEEPURLS.
      ArrayList<CL_BeanCriteria> arlKeepUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPURLS");

      for (int i = 0; i < arlKeepUrls.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepUrls.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPURLS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepUrls();

      // Import not keep urls
    } else if (e.getSource() == m_itemNotKeepUrlsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPURLS_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for NOTKEEPURLS.
      ArrayList<CL_BeanCriteria> arlNotKeepUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPURLS");

      for (int i = 0; i < arlNotKeepUrls.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepUrls.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPURLS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepUrls();

      // Import keep Pages
    } else if (e.getSource() == m_itemKeepPagesImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_KEEPPAGES_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for KEEPPAGES.
      ArrayList<CL_BeanCriteria> arlKeepPages = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPPAGES");

      for (int i = 0; i < arlKeepPages.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepPages.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPPAGES", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepPages();

      // Import not keep Pages
    } else if (e.getSource() == m_itemNotKeepPagesImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_NOTKEEPPAGES_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for NOTKEEPPAGES.
      ArrayList<CL_BeanCriteria> arlNotKeepPages = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPPAGES");

      for (int i = 0; i < arlNotKeepPages.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepPages.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPPAGES", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepPages();

      // Import expressions to delete in page
    } else if (e.getSource() == m_itemExpressionsToDeleteInPageImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + DEFAULT_EXPRESSIONSTODELETEINPAGE_FILENAME));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      // Same replace-then-read import for EXPRESSIONSTODELETEINPAGE.
      ArrayList<CL_BeanCriteria> arlExpressionsToDeleteInPage = CL_Criterias.selectAllByCategory(m_sOrigin, "EXPRESSIONSTODELETEINPAGE");

      for (int i = 0; i < arlExpressionsToDeleteInPage.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlExpressionsToDeleteInPage.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file, StandardCharsets.UTF_8);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          if (!sLine.trim().equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("EXPRESSIONSTODELETEINPAGE", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshExpressionsToDeleteInPage();
    }
  }

  /**
   * Reads the live checkbox, so it reflects unsaved edits while the dialog is open; after Cancel
   * it matches the stored value again.
   */
  public boolean getAllDomainsAllLinks() {
    return m_chkAllDomainsAllLinks.isSelected();
  }
 
  /**
   * Always true while #2 is selected, because the item listener forces #1 on.
   */
  public boolean getOneDomainAllLinks() {
    return m_chkOneDomainAllLinks.isSelected();
  }
 
  /**
   * True when row 1 is enabled. getRegex1 returns the pattern even when this is false, so callers
   * check both.
   */
  public boolean isRegex1() {
    return m_chkRegex1.isSelected();
  }
  
  public boolean isRegex2() {
    return m_chkRegex2.isSelected();
  }

  public boolean isRegex3() {
    return m_chkRegex3.isSelected();
  }

  public boolean isRegex4() {
    return m_chkRegex4.isSelected();
  }

  public boolean isRegex5() {
    return m_chkRegex5.isSelected();
  }
  
  public boolean isRegex6() {
    return m_chkRegex6.isSelected();
  }

  public boolean isRegex7() {
    return m_chkRegex7.isSelected();
  }

  public boolean isRegex8() {
    return m_chkRegex8.isSelected();
  }

  public boolean isRegex9() {
    return m_chkRegex9.isSelected();
  }

  public boolean isRegex10() {
    return m_chkRegex10.isSelected();
  }

  /**
   * Raw pattern text; it may be empty, or fail to compile, for a row that is disabled.
   */
  public String getRegex1() {
    return m_txtRegex1.getText();
  }
  
  public String getRegex2() {
    return m_txtRegex2.getText();
  }

  public String getRegex3() {
    return m_txtRegex3.getText();
  }

  public String getRegex4() {
    return m_txtRegex4.getText();
  }

  public String getRegex5() {
    return m_txtRegex5.getText();
  }
 
  public String getRegex6() {
    return m_txtRegex6.getText();
  }
  
  public String getRegex7() {
    return m_txtRegex7.getText();
  }

  public String getRegex8() {
    return m_txtRegex8.getText();
  }

  public String getRegex9() {
    return m_txtRegex9.getText();
  }

  public String getRegex10() {
    return m_txtRegex10.getText();
  }

 /**
  * Raw caption, possibly empty; the REGEX1 fallback title is applied only in
  * initColumnsPanelDatas.
  */
 public String getRegexText1() {
    return m_txtRegexText1.getText();
  }
  
  public String getRegexText2() {
    return m_txtRegexText2.getText();
  }

  public String getRegexText3() {
    return m_txtRegexText3.getText();
  }

  public String getRegexText4() {
    return m_txtRegexText4.getText();
  }

  public String getRegexText5() {
    return m_txtRegexText5.getText();
  }
  
  public String getRegexText6() {
    return m_txtRegexText6.getText();
  }
  
  public String getRegexText7() {
    return m_txtRegexText7.getText();
  }

  public String getRegexText8() {
    return m_txtRegexText8.getText();
  }

  public String getRegexText9() {
    return m_txtRegexText9.getText();
  }

  public String getRegexText10() {
    return m_txtRegexText10.getText();
  }

  /**
   * Clears #1 first, possibly while it is disabled, which setSelected allows. Clearing #2 then
   * fires its item listener, which re-enables #1. Nothing is stored until updateParameters runs.
   */
  public void resetOneDomainAllLinksAndAllDomainsAllLinks() {
    m_chkOneDomainAllLinks.setSelected(false);
    m_chkAllDomainsAllLinks.setSelected(false);
  }
 
 
  /**
   * Reads the live filter flag; the ticked codes themselves are only in the table and in
   * LIST_OF_COUNTRIES after Save.
   */
  public boolean isFilterCountries() {
    return m_chkCountries.isSelected();
  }

  /**
   * Reads the live language filter flag, which also controls whether the unspecified-language box
   * is enabled.
   */
  public boolean isFilterLangs() {
    return m_chkLangs.isSelected();
  }

  /**
   * Reads the live proxy flag; the decoded parts are in the static PROXY_HOST_* fields.
   */
  public boolean isProxy() {
    return m_chkProxy.isSelected();
  }

  /**
   * Can be true while the language filter is off, because disabling the box does not clear it.
   */
  public boolean isUnspecifiedLang() {
    return m_chkUnspecifiedLang.isSelected();
  }
}
