package Scrapping;

import Application.CL_Application;

import java.util.ArrayList;

/**
 * Coordinates a fixed pool of page parser threads. Links queued in arlLinksToParse are handed out
 * one at a time, and each hand-off is ordered by a pass ticket.
 */
public class CL_ScrappingLinksThread extends Thread{
	
	public CL_ScrappingLinksPanel 	m_pnlScrapingLinks 		= null;
	
	public CL_PageParserThread[] pageParsers 		 		= null;							//Thread pool
	
	public String sDomain												= null;
	public int iPageParsersSize											= 0;
	public int iPassValid												= 1;
	public int iPass													= 0;
	public int iLinks													= 0;					//Count of links

	public ArrayList<String> arlAllLinks								= null;					//Memory of all links
	
	public boolean	isRunning											= false;
	public volatile boolean	isAlive										= false;
	
	/*
	 * List used to parse later
	 */
	public ArrayList<String> arlLinksToParse							= null;

	/*
	 * 1st constructor
	 */	
	public 	CL_ScrappingLinksThread(CL_ScrappingLinksPanel 	_pnlScrapingLinks,
								String 						_sLink,
								String 						_sDomain){
		this.m_pnlScrapingLinks	 	= _pnlScrapingLinks;
		this.iPageParsersSize   	= _pnlScrapingLinks.getThreads();
		
		this.sDomain				= _sDomain;
		this.arlLinksToParse		= new ArrayList<String>();
		
		initLinks();
		
		initpageParsers();
		
		this.isAlive					= true;
		
		this.arlAllLinks		 	= new ArrayList<String>();
		
		// The first constructor starts the first parser immediately, inside the constructor and on
		// the calling thread. The second constructor only stores the queue and waits for run().
		// That parser reaches this thread through the panel, so the panel holds it first.
		_pnlScrapingLinks.m_SurfLinkThread = this;
		createLinkParser(_sLink,_sDomain,true);
	}

	/*
	 * 2nd constructor
	 */	
	public 	CL_ScrappingLinksThread(CL_ScrappingLinksPanel 	_pnlScrapingLinks,
								ArrayList<String> 			_arlLinksToParse,
								String 						_sDomain){
		this.m_pnlScrapingLinks	 		= _pnlScrapingLinks;
		this.iPageParsersSize   	= _pnlScrapingLinks.getThreads();
		
		this.sDomain				= _sDomain;
		this.arlLinksToParse		= _arlLinksToParse;
		
		initLinks();
		
		initpageParsers();
		
		this.isAlive					= true;
		
		this.arlAllLinks		 	= new ArrayList<String>();
		

	}
	
	public synchronized void initpageParsers(){
		// The pool is the panel's Threads value, the bound of every loop below.
		this.pageParsers 		= new CL_PageParserThread[iPageParsersSize];
		
		for(int j=0;j<pageParsers.length;j++)
			this.pageParsers[j]	= null;
	}

	public boolean createLinkParser(String _sLink,String _sDomain, boolean _isFirstPageParserThread){
		// Takes a ticket before waiting. waitFreeThread serves tickets strictly in order, one per
		// call.
		int p 					= incPass();
		
		int iFreeThread			= waitFreeThread(p);
		if (iFreeThread>-1){
			pageParsers[iFreeThread] = new CL_PageParserThread(m_pnlScrapingLinks,
																_isFirstPageParserThread,											
																_sLink,
																_sDomain);
			// Busy from now on, or the next pass would take its slot while it runs
			pageParsers[iFreeThread].setFreeThread(false);
			pageParsers[iFreeThread].start();
		}		
		return iFreeThread>-1;
}

	public synchronized void addAllLink(String _sValue){
		arlAllLinks.add(_sValue);
	}
	
	public synchronized boolean existsInAllLinks(String _sValue){
	for(int i=0;i<arlAllLinks.size();i++){
		if (_sValue.equals(arlAllLinks.get(i)))
			return true;
	}	
	return false;
}
	
public void deleteAllLinks(){
	arlAllLinks.clear();
}

/**
 * Not synchronized: it waits for parsers that need this thread's lock to end.
 * Waits for the turn of the given pass, then reserves a free parser slot.
 * @param _iPass
 * @return index of the free slot, or -1 if the thread was stopped
 */
public 	int waitFreeThread(int _iPass){

	// iPassValid starts at 1 and iPass at 0, so the first ticket, 1, is served at once.
	while (_iPass!=getPassValid() && isAlive){			
		try{Thread.sleep(25); }catch(InterruptedException e){}
		yield();
	}		
	
	int iFreeThread 		= -1;
	while(iFreeThread==-1 && isAlive){
		
		int iSize			= iPageParsersSize;					
		
		for(int j=0;j<iSize;j++){
			if(iFreeThread==-1){
				if (pageParsers[j]!=null){
					if(pageParsers[j].isFreeThread()){
						iFreeThread = j;
						// Marks the slot busy at once, so a later pass cannot claim the same
						// parser.
						pageParsers[j].setFreeThread(false);
					}
				}else{
					iFreeThread = j;
				}
			}					
		}
		try{Thread.sleep(10*m_pnlScrapingLinks.getTempo()); }catch(Exception e){}						
		yield();
	}
	
	// Advances the turn even when the thread is stopped and -1 is returned. Without this, a later
	// ticket would wait until isAlive turned false.
	incPassValid();		
	
	return iFreeThread;

}
	
public void initLinks(){
	this.iLinks			= 0;
}

public void setLinks(int _iValue){
	this.iLinks			+= _iValue;
}

public int getLinks(){
	return this.iLinks;
}

public synchronized void incLinks(){
	this.iLinks			++;
	
	this.m_pnlScrapingLinks.setLinks(iLinks,getLinksToParseSize());
}	

public synchronized int incPass(){
	iPass++;
	return iPass;
}
	
public synchronized void incPassValid(){
	this.iPassValid++;
}

public synchronized int getPassValid(){
	return this.iPassValid;
}

/**
 * Tells whether every started parser is still running
 * @return boolean
 */

public synchronized boolean allThreadsAreRunning(){
	
	int iSize			= iPageParsersSize;					
	
	for(int j=0;j<iSize;j++){				
		if (this.pageParsers[j]!=null){
			if (!this.pageParsers[j].isRunning())
				return false;
		}
	}
	return true;
}

public boolean isEndThreads(){
	
	boolean isEnd				= false;
	while (!isEnd && isAlive){

		int iSize			= iPageParsersSize;
		
		for(int j=0;j<iSize;j++){
			// The result of this check does not depend on j. The loop ends once no started parser
			// reports running, or when the thread is stopped.
			if(allpageParsersArefreeThread())
				isEnd			= true;
		}
		try{Thread.sleep(1000); }catch(Exception e){}
		yield();
	}
	return isEnd;
}

public boolean allpageParsersArefreeThread(){
	
	int iSize			= iPageParsersSize;					
	
	for(int j=0;j<iSize;j++){				
		if (this.pageParsers[j]!=null){
			if (this.pageParsers[j].isRunning())
				return false;
		}
	}
	return true;
}

///// AREA TO PARSE //////
public synchronized void addLinkToParse(String _sLink){
	arlLinksToParse.add(_sLink);
}

public synchronized String getLinkToParse(){
	if(arlLinksToParse.size()>0)		
		return arlLinksToParse.get(0);
	else
		return null;
}

public synchronized String getLinkToParse(int _i){
	if(arlLinksToParse.size()>0)		
		return arlLinksToParse.get(_i);
	else
		return null;
}


public synchronized void removeLink(){
	// Throws if the queue is empty. run() calls it only after it has seen a non-empty queue.
	arlLinksToParse.remove(0);
}

/**
 * Synchronized
 */
public synchronized int getLinksToParseSize(){
	return arlLinksToParse.size();
}

public ArrayList<String> getLinksToParse(){
	return arlLinksToParse;
}
/////////////////////////////

public void run(){
	
	this.isRunning 		= true;
	
	this.m_pnlScrapingLinks.setButtonsEnabled(false);
	
	// When the queue stays empty, the loop runs out after 100 idle iterations, about 1000 × tempo
	// ms. Any new link resets the count.
	int iCountDown				= 100;
	this.isAlive				= true;
	while(isAlive){
									
		if (getLinksToParseSize()>0){
			iCountDown			= 100;
			String sLink 		= getLinkToParse();
			this.m_pnlScrapingLinks.setURL(sLink);
			// The link is removed only after a parser has been assigned to it, so getLinkToParse
			// keeps returning the same head until then, and a stop while waiting keeps it queued.
			if (createLinkParser(sLink,sDomain,false))
				removeLink();								
		}else{
			if (--iCountDown<=0)
				this.isAlive		= false;			
		}
		
		try{Thread.sleep(10*this.m_pnlScrapingLinks.getTempo()); }catch(Exception e){}
		yield();
		
	}		
	this.m_pnlScrapingLinks.setButtonsEnabled(true);
	
	this.isRunning 		= false;
}

public boolean isRunning(){
	return 	this.isRunning;
}

public void stopThread(){
	this.isAlive	= false;
}
public void pauseThread(){
	// Pausing does the same thing as stopping: run() exits and buttons are re-enabled. Running
	// parsers are not stopped here.
	this.isAlive	= false;	
}

public void stopAllThreads(){
	
	int iSize				= iPageParsersSize;
	
	for(int j=0;j<iSize;j++){
		if(pageParsers[j]!=null){
			if(pageParsers[j].isRunning()){
				pageParsers[j].stopThread();
			}
		}
	}
}

public void pauseAllThreads(){
	pauseThread();
}

}
