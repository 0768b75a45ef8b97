package Scrapping;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Application.View.CL_PanelView;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Filter;
import Util.CL_Host;
import Util.CL_List;
import Util.CL_OptionOpenPane;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 *
 * Classe CL_ScrappingLinksPanel
 *
 *  Panel to parse HTML content coming from browser panel or from parameters
 * Panel pour analyser le contenu HTML provenant du panel navigateur ou a partir de parametres
 *
 * @category  	Scrapping
 *
 */
public class CL_ScrappingLinksPanel  extends JPanel implements CL_Constants, ActionListener {

	public static final long serialVersionUID = -5368306881617685557L;
	
	/** Instance of  this class */
	// Instance de cette classe.
	public CL_ScrappingLinksPanel m_this = null;
	
	/** Panel options to parse a page to get links */
	// Panel options pour analyser une page afin d'obtenir les liens. 
	public CL_PageParserOptionsDialog m_OptionsDlg = null;
	
	/** Thread to parse a page */
	// Thread pour analyser une page. 
	public CL_ScrappingLinksThread m_SurfLinkThread = null;
	
	/** Parent Panel */
	// Panel parent.
	public CL_PanelView m_pnlView = null;
	
	/** List of links visited (Parsed) */
	// Liste de liens visites (Analyses).
	public JList<String> m_lstVisitedLinks = null;
	
	/** Model for links visited (Parsed) */
	// Modele de liens visites (Analyses). 
	public DefaultListModel<String> m_modVisitedLinks = null;
	
	/** Popup view for links visited (Parsed) */
	// Vue popup pour liens visites (Analyses).
	public JPopupMenu m_popupMenuVisited = null;
	
	/** Item view for link visited (Parsed) */
	// Item vue pour lien visite (Analyse). 
	public JMenuItem m_itemVisitedOpenUrl = null;
	
	/** Item view for link visited (Parsed) */
	// Item vue pour lien visite (Analyse). 
	public JMenuItem m_itemVisitedOpenUrlWithBrowser = null;
	
	/** Item view for save all links visited (Parsed) */
	// Item vue pour enregistrer tous les liens visites (Analyse).
	public JMenuItem m_itemVisitedSaveAll = null;
	
	/** Item view for save all links visited (Parsed) with filter */
	// Item vue pour enregistrer tous les liens visites (Analyses) avec filtre.
	public JMenuItem m_itemVisitedSaveAllFilter = null;
	
	/** Item view for delete all links visited (Parsed) */
	// Item vue pour supprimer tous les liens visites (Analyses).
	public JMenuItem m_itemVisitedDeleteAll = null;
	
	/** Item view for save all links to parse */
	// Item vue pour enregistrer tous les liens a analyser. 
	public JMenuItem m_itemSaveAll = null;
	
	/** List of links unvisited (Parsed) */
	// Liste de liens non-visites (Analyses).
	public JList<String> m_lstUnVisitedLinks = null;
	
	/** Model for links unvisited (Parsed) */
	// Modele de liens non-visites (Analyses).
	public DefaultListModel<String> m_modUnVisitedLinks = null;
	
	/** Popup view for links unvisited (Parsed) */
	// Vue popup pour liens non-visites (Analyses).
	public JPopupMenu m_popupMenuUnVisited = null;
	
	/** Item view for link unvisited (Parsed) */
	// Item vue pour lien non-visite (Analyse). 
	public JMenuItem m_itemUnVisitedOpenUrl = null;
	
	/** Item view for link unvisited (Parsed) */
	// Item vue pour lien non-visite (Analyse). 
	public JMenuItem m_itemUnVisitedOpenUrlWithBrowser = null;
	
	/** Item view for save all links unvisited (Parsed) */
	//Item vue pour enregistrer tous les liens non-visites (Analyse).
	public JMenuItem m_itemUnVisitedSaveAll = null;
	
	/** Item view for save all links unvisited (Parsed) with filter */
	// Item vue pour enregistrer tous les liens non-visites (Analyses) avec filtre.
	public JMenuItem m_itemUnVisitedSaveAllFilter = null;
	
	/** Item view for delete all links unvisited (Parsed) */
	// Item vue pour supprimer tous les liens non-visites (Analyses).
	public JMenuItem m_itemUnVisitedDeleteAll = null;
	
	/** List of links with error (Parsed) */
	// Liste de liens avec erreur (Analyses).
	public JList<String> m_lstErrorLinks = null;
	
	/** Model for links with error (Parsed) */
	// Modele de liens avec erreur (Analyses).
	public DefaultListModel<String> m_modErrorLinks = null;
	
	/** Popup view for links with error (Parsed) */
	// Vue popup pour liens avec erreur (Analyses).
	public JPopupMenu m_popupMenuError = null;
	
	/** Item view for link with error (Parsed) */
	// Item vue pour lien avec erreur (Analyse).
	public JMenuItem m_itemErrorOpenUrl = null;
	
	/** Item view for link with error (Parsed) */
	// Item vue pour lien avec erreur (Analyse).
	public JMenuItem m_itemErrorOpenUrlWithBrowser = null;
	
	/** Item view for save all links with error (Parsed) */
	// Item vue pour enregistrer tous les liens avec erreur (Analyses).
	public JMenuItem m_itemErrorSaveAll = null;
	
	/** Item view for save all links with error (Parsed) with filter */
	// Item vue pour enregistrer tous les liens avec erreur (Analyses) avec filtre.
	public JMenuItem m_itemErrorSaveAllFilter = null;
	
	/** Item view for delete all links with error (Parsed) */
	// Item vue pour supprimer tous les liens avec erreur (Analyses).
	public JMenuItem m_itemErrorDeleteAll = null;
	
	/** Panel grid north */
	// Panel grille nord.
	public JPanel m_pnlButtonsNorth = null;
	
	/** Panel grid south */
	// Panel grille sud.
	public JPanel m_pnlButtonsSouth = null;
	
	/** Tab panel to select list */
	// Panel da tabulation pour selectionner une liste.
	public JTabbedPane m_tab = null;
	
	/** Button to start parsing all pages */
	// Bouton pour demarrer d'analyser toutes les pages.
	public JButton m_btnStartThreads = null;
	
	/** Button to pause parsing all pages */
	// Bouton pour mettre en pause l'analyse de toutes les pages.
	public JButton m_btnPauseThreads = null;
	
	/** Button to stop parsing all pages */
	// Bouton pour arreter l'analyse de toutes les pages.
	public JButton m_btnStopThreads = null;
	
	/** Button options dialog */
	// Bouton dialogue d'options.
	public JButton m_btnOptions = null;
	
	/** Filter on visited list */
	// Filtre sur liste visitee.
	public String m_sVisitedFilter = "*";
	
	/** Filter on unvisited list */
	// Filtre sur liste non-visitee.
	public String m_sUnVisitedFilter = "*";
	
	/** Filter on error list */
	// Filtre sur liste d'erreur.
	public String m_sErrorFilter = "*";
	
	/** TextField of url to parse */
	// Champ de texte de l'url a analyser.
	public JTextField m_txtURL = null;
	
	/** Label information of links parsed */
	// Label information des liens analyses.
	public JLabel m_lblLinks = null;
	
	/**  Label mode */
	// Label du mode.
	public JLabel m_lblMode = null;
	
	/** Translation of text link */
	// Traduction du texte pour liens.
	public String sTranslateText = null;
	
	/** Origin of the links (LISTSURF, NUMBERSURF or web browser) */
	// Origine des liens (LISTSURF, NUMBERSURF ou navigateur web).
	public String m_sOrigin = null;
	
	/** Is paused ? */
	// Est mis en pause.
	public boolean isPaused = false;
	
	/** Spinner Tempo */
	// Spinner tempo.
	public JSpinner m_spinTempo = null;
	
	/** Spinner Threads */
	// Spinner Filettes.
	public JSpinner m_spinThreads = null;
	
	/** Spinner Timeout */
	// Spinner temps d'attente.
	public JSpinner m_spinTimeout = null;
	
	/** Count of links */
	// Compte de liens.
	public int m_iLinks = 0;
	
	/** Links still to parse, kept when paused */
	// Liens restant a analyser, conserves lors de la pause.
	public ArrayList<String> m_arlLinksToParse = null;
	
	/** Domain link to parse */
	// Domain lien a analyser.
	public String m_sDomainParseLink = null;
	
	private ArrayList<String> m_arlLines = null;
	private boolean m_isRunning = false;
	
	/**
	 * Constructor
	 * 
	 * @param _pnlView Parent panel
	 * @param _sOrigin Origin of the links
	 */
	public CL_ScrappingLinksPanel(CL_PanelView _pnlView, String _sOrigin) {
		m_pnlView = _pnlView;
		
		// The panel reference is kept so that inner classes and threads can reach it.
		m_this = this;
		
		// Dialog Options
		m_OptionsDlg = new CL_PageParserOptionsDialog(_sOrigin);
		
		sTranslateText = CL_Translations.translateByID(106, CL_Application.m_sLang);	// Links
		
		m_sOrigin = _sOrigin;
		
		m_arlLines = new ArrayList<String>();
		
		// These replace the "*" defaults. A missing parameter could leave the filters null, and
		// the save actions compare them with equals.
		m_sVisitedFilter = CL_Parameters.get("VISITED_FILTER");
		m_sUnVisitedFilter = CL_Parameters.get("UNVISITED_FILTER");
		m_sErrorFilter = CL_Parameters.get("ERROR_FILTER");
		
		// List of links visited ----------------------------------------------
		// Liste de liens visites.
		
		m_modVisitedLinks = new DefaultListModel<String>();
		m_lstVisitedLinks = new JList<String>( m_modVisitedLinks );
		
		m_lstVisitedLinks.setFont(FONT_ARIAL_PLAIN_12);
		m_lstVisitedLinks.addMouseListener( new MousePopupMenuVisitedListener() );
		JScrollPane scrVisited = new JScrollPane( m_lstVisitedLinks );

		// Popup menu links visited
		// Menu popup liens visites.
		m_popupMenuVisited = new JPopupMenu();
		m_popupMenuVisited.add( m_itemVisitedOpenUrl = CL_AWT.createMenuItem( this, CL_Translations.translateByID(91, CL_Application.m_sLang) ));
		m_popupMenuVisited.add( m_itemVisitedOpenUrlWithBrowser = CL_AWT.createMenuItem( this, CL_Translations.translateByID(118, CL_Application.m_sLang) ));
		m_popupMenuVisited.addSeparator();
		m_popupMenuVisited.add( m_itemVisitedSaveAll = CL_AWT.createMenuItem( this, CL_Translations.translateByID(92, CL_Application.m_sLang) ));
		// The current filter is shown in the item label, and that label is refreshed when the
		// filter changes.
		m_popupMenuVisited.add( m_itemVisitedSaveAllFilter = CL_AWT.createMenuItem( this, CL_Translations.translateByID(93, CL_Application.m_sLang)+" ("+m_sVisitedFilter+")" ));
		m_popupMenuVisited.addSeparator();
		m_popupMenuVisited.add( m_itemVisitedDeleteAll = CL_AWT.createMenuItem( this, CL_Translations.translateByID(94, CL_Application.m_sLang) ));
		m_popupMenuVisited.addSeparator();
		m_popupMenuVisited.add( m_itemSaveAll = CL_AWT.createMenuItem( this, CL_Translations.translateByID(109, CL_Application.m_sLang) ));
		
		m_itemVisitedOpenUrl.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_see.png") );
		m_itemVisitedOpenUrlWithBrowser.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_see.png") );
		m_itemVisitedSaveAll.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_save.png") );
		m_itemVisitedSaveAllFilter.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_save.png") );
		m_itemVisitedDeleteAll.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_deleteall.png") );
		m_itemSaveAll.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_save.png") );
		
		// List of links unvisited --------------------------------------------
		// Liste de liens non-visites.
		
		m_modUnVisitedLinks = new DefaultListModel<String>();
		m_lstUnVisitedLinks = new JList<String>( m_modUnVisitedLinks );
		
		m_lstUnVisitedLinks.setFont(FONT_ARIAL_PLAIN_12);
		m_lstUnVisitedLinks.addMouseListener( new MousePopupMenuUnVisitedListener() );
		JScrollPane scrUnVisited = new JScrollPane( m_lstUnVisitedLinks );

		// Popup menu links unvisited
		// Menu popup liens non-visites.
		m_popupMenuUnVisited = new JPopupMenu();
		m_popupMenuUnVisited.add( m_itemUnVisitedOpenUrl = CL_AWT.createMenuItem( this, CL_Translations.translateByID(91, CL_Application.m_sLang) ));
		m_popupMenuUnVisited.add( m_itemUnVisitedOpenUrlWithBrowser = CL_AWT.createMenuItem( this, CL_Translations.translateByID(118, CL_Application.m_sLang) ));
		m_popupMenuUnVisited.addSeparator();
		m_popupMenuUnVisited.add( m_itemUnVisitedSaveAll = CL_AWT.createMenuItem( this, CL_Translations.translateByID(92, CL_Application.m_sLang) ));
		m_popupMenuUnVisited.add( m_itemUnVisitedSaveAllFilter = CL_AWT.createMenuItem( this, CL_Translations.translateByID(93, CL_Application.m_sLang)+" ("+m_sUnVisitedFilter+")" ));
		m_popupMenuUnVisited.addSeparator();
		m_popupMenuUnVisited.add( m_itemUnVisitedDeleteAll = CL_AWT.createMenuItem( this, CL_Translations.translateByID(94, CL_Application.m_sLang) ));
		
		m_itemUnVisitedOpenUrl.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_see.png") );
		m_itemUnVisitedOpenUrlWithBrowser.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_see.png") );
		m_itemUnVisitedSaveAll.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_save.png") );
		m_itemUnVisitedSaveAllFilter.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_save.png") );
		m_itemUnVisitedDeleteAll.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_deleteall.png") );
		
		// List of links with error -------------------------------------------
		// Liste de liens avec erreur.
		
		m_modErrorLinks = new DefaultListModel<String>();
		m_lstErrorLinks = new JList<String>( m_modErrorLinks );
		
		m_lstErrorLinks.setFont(FONT_ARIAL_PLAIN_12);
		m_lstErrorLinks.addMouseListener( new MousePopupMenuErrorListener() );
		JScrollPane scrError = new JScrollPane( m_lstErrorLinks );

		// Popup menu links with error
		// Menu popup liens avec erreur.
		m_popupMenuError = new JPopupMenu();
		m_popupMenuError.add( m_itemErrorOpenUrl = CL_AWT.createMenuItem( this, CL_Translations.translateByID(91, CL_Application.m_sLang) ));
		m_popupMenuError.add( m_itemErrorOpenUrlWithBrowser = CL_AWT.createMenuItem( this, CL_Translations.translateByID(118, CL_Application.m_sLang) ));
		m_popupMenuError.addSeparator();
		m_popupMenuError.add( m_itemErrorSaveAll = CL_AWT.createMenuItem( this, CL_Translations.translateByID(92, CL_Application.m_sLang) ));
		m_popupMenuError.add( m_itemErrorSaveAllFilter = CL_AWT.createMenuItem( this, CL_Translations.translateByID(93, CL_Application.m_sLang)+" ("+m_sErrorFilter+")" ));
		m_popupMenuError.addSeparator();
		m_popupMenuError.add( m_itemErrorDeleteAll = CL_AWT.createMenuItem( this, CL_Translations.translateByID(94, CL_Application.m_sLang) ));
		
		m_itemErrorOpenUrl.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_see.png") );
		m_itemErrorOpenUrlWithBrowser.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_see.png") );
		m_itemErrorSaveAll.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_save.png") );
		m_itemErrorSaveAllFilter.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_save.png") );
		m_itemErrorDeleteAll.setIcon( new ImageIcon(CL_Path.getDefault() + "Images/icon_deleteall.png") );
		
		// General layout -----------------------------------------------------
		// Disposition générale.
		
		setLayout(new BorderLayout());
		
		setBorder(BorderFactory.createMatteBorder(3, 3, 3, 3, Color.BLACK));
		
		// TextField URL ------------------------------------------------------
		// Champ de texte URL.
		
		m_pnlButtonsNorth = new JPanel(new BorderLayout());
		
		m_pnlButtonsNorth.add( CL_AWT.createLabel50B("URL"), BorderLayout.WEST );
		m_pnlButtonsNorth.add( m_txtURL = CL_AWT.createTextField("https://", 700, 32), BorderLayout.CENTER );
		m_txtURL.addKeyListener( new KeyListener() {
		    @Override public void keyPressed(KeyEvent e) {}
		    @Override public void keyTyped(KeyEvent e) {}
		    @Override
			public void keyReleased(KeyEvent e) {
	            // The parse runs on key release of Enter and starts a new thread on every press,
	            // without checking whether one is already running.
	            if (e.getKeyCode() == KeyEvent.VK_ENTER)
	            	parseLink(m_txtURL.getText());
		    }
		});
		m_pnlButtonsNorth.add( m_btnOptions = CL_AWT.createButton32x32( this, new ImageIcon(CL_Path.getDefault() + "Images/icon_options.png") ), BorderLayout.EAST );
		add(m_pnlButtonsNorth, BorderLayout.NORTH);
		
		// List of all links (Visited, Unvisited, Error) ----------------------
		// Liste de tous les liens (Visites, non-visites, Erreur).
		
		m_tab = new JTabbedPane();
		m_tab.setFont(FONT_ARIAL_PLAIN_12);
		m_tab.addTab("#"+CL_Translations.translateByID(30, CL_Application.m_sLang), scrVisited);
		m_tab.addTab("#"+CL_Translations.translateByID(31, CL_Application.m_sLang), scrUnVisited);
		m_tab.addTab("#"+CL_Translations.translateByID(32, CL_Application.m_sLang), scrError);

		add(m_tab, BorderLayout.CENTER);
		
		// Buttons ------------------------------------------------------------
		// Boutons.
		
		m_pnlButtonsSouth = new JPanel(new GridBagLayout());
		
		GridBagConstraints s = new GridBagConstraints();
		s.anchor = GridBagConstraints.WEST;
		s.fill   = GridBagConstraints.BOTH;
		s.gridx = 1;
		s.gridy = 1;
		m_pnlButtonsSouth.add( m_btnStartThreads = CL_AWT.createButton32x32( this, new ImageIcon(CL_Path.getDefault() + "Images/process_start.png") ), s );
		s.gridx = 2;
		s.gridy = 1;
		m_pnlButtonsSouth.add( m_btnPauseThreads = CL_AWT.createButton32x32( this, new ImageIcon(CL_Path.getDefault() + "Images/process_pause.png") ), s );
		s.gridx = 3;
		s.gridy = 1;
		m_pnlButtonsSouth.add( m_btnStopThreads = CL_AWT.createButton32x32( this, new ImageIcon(CL_Path.getDefault() + "Images/process_stop.png") ), s );
		s.gridx = 4;
		s.gridy = 1;
		m_pnlButtonsSouth.add( m_lblMode = CL_AWT.createLabel(""), s );
		s.gridx = 5;
		s.gridy = 1;
		m_pnlButtonsSouth.add( CL_AWT.createLabel("   "), s );
		s.gridx = 6;
		s.gridy = 1;
		m_pnlButtonsSouth.add( m_lblLinks = CL_AWT.createLabelB(sTranslateText+" 0"), s );
		s.gridx = 7;
		s.gridy = 1;
		m_pnlButtonsSouth.add( CL_AWT.createLabel("   "), s );
		
		// Panel tempo (Wait link)
		// Panel tempo (d'attente du lien).
		s.gridx = 8;
		s.gridy = 1;
 
 		JPanel pnlTempo = new JPanel();
 		pnlTempo.add( CL_AWT.createLabelB(CL_Translations.translateByID(97, CL_Application.m_sLang)) );
		// Tempo ranges from 0 to 300 in steps of 1, with 0 as the start value. The editor cannot
		// be typed into, so only the arrows change it.
		m_spinTempo = new JSpinner( new SpinnerNumberModel(0,0,300,1) );
		m_spinTempo.setFont(FONT_ARIAL_PLAIN_13);
		m_spinTempo.setPreferredSize(new Dimension(50, 23));
		((JSpinner.NumberEditor)m_spinTempo.getEditor()).getTextField().setEditable(false);
		((JSpinner.NumberEditor)m_spinTempo.getEditor()).getTextField().setHorizontalAlignment(JTextField.RIGHT);
		pnlTempo.add(m_spinTempo);
		m_pnlButtonsSouth.add(pnlTempo, s);
		
		s.gridx = 9;
		s.gridy = 1;
        m_pnlButtonsSouth.add( CL_AWT.createLabel("   "), s );
 		
		// Panel Threads
		// Panel Filettes.
		s.gridx = 10;
		s.gridy = 1;

 		JPanel pnlThreads = new JPanel();
 		pnlThreads.add( CL_AWT.createLabelB("Threads") );
		// The thread count ranges from 0 to 1000. Zero is allowed by the model.
		m_spinThreads = new JSpinner( new SpinnerNumberModel(0,0,1000,1) );
		m_spinThreads.setFont(FONT_ARIAL_PLAIN_13);
		m_spinThreads.setPreferredSize(new Dimension(60, 23));
		((JSpinner.NumberEditor)m_spinThreads.getEditor()).getTextField().setEditable(false);
		((JSpinner.NumberEditor)m_spinThreads.getEditor()).getTextField().setHorizontalAlignment(JTextField.RIGHT);
		pnlThreads.add(m_spinThreads);
		m_pnlButtonsSouth.add(pnlThreads, s);
		
		s.gridx = 11;
		s.gridy = 1;
        m_pnlButtonsSouth.add( CL_AWT.createLabel("   "), s );
 		
		// Panel Timeout
		// Panel temps d'attente.
		s.gridx = 12;
		s.gridy = 1;

 		JPanel pnlTimeout = new JPanel();
 		pnlTimeout.add( CL_AWT.createLabelB("Timeout") );
		// The timeout ranges from 0 to 180.
		m_spinTimeout = new JSpinner( new SpinnerNumberModel(0,0,180,1) );
		m_spinTimeout.setFont(FONT_ARIAL_PLAIN_13);
		m_spinTimeout.setPreferredSize(new Dimension(60, 23));
		((JSpinner.NumberEditor)m_spinTimeout.getEditor()).getTextField().setEditable(false);
		((JSpinner.NumberEditor)m_spinTimeout.getEditor()).getTextField().setHorizontalAlignment(JTextField.RIGHT);
		pnlTimeout.add(m_spinTimeout);
		m_pnlButtonsSouth.add(pnlTimeout, s);
		
		add(m_pnlButtonsSouth, BorderLayout.SOUTH);
		
        // To disable text field URL, when the panel is created for
        // "List Surf" or "Number Surf".
    	// Desactive le champ de texte URL quand le panel
        // est cree pour "Liste d'articles" ou "Articles par nombre".
        if (m_sOrigin.equals("LISTSURF")) {
        	m_txtURL.setEnabled(false);
        }
        
        if (m_sOrigin.equals("NUMBERSURF")) {
        	m_txtURL.setEnabled(false);
        }
        
        // The editor text is overwritten from the saved parameters after all three spinners exist.
        // This sets the text only, not the model value.
        restoreParameters();
        
        // Pause and Stop start disabled because no thread is running yet.
        m_btnPauseThreads.setEnabled(false);
        m_btnStopThreads.setEnabled(false);
	}
	
	
	/**
	 * Init rows datas
	 */
	public void initRowsPanelDatas() {
		// The controller may not exist yet during startup, so the rows are only pushed when it
		// does.
		if (CL_Application.m_controller != null)
			CL_Application.m_controller.getPanelDatas().initRowsDatas(m_arlLines);
	}
	
	
	/**
	 * To know if link exists
	 * 
	 * @param _sLine String
	 * @return TRUE if URL exists
	 */
	synchronized public boolean existsData(String _sLine) {
		// Only the URL, the text before the first '∘' separator, is compared with the URL of
		// each stored line.
		String[] sData = _sLine.split("\u2218");	// ∘
		for (String sLine : m_arlLines)
			if (sLine.split("\u2218")[0].equals(sData[0]))
				return true;
		return false;
	}

	
	/**
	 * To add a line to list in panel
	 * 
	 * @param _sLine String line
	 * @return TRUE if added
	 */
	synchronized public boolean addRow(String _sLine) {
		// Both existsData and addRow synchronize on this panel, so the check and the add happen as
		// one step across parser threads, and the same line cannot be added twice by a race.
		if (!existsData(_sLine)) {
			m_arlLines.add(_sLine);
			return true;
		} 
		
		return false;
	}

	
	/**
	 * To remove all datas
	 */
	public void removeAllDatas() {
		m_arlLines.clear();
	}
	
	
	/**
	 * To get text field URL
	 * 
	 * @return JTextField
	 */
	public JTextField getURLTF() {
		return m_txtURL;
	}
	
	
	/**
	 * To restore parameters
	 */
	public void restoreParameters() {
    	((JSpinner.NumberEditor)m_spinTempo.getEditor()).getTextField().setText(CL_Parameters.get(m_sOrigin, "TEMPO"));
    	((JSpinner.NumberEditor)m_spinThreads.getEditor()).getTextField().setText(CL_Parameters.get(m_sOrigin, "THREADS"));
    	((JSpinner.NumberEditor)m_spinTimeout.getEditor()).getTextField().setText(CL_Parameters.get(m_sOrigin, "TIMEOUT"));
	}
	
	
	/**
	 * To update parameters and save them
	 */
	public void updateParameters() {
		CL_Parameters.set(m_sOrigin, "TEMPO", ((JSpinner.NumberEditor)m_spinTempo.getEditor()).getTextField().getText() );
		CL_Parameters.set(m_sOrigin, "THREADS", ((JSpinner.NumberEditor)m_spinThreads.getEditor()).getTextField().getText() );
		CL_Parameters.set(m_sOrigin, "TIMEOUT", ((JSpinner.NumberEditor)m_spinTimeout.getEditor()).getTextField().getText() );
	}
	
	
	/**
	 * To set buttons enabled
	 * 
	 * @param _isEnabled boolean TRUE if enabled
	 */
	public void setButtonsEnabled(boolean _isEnabled) {
		
		// When there is no parent view, the URL field is always kept disabled, even when the
		// buttons are enabled.
		if (m_pnlView != null) {
			m_btnStartThreads.setEnabled(_isEnabled);
			m_txtURL.setEnabled(_isEnabled);
		}
		else {
			m_btnStartThreads.setEnabled(_isEnabled);
			m_txtURL.setEnabled(false);
		}
		
		// This repeats the assignment above, so it has no effect.
		if (isPaused)
			m_btnStartThreads.setEnabled(_isEnabled);
		
		m_btnPauseThreads.setEnabled(!_isEnabled);
		m_btnStopThreads.setEnabled(!_isEnabled);
		m_btnOptions.setEnabled(_isEnabled);
		
		// The running state is inferred from the button state: disabling the buttons marks the
		// parsing as running.
		m_isRunning = !_isEnabled;
		
		// This dereferences the controller without a null check, unlike initRowsPanelDatas.
		CL_Application.m_controller.setButtonScrappingEnabled(_isEnabled, getIndexWebBrowser());
	}
	
	
	/**
	 * To set url to parse the link
	 * 
	 * @param _sLink String Link
	 */
	public void setURL(String _sLink) {
		m_txtURL.setText(_sLink);
	}
	
	
	/**
	 * To get textField of link
	 * 
	 * @return Textfield
	 */
	public JTextField getURL() {
		return m_txtURL;
	}
	
	
	/**
	 * To parse links
	 * 
	 * @param _arlLinks ArrayList<String> list of links
	 */
	public void parseLinks(ArrayList<String> _arlLinks) {
		m_SurfLinkThread = new CL_ScrappingLinksThread(m_this, _arlLinks, null);
		m_SurfLinkThread.start();
	}
	
	
	/**
	 * To parse links
	 * 
	 * @param _arlLinks ArrayList<String> list of links
	 * @param _sDomain domain
	 */
	public void parseLinks(ArrayList<String> _arlLinks, String _sDomain) {
		m_SurfLinkThread = new CL_ScrappingLinksThread(m_this, _arlLinks, _sDomain);
		m_SurfLinkThread.start();
	}
	
	
	/**
	 * To parse link
	 * 
	 * @param _sURL String url to get all links
	 */
	public void parseLink(String _sURL) {
		m_txtURL.setBackground(Color.WHITE);
		
		if (!_sURL.toLowerCase().startsWith("http") && !_sURL.toLowerCase().equals("about:blank"))
			_sURL = "https://" + _sURL;
		
		// The field is rewritten before validation, because isURLOK reads the field and not the
		// argument.
		m_txtURL.setText(_sURL);
		
		if (isURLOK()) {
			// The domain is kept on the panel and also passed to the thread. A thread started by
			// parseLinks(list) gets a null domain instead.
			m_sDomainParseLink = CL_Host.getDomainNameFromLink(_sURL);
			
			m_SurfLinkThread = new CL_ScrappingLinksThread(m_this, _sURL, m_sDomainParseLink);
			m_SurfLinkThread.start();
		}
		else
			m_txtURL.setBackground(Color.RED);
	}
	
	
    /** 
     * Test if the url is conform.
     * 
     * @return boolean TRUE if URL is OK
     */
    private boolean isURLOK() {
    	try {
    		m_txtURL.setBackground(Color.WHITE);
			// The constructed URL is only a syntax check. Its result is discarded and nothing is
			// fetched here.
			new URL( m_txtURL.getText() );
			return true;
		}
    	// URL is malformed
		catch (MalformedURLException e) {
			m_txtURL.setBackground(Color.RED);
	    	return false;
		}	
	}


	/**
	 * To get index web browser of origin panel
	 * 
	 * @return int Index of web browser in tab
	 */
	public int getIndexWebBrowser() {
		// A panel built without a view (List surf, Number surf) serves the selected tab.
		if (m_pnlView == null) return CL_Application.m_controller.getIndexSelectedTab();
		return m_pnlView.getPanelWebBrowser().getIndex();
	}
	
	
	/**
	 * To get surfLinkThread
	 * 
	 * @return CL_ScrappingLinksThread surfLinkThread
	 */
	public CL_ScrappingLinksThread getSurfLinkThread() {
		return m_SurfLinkThread;
	}

	
	/**
	 * To get value of tempo
	 * 
	 * @return int Value of tempo
	 */
	public int getTempo() {
		// The value is parsed from the editor text and not from the spinner model. Text that is
		// not numeric throws NumberFormatException, for example an empty restored parameter.
		return Integer.parseInt(((JSpinner.NumberEditor)m_spinTempo.getEditor()).getTextField().getText());
	}
	
	
	/**
	 * To get value of threads
	 * 
	 * @return int Value of threads
	 */
	public int getThreads() {
		// Same parsing as getTempo: the editor text is read, so text that is not numeric throws.
		return Integer.parseInt(((JSpinner.NumberEditor)m_spinThreads.getEditor()).getTextField().getText());
	}
	
	
	/**
	 * To get value of timeout
	 * 
	 * @return int Value of timeout
	 */
	public int getTimeout() {
		// Same parsing as getTempo: the editor text is read, so text that is not numeric throws.
		return Integer.parseInt(((JSpinner.NumberEditor)m_spinTimeout.getEditor()).getTextField().getText());
	}
	
	
	/**
	 * Test if a thread is running
	 * 
	 * @return boolean TRUE if a thread is running
	 */
	public boolean isRunning() {
		return m_isRunning;
	}
	
	
	/**
	 *  Rightclick Popup menu
	 *  Menu popup clic-droit.
	 */
	class MousePopupMenuVisitedListener extends MouseAdapter {

	    public void mousePressed(MouseEvent e) {
	        checkPopup(e);
	    }

	    public void mouseClicked (MouseEvent e) {
	        // Nothing
	    }

	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }

	    public void checkPopup(MouseEvent e) {
	        if (e.isPopupTrigger())
	        	m_popupMenuVisited.show( e.getComponent(), e.getX(), e.getY() );
	    }
	}
	
	
	/**
	 *  Rightclick Popup menu
	 *  Menu popup clic-droit.
	 */
	class MousePopupMenuUnVisitedListener extends MouseAdapter {

	    public void mousePressed(MouseEvent e) {
	        checkPopup(e);
	    }

	    public void mouseClicked (MouseEvent e) {
	        // Nothing
	    }

	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }

	    public void checkPopup(MouseEvent e) {
	        if ( e.isPopupTrigger() )
	        	m_popupMenuUnVisited.show( e.getComponent(), e.getX(), e.getY() );
	    }
	}
	
	
	/**
	 *  Rightclick Popup menu
	 *  Menu popup clic-droit.
	 */
	class MousePopupMenuErrorListener extends MouseAdapter {

	    public void mousePressed(MouseEvent e) {
	        checkPopup(e);
	    }

	    public void mouseClicked (MouseEvent e) {
	        // Nothing
	    }

	    public void mouseReleased(MouseEvent e) {
	        checkPopup(e);
	    }

	    public void checkPopup(MouseEvent e) {
	        if ( e.isPopupTrigger() )
	        	m_popupMenuError.show( e.getComponent(), e.getX(), e.getY() );
	    }
	}
	
	
	/**
	 * To reset links tab
	 */
	public void resetTabLinks() {
		// Initialize TextField of URL
		// Initialise le texte du champ URL.
		m_txtURL.setText("https://");

		// List of links visited (Parsed)
		// Liste de liens visites (Analyses).
		m_modVisitedLinks.removeAllElements();

		// List of links unvisited (Parsed)
		// Liste de liens non-visites (Anaslyses).
		m_modUnVisitedLinks.removeAllElements();

		// List of links with error (Parsed)
		// Liste de liens avec erreur (Analyses).
		m_modErrorLinks.removeAllElements();
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {

		if (e.getSource() == m_itemVisitedOpenUrl) {
			if (m_lstVisitedLinks.getSelectedIndex() > -1) {
				// Visited entries are used whole as the URL, with no suffix stripping, unlike the
				// unvisited and error lists.
				String sURL = m_modVisitedLinks.get(m_lstVisitedLinks.getSelectedIndex());
				
				CL_Application.m_controller.createTab(sURL);
			}
		}
		else
		if (e.getSource() == m_itemVisitedOpenUrlWithBrowser) {
			if (m_lstVisitedLinks.getSelectedIndex() > -1) {
				String sURL = m_modVisitedLinks.get(m_lstVisitedLinks.getSelectedIndex());
				
				if( Desktop.getDesktop().isSupported( Desktop.Action.BROWSE ) ) {
					try {
						Desktop.getDesktop().browse(new URI(sURL));
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
				}				
			}
		}
		else
		if (e.getSource() == m_itemVisitedSaveAll) {
			if (m_modVisitedLinks.getSize() > 0) {
		        File file = CL_OptionOpenPane.showOpenDialogFileWithFilter( CL_Application.m_controller, new JFileChooser(), 
				           						new CL_Filter("txt","TXT - "+CL_Translations.translateByID(25, CL_Application.m_sLang)), 
				           							CL_Translations.translateByID(24, CL_Application.m_sLang), CL_Translations.translateByID(42, CL_Application.m_sLang), new File(CL_Parameters.get("DIRECTORY_LINKS") + File.separator + DEFAULT_VISITED_FILENAME));
		
		        // If file is null then return
		        // Si le fichier est nul alors retourne.
		        if (file == null) return;
		        
				// File already Exists ?
				// Le fichier existe déjà ?
				if (file.exists() && JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(26, CL_Application.m_sLang)), "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
	
				// The chosen folder is remembered as the default for the next export. This happens
				// before the write, so it is kept even if the write fails.
				CL_Parameters.set("DIRECTORY_LINKS", file.getParent());
				
				OutputStreamWriter osw = null;
				FileOutputStream fos = null;
				
				try {
					fos = new FileOutputStream(file);
					osw = new OutputStreamWriter(fos, "UTF-8");
					
					// All visited links
					// Tous les liens visites.
					if (m_sVisitedFilter.equals("*")) {
						for (int i = 0; i < m_modVisitedLinks.size(); i++)
							osw.write( m_modVisitedLinks.get(i)+"\n" );						
					}
					// With filter
					// Avec le filtre.
					else {
						// The filter is split on ';' and each piece is matched as a
						// case-insensitive substring. For example, "jpg;png" keeps any link that
						// contains ".JPG" or "png".
						String[] items = CL_List.getItems(m_sVisitedFilter, ";");
						
						for (int i = 0; i < m_modVisitedLinks.size(); i++)
							for (String item : items) {
								if (m_modVisitedLinks.get(i).toLowerCase().contains(item.toLowerCase())) {
									// Only the filtered export strips the " [(" suffix. The "*"
									// branch above writes entries unchanged. An entry is written
									// once, at the first filter item it matches.
									if (m_modVisitedLinks.get(i).contains(" [("))
										osw.write( m_modVisitedLinks.get(i).substring(0, m_modVisitedLinks.get(i).indexOf(" [("))+"\n" );
									else
										osw.write( m_modVisitedLinks.get(i)+"\n" );
									break;
								}
							}							
					}
				}
				catch (IOException ex) {
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( ex.getMessage() ), "SurfRegex", JOptionPane.ERROR_MESSAGE);	
				}
				finally {
					// The writer is closed before the stream so buffered characters are flushed.
					// Close failures are ignored.
					if(osw != null) try { osw.close();  } catch(Exception fe) {}
					osw = null;
					if(fos != null) try { fos.close();  } catch(Exception fe) {}
					fos = null;	
				}	
			}
	        else {
        		CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
	        }	
		}
		else
		if (e.getSource() == m_itemVisitedSaveAllFilter) {
			// A cancelled dialog leaves the filter as it was; an empty answer is kept only in memory.
			String sFilter = CL_OptionPane.showInputDialog(CL_Application.m_controller, "SurfRegex", CL_AWT.createLabel( CL_Translations.translateByID(95, CL_Application.m_sLang)), m_sVisitedFilter, 20);
			
			if (sFilter != null) {
				m_sVisitedFilter = sFilter;
				if (!m_sVisitedFilter.equals("")) {
					CL_Parameters.set("VISITED_FILTER", m_sVisitedFilter);
					m_itemVisitedSaveAllFilter.setText( CL_Translations.translateByID(93, CL_Application.m_sLang)+" ("+m_sVisitedFilter+")" );
				}
				else
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(96, CL_Application.m_sLang)+" (.bmp;.jpg;.gif;.png)"), "SurfRegex", JOptionPane.ERROR_MESSAGE);	
			}	
		}
		else
		if (e.getSource() == m_itemVisitedDeleteAll) {
			m_modVisitedLinks.removeAllElements();
		}
		else
		if (e.getSource() == m_itemSaveAll) {
			// This saves the thread's pending queue, not the visible list. It requires that a
			// thread has been started at least once.
			if (m_SurfLinkThread != null && m_SurfLinkThread.getLinksToParseSize() > 0) {
		        File file = CL_OptionOpenPane.showOpenDialogFileWithFilter( CL_Application.m_controller, new JFileChooser(), 
				           						new CL_Filter("txt","TXT - "+CL_Translations.translateByID(25, CL_Application.m_sLang)), 
				           							CL_Translations.translateByID(24, CL_Application.m_sLang), CL_Translations.translateByID(42, CL_Application.m_sLang), new File(CL_Parameters.get("DIRECTORY_LINKS") + File.separator + DEFAULT_LINKS_FILENAME));
		
		        // If file is null then return
		        // Si le fichier est nul alors retourne.
		        if (file == null) return;
		        
				// File already Exists ?
				// Le fichier existe déjà ?
				if (file.exists() && JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(26, CL_Application.m_sLang)), "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
	
				CL_Parameters.set("DIRECTORY_LINKS", file.getParent());
				
				OutputStreamWriter osw = null;
				FileOutputStream fos = null;
				
				try {
					fos = new FileOutputStream(file);
					osw = new OutputStreamWriter(fos, "UTF-8");
					
						// The size is read again on every loop pass. If the thread changes the
						// queue during the write, the count written may change.
						for (int i = 0; i < m_SurfLinkThread.getLinksToParseSize(); i++)
							osw.write( m_SurfLinkThread.getLinkToParse(i)+"\n" );						
				}
				catch (IOException ex) {
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( ex.getMessage() ), "SurfRegex", JOptionPane.ERROR_MESSAGE);	
				}
				finally {
					if(osw != null) try { osw.close();  } catch(Exception fe) {}
					osw = null;
					if(fos != null) try { fos.close();  } catch(Exception fe) {}
					fos = null;	
				}	
			}
	        else {
        		CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
	        }	
		}
		else // Unvisited lists
		if (e.getSource() == m_itemUnVisitedOpenUrl) {
			if (m_lstUnVisitedLinks.getSelectedIndex() > -1) {
				// Unvisited entries are expected to carry a " [" suffix. If the text has no " [",
				// lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
				String sURL = m_modUnVisitedLinks.get(m_lstUnVisitedLinks.getSelectedIndex()).substring(0, m_modUnVisitedLinks.get(m_lstUnVisitedLinks.getSelectedIndex()).lastIndexOf(" ["));
				
				CL_Application.m_controller.createTab(sURL);
			}
		}
		else
		if (e.getSource() == m_itemUnVisitedOpenUrlWithBrowser) {
			if (m_lstUnVisitedLinks.getSelectedIndex() > -1) {
				String sURL = m_modUnVisitedLinks.get(m_lstUnVisitedLinks.getSelectedIndex()).substring(0, m_modUnVisitedLinks.get(m_lstUnVisitedLinks.getSelectedIndex()).lastIndexOf(" ["));
				
				if( Desktop.getDesktop().isSupported( Desktop.Action.BROWSE ) ) {
					try {
						Desktop.getDesktop().browse(new URI(sURL));
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
				}				
			}
		}
		else
		if (e.getSource() == m_itemUnVisitedSaveAll) {
			if (m_modUnVisitedLinks.getSize() > 0) {
		        File file = CL_OptionOpenPane.showOpenDialogFileWithFilter( CL_Application.m_controller, new JFileChooser(), 
				           						new CL_Filter("txt","TXT - "+CL_Translations.translateByID(25, CL_Application.m_sLang)), 
				           							CL_Translations.translateByID(24, CL_Application.m_sLang), CL_Translations.translateByID(42, CL_Application.m_sLang), new File(CL_Parameters.get("DIRECTORY_LINKS") + File.separator + DEFAULT_UNVISITED_FILENAME));
		
		        // If file is null then return
		        // Si le fichier est nul alors retourne.
		        if (file == null) return;
		        
				// File already Exists ?
				// Le fichier existe déjà ?
				if (file.exists() && JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(26, CL_Application.m_sLang)), "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
	
				CL_Parameters.set("DIRECTORY_LINKS", file.getParent());
				
				OutputStreamWriter osw = null;
				FileOutputStream fos = null;
				
				try {
					fos = new FileOutputStream(file);
					osw = new OutputStreamWriter(fos, "UTF-8");
					
					// All unvisited links
					// Tous les liens non-visites.
					if (m_sUnVisitedFilter.equals("*")) {
						for (int i = 0; i < m_modUnVisitedLinks.size(); i++)
							osw.write( m_modUnVisitedLinks.get(i)+"\n" );						
					}
					// With filter
					// Avec le filtre.
					else {
						// Same rule as the visited export: split on ';', case-insensitive
						// substring match, one write for each matching item.
						String[] items = CL_List.getItems(m_sUnVisitedFilter, ";");
						
						for (int i = 0; i < m_modUnVisitedLinks.size(); i++)
							for (String item : items) {
								if (m_modUnVisitedLinks.get(i).toLowerCase().contains(item.toLowerCase())) {
									if (m_modUnVisitedLinks.get(i).contains(" [("))
										osw.write( m_modUnVisitedLinks.get(i).substring(0, m_modUnVisitedLinks.get(i).indexOf(" [("))+"\n" );
									else
										osw.write( m_modUnVisitedLinks.get(i)+"\n" );
									break;
								}
							}							
					}
				}
				catch (IOException ex) {
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( ex.getMessage() ), "SurfRegex", JOptionPane.ERROR_MESSAGE);	
				}
				finally {
					if(osw != null) try { osw.close();  } catch(Exception fe) {}
					osw = null;
					if(fos != null) try { fos.close();  } catch(Exception fe) {}
					fos = null;	
				}	
			}
	        else {
        		CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
	        }	
		}
		else
		if (e.getSource() == m_itemUnVisitedSaveAllFilter) {
			// Same handling as the visited filter.
			String sFilter = CL_OptionPane.showInputDialog(CL_Application.m_controller, "SurfRegex", CL_AWT.createLabel( CL_Translations.translateByID(95, CL_Application.m_sLang)), m_sUnVisitedFilter, 20);
			
			if (sFilter != null) {
				m_sUnVisitedFilter = sFilter;
				if (!m_sUnVisitedFilter.equals("")) {
					CL_Parameters.set("UNVISITED_FILTER", m_sUnVisitedFilter);
					m_itemUnVisitedSaveAllFilter.setText( CL_Translations.translateByID(93, CL_Application.m_sLang)+" ("+m_sUnVisitedFilter+")" );
				}
				else
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(96, CL_Application.m_sLang)+" (.bmp;.jpg;.gif;.png)"), "SurfRegex", JOptionPane.ERROR_MESSAGE);	
			}	
		}
		else
		if (e.getSource() == m_itemUnVisitedDeleteAll) {
			m_modUnVisitedLinks.removeAllElements();
		}
		else // Error lists
		if (e.getSource() == m_itemErrorOpenUrl) {
			if (m_lstErrorLinks.getSelectedIndex() > -1) {
				// Error entries are cut at their last " [", the same way as unvisited ones. An
				// entry without that marker throws here.
				String sURL = m_modErrorLinks.get(m_lstErrorLinks.getSelectedIndex()).substring(0, m_modErrorLinks.get(m_lstErrorLinks.getSelectedIndex()).lastIndexOf(" ["));
				
				CL_Application.m_controller.createTab(sURL);
			}
		}
		else
		if (e.getSource() == m_itemErrorOpenUrlWithBrowser) {
			if (m_lstErrorLinks.getSelectedIndex() > -1) {
				String sURL = m_modErrorLinks.get(m_lstErrorLinks.getSelectedIndex()).substring(0, m_modErrorLinks.get(m_lstErrorLinks.getSelectedIndex()).lastIndexOf(" ["));
				
				if( Desktop.getDesktop().isSupported( Desktop.Action.BROWSE ) ) {
					try {
						Desktop.getDesktop().browse(new URI(sURL));
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
				}				
			}
		}
		else
		if (e.getSource() == m_itemErrorSaveAll) {
			if (m_modErrorLinks.getSize() > 0) {
		        File file = CL_OptionOpenPane.showOpenDialogFileWithFilter( CL_Application.m_controller, new JFileChooser(), 
				           						new CL_Filter("txt","TXT - "+CL_Translations.translateByID(25, CL_Application.m_sLang)), 
				           							CL_Translations.translateByID(24, CL_Application.m_sLang), CL_Translations.translateByID(42, CL_Application.m_sLang), new File(CL_Parameters.get("DIRECTORY_LINKS") + File.separator + DEFAULT_ERRORS_FILENAME));
		
		        // If file is null then return
		        // Si le fichier est nul alors retourne.
		        if (file == null) return;
		        
				// File already Exists ?
				// Le fichier existe déjà ?
				if (file.exists() && JOptionPane.YES_OPTION != CL_OptionPane.showConfirmDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(26, CL_Application.m_sLang)), "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
	
				CL_Parameters.set("DIRECTORY_LINKS", file.getParent());
				
				OutputStreamWriter osw = null;
				FileOutputStream fos = null;
				
				try {
					fos = new FileOutputStream(file);
					osw = new OutputStreamWriter(fos, "UTF-8");
					
					// All links with error
					// Tous les liens avec erreur.
					if (m_sErrorFilter.equals("*")) {
						for (int i = 0; i < m_modErrorLinks.size(); i++)
							osw.write( m_modErrorLinks.get(i)+"\n" );						
					}
					// With filter
					// Avec le filtre.
					else {
						// Same rule as the visited export: split on ';', case-insensitive
						// substring match, one write for each matching item.
						String[] items = CL_List.getItems(m_sErrorFilter, ";");
						
						for (int i = 0; i < m_modErrorLinks.size(); i++)
							for (String item : items) {
								if (m_modErrorLinks.get(i).toLowerCase().contains(item.toLowerCase())) {
									if (m_modErrorLinks.get(i).contains(" [("))
										osw.write( m_modErrorLinks.get(i).substring(0, m_modErrorLinks.get(i).indexOf(" [("))+"\n" );
									else
										osw.write( m_modErrorLinks.get(i)+"\n" );
									break;
								}
							}							
					}
				}
				catch (IOException ex) {
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( ex.getMessage() ), "SurfRegex", JOptionPane.ERROR_MESSAGE);	
				}
				finally {
					if(osw != null) try { osw.close();  } catch(Exception fe) {}
					osw = null;
					if(fos != null) try { fos.close();  } catch(Exception fe) {}
					fos = null;	
				}	
			}
	        else {
        		CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
	        }	
		}
		else
		if (e.getSource() == m_itemErrorSaveAllFilter) {
			// Same handling as the visited filter.
			String sFilter = CL_OptionPane.showInputDialog(CL_Application.m_controller, "SurfRegex", CL_AWT.createLabel( CL_Translations.translateByID(95, CL_Application.m_sLang)), m_sErrorFilter, 20);
			
			if (sFilter != null) {
				m_sErrorFilter = sFilter;
				if (!m_sErrorFilter.equals("")) {
					CL_Parameters.set("ERROR_FILTER", m_sErrorFilter);
					m_itemErrorSaveAllFilter.setText( CL_Translations.translateByID(93, CL_Application.m_sLang)+" ("+m_sErrorFilter+")" );
				}
				else
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(96, CL_Application.m_sLang)+" (.bmp;.jpg;.gif;.png)"), "SurfRegex", JOptionPane.ERROR_MESSAGE);	
			}	
		}
		else
		if (e.getSource() == m_itemErrorDeleteAll) {
			m_modErrorLinks.removeAllElements();
		}
		else
		if (e.getSource() == m_btnOptions) {
			m_OptionsDlg.setLocationRelativeTo(null);
			m_OptionsDlg.setVisible(true);
		}
		else
		if (e.getSource() == m_btnStartThreads) {
			// The spinner values are saved before any thread starts, so the thread and the next
			// session both read the values shown now.
			updateParameters();
			
			// On resume, the links captured by pauseAllThreads are handed to a new thread whatever
			// the origin is. The three branches below run the same call.
			if (isPaused) {
				isPaused = false;
				
				// Origin is from the panel option dialog "List Surf"?
				// L'origine est du panel dialogue d'option "Liste d'articles" ?
				if (m_sOrigin.equals("LISTSURF")) {
					// m_arlLinksToParse is set only in pauseAllThreads. It is null unless a pause
					// happened first.
					parseLinks(m_arlLinksToParse);
				}
				// Origin is from the panel option dialog "Number Surf"?
				// L'origine est du panel dialogue d'option "Articles par nombre" ?
				else
				if (m_sOrigin.equals("NUMBERSURF")) {
					parseLinks(m_arlLinksToParse);
				}
				// Origin is from the panel web browser
				// L'origine est du panel navigateur web.
				else {
					parseLinks(m_arlLinksToParse);
				}
			}
			else {
				// Origin is from the panel option dialog "List Surf"?
				// L'origine est du panel dialogue d'option "Liste d'articles" ?
				if (m_sOrigin.equals("LISTSURF")) {
					parseLinks(CL_Application.m_controller.getListSurfDialog().getLinks());
				}
				// Origin is from the panel option dialog "Number Surf"?
				// L'origine est du panel dialogue d'option "Articles par nombre" ?
				else
				if (m_sOrigin.equals("NUMBERSURF")) {
					parseLinks(CL_Application.m_controller.getNumberSurfDialog().getLinks());
				}
				// Origin is from the panel web browser
				// L'origine est du panel navigateur web.
				else {
					parseLink(m_txtURL.getText());
				}
			}
		}
		else
		if (e.getSource() == m_btnPauseThreads) {
			pauseAllThreads();
		}
		else
		if (e.getSource() == m_btnStopThreads) {
			stopAllThreads();
		}
	}
	
	
	/**
	 * To get the origin of panel
	 * 
	 * @return String Origin
	 */
	public String getOrigin() {
		return m_sOrigin;
	}
	
	
	/**
	 * To get the panel parser options dialog
	 * 
	 * @return CL_PageParserOptionsDialog Dialog
	 */
	public CL_PageParserOptionsDialog getPageParserOptionsDlg() {
		return m_OptionsDlg;
	}
	
	
	/**
	 * To add a value in list of visited links
	 * 
	 * @param _sValue String value
	 */
	synchronized public void addVisitedLink( final String _sValue ) {
		// Parser threads call this method. The change to the list model is posted to the Swing
		// event thread, so the duplicate check and the add both run there. The synchronized
		// keyword only serializes the posting, not the update.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
	        @Override
			public void run() {
	        	// Duplicates are found by exact, case-sensitive string equality. The same URL with
	        	// a different suffix counts as a new entry.
	        	if (!existsInVisitedLinks(_sValue)) {
	        		m_modVisitedLinks.addElement( _sValue );
	        		// Setting the same model again has no effect beyond a refresh. The addElement
	        		// call already notifies the list.
	        		m_lstVisitedLinks.setModel(m_modVisitedLinks);
	        	}
	        }
	    }); 
	}
	
	
	/**
	 * To add a value in list of unvisited links
	 * 
	 * @param _sValue String value
	 */
	synchronized public void addUnVisitedLink( final String _sValue ) {
		// Like addVisitedLink, the model is touched only on the event thread, never on the
		// caller's thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
	        @Override
			public void run() {
	        	if (!existsInUnVisitedLinks(_sValue)) {
	        		m_modUnVisitedLinks.addElement( _sValue );
	        		m_lstUnVisitedLinks.setModel(m_modUnVisitedLinks);
	        	}
	        }
	    }); 
	}
	
	
	/**
	 * To add a value in list of links with error
	 * 
	 * @param _sValue String value
	 */
	synchronized public void addErrorLink( final String _sValue ) {
		// Like addVisitedLink, the model is touched only on the event thread, never on the
		// caller's thread.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
	        @Override
			public void run() {
	        	if (!existsInErrorLinks(_sValue)) {
	        		m_modErrorLinks.addElement( _sValue );
	        		m_lstErrorLinks.setModel(m_modErrorLinks);
	        	}
	        }
	    }); 
	}
	
	
	/**
	 * To test if a link exists in this list of links visited
	 * 
	 * @param _sValue String value
	 * @return TRUE if exists
	 */
	public boolean existsInVisitedLinks(String _sValue) {
		// Search the link in the list
		// Recherche le lien dans la liste.
		for (int i = 0; i < m_modVisitedLinks.getSize(); i++ )
	          if (_sValue.equals(m_modVisitedLinks.getElementAt(i)))
	        	  return true;
		
		return false;
	}
	
	
	/**
	 * To test if a link exists in this list of links unvisited
	 * 
	 * @param _sValue String value
	 * @return TRUE if exists
	 */
	public boolean existsInUnVisitedLinks(String _sValue) {
		// Search the link in the list
		// Recherche le lien dans la liste.
		for (int i = 0; i < m_modUnVisitedLinks.getSize(); i++ )
	          if (_sValue.equals(m_modUnVisitedLinks.getElementAt(i)))
	        	  return true;
		
		return false;
	}
	
	
	/**
	 * To test if a link exists in this list of links with error
	 * 
	 * @param _sValue String value
	 * @return TRUE if exists
	 */
	public boolean existsInErrorLinks(String _sValue) {
		// Search the link in the list
		// Recherche le lien dans la liste.
		for (int i = 0; i < m_modErrorLinks.getSize(); i++ )
	          if (_sValue.equals(m_modErrorLinks.getElementAt(i)))
	        	  return true;
		
		return false;
	}
	
	
	/**
	 * Set text of link number
	 * 
	 * @param _iLinksParsed Number of links parsed
	 * @param _iLinksToParse Number of links to parse
	 */
	public void setLinks(int _iLinksParsed, int _iLinksToParse) {
		// The label shows the parsed count over the total, for example "Links 12 / 40".
		m_lblLinks.setText(sTranslateText+" "+_iLinksParsed+" / "+_iLinksToParse);
	}
	
	
	/**
	 * Set text of mode
	 * 
	 * @param _b TRUE to show the mode text
	 */
	public void setMode(boolean _b) {
		if (_b)
			m_lblMode.setText("  ("+CL_Translations.translateByID(101, CL_Application.m_sLang)+")");
		else
			m_lblMode.setText("");
		
		// Setting the mode always ends with the buttons back in the idle state.
		setButtonsEnabled(true);
	}
	
	
	/**
	 * Pause all parsing threads and sub-threads
	 */
	public void pauseAllThreads() {
		// The pause flag is raised first, then the thread and its sub-threads are paused. The
		// links that remain are then taken from the thread so the Start button can resume from
		// them.
		if (m_SurfLinkThread != null) {
			isPaused = true;
			m_SurfLinkThread.pauseThread();
			m_SurfLinkThread.pauseAllThreads();
			m_arlLinksToParse = m_SurfLinkThread.getLinksToParse();
		}
	}
	
	
	/**
	 * Stop all parsing threads and sub-threads
	 */
	public void stopAllThreads() {
		if (m_SurfLinkThread != null) {
			// If stop, then no pause
			isPaused = false;
			m_SurfLinkThread.stopThread();
			m_SurfLinkThread.stopAllThreads();
		}	
	}

}
