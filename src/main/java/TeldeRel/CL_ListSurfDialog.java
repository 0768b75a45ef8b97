/*
 * Modal dialog for choosing a text file of urls. Browse opens a .txt file chooser starting in the
 * folder stored as DIRECTORY_LISTSURF, saves the chosen file's folder back there, and reads the
 * file line by line into m_arlLinks. The caller reads that list through getLinks after the dialog
 * is hidden. The path field is display-only. The centre holds a CL_ScrappingLinksPanel built with
 * the key "LISTSURF", which this class never fills. Close only hides the dialog, so the list lasts
 * across openings and is cleared only when a new existing file is chosen.
 */
package TeldeRel;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Scrapping.CL_ScrappingLinksPanel;

import Util.CL_AWT;
import Util.CL_Filter;
import Util.CL_OptionOpenPane;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CL_ListSurfDialog extends JDialog implements CL_Constants, ActionListener
{
	/**
	 * Save Object	
	 */
	private static final long serialVersionUID=-311316417208577473L;

	/**
	 * Reference to the dialog itself, passed as the parent of the file chooser and the message
	 * boxes.
	 */
	private CL_ListSurfDialog      m_this=null;	
	private CL_ScrappingLinksPanel m_pnlScrapingLinks=null;

	private JTextField m_txtPath=null;
	
	private JButton m_btnBrowse=null;
	private JButton m_btnClose=null;
	
	/**
	 * Created once in the constructor and reused. getLinks hands out this same list, so a caller
	 * holding it sees later clears and reloads.
	 */
	private ArrayList<String> m_arlLinks=null;
	
	/**
	 * Constructor
	 */
	public CL_ListSurfDialog()
	{		
		setTitle(CL_Translations.translateByID(76, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+ "Images/splashimage.gif"));
		
		setFont(FONT_ARIAL_PLAIN_13);
		setModal(true);
		
		m_this=this;
		
		//---------------------------------
		//                           Panel North
		//---------------------------------
		JPanel pnlNorth=new JPanel(new GridBagLayout());		
			GridBagConstraints cn=new GridBagConstraints();
				cn.fill=GridBagConstraints.NONE;
				cn.anchor=GridBagConstraints.WEST;
				
		cn.gridx=0;cn.gridy=0;
		pnlNorth.add(CL_AWT.createLabel120(" "), cn);
		//---------------------------------------
		//                                       Label
		//---------------------------------------
		cn.gridx=0;cn.gridy=1;
		pnlNorth.add(CL_AWT.createLabel120(CL_Translations.translateByID(108, CL_Application.m_sLang)), cn);
		//---------------------------------------
		//                                       Path
		//---------------------------------------
		cn.gridx=0;cn.gridy=2;
		pnlNorth.add(m_txtPath=CL_AWT.createTextField700(), cn);
			// Disabled so the path can only be set by Browse, never typed.
			m_txtPath.setEnabled(false);
		//---------------------------------------
		//                                   Browse
		//---------------------------------------
		cn.gridx=1;cn.gridy=2;
		pnlNorth.add(m_btnBrowse=CL_AWT.createButton120(this, CL_Translations.translateByID(105, CL_Application.m_sLang)), cn);
		
		cn.gridx=0;cn.gridy=3;
		pnlNorth.add(CL_AWT.createLabel120(" "), cn);
		
		getContentPane().add(pnlNorth, BorderLayout.NORTH);
		
		//---------------------------------
		//                          Panel Center
		//---------------------------------
		JPanel pnlCenter=new JPanel(new GridBagLayout());
			GridBagConstraints cc=new GridBagConstraints();
				cc.fill=GridBagConstraints.NONE;
				cc.anchor=GridBagConstraints.WEST;
		
		
		cc.gridx=0;cc.gridy=0;
		// Built with no first argument and the "LISTSURF" key. Its preferred size fixes the centre
		// area at 900 by 500.
		m_pnlScrapingLinks=new CL_ScrappingLinksPanel(null, "LISTSURF");
			m_pnlScrapingLinks.setPreferredSize(new Dimension(900,500));
		pnlCenter.add(m_pnlScrapingLinks, cc);
		
		getContentPane().add(pnlCenter, BorderLayout.CENTER);
		
		JPanel pnlSouth=new JPanel();
			m_btnClose=CL_AWT.createButton120(this, CL_Translations.translateByID(61, CL_Application.m_sLang));
		pnlSouth.add(m_btnClose);	
		getContentPane().add(pnlSouth, BorderLayout.SOUTH);
		
		m_arlLinks=new ArrayList<String>();
		
		//----------------------------------------------------------
		//                                                  Display
		//----------------------------------------------------------
		pack();
		setResizable(false);
		// Centred over the main controller window rather than the screen.
		setLocationRelativeTo(CL_Application.m_controller);		
		setVisible(false);
	}
	public ArrayList<String> getLinks(){return m_arlLinks;}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource()==m_btnBrowse)
		{
			File file=CL_OptionOpenPane.showOpenDialogFileWithFilter(   m_this
					                                                 ,new JFileChooser()
					                                                 ,new CL_Filter("txt", "TXT - "+CL_Translations.translateByID(25, CL_Application.m_sLang))
					                                                 ,CL_Translations.translateByID(78, CL_Application.m_sLang)
					                                                 ,CL_Translations.translateByID(77, CL_Application.m_sLang)
					                                                 ,new File(CL_Parameters.get("DIRECTORY_LISTSURF"))
					                                                 );
			// If no file comes back, or the file does not exist, the previous list and path are
			// left untouched.
			if(file!=null && file.exists())
			{
				// Cleared before reading, so a read error partway through leaves only the lines
				// read before it.
				m_arlLinks.clear();
				m_txtPath.setText(file.getPath()+" (?)");
				// Remembered so the next Browse opens in the same folder.
				CL_Parameters.set("DIRECTORY_LISTSURF", file.getParent());
				BufferedReader in=null;
				try
				{
					in=new BufferedReader(new FileReader(file));
					String sLine=null;
					do{
						if((sLine=in.readLine())!=null && !sLine.trim().equals(""))
						{
							// lines without a scheme are taken as https urls; blank lines are skipped
							if(    !sLine.toLowerCase().startsWith("http://") && !sLine.toLowerCase().startsWith("https://"))
								 m_arlLinks.add("https://"+sLine);
							else m_arlLinks.add(sLine);
						}
					}while(sLine!=null);
				}
				catch(Exception ex)
				{
					// Any failure while opening or reading is shown as an error message. Links
					// read before it stay in the list.
					CL_OptionPane.showMessageDialog(m_this,CL_AWT.createLabel(ex.getMessage()),"SurfRegex",JOptionPane.ERROR_MESSAGE);
				}
				finally
				{
					try
					{
						// Closing in finally releases the file whether or not reading failed.
						if(in!=null) in.close();
					}
					catch(IOException ex)
					{
						CL_OptionPane.showMessageDialog(m_this,CL_AWT.createLabel(ex.getMessage()),"SurfRegex",JOptionPane.ERROR_MESSAGE);
					}
				}
				// Covers a file with no non-blank lines as well as a failure before the first
				// link: the path is cleared and an error is shown.
				if(m_arlLinks.size()==0)
				{
					m_txtPath.setText("");
					CL_OptionPane.showMessageDialog(m_this,CL_AWT.createLabel("0 url !"),"SurfRegex",JOptionPane.ERROR_MESSAGE);
				}
			}
		}
		else if(e.getSource() == m_btnClose)
		{
			// The links are kept, so the caller can read them through getLinks after the modal
			// dialog returns.
			setVisible(false);
		}
	}
 
}//end class
