/*
 * Runs the main window of a tabbed web browser that extracts page text with regular expressions.
 * The constructor builds the toolbar actions, the editable URL combo box, a split pane with
 * browser tabs on the left and a shared data panel on the right, and a status bar, then leaves the
 * frame hidden until initialize shows it and opens the startup tabs on a background thread. The
 * toolbar, the combo box and the URL-bar buttons always act on the selected CL_PanelView.
 * Callbacks that carry a browser index (setMenusEnabled, setOnlyURL, setButtonScrappingEnabled)
 * only touch the shared controls when that index belongs to the selected tab. extractDatas
 * receives page content, removes the criteria strings from it and starts a thread that runs up to
 * ten regexes. That thread builds one row from the URL and the match columns and adds it to the
 * tab's scraping panel, and to the data panel when the tab is selected.
 */
package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Criterias;
import Application.Model.CL_Parameters;
import Application.Model.CL_Shortcuts;
import Application.Model.CL_Translations;
import Application.View.CL_PanelDatas;
import Application.View.CL_PanelView;
import Application.View.CL_StatusBar;
import Application.View.CL_TabbedPaneWithCloseIcons;

import Bean.CL_BeanCriteria;
import Bean.CL_BeanShortcut;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Licence.CL_RegistryUser;

import Options.CL_OptionsDialog;

import TeldeRel.CL_ListSurfDialog;

import GalraVio.CL_NumberSurfDialog;

import Scrapping.CL_ScrappingLinksPanel;

import Shortcuts.CL_ShortcutAddDialog;
import Shortcuts.CL_ShortcutDeleteDialog;
import Shortcuts.CL_ShortcutModifyDialog;
import Shortcuts.CL_ShortcutSelectDialog;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_AWT;
import Util.CL_Filter;
import Util.CL_OptionOpenPane;
import Util.CL_OptionPane;
import Util.CL_Path;

import WebBrowser.CL_WebBrowserPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.application.Platform;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * Unqualified constants such as FONT_ARIAL_PLAIN_13 and DEFAULT_SAVE_FILENAME come from
 * CL_Constants. actionPerformed handles the three URL-bar buttons, which are built with this frame
 * passed to CL_AWT.createButton32x32.
 */
public class CL_Controller extends JFrame implements ActionListener, CL_Constants {
	private static final long serialVersionUID = -4987830847417359267L;
	// Atributs pour la version LIMITEE
	private boolean ISNOTLIMITED25 = false;
	
	// Menus and buttons 
	private FileAction m_actBuy = null;
	/**
	 * Every toolbar action is a FileAction, and FileAction.actionPerformed tells them apart by
	 * comparing its own name with each field's NAME value, so all these fields must be assigned
	 * before any action can fire.
	 */
	private FileAction m_actAddWebBrowser = null;
	private FileAction m_actStop = null;
	private FileAction m_actRefresh = null;
	private FileAction m_actForward = null;
	private FileAction m_actBackward = null;
	private FileAction m_actSave = null;
	private FileAction m_actHome = null;
	private FileAction m_actShortcutAdd = null;
	private FileAction m_actShortcutDelete = null;
	private FileAction m_actShortcutModify = null;
	private FileAction m_actOptions = null;
	private FileAction m_actAbout = null;
	private FileAction m_actHelp = null;
	private FileAction m_actLastVersion = null;
	private FileAction m_actNumberSurf = null;
	private FileAction m_actListSurf = null;
	private FileAction m_actSnapshot = null;
	private FileAction m_actSnapshotComplete = null;	
	/**
	 * The editable combo box doubles as the address bar: Go, Scrap, complete snapshot and new
	 * shortcuts all read its selected item, and refreshURLs rebuilds its list from the stored
	 * shortcuts.
	 */
	private JComboBox<String> m_cboURL = null;
	private JButton m_btnGo = null;
	private JButton m_btnScrap = null;
	private JButton m_btnOptionsWebBrowser = null;
	/**
	 * Filled only through addToolBarButton and addSeparator in the constructor, in the order the
	 * buttons appear.
	 */
	private JToolBar m_toolbar = new JToolBar();
	
	// Boite de dialogue "A propos de..."
	private CL_AboutDialog m_dlgAbout = null;
	// Boite de dialogue "Options"
	private CL_OptionsDialog m_dlgOptions = null;
	// Shortcuts
	private CL_ShortcutSelectDialog m_dlgShortcutSelectDialog = null;
	/**
	 * The modify and delete dialogs are refreshed just before they are shown, and refresh() also
	 * updates the select dialog so their lists follow the stored shortcuts.
	 */
	private CL_ShortcutAddDialog m_dlgShortcutAddDialog = null;
	private CL_ShortcutModifyDialog m_dlgShortcutModifyDialog = null;
	private CL_ShortcutDeleteDialog m_dlgShortcutDeleteDialog = null;
	// ScrappingList 
	private CL_ListSurfDialog m_dlgListSurfDialog = null;
	// ScappingNumber
	private CL_NumberSurfDialog m_dlgNumberSurfDialog = null;
	// Status bar
	private CL_StatusBar m_statusBar = null;
	// Panel of datas
	private CL_PanelDatas m_pnlDatas = null;
	// Tabbed panel of panel view of each web browser
	private CL_TabbedPaneWithCloseIcons m_tab = null;
	// Start index of web browser
	public static int m_iIndexWebBrowser = 0;
	/**
	 * The translated text for ID 107, read once at construction, becomes the middle of every tab
	 * title, "#" + text + "_" + m_iIndexWebBrowser. This class only resets that static index to 0
	 * and reads it, so the titles and the "W" panel names repeat whatever value it holds.
	 */
	private String sTranslatedText = null;
	
	// Init of emails
	private boolean m_isOnceEmails = false;
		
	// Split panel (onglets | données)
	private JSplitPane m_split = null;
	
	/**
	 * Must run before initialize(). The divider position is parsed from the DIVIDER parameter with
	 * Integer.parseInt, so a non-numeric stored value throws NumberFormatException here.
	 */
	public CL_Controller() {
		// Font default
		setFont(FONT_ARIAL_PLAIN_13);
		
		// Title	
		setTitle("SurfRegex");
		
		// Icon
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		
		// Read once, so changing the language later does not change the titles of new tabs.
		sTranslatedText =  CL_Translations.translateByID(107, CL_Application.m_sLang);
				
		//------------------------------------------------------------
		// Créations des boites de dialogue
		m_dlgAbout = new CL_AboutDialog();
		// Each dialog is created once here and reused by every later click; none is rebuilt when
		// it is reopened.
		m_dlgOptions = new CL_OptionsDialog(); 
		m_dlgShortcutSelectDialog = new CL_ShortcutSelectDialog();
		m_dlgShortcutAddDialog = new CL_ShortcutAddDialog();
		m_dlgShortcutModifyDialog = new CL_ShortcutModifyDialog();
		m_dlgShortcutDeleteDialog = new CL_ShortcutDeleteDialog();
		m_dlgListSurfDialog = new CL_ListSurfDialog();
		m_dlgNumberSurfDialog = new CL_NumberSurfDialog();
		//------------------------------------------------------------
		
		addWindowListener(new WindowHandler());
		
		// Actions de la barre des menus et des boutons
		m_actSave = new FileAction(CL_Translations.translateByID(2,  CL_Application.m_sLang), CL_Translations.translateByID(2,  CL_Application.m_sLang));
		// The translated text serves as both the name and the tooltip. Because the name is also
		// the dispatch key in FileAction.actionPerformed, two IDs that translate to the same text
		// would both run the first matching branch.
		m_actRefresh = new FileAction(CL_Translations.translateByID(4,  CL_Application.m_sLang), CL_Translations.translateByID(4, CL_Application.m_sLang));
		m_actStop = new FileAction(CL_Translations.translateByID(5,  CL_Application.m_sLang), CL_Translations.translateByID(5, CL_Application.m_sLang));
		m_actForward = new FileAction(CL_Translations.translateByID(6,  CL_Application.m_sLang), CL_Translations.translateByID(6, CL_Application.m_sLang));
		m_actBackward = new FileAction(CL_Translations.translateByID(7,  CL_Application.m_sLang), CL_Translations.translateByID(7, CL_Application.m_sLang));
		m_actHome = new FileAction(CL_Translations.translateByID(15,  CL_Application.m_sLang), CL_Translations.translateByID(15, CL_Application.m_sLang));
		m_actShortcutAdd = new FileAction(CL_Translations.translateByID(8,  CL_Application.m_sLang), CL_Translations.translateByID(8, CL_Application.m_sLang));
		m_actShortcutModify = new FileAction(CL_Translations.translateByID(9,  CL_Application.m_sLang), CL_Translations.translateByID(9, CL_Application.m_sLang));
		m_actShortcutDelete = new FileAction(CL_Translations.translateByID(10,  CL_Application.m_sLang), CL_Translations.translateByID(10, CL_Application.m_sLang));
		m_actOptions = new FileAction(CL_Translations.translateByID(1,  CL_Application.m_sLang), CL_Translations.translateByID(1, CL_Application.m_sLang));
		m_actLastVersion = new FileAction(CL_Translations.translateByID(11,  CL_Application.m_sLang), CL_Translations.translateByID(11, CL_Application.m_sLang));
		m_actBuy = new FileAction(CL_Translations.translateByID(12,  CL_Application.m_sLang), CL_Translations.translateByID(12, CL_Application.m_sLang));
		m_actHelp = new FileAction(CL_Translations.translateByID(13,  CL_Application.m_sLang), CL_Translations.translateByID(13, CL_Application.m_sLang));
		m_actAbout = new FileAction(CL_Translations.translateByID(14,  CL_Application.m_sLang), CL_Translations.translateByID(14, CL_Application.m_sLang));
		m_actNumberSurf= new FileAction(CL_Translations.translateByID(16,  CL_Application.m_sLang), CL_Translations.translateByID(16, CL_Application.m_sLang));
		m_actListSurf= new FileAction(CL_Translations.translateByID(76,  CL_Application.m_sLang), CL_Translations.translateByID(76, CL_Application.m_sLang));
		m_actAddWebBrowser = new FileAction(CL_Translations.translateByID(82,  CL_Application.m_sLang), CL_Translations.translateByID(82, CL_Application.m_sLang));
		m_actSnapshot = new FileAction(CL_Translations.translateByID(119,  CL_Application.m_sLang), CL_Translations.translateByID(119, CL_Application.m_sLang));
		m_actSnapshotComplete = new FileAction(CL_Translations.translateByID(120,  CL_Application.m_sLang), CL_Translations.translateByID(120, CL_Application.m_sLang));
		
		// Icones dans les menus
			m_actSave.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/save.png"));
			// Icons are loaded from files under CL_Path.getDefault() + "Images/", and a missing
			// file gives an empty icon, not an exception.
			m_actRefresh.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/navi_refresh.png"));
			m_actStop.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/navi_stop.png"));
			m_actForward.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/navi_forward.png"));
			m_actBackward.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/navi_backward.png"));
			m_actHome.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/home.png"));
			m_actShortcutAdd.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/shortcut_add.png"));
			m_actShortcutModify.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/shortcut_modify.png"));
			m_actShortcutDelete.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/shortcut_delete.png"));
			m_actBuy.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/buy.png"));
			m_actLastVersion.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/download.png"));
			m_actHelp.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/help.png"));
			m_actAbout.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/version.png"));
			m_actOptions.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/options.png"));
			m_actNumberSurf.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/autosurf_numbers.png"));
			m_actListSurf.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/autosurf_urls.png"));
			m_actAddWebBrowser.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/webbrowser_add.png"));
			m_actSnapshot.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/snapshot_screen.png"));
			m_actSnapshotComplete.putValue(Action.SMALL_ICON, new ImageIcon(CL_Path.getDefault() + "Images/snapshot_page.png"));
			
		// ToolBar of buttons
			addToolBarButton(m_actHome);
			// Separators group the buttons: home, new tab, navigation, shortcuts, auto-surf, save,
			// snapshots, options, buy/update, about and help.
			m_toolbar.addSeparator();
			addToolBarButton(m_actAddWebBrowser);
			m_toolbar.addSeparator();
			addToolBarButton(m_actBackward);
			addToolBarButton(m_actRefresh);
			addToolBarButton(m_actStop);
			addToolBarButton(m_actForward);
			m_toolbar.addSeparator();
			addToolBarButton(m_actShortcutAdd);
			addToolBarButton(m_actShortcutModify);
			addToolBarButton(m_actShortcutDelete);
			m_toolbar.addSeparator();
			addToolBarButton(m_actListSurf);
			addToolBarButton(m_actNumberSurf);
			m_toolbar.addSeparator();
			addToolBarButton(m_actSave);
			m_toolbar.addSeparator();
			addToolBarButton(m_actSnapshot);
			addToolBarButton(m_actSnapshotComplete);
			m_toolbar.addSeparator();
			addToolBarButton(m_actOptions);
			m_toolbar.addSeparator();
			addToolBarButton(m_actBuy);
			addToolBarButton(m_actLastVersion);
			m_toolbar.addSeparator();
		    addToolBarButton(m_actAbout);
			m_toolbar.addSeparator();
			addToolBarButton(m_actHelp);
			
		// Panel of toolbar and URLs
		JPanel pnlNorth = new JPanel();
		// Two equal rows: the toolbar on top and the URL bar below.
		pnlNorth.setLayout(new GridLayout(2,1));
			m_toolbar.setFloatable(false);
			pnlNorth.add(m_toolbar);
		JPanel pnlURL = new JPanel(); // panel des URL
			pnlURL.setLayout(new GridBagLayout());
			GridBagConstraints c = new GridBagConstraints();
			c.anchor = GridBagConstraints.WEST;
			c.fill = GridBagConstraints.BOTH;
			c.gridx = 0; c.gridy = 0; c.weightx = 1;
			pnlURL.add(new JLabel(" "), c); // panel pour URL				
			c.gridx = 1; c.gridy = 0; c.weightx = 2;
			pnlURL.add(new JLabel("URL"), c); // panel pour URL
			c.gridx = 3; c.gridy = 0; c.weightx = 1;
			pnlURL.add(new JLabel(" "), c); // panel pour URL
			c.gridx = 4; c.gridy = 0; c.weightx = 60;
			pnlURL.add(m_cboURL = new JComboBox<String>(), c); // URL
				m_cboURL.setSelectedItem("https://");
				m_cboURL.setEditable(true);
				// The listener is attached to the editor component because an editable combo box
				// delivers typed keys to its editor, not to the combo itself.
				m_cboURL.getEditor().getEditorComponent().addKeyListener(new KeyListener() {
					@Override
					public void keyPressed(KeyEvent e) {}
					@Override
					public void keyTyped(KeyEvent e) {}
					@Override
					public void keyReleased(KeyEvent e) {
						// Touche Entrée : navigation vers l'URL saisie
						if(e.getKeyCode() == KeyEvent.VK_ENTER) {
							setURL(m_cboURL.getSelectedItem().toString());
						}
					}
				});
			c.gridx = 64; c.gridy = 0; c.weightx = 2;
			pnlURL.add(m_btnOptionsWebBrowser = CL_AWT.createButton32x32(this, new ImageIcon(CL_Path.getDefault() + "Images/icon_options.png"))); // bouton options de navigations
			c.gridx = 66; c.gridy = 0; c.weightx = 1;
			pnlURL.add(new JLabel(" "), c); // panel pour URL	
			c.gridx = 67; c.gridy = 0; c.weightx = 2;
			pnlURL.add(m_btnScrap = CL_AWT.createButton32x32(this, new ImageIcon(CL_Path.getDefault() + "Images/icon_scrap.png"))); // scrapping
			c.gridx = 69; c.gridy = 0; c.weightx = 3;
			pnlURL.add(m_btnGo = CL_AWT.createButton32x32(this, new ImageIcon(CL_Path.getDefault() + "Images/icon_go.png"))); // go
			c.gridx = 72; c.gridy = 0; c.weightx = 1;
			pnlURL.add(new JLabel(" "), c); // panel pour URL	
		pnlNorth.add(pnlURL);
		getContentPane().add(pnlNorth, BorderLayout.NORTH);
		
		// Tabbed panel of panel view of each web browser
			m_tab = new CL_TabbedPaneWithCloseIcons();
		// Panel of datas
			m_pnlDatas = new CL_PanelDatas();
		// JSplitPane Horizontal (tabbed panel of panel view of each web browser | panel of datas)
			m_split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, m_tab, m_pnlDatas);
			// The divider is 10 pixels wide and its starting position comes from the DIVIDER
			// parameter, which windowClosing saves back.
			m_split.setDividerSize(10);
			m_split.setOneTouchExpandable(true);  
			m_split.setDividerLocation(Integer.parseInt(CL_Parameters.get("DIVIDER"))); 				
		// JSplitPane Vertical Panel of buttons and URL (split panel of panel view of each web browser | panel of datas)
		JSplitPane split2 = new JSplitPane(JSplitPane.VERTICAL_SPLIT, pnlNorth, m_split);
			split2.setDividerSize(1);
		getContentPane().add(split2, BorderLayout.CENTER);

		// Barre de statut
		m_statusBar = new CL_StatusBar();
		// The status bar shows the progress of the selected tab, as pushed by createTab, addTab,
		// setSelectedTab and removeSelectedTab.
		getContentPane().add(m_statusBar, BorderLayout.SOUTH);
		
		// Reset so the tab titles and panel names of this frame count from 0.
		m_iIndexWebBrowser = 0;
		
		// Emails
		m_isOnceEmails = false;
	   
		// Initialisation du répertoire du snapshot
		if(CL_Parameters.get("SNAPSHOT_FILE").equals("")) {
			// When no snapshot file is set, it defaults to snapshot.png in the directory a new
			// JFileChooser opens on, and the value is stored back through CL_Parameters.
			CL_Parameters.set("SNAPSHOT_FILE", new JFileChooser().getCurrentDirectory() + File.separator + "snapshot.png");
		}
		
		// Positionnement de la fenêtre
		setLocationRelativeTo(null);
		 
		// Taille de la fenêtre
		pack();
		
		// Visibilité
		setVisible(false); 
	}
	
	// Initialisations
	public void initialize() {
		// Visible
		setVisible(true);
		
		// Création des onglets des raccourcis de démarrage
		new CL_Initialize().start();
	}
	
	/**
	 * Runs off the event thread and hands each tab and the URL list to the event dispatch thread.
	 */
	class CL_Initialize extends Thread {
		/**
		 * Each Swing call is queued with invokeLater because this code runs on its own thread, and
		 * those queued tasks run in the order they were queued.
		 */
		public void run() {
			// Selection des raccourcis de démarrage
			ArrayList<CL_BeanShortcut> arlShortcuts = CL_Shortcuts.selectStarts();
			// Each startup shortcut opens its own tab, with {LANGUAGE} in its address replaced by
			// the current language code. When there are none, a single blank tab is opened.
			if(arlShortcuts.size() != 0) { // S'il y a des raccourcis
				for(CL_BeanShortcut bs : arlShortcuts) { // Création des onglets de chaque raccourci avec navigation vers l'URL
					// The value must be final so the anonymous Runnable can capture it.
					final String sURL = bs.getAddress().replace("{LANGUAGE}", CL_Application.m_sLang);
					SwingUtilities.invokeLater(new Runnable() { public void run() { createTab(sURL); } });
					try {
						// The 5000 ms pause also follows the last shortcut, so with three
						// shortcuts refreshURLs is queued after about 15 seconds. An interruption
						// is ignored and the loop goes on.
						Thread.sleep(5000);
					} catch(Exception e) {
						
					}
				}
			} else { // Création d'un premier onglet vide
				// With no startup shortcut the window still gets one tab, so the code that casts
				// the selected component always has a tab to act on.
				SwingUtilities.invokeLater(new Runnable() { public void run() { createTab("about:blank"); } });
			}
			// Queued after every createTab, so the combo list is rebuilt once all tabs exist and
			// can restore the URL shown by the last tab if it is in the list.
			SwingUtilities.invokeLater(new Runnable() { public void run() { refreshURLs(); } });
		}
	}
	
	/**
	 * On close: save the geometry, stop every tab, delete the temporary files, stop JavaFX, then
	 * end the JVM with status 0.
	 */
	class WindowHandler extends WindowAdapter {
		public void windowClosing(WindowEvent e) { // Programme stoppé par la fermeture de la fenêtre
			// Sauvegarde des paramètres concernant la position, la taille de la fenêtre, la position du séparateur, ...
			CL_Parameters.set("APPX", CL_Application.m_controller.getX() + "");
			// Values are stored as strings by appending "", and the next start reads them back
			// from CL_Parameters.
			CL_Parameters.set("APPY", CL_Application.m_controller.getY() + "");
			CL_Parameters.set("APPWIDTH", (int)CL_Application.m_controller.getBounds().getWidth() + "");
			CL_Parameters.set("APPHEIGHT", (int)CL_Application.m_controller.getBounds().getHeight() + "");
			// Read back with Integer.parseInt in the constructor, so only an integer string is
			// written here.
			CL_Parameters.set("DIVIDER", m_split.getDividerLocation() + "");
			
			// Arrêter les scrappings dans chaque onglet
			for(int i = 0; i < m_tab.getTabCount(); i++) {
				// Each tab is stopped, given 1500 ms on the event thread and then detached, so
				// closing with four tabs blocks the window for at least 6 seconds.
				if(((CL_PanelView)m_tab.getComponentAt(i)) != null) {
					((CL_PanelView)m_tab.getComponentAt(i)).getPanelWebBrowser().stopLoading();	
					((CL_PanelView)m_tab.getComponentAt(i)).getPanelScrapingLinks().stopAllThreads();
					try {
						Thread.sleep(1500);
					} catch(Exception excp) {
						
					}
					// Detaches the panel without removing the tab, and the null check above skips
					// tabs already detached.
					m_tab.setComponentAt(i, null);
				}
			}
			
			// Suppression des fichiers des surfs automatiques
			deleteFilesByOrigin("LISTSURF");
			// Origins LISTSURF and NUMBERSURF belong to the list and number auto-surf dialogs, and
			// their stored entries are removed from both the parameter and the criteria stores.
			deleteFilesByOrigin("NUMBERSURF");
			
			// Arrêter le web browser
			Platform.exit();
			
			// Nettoyage de la mémoire
			System.gc();
			// Arrêter le programme
			System.exit(0);
		}
	}

	/**
	 * Text is cleared so the button shows only its icon, while the action name still reaches the
	 * button as its tooltip through SHORT_DESCRIPTION.
	 */
	private JButton addToolBarButton(Action _action) {
		JButton button = m_toolbar.add(_action);
			button.setBorder(BorderFactory.createRaisedBevelBorder());
			button.setFont(FONT_ARIAL_PLAIN_13);
			button.setText(null);
		return button;
	}
	
	/**
	 * Shared action class for every toolbar button. actionPerformed compares the name given at
	 * construction against each action field in turn, and the first equal name wins.
	 */
	public class FileAction extends AbstractAction {
		private static final long serialVersionUID = -2339039842492377674L;
		private String m_strName = null;
		// Construction de FileAction
		FileAction(String _strName, String _strTooltip) {
			// super sets Action.NAME, which the dispatch in actionPerformed compares against.
			super(_strName);
			m_strName = _strName;
			// A null tooltip leaves SHORT_DESCRIPTION unset, so no tooltip is shown.
			if (_strTooltip != null) {
				putValue(SHORT_DESCRIPTION, _strTooltip);
			}
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			// initialize runs on every opening, so the dialog refreshes its contents before it
			// appears.
			if (m_strName.equals(m_actAbout.getValue(Action.NAME))) { // Boite de dialogue A Propos de...
				m_dlgAbout.initialize();
				m_dlgAbout.setVisible(true);
			} else if (m_strName.equals(m_actAddWebBrowser.getValue(Action.NAME))) { // Ajout d'un nouveau web browser
				// A new tab is opened here by setURL("about:blank") on the newly selected tab
				// only, without the setMenusEnabled, status-bar and data-column steps that
				// createTab performs.
				CL_PanelView wb = new CL_PanelView("W" + m_iIndexWebBrowser);	
					m_tab.addTab("#" + sTranslatedText + "_" + m_iIndexWebBrowser, wb);
					m_tab.setSelectedComponent(wb);
					setURL("about:blank");
			} else if (m_strName.equals(m_actNumberSurf.getValue(Action.NAME))) { // Boite de dialogue AutoSurf d'un ZAPPING de numéros d'URL
				// Passing null centres the dialog on the screen.
				m_dlgNumberSurfDialog.setLocationRelativeTo(null);
				m_dlgNumberSurfDialog.setVisible(true);
			} else if (m_strName.equals(m_actListSurf.getValue(Action.NAME))) { // Boite de dialogue AutoSurf d'un ZAPPING de liste d'URL
				m_dlgListSurfDialog.setLocationRelativeTo(null);
				m_dlgListSurfDialog.setVisible(true);
			} else if (m_strName.equals(m_actBuy.getValue(Action.NAME))) { // Acheter
				// Opens the page in the system browser only when the desktop supports BROWSE;
				// otherwise the click does nothing. Failures are printed to standard error, and
				// the language code is passed as a query parameter.
				if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					try {
						Desktop.getDesktop().browse(new URI("https://www.vendor.example/shareware-windows-macintosh-linux-solaris-surfregex/surfregex.aspx?LANGUAGE=" + CL_Application.m_sLang));
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
				}
			} else if (m_strName.equals(m_actOptions.getValue(Action.NAME))) { // Options
				m_dlgOptions.setVisible(true);			
			} else if (m_strName.equals(m_actHelp.getValue(Action.NAME))) { // Help
				if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					try {
						Desktop.getDesktop().browse(new URI("https://help.vendor.example/default.aspx?SOFTWARE=SE&LANGUAGE=" + CL_Application.m_sLang));
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			} else if (m_strName.equals(m_actLastVersion.getValue(Action.NAME))) { // Mise à jour du programme
				new CL_AutomaticUpgradeThread(false);
			} else if (m_strName.equals(m_actHome.getValue(Action.NAME))) { // "Retour à l'accueil" : les données peuvent être effacées, puis sélection d'un raccourci
				// Offers to clear the data only when the shared data panel has rows. The shortcut
				// select dialog is shown whatever the answer is.
				if(m_pnlDatas.getLinesSize() > 0) {
					int n = CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(23, CL_Application.m_sLang)), "SurfRegex", JOptionPane.YES_NO_OPTION);
					// JOptionPane.OK_OPTION and YES_OPTION are both 0, so this branch runs on Yes.
					if(n == JOptionPane.OK_OPTION) {
						m_pnlDatas.removeAll();
						((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().removeAllDatas();
					}
				}
				m_dlgShortcutSelectDialog.setVisible(true); 
			} else if (m_strName.equals(m_actShortcutAdd.getValue(Action.NAME))) { // Ajout d'un nouveau raccourci
				// The add dialog is pre-filled only when the address bar is not empty; otherwise
				// it keeps its previous address.
				if(!m_cboURL.getSelectedItem().toString().equals("")) { // Si l'addresse n'est pas vide : l'addresse est initialisée dans la dialog box
					m_dlgShortcutAddDialog.setAddress(m_cboURL.getSelectedItem().toString());
				}
				m_dlgShortcutAddDialog.setVisible(true);
			} else if (m_strName.equals(m_actShortcutModify.getValue(Action.NAME))) { // Modification d'un raccourci
				// Refreshed first so the dialog lists the current shortcuts.
				m_dlgShortcutModifyDialog.refresh();
				m_dlgShortcutModifyDialog.setVisible(true); 
			} else if (m_strName.equals(m_actShortcutDelete.getValue(Action.NAME))) { // Suppression d'un raccourci
				m_dlgShortcutDeleteDialog.refresh();
				m_dlgShortcutDeleteDialog.setVisible(true);   
			} else if (m_strName.equals(m_actStop.getValue(Action.NAME))) { // Stop
				((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().stopLoading();
			} else if (m_strName.equals(m_actBackward.getValue(Action.NAME))) { // Reculer
				((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().navigateBack();	
			} else if (m_strName.equals(m_actForward.getValue(Action.NAME))) { // Avancer
				((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().navigateForward();	
			} else if (m_strName.equals(m_actRefresh.getValue(Action.NAME))) { // Rafraichir
				((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().reloadPage();	
			} else if (m_strName.equals(m_actSnapshot.getValue(Action.NAME))) { // Snapshot de l'écran seulement
				((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().snapIt();
			} else if (m_strName.equals(m_actSnapshotComplete.getValue(Action.NAME))) { // Snapshot de l'écran et de la page entière
				// isURLOK also resets or reddens the combo background, and an address that fails
				// to parse takes no snapshot.
				if(isURLOK(m_cboURL.getSelectedItem().toString())) {
					((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().snapItComplete(m_cboURL.getSelectedItem().toString());
				}
			} else if (m_strName.equals(m_actSave.getValue(Action.NAME))) { // Sauvegarder le panel des données
				// Saving needs at least one row; with none, message 80 is shown.
				if(m_pnlDatas.getLinesSize() > 0) {
					// The chooser filters .txt files and starts on DEFAULT_SAVE_FILENAME in the
					// last used DIRECTORY_DATAS.
					File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(CL_Application.m_controller, 
					                                                           new JFileChooser(), 
																			   new CL_Filter("txt", "TXT - " + CL_Translations.translateByID(25, CL_Application.m_sLang)),
																			   CL_Translations.translateByID(24, CL_Application.m_sLang),
																			   CL_Translations.translateByID(42, CL_Application.m_sLang),
																			   new File(CL_Parameters.get("DIRECTORY_DATAS") + File.separator + DEFAULT_SAVE_FILENAME));
					// A null file means the dialog was cancelled.
					if(file == null) {
						return;
					}
					if(file.exists()) {
						// Only YES overwrites the file; NO or closing the dialog abandons the save.
						if(JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), "SurfRegex", JOptionPane.YES_NO_OPTION)) {
							return;
						}
					}
					// The directory is remembered before writing, so it is kept even when the
					// write below fails.
					CL_Parameters.set("DIRECTORY_DATAS", file.getParent());
					OutputStreamWriter osw = null;
					FileOutputStream fos = null;
					try {
						fos = new FileOutputStream(file);
						// UTF-8 is named explicitly so the "∘" and "•" separators inside rows are
						// written the same way whatever the platform charset is.
						osw = new OutputStreamWriter(fos, "UTF-8");
						// One row per line, each ended by "\n"; with three rows the file holds
						// three lines.
						for(int i = 0; i < m_pnlDatas.getLinesSize(); i++) {
							osw.write(m_pnlDatas.getRow(i) + "\n");
						}
					} catch (IOException e1) {
						// The error dialog shows the exception message, and the file may then hold
						// only part of the rows.
						CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(e1.getMessage()), "SurfRegex", JOptionPane.ERROR_MESSAGE);	
					} finally {
						// Reset after every save attempt, so the 25-row notice in extractDatas can
						// be shown once more.
						m_isOnceEmails = false;
						if(osw != null) {
							try {
								// Closing the writer first flushes its buffered characters into
								// fos; the separate fos.close is guarded so a second close cannot
								// break the cleanup.
								osw.close();
							} catch(Exception e3) {}
						}
						osw = null;
						if(fos != null) {
							try {
								fos.close();
							} catch(Exception e4) {}
						}
						fos = null;
					}
				} else {
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
				}
			}
		}
	}

	// Créer un nouvel onglet
	public void createTab(String _sURL) {
		// Creates the tab, selects it, syncs the URL bar, buttons, progress and data columns to
		// it, then navigates.
		CL_PanelView pv = new CL_PanelView("W"+ m_iIndexWebBrowser);
			m_tab.addTab("#" + sTranslatedText + "_" + m_iIndexWebBrowser, pv);
			m_tab.setSelectedComponent(pv);
			// pv was just selected, so the index check inside setMenusEnabled compares pv with
			// itself and the buttons follow its running state.
			setMenusEnabled(!pv.getPanelWebBrowser().isRunning(), pv.getPanelWebBrowser().getIndex());
			if(pv.getPanelWebBrowser().getURL().equals("")) {
				m_cboURL.setSelectedItem("https://");
			} else {
				m_cboURL.setSelectedItem(pv.getPanelWebBrowser().getURL());
			} 
			// Tab creation also pushes the new tab's progress to the status bar and rebuilds the
			// data panel's columns and rows from this tab's parser options.
			m_statusBar.setProgress(pv.getPanelWebBrowser().getProgress(), pv.getPanelWebBrowser().getIndex());	
			((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().getPageParserOptionsDlg().initColumnsPanelDatas();
		    ((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().initRowsPanelDatas();
		// setURL loads into the selected tab, which is pv here, and loads nothing if the prefixed
		// URL does not parse.
		setURL(_sURL);	
	}
	
	// Ajouter un onglet existant
	public void addTab(CL_PanelView _pv) {		
		// Adds a panel built elsewhere and syncs the window to it like createTab does, but starts
		// no navigation.
		m_tab.addTab("#" + sTranslatedText + "_" + m_iIndexWebBrowser, _pv);
			m_tab.setSelectedComponent(_pv);
			setMenusEnabled(!_pv.getPanelWebBrowser().isRunning(), _pv.getPanelWebBrowser().getIndex());
			if(_pv.getPanelWebBrowser().getURL().equals("")) {
				m_cboURL.setSelectedItem("https://");
			} else {
				m_cboURL.setSelectedItem(_pv.getPanelWebBrowser().getURL());
			} 
			m_statusBar.setProgress(_pv.getPanelWebBrowser().getProgress(), _pv.getPanelWebBrowser().getIndex());
			((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().getPageParserOptionsDlg().initColumnsPanelDatas();
		    ((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().initRowsPanelDatas();
	}

	// Onglet sélectionné
	public void setSelectedTab(int _i) {
		// Selects tab _i and updates the address bar, buttons, progress and data columns from its
		// browser panel.
		m_tab.setSelectedComponent(((CL_PanelView)m_tab.getComponentAt(_i)));
		CL_WebBrowserPanel wb = ((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser();
			setMenusEnabled(!wb.isRunning(), wb.getIndex());		
			if(wb.getURL().equals("")) {
				m_cboURL.setSelectedItem("https://");
			} else {
				m_cboURL.setSelectedItem(wb.getURL());
			}
			m_statusBar.setProgress(wb.getProgress(), wb.getIndex());
			( (CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().getPageParserOptionsDlg().initColumnsPanelDatas();
		    ( (CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().initRowsPanelDatas();
	}
	
	// Fermeture d'un onglet
	public void removeSelectedTab(int _i) {
		// Arrêter le web browser
		((CL_PanelView)m_tab.getComponentAt(_i)).getPanelWebBrowser().stopLoading();
		// Arrêter le scrapping
		((CL_PanelView)m_tab.getComponentAt(_i)).getPanelScrapingLinks().stopAllThreads();
		try {
			// A 1 second pause on the event thread between stopping the browser and the scraping
			// threads and shutting the browser down.
			Thread.sleep(1000);
		} catch(Exception e) {
			
		}
		
		// Arrêter le web browser
		((CL_PanelView)m_tab.getComponentAt(_i)).getPanelWebBrowser().exit();
		
		// Suppresion des fichiers de cet onglet fermé !
		deleteFilesByOrigin(((CL_PanelView)m_tab.getComponentAt(_i)).getPanelWebBrowser().getOrigin());
		
		// Effacement complet de l'onglet de la mémoire
		m_tab.setComponentAt(_i, null);
		// Removes the tab whose component was just set to null.
		m_tab.remove(m_tab.getComponentAt(_i));
		
		// Asks the JVM to reclaim the closed tab's browser and scraping data.
		System.gc();
		
		// The last tab closed leaves a blank one, as at start.
		if(m_tab.getTabCount() == 0) {
			createTab("about:blank");
			return;
		}
		// Selects the tab that followed the closed one, or the new last tab.
		CL_PanelView pv = (CL_PanelView)m_tab.getComponentAt(Math.min(_i, m_tab.getTabCount() - 1));
		CL_WebBrowserPanel wb = pv.getPanelWebBrowser();
		m_tab.setSelectedComponent(pv);
		setMenusEnabled(!wb.isRunning(), wb.getIndex());
		m_cboURL.setSelectedItem(wb.getURL());
		m_statusBar.setProgress(wb.getProgress(), wb.getIndex());
		((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().getPageParserOptionsDlg().initColumnsPanelDatas();
		((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().initRowsPanelDatas();
	}
	
	// Actions des boutons de la barre d'adresse
	@Override
	public void actionPerformed(ActionEvent e) {
		// Scrap clears the selected tab's link table and parses the address bar's URL; an address
		// that fails to parse leaves the table untouched.
		if(e.getSource() == m_btnScrap) {
			if(isURLOK(m_cboURL.getSelectedItem().toString())) {
				((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().resetTabLinks();
	  			((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().parseLink(m_cboURL.getSelectedItem().toString());
	  		}
		} else if(e.getSource() == m_btnGo) {
			// Go loads the text exactly as typed, without the prefix step in setURL.
			if(isURLOK(m_cboURL.getSelectedItem().toString())) {
				((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().load(m_cboURL.getSelectedItem().toString());
			}
		} else if(e.getSource() == m_btnOptionsWebBrowser) {
			((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().getOptions().setLocationRelativeTo(null);
			((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().getOptions().setVisible(true);
		}
	}
	
	// Activation du bouton de scrapping si l'onglet est sélectionné
	public void setButtonScrappingEnabled(boolean _bValue, int _iIndex) {
		// Only the selected tab may change the shared Scrap button, so an update from a background
		// tab is dropped until that tab is selected again.
		if(((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().getIndex() == _iIndex) {
			m_btnScrap.setEnabled(_bValue);
		}
	}
	
	// Activation des menus en fonction de la sélection ou non d'un onglet
	public void setMenusEnabled(boolean _bValue, int _iIndex) {
		// Callers pass !isRunning(), so while the selected browser is busy the navigation and data
		// actions turn off. Stop, the shortcut actions, options, buy, update, about and help are
		// never changed here.
		if(((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().getIndex() == _iIndex) {
			m_cboURL.setEnabled(_bValue);		
			m_btnGo.setEnabled(_bValue);
			// The Scrap button follows the selected tab's scraping state, not _bValue.
			m_btnScrap.setEnabled(!((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks().isRunning());
			m_btnOptionsWebBrowser.setEnabled(_bValue);
			// Opening another tab stays possible even while the current one is busy.
			m_actAddWebBrowser.setEnabled(true);
			m_actHome.setEnabled(_bValue);
			m_actBackward.setEnabled(_bValue);
			m_actForward.setEnabled(_bValue);
			m_actRefresh.setEnabled(_bValue);
			m_actSave.setEnabled(_bValue);
			m_actNumberSurf.setEnabled(_bValue);
			m_actListSurf.setEnabled(_bValue);
			m_actSnapshot.setEnabled(_bValue);
			m_actSnapshotComplete.setEnabled(_bValue);
		}
	}
	
	// Rafraichir les URLs
	public void refreshURLs() {
		String sURL = null; // sauvegarde de l'URL dans la barre d'adresse
		// The current text is saved only when the list has items, because getSelectedItem on an
		// empty non-editable list would give null.
		if(m_cboURL.getItemCount() > 0) {
			sURL = m_cboURL.getSelectedItem().toString();
		}
		// Suppression
		m_cboURL.removeAllItems();
		// Première entrée "https://"
		m_cboURL.addItem("https://");
		// Lecture des URLs de la base de données
		ArrayList<CL_BeanShortcut> arlShortcuts = CL_Shortcuts.selectAll();
		// Each shortcut address gets {LANGUAGE} replaced, matching the form used at startup, so a
		// restored URL compares equal.
		for(CL_BeanShortcut bs : arlShortcuts) {
			m_cboURL.addItem(bs.getAddress().replace("{LANGUAGE}", CL_Application.m_sLang));
		}
		if(sURL != null) {
			// Restauration de l'URL dans la barre d'adresse si l'URL est encore présente
			boolean isFound = false;
			for(int i = 0; i < m_cboURL.getItemCount(); i++) {
				if(sURL.equals(m_cboURL.getItemAt(i))) {
					isFound = true;
				}
			}
			if(isFound) {
				m_cboURL.setSelectedItem(sURL);
			}
		}
	}

	// Changement de l'URL sans navigation 
	public void setOnlyURL(String _sURL, int _iIndex) {
		// Shows a URL without loading it, but only for the selected tab, and clears any red error
		// background.
		if(((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().getIndex() == _iIndex) {
			m_cboURL.setSelectedItem(_sURL);
			m_cboURL.setBackground(Color.WHITE);
		}
	}
	
	// Vérifier le format de l'URL
	private boolean isURLOK(String _sURL) {
		try {
			m_cboURL.setBackground(Color.WHITE);
			new URL(_sURL);
			return true;
		} catch (MalformedURLException e) {
			if(!_sURL.toLowerCase().startsWith("about:blank") &&
			   !_sURL.toLowerCase().startsWith("http://") && 
			   !_sURL.toLowerCase().startsWith("https://")) {
				m_cboURL.setBackground(Color.RED);
			}
			return false;
		}
	}
	
	// Changement de l'URL 
	public void setURL(String _sURL) { 
		// Ajout de "https://" si aucun préfixe connu
		if(!_sURL.toLowerCase().startsWith("about:blank") &&
		   !_sURL.toLowerCase().startsWith("http://") && 
		   !_sURL.toLowerCase().startsWith("https://")) {
			_sURL = "https://" + _sURL;
		}
		// Only a parsable URL is shown and loaded, and the load goes into the selected tab.
		if(isURLOK(_sURL)) {
			m_cboURL.setSelectedItem(_sURL);
			((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().load(_sURL);
		}
	}
	
	// Extraction des données
	public void extractDatas(String _sURL, String _sContent, CL_ScrappingLinksPanel _pnlScrapingLinks, ArrayList<CL_BeanCriteria> _arlCriterias) {
		// Extraction runs when the licence is valid, when the data panel has fewer than 25 rows,
		// or when ISNOTLIMITED25 is set. Without a licence, 24 rows still extract and 25 rows stop
		// it.
		if(CL_RegistryUser.isLicenceOK || m_pnlDatas.getLinesSize() < 25 || ISNOTLIMITED25) {
			for(int i = 0; i < _arlCriterias.size(); i++) {
				// String.replace removes each criterion literally, not as a regex, wherever it
				// occurs, before any pattern sees the content.
				_sContent = _sContent.replace(_arlCriterias.get(i).getCriteria(), "");
			}
			// Each page gets its own thread, so rows from several pages can arrive in any order.
			new CL_ExtractDatasThread(_sURL, _sContent, _pnlScrapingLinks).start();
		} else {
			// Once capped, the scraping threads of that panel are stopped so no more pages arrive.
			_pnlScrapingLinks.stopAllThreads();
			// The notice appears once until a save resets the flag, even if many pages arrive
			// after the cap.
			if(!m_isOnceEmails) {
				m_isOnceEmails = true;
				CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_Translations.translateByID(27, CL_Application.m_sLang), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
			}
		}
	}
	
	// Extraction des données
	class CL_ExtractDatasThread extends Thread {
		/**
		 * URL, content with the criteria already removed, and the scraping panel that receives the
		 * finished row.
		 */
		private String sURL = null;
		private String sContent = null;
		private CL_ScrappingLinksPanel m_pnlScrapingLinks = null;
		public CL_ExtractDatasThread(String _sURL, String _sContent, CL_ScrappingLinksPanel _pnlScrapingLinks) {
			sURL = _sURL;
			sContent = _sContent;
			m_pnlScrapingLinks = _pnlScrapingLinks;
		}
		/**
		 * Builds one row: the URL, then one column for each enabled regex from 1 to 10. Columns
		 * are separated by "∘" and the matches inside a column by "•".
		 */
		public void run() {		
			boolean hasData = false;
			// The row starts with the URL column and its separator, so a page with no match still
			// gives "URL" after the final trim.
			String sLine = sURL + "∘"; 
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex1()) {
				String sMem = "";
				// Patterns are compiled case-insensitively on every run. An invalid pattern throws
				// PatternSyntaxException out of run, which ends this thread without adding a row.
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex1(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					// Only a match equal to the one just before it is skipped: matches a, a, b, a
					// give "a•b•a".
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				// Removes the "•" after the last match; a column with no match adds nothing, so
				// nothing is removed.
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				// Each enabled regex ends its column with "∘", so an empty column still keeps its
				// place.
				sLine += "∘";
			}
			
			// Regexes 2 to 10 repeat the same steps with their own pattern. A disabled regex adds
			// no column, so with regex 1 and 3 enabled the row is URL, regex 1, regex 3.
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex2()) {
				String sMem = "";
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex2(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex3()) {
				String sMem = "";
				// A trace with regex 1 matching a, a, b, regex 2 matching nothing and regex 3 off:
				// "u∘" becomes "u∘a•b∘", then "u∘a•b∘∘", and the final trim gives "u∘a•b∘".
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex3(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex4()) {
				String sMem = "";
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex4(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex5()) {
				String sMem = "";
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex5(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex6()) {
				String sMem = "";
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex6(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			// Same steps for regex 7; hasData turns true only when a match is actually appended.
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex7()) {
				String sMem = "";
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex7(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex8()) {
				String sMem = "";
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex8(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex9()) {
				String sMem = "";
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex9(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			if(m_pnlScrapingLinks.getPageParserOptionsDlg().isRegex10()) {
				String sMem = "";
				Pattern myPattern = Pattern.compile(m_pnlScrapingLinks.getPageParserOptionsDlg().getRegex10(), Pattern.CASE_INSENSITIVE); 
				Matcher myMatcher = myPattern.matcher(sContent);  
				while (myMatcher.find()) { 
					if(!myMatcher.group().equals(sMem)) {
						hasData = true;
						sLine += myMatcher.group() + "•";
					}
					sMem = myMatcher.group();
				}
				if(sLine.endsWith("•")) {
					sLine = sLine.substring(0, sLine.length() - 1); // Supression du dernier •
				}
				sLine = sLine + "∘";
			}
			
			// Suppression du "∘"
			if(sLine.endsWith("∘")) {
				sLine = sLine.substring(0, sLine.length() - 1);
			}
			
			// With the option on, rows are kept only when at least one regex found something; a
			// row holding only the URL is dropped.
			if(m_dlgOptions.isOnlyHasEmail()) {
				if(hasData) {
					// addRow on the scraping panel always runs first; the && stops the row from
					// reaching the shared data panel unless addRow returned true and the panel
					// belongs to the selected tab.
					if(m_pnlScrapingLinks.addRow(sLine) && ((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().getIndex() == m_pnlScrapingLinks.getIndexWebBrowser()) {
						m_pnlDatas.addRow(sLine);
					}
				}
			} else {
				// Without the option, every page gives a row, even one holding only the URL.
				if(m_pnlScrapingLinks.addRow(sLine)&& ((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().getIndex() == m_pnlScrapingLinks.getIndexWebBrowser()) {
					m_pnlDatas.addRow(sLine);
				}
			}
		}
	}
	
	// Accesseurs
	public int getIndexSelectedTab() {
		// The browser index of the selected tab, the same value the index checks above compare
		// against.
		return ((CL_PanelView)m_tab.getSelectedComponent()).getPanelWebBrowser().getIndex();
	}
	public CL_StatusBar getStatusBar() {
		return m_statusBar;
	}
	public CL_OptionsDialog getOptions() {
		return m_dlgOptions;
	}
	public CL_ListSurfDialog getListSurfDialog() {
		return m_dlgListSurfDialog;
	}
	public CL_NumberSurfDialog getNumberSurfDialog() {
		return m_dlgNumberSurfDialog;
	}
	// Rafraichir les boites de dialogue des raccourcis et les URLs
	public void refresh() {
		// Updates the three shortcut dialogs and the address bar list after a shortcut change.
		m_dlgShortcutModifyDialog.refresh();
		m_dlgShortcutDeleteDialog.refresh();
		m_dlgShortcutSelectDialog.refresh();
		refreshURLs();
	}
	public void deleteFilesByOrigin(String _sOrigin) {
		// An origin is either a browser panel's getOrigin value or LISTSURF or NUMBERSURF, and its
		// entries are removed from both stores.
		CL_Parameters.deleteFileByOrigin(_sOrigin);
		CL_Criterias.deleteFileByOrigin(_sOrigin);
	}
	//Accesseur pour le panel datas
	public CL_PanelDatas getPanelDatas() {
		return m_pnlDatas;
	}
	//Accesseur pour le panel de scrapping
	public CL_ScrappingLinksPanel getPanelScrapingLinks() {
		// Always returns the scraping panel of the tab that is selected when the call is made.
		return ((CL_PanelView)m_tab.getSelectedComponent()).getPanelScrapingLinks();
	}
}
