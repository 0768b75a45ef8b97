package Application.View;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Scrapping.CL_ScrappingLinksPanel;

import WebBrowser.CL_WebBrowserPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javafx.embed.swing.JFXPanel;
import javafx.scene.web.WebView;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Main view holding two tabs: the web browser first, then the scraped links.
 */
public class CL_PanelView extends JPanel implements CL_Constants {
	private static final long serialVersionUID = -5368306881617685557L;
	// Visual components
	private JTabbedPane m_tab = null;
	// The two components displayed on the main panel
	private CL_ScrappingLinksPanel m_pnlScrapingLinks = null;
	private CL_WebBrowserPanel m_pnlWebBrowser = null;

	/**
	 * Constructor without JavaFX components
	 * 
	 * @param _sOrigin
	 */
	public CL_PanelView(String _sOrigin) {
		// A 1x1 grid lets the tab pane fill the whole panel; the BorderLayout constraint passed to
		// add has no effect under this layout.
		setLayout(new GridLayout(1, 1));

		m_tab = new JTabbedPane();
		m_tab.setFont(FONT_ARIAL_BOLD_16);

		// //////////////////////////////////////////////////////////////////////////////////////////////
		// SCRAPING LINKS
		m_pnlScrapingLinks = new CL_ScrappingLinksPanel(this, _sOrigin);
		// WEB BROWSER PANEL
		m_pnlWebBrowser = new CL_WebBrowserPanel(CL_Controller.m_iIndexWebBrowser++, this, _sOrigin);

		m_tab.addTab("#" + CL_Translations.translateByID(89, CL_Application.m_sLang), m_pnlWebBrowser);
		m_tab.addTab("#" + CL_Translations.translateByID(90, CL_Application.m_sLang), m_pnlScrapingLinks);

		add(m_tab, BorderLayout.CENTER);
	}

	/**
	 * Constructor for JavaFX web browser
	 * 
	 * @param _jfxPanel
	 * @param _browser
	 * @param _sOrigin
	 */
	public CL_PanelView(JFXPanel _jfxPanel, WebView _browser, String _sOrigin) {
		setLayout(new GridLayout(1, 1));

		m_tab = new JTabbedPane();
		m_tab.setFont(FONT_ARIAL_BOLD_16);

		// Both constructors build the same tabs in the same order, so tab positions stay the same
		// whichever browser variant is used.
		m_pnlScrapingLinks = new CL_ScrappingLinksPanel(this, _sOrigin);
		// WEB BROWSER PANEL WITH JAVAFX
		m_pnlWebBrowser = new CL_WebBrowserPanel(CL_Controller.m_iIndexWebBrowser++, this,
				_jfxPanel, _browser, _sOrigin);

		m_tab.addTab("#" + CL_Translations.translateByID(89, CL_Application.m_sLang), m_pnlWebBrowser);
		m_tab.addTab("#" + CL_Translations.translateByID(90, CL_Application.m_sLang), m_pnlScrapingLinks);

		add(m_tab, BorderLayout.CENTER);
	}

	/**
	 * Return the panel with the scrapping links result
	 * 
	 * @return
	 */
	public CL_ScrappingLinksPanel getPanelScrapingLinks() {
		return m_pnlScrapingLinks;
	}

	/**
	 * Return the web browser component
	 * 
	 * @return
	 */
	public CL_WebBrowserPanel getPanelWebBrowser() {
		return m_pnlWebBrowser;
	}
}
