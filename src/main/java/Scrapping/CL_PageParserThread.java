/*
 * Crawls one link in its own thread. It resolves the link's redirects and records it in the surf
 * thread's shared set of seen links. It then filters the link by country, starting domain and the
 * keep/not-keep criteria of the panel's origin, and downloads the page with up to three attempts.
 * The page is filtered again by language and criteria, its HTML goes to the application controller
 * for data extraction, and sub-links that pass their own filters are queued with the surf thread.
 * The constructor reads every criteria list once from the panel's origin, and run reports each
 * outcome as an annotated line in the panel's visited, unvisited or error list. Other threads see
 * the state through isFreeThread, isRunning and isAlive: run calls freeThread before each return
 * and at its end, while stopThread only stops sub-links from being queued.
 */
package Scrapping;

import Application.CL_Application;
import Application.Model.CL_Countries;
import Application.Model.CL_Criterias;
import Application.Model.CL_Langs;
import Application.Model.CL_Parameters;

import Bean.CL_BeanCountry;
import Bean.CL_BeanCriteria;
import Bean.CL_BeanLang;

import Util.CL_Host;

import java.io.IOException;
import java.net.PasswordAuthentication;
import java.util.ArrayList;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.RequestAuthenticator;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Each instance carries a single link through run; the public flags below let other threads poll
 * its state while it works.
 */
class CL_PageParserThread extends Thread implements Runnable
	{
	// CONSTANTS
	private static final String						USER_AGENT								= "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/17.17134";
	
	// ATTRIBUTES
	public CL_ScrappingLinksPanel   				m_pnlScrappingLinks 					= null;
	/**
	 * Link to process; run replaces it with the final URL after redirects, so every later check
	 * and every log line uses the resolved URL.
	 */
	public String									sLink									= null;
	/**
	 * Domain of the starting link. When null, every domain-based rule and the one-domain
	 * restriction are skipped; the one-domain rule matches it as a suffix and the criteria as
	 * substrings.
	 */
	public String									sDomain									= null;
	public int										iThreads								= 0;
	public int										iPageParserThread						= 0;
	/**
	 * Slot flag read through isFreeThread(); the constructor sets it true and freeThread sets it
	 * true again when run ends.
	 */
	public boolean									isFreeThread							= true;
	/**
	 * True from the first line of run until freeThread; read through the synchronized isRunning().
	 */
	public boolean									isRunning								= false;
	/**
	 * Cleared by stopThread from another thread; volatile so the sub-link loop in run sees the
	 * change without taking a lock.
	 */
	public volatile boolean							isAlive									= false;
	/**
	 * When true, the pre-download country, one-domain, domain and URL filters are skipped, so the
	 * starting page is always fetched.
	 */
	public boolean									isFirstPageParserThread					= false;
		 
	/**
	 * All known countries, scanned by the country filter; only those whose code appears in the
	 * LIST_OF_COUNTRIES parameter take part.
	 */
	private ArrayList<CL_BeanCountry>				m_arlCountries							= null;
	/**
	 * All known languages, scanned the same way against the LIST_OF_LANGS parameter.
	 */
	private ArrayList<CL_BeanLang>					m_arlLangs								= null;
	/**
	 * Criteria lists by category, each entry holding ';'-separated fragments. For the DOMAINS and
	 * URLS lists, an entry matches only when every fragment occurs as a case-insensitive
	 * substring, and the list matches when any entry does.
	 */
	private ArrayList<CL_BeanCriteria>				m_arlKeepAllDomains						= null;
	private ArrayList<CL_BeanCriteria>				m_arlNotKeepAllDomains					= null;
	private ArrayList<CL_BeanCriteria>				m_arlKeepDomains						= null;
	private ArrayList<CL_BeanCriteria>				m_arlNotKeepDomains						= null;
	private ArrayList<CL_BeanCriteria>				m_arlKeepAllUrls						= null;
	private ArrayList<CL_BeanCriteria>				m_arlNotKeepAllUrls						= null;
	private ArrayList<CL_BeanCriteria>				m_arlKeepUrls							= null;
	private ArrayList<CL_BeanCriteria>				m_arlNotKeepUrls						= null;
	/**
	 * The PAGES lists use the opposite grouping: an entry matches when any of its fragments occurs
	 * in the link, and the list matches only when every entry does.
	 */
	private ArrayList<CL_BeanCriteria>				m_arlKeepPages							= null;
	private ArrayList<CL_BeanCriteria>				m_arlNotKeepPages						= null;
	/**
	 * Handed unchanged to the controller's extractDatas together with the page HTML.
	 */
	private ArrayList<CL_BeanCriteria>				m_arlExpressionsToDeleteInPage			= null;
	
	// CONSTRUCTORS
	public CL_PageParserThread(CL_ScrappingLinksPanel _pnlScrappingLinks, boolean _isFirstPageParserThread, String _sLink, String _sDomain)
	    {
		m_pnlScrappingLinks = _pnlScrappingLinks;
		
		isFirstPageParserThread = _isFirstPageParserThread;
		
		sLink = _sLink;
		sDomain = _sDomain;
		
		isFreeThread = true;
		
	    // isAlive is already true at construction, so calling stopThread before the thread starts
	    // makes run skip the queuing of every sub-link.
	    isAlive = true;
	    
	    // All lists are read here, once per thread, keyed by the panel's origin; criteria edited
	    // later are not seen by this instance, and a null panel fails at this point.
	    m_arlCountries = CL_Countries.selectAll();
	    m_arlLangs = CL_Langs.selectAll();
	    m_arlKeepAllDomains = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "KEEPALLDOMAINS");
	    m_arlNotKeepAllDomains = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "NOTKEEPALLDOMAINS");
	    m_arlKeepDomains = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "KEEPDOMAINS");
	    m_arlNotKeepDomains = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "NOTKEEPDOMAINS");
	    m_arlKeepAllUrls = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "KEEPALLURLS");
	    m_arlNotKeepAllUrls = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "NOTKEEPALLURLS");
	    m_arlKeepUrls = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "KEEPURLS");
	    m_arlNotKeepUrls = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "NOTKEEPURLS");
	    m_arlKeepPages = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "KEEPPAGES");
	    m_arlNotKeepPages = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "NOTKEEPPAGES");
	    m_arlExpressionsToDeleteInPage = CL_Criterias.selectAllByCategory(m_pnlScrappingLinks.getOrigin(), "EXPRESSIONSTODELETEINPAGE");
	    }
	
	// SETTERS / GETTERS
	public void setFreeThread(boolean _bValue)
	    {
	    isFreeThread = _bValue;
	    }
	
	/**
	 * Synchronized read of the slot flag, under the same lock that freeThread writes it with.
	 */
	public synchronized boolean isFreeThread()
		{
		return (isFreeThread);
		}
	
	// METHODS
	public void run()
	    {
	    // Set before any work, so a poller sees the thread as busy even while the first network
	    // request is blocking.
	    isRunning = true;
	       
	    //
	    m_pnlScrappingLinks.getSurfLinkThread().incLinks();

	    // Skip blank pages
	    //
	    if (sLink.contains("about:blank") == true)
		    {
		    // Blank pages are counted by incLinks but are never recorded as seen, fetched or
		    // logged.
		    freeThread();
       
		    return;
		    }
	    
		// Suivi des redirections
	    //
		Connection.Response 		response 		= null;

		try
			{
			// This first request only resolves redirects, so deduplication and filtering use the
			// final URL. If it fails, the exception is printed and sLink keeps its original value,
			// so the link is still processed.
			response = Jsoup.connect(sLink).followRedirects(true).execute();
			sLink = response.url().toString();
			} 
		catch (IOException e)
		    {
			e.printStackTrace();
		    }
  	    
        // If this link always exists in the visited links, we skip this link
        //
		if (m_pnlScrappingLinks.getSurfLinkThread().existsInAllLinks(sLink) == false)
		    {
	        // Add this link to the list of visited links
	        //
	        m_pnlScrappingLinks.getSurfLinkThread().addAllLink(sLink);
	        
            // For the first page parser thread, no criteria is taken in account for stopping the page parser thread
	        //
	        if (isFirstPageParserThread == false)
	            {
	            // Filter by countries
	            //
	            if (m_pnlScrappingLinks.getPageParserOptionsDlg().isFilterCountries() == true)
	                {
	            	// Codes are matched with ';' on both sides, so the parameter only matches
	            	// codes that sit between semicolons. Example: with ';FR;DE;' and the domain
	            	// 'shop.fr', code FR is selected and 'shop.fr' ends with '.fr', so the link is
	            	// kept.
	            	String sCountries = CL_Parameters.get(m_pnlScrappingLinks.getOrigin(), "LIST_OF_COUNTRIES");
	            	boolean isFound = false;
	            	
		        	// Unlike the criteria checks below, the country filter looks at the domain of
		        	// the resolved link rather than sDomain.
		        	String  sOneDomain = CL_Host.getDomainNameFromLink(sLink);
	            	
	            	// If the domain name can't be found, no need to filter
		            //
		            if (sOneDomain != null)
			            {
		            	    // No break on a match, so a domain matching several selected codes
		            	    // logs one (+)COUNTRY line per code.
		            	    for (int i=0; i<m_arlCountries.size(); i++)
	            		    {
	            		    if (sCountries.contains(";" + m_arlCountries.get(i).getCode() + ";") == true)
	            			    {
	            			    if (sOneDomain.toLowerCase().endsWith("." + m_arlCountries.get(i).getCode().toLowerCase()) == true)
		            			    {
	            			    	// This annotated line only records the reason; the plain link
	            			    	// is added to the visited list after the download.
	            			    	m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)COUNTRY : " + m_arlCountries.get(i).getCountry() + "]");
	            			    	isFound = true;
		            			    }
	            			    }
			            	}
			            
		            	// No selected country suffix matched, so the link is dropped before
		            	// download. It stays in the seen set and is not processed again.
		            	if (isFound == false)
			            	{
			            	freeThread();
				            
		            		return;
			            	}
			            }
	                }

	            // If we just need to keep the starting domain name and this parsing thread doens't concern this domain name, we stop
		        //
		        if ((m_pnlScrappingLinks.getPageParserOptionsDlg().getOneDomainAllLinks() == true) && (m_pnlScrappingLinks.getPageParserOptionsDlg().getAllDomainsAllLinks() == false) && (sDomain != null))
		            {
		        	// Suffix matching keeps subdomains: with sDomain 'site.fr', 'blog.site.fr'
		        	// passes and 'site.com' is dropped. 'othersite.fr' also ends with 'site.fr'
		        	// and passes. A link whose domain can't be found passes.
		        	String  sOneDomain = CL_Host.getDomainNameFromLink(sLink);
		            
		            if ((sOneDomain != null) && (sOneDomain.toLowerCase().endsWith(sDomain.toLowerCase()) == false))
		                {
		            	// Logged as unvisited with both domains; the thread then ends before any
		            	// download.
		            	m_pnlScrappingLinks.addUnVisitedLink(sLink + " [(-)ONEDOMAIN : " + sOneDomain + " / " + sDomain + "]");
		            	
		        		freeThread();
		            
		        		return;
		                }
		            }
 		        
		        // With KEEPALLDOMAINS category, we keep all links for a domain name
		        //
		        boolean isAlwaysKeepAllDomains = false;
    	        // These domain criteria test sDomain, the starting domain given to the
    	        // constructor, not the domain of sLink. For a given thread the result therefore
    	        // depends only on where the crawl started.
    	        if ((m_arlKeepAllDomains.size() > 0) && (sDomain != null))
    		        {
    	        	boolean isFound = false;
    	        	
		        	for (int i=0; i<m_arlKeepAllDomains.size(); i++)
		        		{
		        		// isFound2 starts true and any missing fragment clears it, so it ends true
		        		// only when all of the entry's fragments occur. Example: entry 'shop;fr'
		        		// against 'shop.fr' matches; entry 'shop;de' still logs a (+)DOMAIN line
		        		// for 'shop' but does not match.
		        		boolean isFound2 = true;
		        		
		        		String[] sCriterias = m_arlKeepAllDomains.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
				        	{
			        	    if (sDomain.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)DOMAIN : " + sCriterias[j] + "]");
			        	    else
			        	    	isFound2 = false;
		        	    	}
		        	        
		        	    // Entries are ORed: one fully matching entry is enough.
		        	    isFound = isFound || isFound2;
	            		}
	            	
		        	// When KEEPALLDOMAINS is non-empty, a miss drops the link and a hit sets the
		        	// flag that bypasses NOTKEEPALLDOMAINS, so that check only runs when
		        	// KEEPALLDOMAINS is empty.
		        	if (isFound == false)
		        	    {
		        		freeThread();
		            
		        		return;
		        	       }

		        	isAlwaysKeepAllDomains = true;
    	    	    }
		        
		        // With NOTKEEPALLDOMAINS category, we don't keep all links for a domain name
		        //
        	    if ((isAlwaysKeepAllDomains == false) && (m_arlNotKeepAllDomains.size() > 0) && (sDomain != null))
    		        {
        	    	// Same every-fragment-per-entry, any-entry matching as above, but here a match
        	    	// drops the link.
        	    	boolean isFound = false;
        	    	
		        	for (int i=0; i<m_arlNotKeepAllDomains.size(); i++)
		        		{
		        		boolean isFound2 = true;
		        		
		        		String[] sCriterias = m_arlNotKeepAllDomains.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
			        		{
			        	    if (sDomain.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	m_pnlScrappingLinks.addUnVisitedLink(sLink + " [(-)DOMAIN : " + sCriterias[j] + "]");
			        	    else
			        	    	isFound2 = false;
			        		}
		        		
		        	    isFound = isFound || isFound2;
	            		}
		        	    
	            	if (isFound == true)
		        	    {
		        		freeThread();
			            
		        		return;
			            }
    	    	    }

        	    // With KEEPALLURLS category, we keep all links that has a kept keyword
		        //
		        boolean isAlwaysKeepAllUrls = false;
    	        // URL criteria test the resolved sLink as a lowercase substring. A non-empty
    	        // KEEPALLURLS list either drops the link or bypasses NOTKEEPALLURLS, just like the
    	        // domain pair.
    	        if (m_arlKeepAllUrls.size() > 0)
    		        {
    	        	boolean isFound = false;
    	        	
		        	for (int i=0; i<m_arlKeepAllUrls.size(); i++)
		        		{
		        		boolean isFound2 = true;
		        		
		        		String[] sCriterias = m_arlKeepAllUrls.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
				        	{
			        	    if (sLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)URL : " + sCriterias[j] + "]");
			        	    else
			        	    	isFound2 = false;
		        	    	}
		        	        
		        	    isFound = isFound || isFound2;
	            		}
	            	
		        	if (isFound == false)
		        	    {
		        		freeThread();
		            
		        		return;
		        	       }
		        	
		        	isAlwaysKeepAllUrls = true;
    	    	    }
		        
        	    // With NOTKEEPALLURLS category, we don't keep all links that has a not kept keyword
		        //
        	    if ((isAlwaysKeepAllUrls == false) && (m_arlNotKeepAllUrls.size() > 0))
    		        {
        	    	// Reached only with an empty KEEPALLURLS list; a matching entry drops the
        	    	// link.
        	    	boolean isFound = false;
        	    	
		        	for (int i=0; i<m_arlNotKeepAllUrls.size(); i++)
		        		{
		        		boolean isFound2 = true;
		        		
		        		String[] sCriterias = m_arlNotKeepAllUrls.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
			        		{
			        	    if (sLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	m_pnlScrappingLinks.addUnVisitedLink(sLink + " [(-)URL : " + sCriterias[j] + "]");
			        	    else
			        	    	isFound2 = false;
			        		}
		        		
		        	    isFound = isFound || isFound2;
	            		}
		        	    
	            	if (isFound == true)
		        	    {
		        		freeThread();
			            
		        		return;
			            }
    	    	    }
	            }

    		// Récupérer le code html brut de la page téléchargée
    	    //
    		Connection.Response 		loginForm 		= null;
    		// Stays null if all attempts fail, which sends control to the doc=null error branch
    		// further down.
    		Document        doc         	= null;
 
    		// The loop always runs once (iTrys == 0) and repeats only while the last attempt
    		// failed, for at most three attempts. Three failures give iTrys 1, 2 and 3, then the
    		// loop stops with doc still null. Each failure adds its own error line.
    		int iTrys = 0;
    		boolean isError = false;
    		
    		while (((isError == true) && (iTrys < 3)) || (iTrys == 0))
    		    {
    		    iTrys++;
    		    // Cleared at the start of each attempt, so one successful attempt ends the loop.
    		    isError = false;
    		    
    		    try
    		        {
    	    		// Each attempt makes two requests: a GET to collect cookies, then a GET of
    	    		// the same link with those cookies, whose parsed body becomes doc.
    	    		if (m_pnlScrappingLinks.getPageParserOptionsDlg().isProxy() == true)
    	    			{
    	    			// Récupérer le code html brut de la page téléchargée
    	    			//
    	    			if ((CL_PageParserOptionsDialog.PROXY_HOST_USR.equals("") == true) || (CL_PageParserOptionsDialog.PROXY_HOST_PWD.equals("") == true))
    	    			    {
        	    			// Proxy credentials are used only when both user and password are
        	    			// non-empty; otherwise the proxy is used without authentication. The
        	    			// panel timeout is in seconds and is converted to milliseconds: 30
        	    			// gives 30000. A non-numeric port throws NumberFormatException, which
        	    			// the catch below counts as a failed attempt.
        	    			loginForm = Jsoup.connect(sLink).timeout(m_pnlScrappingLinks.getTimeout()*1000).userAgent(USER_AGENT).proxy(CL_PageParserOptionsDialog.PROXY_HOST_HTTP, Integer.parseInt(CL_PageParserOptionsDialog.PROXY_HOST_PORT)).method(Connection.Method.GET).execute();
    	        			// The second request sends back the cookies set by the first response,
    	        			// and its parsed body is the document used from here on.
    	        			doc = Jsoup.connect(sLink).timeout(m_pnlScrappingLinks.getTimeout()*1000).userAgent(USER_AGENT).proxy(CL_PageParserOptionsDialog.PROXY_HOST_HTTP, Integer.parseInt(CL_PageParserOptionsDialog.PROXY_HOST_PORT)).followRedirects(true).cookies(loginForm.cookies()).get();
    	        			
    	        			loginForm = null;    					
    	    			    }
    	    			else
    	    			    {
	    	        		// Answers jsoup's credential requests with the configured proxy user
	    	        		// and password.
	    	        		RequestAuthenticator auth1 = new RequestAuthenticator() 
	    	        			{
	    	        			@Override
	    	        			public PasswordAuthentication authenticate(Context auth) 
	    	        				{
	    	        				return auth.credentials(CL_PageParserOptionsDialog.PROXY_HOST_USR, CL_PageParserOptionsDialog.PROXY_HOST_PWD);
	    	        				}
	    	        			};
    	        			
    	        			loginForm = Jsoup.connect(sLink).timeout(m_pnlScrappingLinks.getTimeout()*1000).userAgent(USER_AGENT).auth(auth1).proxy(CL_PageParserOptionsDialog.PROXY_HOST_HTTP, Integer.parseInt(CL_PageParserOptionsDialog.PROXY_HOST_PORT)).method(Connection.Method.GET).execute();
	    	        		doc = Jsoup.connect(sLink).timeout(m_pnlScrappingLinks.getTimeout()*1000).userAgent(USER_AGENT).auth(auth1).proxy(CL_PageParserOptionsDialog.PROXY_HOST_HTTP, Integer.parseInt(CL_PageParserOptionsDialog.PROXY_HOST_PORT)).followRedirects(true).cookies(loginForm.cookies()).get();
	    	        		
    	    	            loginForm = null;
    	        			}
    	    			}
    	    		else
    	    			{
	    				// Récupérer le code html brut de la page téléchargée
	    		        loginForm = Jsoup.connect(sLink).timeout(m_pnlScrappingLinks.getTimeout()*1000).userAgent(USER_AGENT).method(Connection.Method.GET).execute();
	    		        // Without a proxy, the same two-request sequence runs directly.
	    		        doc = Jsoup.connect(sLink).timeout(m_pnlScrappingLinks.getTimeout()*1000).userAgent(USER_AGENT).followRedirects(true).cookies(loginForm.cookies()).get();
	    	            loginForm = null;
    	    			}
    	    		}
    		    catch (Exception e)
			        {
    			    // Any exception, network or parsing, marks the attempt failed, so the while
    			    // condition retries while fewer than three attempts were made.
    			    isError = true;
    			    
        			// Afficher le message d'erreur
    		    	//
        			m_pnlScrappingLinks.addErrorLink(sLink + " [" + e.getMessage() + "]");
			        }
    		    }
    		
    		// Enregistrer qu'on a parsé cette page
    		//
    		m_pnlScrappingLinks.addVisitedLink(sLink);
    		
            // After the download, most checks combine through isOK instead of returning. Only the
            // KEEPDOMAINS/NOTKEEPDOMAINS and KEEPURLS/NOTKEEPURLS groups end the thread early.
            if (doc != null)
                {
                // Every later check runs only while isOK is still true, so the first check that
                // rejects the page decides the outcome.
                boolean isOK = true;
                
                // Check if the web page is in the language filter
                //
                if ((isOK == true) && (m_pnlScrappingLinks.getPageParserOptionsDlg().isFilterLangs() == true))
    	            {
                	// LIST_OF_LANGS is matched with the same ';code;' delimiting as the country
                	// list.
                	String sLangs = CL_Parameters.get(m_pnlScrappingLinks.getOrigin(), "LIST_OF_LANGS");
	            	boolean isFound = false;
	            	
	            	// jsoup returns an empty string for a missing attribute, so a page without a
	            	// lang attribute takes the empty-value branch handled by the
	            	// unspecified-language option.
	            	String 	sLang = doc.select("html").first().attr("lang");
	            	if (sLang != null)
	            		{
	            		if (sLang.equals("") == false)
	            			{
		    	    	    // A selected code matches in three lowercase forms: exact, code
		    	    	    // followed by '-', or '-' followed by code. Example: lang 'fr-CA'
		    	    	    // matches code 'fr' by prefix and code 'ca' by suffix.
		    	    	    for (int i=0; i<m_arlLangs.size(); i++)
	    	            		{
	    	            	    if (sLangs.contains(";" + m_arlLangs.get(i).getCode() + ";") == true)
	            				    {
	    	            	    	if ((sLang.toLowerCase().equals(m_arlLangs.get(i).getCode().toLowerCase()) == true) ||
	    	            	    		(sLang.toLowerCase().startsWith(m_arlLangs.get(i).getCode().toLowerCase() + "-") == true) ||
	    	            	    		(sLang.toLowerCase().endsWith("-" + m_arlLangs.get(i).getCode().toLowerCase()) == true))
		            				    {
	    	            	    		m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)LANGUAGE : " + m_arlLangs.get(i).getCountry() + "]");
	            				    	isFound = true;
		            				    }
	            				    }
				            	}
			            	
	    	            	if (isFound == true)
		    	            	{
					            isOK = true;
		    	            	}
	    	            	else
	    	            		{
	        	            	isOK = false;
	    	            		}
	            			}
	            		else
	        	    	    {
	            			// A page that declares no language passes only when the
	            			// unspecified-language option is on.
	            			if (m_pnlScrappingLinks.getPageParserOptionsDlg().isUnspecifiedLang() == true)
    		    	            {
	    					    isOK = true;
    		    	            }
	            			else
	    	            		{
    		    	        	isOK = false;
	    	            		}
	        	    	    }
	            		}
	            	else
        	    	    {
            			if (m_pnlScrappingLinks.getPageParserOptionsDlg().isUnspecifiedLang() == true)
    		    	        {
    					isOK = true;
    		    	        }
            			else
	    	            	{
    		    			isOK = false;
	    	            	}
        	    	    }
    	            }
    		        
    	        // With KEEPALLDOMAINS category, we keep all domains that has a kept keyword
    	        //
    	        boolean isDocAlwaysKeepAllDomains = false;
    	        // The KEEPALLDOMAINS test is repeated here, but a miss only clears isOK. sDomain
    	        // has not changed, so the result equals the pre-download one, except for the first
    	        // thread, which skipped that check.
    	        if ((isOK == true) && (m_arlKeepAllDomains.size() > 0) && (sDomain != null))
    		        {
    	        	boolean isFound = false;
    	        	
		        	for (int i=0; i<m_arlKeepAllDomains.size(); i++)
		        		{
		        		boolean isFound2 = true;
		        		
		        		String[] sCriterias = m_arlKeepAllDomains.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
				        	{
			        	    if (sDomain.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)DOMAIN : " + sCriterias[j] + "]");
			        	    else
			        	    	isFound2 = false;
		        	    	}
		        	        
		        	    isFound = isFound || isFound2;
	            		}
	            	
		        	if (isFound == true)
		        	    {
		        		isDocAlwaysKeepAllDomains = true;

    	            	isOK = true;
		        	    }
		        	else
		        		{
    	            	isOK = false;
		        	    }
    	    	    }
		        
		        // With NOTKEEPALLDOMAINS category, we don't keep all domains that has a not kept keyword
		        //
        	    if ((isOK == true) && (isDocAlwaysKeepAllDomains == false) && (m_arlNotKeepAllDomains.size() > 0) && (sDomain != null))
    		        {
        	    	// Runs only when KEEPALLDOMAINS did not match; a matching entry clears isOK.
        	    	boolean isFound = false;
        	    	
		        	for (int i=0; i<m_arlNotKeepAllDomains.size(); i++)
		        		{
		        		boolean isFound2 = true;
		        		
		        		String[] sCriterias = m_arlNotKeepAllDomains.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
			        		{
			        	    if (sDomain.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	m_pnlScrappingLinks.addUnVisitedLink(sLink + " [(-)DOMAIN : " + sCriterias[j] + "]");
			        	    else
			        	    	isFound2 = false;
			        		}
		        		
		        	    isFound = isFound || isFound2;
	            		}
		        	    
	            	if (isFound == false)
		        	    {
		            	isOK = true;
		        	    }
	            	else
	            		{
		            	isOK = false;
	            		}
    	    	    }

    	        // With KEEPALLURLS category, we keep all URLs that has a kept keyword (even if it is inside a not kept URL)
		        //
		        boolean isDocAlwaysKeepAllURLs = false;
    	        // KEEPALLURLS after download: a hit bypasses NOTKEEPALLURLS and a miss clears
    	        // isOK.
    	        if ((isOK == true) && (m_arlKeepAllUrls.size() > 0))
    		        {
    	        	boolean isFound = false;
    	        	
		        	for (int i=0; i<m_arlKeepAllUrls.size(); i++)
		        		{
		        		boolean isFound2 = true;
		        		
		        		String[] sCriterias = m_arlKeepAllUrls.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
				        	{
			        	    if (sLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)URL : " + sCriterias[j] + "]");
			        	    else
			        	    	isFound2 = false;
		        	    	}
		        	        
		        	    isFound = isFound || isFound2;
	            		}
	            	
		        	if (isFound == true)
		        	    {
		        		isDocAlwaysKeepAllURLs = true;
		        		
    	            	isOK = true;
		        	    }
		        	else
		        		{
    	            	isOK = false;
		        	    }
    	    	    }
		        
        	    // With NOTKEEPALLURLS category, we don't keep all URLs that has a not kept keyword
		        //
        	    if ((isOK == true) && (isDocAlwaysKeepAllURLs == false) && (m_arlNotKeepAllUrls.size() > 0))
    		        {
        	    	// Runs only when KEEPALLURLS did not match; a matching entry clears isOK.
        	    	boolean isFound = false;
        	    	
		        	for (int i=0; i<m_arlNotKeepAllUrls.size(); i++)
		        		{
		        		boolean isFound2 = true;
		        		
		        		String[] sCriterias = m_arlNotKeepAllUrls.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
			        		{
			        	    if (sLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	m_pnlScrappingLinks.addUnVisitedLink(sLink + " [(-)URL : " + sCriterias[j] + "]");
			        	    else
			        	    	isFound2 = false;
			        		}
		        		
		        	    isFound = isFound || isFound2;
	            		}
		        	    
	            	if (isFound == false)
		        	    {
		            	isOK = true;
		        	    }
	            	else
	            		{
		            	isOK = false;
	            		}
    	    	    }
		        
        	    // With KEEPPAGES category, we keep all pages that has all keywords inside
		        //
		        boolean isDocAlwaysKeepPages = false;
    	        if ((isOK == true) && (m_arlKeepPages.size() > 0))
    		        {
    	        	// isFound starts true and is ANDed over entries, while isFound2 starts false
    	        	// and any fragment in the entry sets it. Example: entries 'a;b' and 'c' match
    	        	// a link containing 'b' and 'c', but not one containing only 'a'. The
    	        	// fragments are tested against the link URL, not the page text.
    	        	boolean isFound = true;
    	        	
		        	for (int i=0; i<m_arlKeepPages.size(); i++)
		        		{
		        		boolean isFound2 = false;
		        		
		        		String[] sCriterias = m_arlKeepPages.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
				        	{
			        	    if (sLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	{
			        	    	m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)PAGE : " + sCriterias[j] + "]");
			        	    	isFound2 = true;
			        	    	}
		        	    	}
		        	        
		        	    isFound = isFound && isFound2;
	            		}
    	        	
        	    	if (isFound == true)
        	    	    {
        	    		isDocAlwaysKeepPages = true;
        	    		
    	            	isOK = true;
        	    	    }
        	    	else
        	    		{
    	            	isOK = false;
        	    	    }
		        	}
        	    
        	    // With NOTKEEPPAGES category, we don't keep all pages that has all keywords inside
		        //
        	    boolean isPageRetained = true;
        	    // NOTKEEPPAGES uses the same all-entries grouping; a match clears both isOK and
        	    // isPageRetained.
        	    if ((isOK == true) && (isDocAlwaysKeepPages == false) && (m_arlNotKeepPages.size() > 0))
    		        {
        	    	boolean isFound = true;
        	    	
		        	for (int i=0; i<m_arlNotKeepPages.size(); i++)
		        		{
		        		boolean isFound2 = false;
		        		
		        		String[] sCriterias = m_arlNotKeepPages.get(i).getCriteria().split(";");
		        		for (int j=0; j<sCriterias.length; j++)
			        		{
			        	    if (sLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
			        	    	{
			        	    	m_pnlScrappingLinks.addUnVisitedLink(sLink + " [(-)PAGE : " + sCriterias[j] + "]");
			        	    	isFound2 = true;
			        	    	}
			        		}
		        		
		        	    isFound = isFound && isFound2;
	            		}
		        	    
	            	if (isFound == false)
		        	    {
		            	isOK = true;
		            	isPageRetained = true;
		        	    }
	            	else
	            		{
		            	isOK = false;
		            	isPageRetained = false;
	            		}
    	    	    }
		        
                // Runs only for pages still accepted. Unlike the checks above, a rejection here
                // returns at once, so neither data extraction nor link following happens for that
                // page.
                if ((isOK == true) && (isPageRetained == true))
                    {
            	    // With KEEPDOMAINS category, we keep all links for a domain name
                    //
                    boolean isDocAlwaysKeepDomains = false;
                    // Same every-fragment-per-entry, any-entry matching against sDomain; a miss
                    // ends the thread, and a hit bypasses NOTKEEPDOMAINS.
                    if ((m_arlKeepDomains.size() > 0) && (sDomain != null))
                        {
                        boolean isFound = false;
                        
                        for (int i=0; i<m_arlKeepDomains.size(); i++)
                            {
                            boolean isFound2 = true;
                            
                            String[] sCriterias = m_arlKeepDomains.get(i).getCriteria().split(";");
                            for (int j=0; j<sCriterias.length; j++)
                                {
                                if (sDomain.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
                                    m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)DOMAIN : " + sCriterias[j] + "]");
                                else
                                    isFound2 = false;
                                }
                                
                            isFound = isFound || isFound2;
                            }
                        
                        if (isFound == false)
                            {
                            freeThread();
                            
                            return;
                               }
    
                        isDocAlwaysKeepDomains = true;
                        }
                    
                    // With NOTKEEPDOMAINS category, we don't keep all links for a domain name
                    //
                    if ((isDocAlwaysKeepDomains == false) && (m_arlNotKeepDomains.size() > 0) && (sDomain != null))
                        {
                        // Reached only when KEEPDOMAINS is empty; a matching entry ends the
                        // thread.
                        boolean isFound = false;
                        
                        for (int i=0; i<m_arlNotKeepDomains.size(); i++)
                            {
                            boolean isFound2 = true;
                            
                            String[] sCriterias = m_arlNotKeepDomains.get(i).getCriteria().split(";");
                            for (int j=0; j<sCriterias.length; j++)
                                {
                                if (sDomain.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
                                    m_pnlScrappingLinks.addUnVisitedLink(sLink + " [(-)DOMAIN : " + sCriterias[j] + "]");
                                else
                                    isFound2 = false;
                                }
                                
                            isFound = isFound || isFound2;
                            }
                            
                        if (isFound == true)
                            {
                            freeThread();
                            
                            return;
                            }
                        }
                    }

                if ((isOK == true) && (isPageRetained == true))
                    {
                	// With KEEPURLS category, we keep all URLS if there is more than one criteria in this url
                    //
                	boolean isDocAlwaysKeepUrls = false;
            	    // KEEPURLS tests the resolved link; a miss ends the thread, and a hit bypasses
            	    // NOTKEEPURLS.
            	    if (m_arlKeepUrls.size() > 0)
            		    {
                	    boolean isFound = false;
                	    
    		        	for (int i=0; i<m_arlKeepUrls.size(); i++)
    		        		{
    		        		boolean isFound2 = true;
    		        		
    		        		String[] sCriterias = m_arlKeepUrls.get(i).getCriteria().split(";");
    		        		for (int j=0; j<sCriterias.length; j++)
    				        	{
    			        	    if (sLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
    			        	    	m_pnlScrappingLinks.addVisitedLink(sLink + " [(+)URL : " + sCriterias[j] + "]");
    			        	    else
    			        	    	isFound2 = false;
    		        	    	}
    		        	        
    		        	    isFound = isFound || isFound2;
    	            		}
    	            	
    		        	if (isFound == false)
    		        	    {
    		        		freeThread();
    		            
    		        		return;
    		        	       }
    		        	
    		        	isDocAlwaysKeepUrls = true;
            	    	}
            	    
            	    // With NOTKEEPURLS category, we don't keep all URLS if there is more than one criteria in this url
                    //
            	    if ((isDocAlwaysKeepUrls == false) && (m_arlNotKeepUrls.size() > 0))
        		        {
            	    	// Reached only when KEEPURLS is empty; a matching entry ends the thread.
            	    	boolean isFound = false;
            	    	
    		        	for (int i=0; i<m_arlNotKeepUrls.size(); i++)
    		        		{
    		        		boolean isFound2 = true;
    		        		
    		        		String[] sCriterias = m_arlNotKeepUrls.get(i).getCriteria().split(";");
    		        		for (int j=0; j<sCriterias.length; j++)
    			        		{
    			        	    if (sLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
    			        	    	m_pnlScrappingLinks.addUnVisitedLink(sLink + " [(-)URL : " + sCriterias[j] + "]");
    			        	    else
    			        	    	isFound2 = false;
    			        		}
    		        		
    		        	    isFound = isFound || isFound2;
    	            		}
    		        	    
    	            	if (isFound == true)
    		        	    {
    		        		freeThread();
    			            
    		        		return;
    			            }
        	    	    }
		                }
		            
		        // Extraction happens only when every applicable check left isOK true. The whole
		        // document is serialized back to HTML with toString for the controller.
		        if (isOK == true)
		            {
		            // Extraire les données de la page en fonction de ses paramètres
		            //
		            CL_Application.m_controller.extractDatas(sLink, doc.toString(), m_pnlScrappingLinks, m_arlExpressionsToDeleteInPage);
		            }
	
		        // If no option asks for following the links, we don't parse all links
		        //
		        if ((m_pnlScrappingLinks.getPageParserOptionsDlg().getOneDomainAllLinks() == false) && (m_pnlScrappingLinks.getPageParserOptionsDlg().getAllDomainsAllLinks() == false))
		            {
		    		// With neither follow option on, the thread ends after extraction without
		    		// reading any links. Otherwise links are followed whatever isOK ended as.
		    		freeThread();
	       
		            return;
		            }
		        
                // Récupérer tous les liens de la page web
                Elements links = doc.getAllElements();

                // Parcourir tous les liens trouvés dans la page web
                for (int l=0; l<links.size(); l++)
                    {
                	// Every element of the document is visited, not only anchors.
                	Element elementLink = links.get(l);
                    // absUrl resolves href against the page's base URL and yields an empty string
                    // when there is no href or it can't be made absolute; such elements are
                    // skipped just below.
                    String sSubLink = elementLink.absUrl("href");
                    
                    if (sSubLink.equals("") == false)
                        {
            		    Connection.Response 		subResponse 		= null;

            		    // Suivi des redirections
                		//
            			try
			        		{
        		    		// Each sub-link costs one extra request to resolve its redirects
        		    		// before filtering; on failure the exception is printed and the
        		    		// unresolved URL is used.
        		    		subResponse = Jsoup.connect(sSubLink).followRedirects(true).execute();
        		    		sSubLink = subResponse.url().toString();
			        		} 
            			catch (IOException e)
			                {
			    			e.printStackTrace();
			                }
            			
        	            // On enlève les liens Javascript
                		//
        	            if (sSubLink.toLowerCase().contains("javascript") == true)
        	            	continue;
        	            
                		// On regarde si on continue 
                	    //
                	    if (isAlive == false)
                	    	continue;

                	    // A URL containing 'javascript' anywhere, or a cleared isAlive after
                	    // stopThread, skips the sub-link just above, although the loop still walks
                	    // the remaining elements. isOK still holds the page's result at this
                	    // point, so it is reset to give each sub-link a fresh start.
                	    isOK = true;
                	    
                	    // May be null, in which case the domain-based sub-link checks below are
                	    // skipped.
                	    String sSubDomain = CL_Host.getDomainNameFromLink(sSubLink);
                    
	                    // If we just need to keep the domain name of the start link, we only parse this domain for getting links
	                    //
	                    if ((isOK == true) && (m_pnlScrappingLinks.getPageParserOptionsDlg().getOneDomainAllLinks() == true) && (m_pnlScrappingLinks.getPageParserOptionsDlg().getAllDomainsAllLinks() == false) && (sDomain != null) && (sSubDomain != null) && (sSubDomain.toLowerCase().endsWith(sDomain.toLowerCase()) == false))
	                        {
	                    	m_pnlScrappingLinks.addUnVisitedLink(sSubLink + " [(-)ONEDOMAIN : " + sSubDomain + " / " + sDomain + "]");
	                        // Only this sub-link is dropped: the page's other sub-links are still looked at
	                        continue;
	    		            }
    		            
        		        // With KEEPALLDOMAINS category, we keep all links for a domain name
            	        //
            	        boolean isSubLinkAlwaysKeepAllDomains = false;
                        // Sub-links are filtered only by the one-domain rule and the
                        // KEEPALL/NOTKEEPALL domain and URL groups, now against the sub-link's own
                        // domain and URL. KEEPDOMAINS, KEEPURLS, the PAGES groups, country and
                        // language are not applied here.
                        if ((isOK == true) && (m_arlKeepAllDomains.size() > 0) && (sSubDomain != null))
                	        {
                            boolean isFound = false;
                            
    	    	        	for (int i=0; i<m_arlKeepAllDomains.size(); i++)
    	    	        		{
    	    	        		// As on the page itself, an entry matches only when all of its
    	    	        		// fragments occur in the sub-domain, and any matching entry
    	    	        		// suffices.
    	    	        		boolean isFound2 = true;
        	        		
    	    	        		String[] sCriterias = m_arlKeepAllDomains.get(i).getCriteria().split(";");
    	    	        		for (int j=0; j<sCriterias.length; j++)
    	    			        	{
    	    		        	    if (sSubDomain.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
    	    		        	    	m_pnlScrappingLinks.addVisitedLink(sSubLink + " [(+)DOMAIN : " + sCriterias[j] + "]");
    	    		        	    else
    	    		        	    	isFound2 = false;
    	    	        	    	}
    	    	        	        
    	    	        	    isFound = isFound || isFound2;
    	                		}
        	            	
    	    	        	if (isFound == true)
        	    	        	{
        	    	        	isSubLinkAlwaysKeepAllDomains = true;
      	    	            	isOK = true;
        	    	        	}
        	    	        else
        	    	        	{
      	    	            	isOK = false;
        	    	        	}
                	    	    }
        		        
    	    	        // With NOTKEEPALLDOMAINS category, we don't keep all links for a domain name
            	        //
                        if ((isOK == true) && (isSubLinkAlwaysKeepAllDomains == false) && (m_arlNotKeepAllDomains.size() > 0) && (sSubDomain != null))
                	        {
                    	    // Reached only when KEEPALLDOMAINS did not match this sub-link; a
                    	    // matching entry rejects it.
                    	    boolean isFound = false;
                    	    
    	    	        	for (int i=0; i<m_arlNotKeepAllDomains.size(); i++)
    	    	        		{
    	    	        		boolean isFound2 = true;
        	        		
    	    	        		String[] sCriterias = m_arlNotKeepAllDomains.get(i).getCriteria().split(";");
    	    	        		for (int j=0; j<sCriterias.length; j++)
    	    			    	{
    	    		            if (sSubDomain.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
    	    		            	m_pnlScrappingLinks.addUnVisitedLink(sSubLink + " [(-)DOMAIN : " + sCriterias[j] + "]");
    	    		        	else
    	    		        		isFound2 = false;
    	    	        		    }
    	    	        	        
    	    	        	    isFound = isFound || isFound2;
    	                		}
        	            	
    	    	        	if (isFound == false)
        	    	    	    {
      	    	            	isOK = true;
        	    	    	    }
        	    	        else
        	    	    	    {
      	    	            	isOK = false;
        	    	    	        }
                	    	    }
                		        
    	    	        // With KEEPALLURLS category, we keep all links that has a kept keyword
            	        //
        	            boolean isSubLinkAlwaysKeepAllUrls = false;
                        // KEEPALLURLS on the sub-link: a hit bypasses NOTKEEPALLURLS and a miss
                        // rejects it.
                        if ((isOK == true) && (m_arlKeepAllUrls.size() > 0))
                	        {
                            boolean isFound = false;
                            
    	    	        	for (int i=0; i<m_arlKeepAllUrls.size(); i++)
    	    	        		{
    	    	        		boolean isFound2 = true;
        	        		
    	    	        		String[] sCriterias = m_arlKeepAllUrls.get(i).getCriteria().split(";");
    	    	        		for (int j=0; j<sCriterias.length; j++)
    	    			        	{
    	    		        	    if (sSubLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
    	    		        	    	m_pnlScrappingLinks.addVisitedLink(sSubLink + " [(+)URL : " + sCriterias[j] + "]");
    	    		        	    else
    	    		        	    	isFound2 = false;
    	    	        	    	}
    	    	        	        
    	    	        	    isFound = isFound || isFound2;
    	                		}
        	            	
    	    	        	if (isFound == true)
        	    	        	{
        	    	        	isSubLinkAlwaysKeepAllUrls = true;
      	    	            	isOK = true;
        	    	        	}
        	    	        else
        	    	        	{
      	    	            	isOK = false;
        	    	        	}
                	    	    }
            		        
        	    	        // With NOTKEEPALLURLS category, we don't keep all links that has a not kept keyword
                	        //
                            if ((isOK == true) && (isSubLinkAlwaysKeepAllUrls == false) && (m_arlNotKeepAllUrls.size() > 0))
                	        {
                    	    // Reached only when KEEPALLURLS did not match; a matching entry
                    	    // rejects the sub-link.
                    	    boolean isFound = false;
                    	    
    	    	        	for (int i=0; i<m_arlNotKeepAllUrls.size(); i++)
    	    	        		{
    	    	        		boolean isFound2 = true;
        	        		
    	    	        		String[] sCriterias = m_arlNotKeepAllUrls.get(i).getCriteria().split(";");
    	    	        		for (int j=0; j<sCriterias.length; j++)
    	    			    	{
    	    		            if (sSubLink.toLowerCase().contains(sCriterias[j].toLowerCase()) == true)
    	    		            	m_pnlScrappingLinks.addUnVisitedLink(sSubLink + " [(-)URL : " + sCriterias[j] + "]");
    	    		        	else
    	    		        		isFound2 = false;
    	    	        		    }
    	    	        	        
    	    	        	    isFound = isFound || isFound2;
    	                		}
        	            	
    	    	        	if (isFound == false)
        	    	    	    {
      	    	            	isOK = true;
        	    	    	    }
        	    	        else
        	    	    	    {
      	    	            	isOK = false;
        	    	    	        }
                	    	    }

                            // If this sub-link is always retained, we keep it
                            //
                            if (isOK == true)
                                {
                                // Add this new link to links to parse in the future
                                //
                                m_pnlScrappingLinks.getSurfLinkThread().addLinkToParse(sSubLink);
                                }
                            }
            			}
                
                // Mettre le thread en pause
                //
                try
                    {
                	// Pauses 10 ms per tempo unit once a downloaded page is handled: a tempo of 50
                	// sleeps 500 ms. An interrupt is swallowed and the thread carries on.
                	Thread.sleep(10*m_pnlScrappingLinks.getTempo());
                    }
                catch(Exception e)
                    {
                	// Rien
                    }
                
                Thread.yield();
                }
            else
                {
    			// Afficher le message d'erreur
    			//
    			m_pnlScrappingLinks.addErrorLink(sLink + " [doc=null]");
                }

            // Drops the reference to the parsed page before freeThread marks the slot free.
            doc = null;
	        }

        // Enregistrer que ce thread est libre
        //
    	freeThread();
	    }
	
	/**
	 * Synchronized, like both getters, so the two flags are written under the same lock they are
	 * read with.
	 */
	public synchronized void freeThread()
	    {
		isFreeThread = true;
        
        isRunning = false;
	    }

    public synchronized boolean isRunning()
        {
        return (isRunning);
        }

	/**
	 * Only clears isAlive. run reads it solely in the sub-link loop, so a page already being
	 * downloaded or filtered is finished and its data is still extracted.
	 */
	public void stopThread()
        {
        isAlive = false;
        }
	}
