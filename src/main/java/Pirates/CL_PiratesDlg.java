/*
 * Builds a fixed-size notice dialog showing a translated heading, an image and a read-only
 * translated message in a scrollable text area. The window's close button is disabled and the
 * dialog has no buttons of its own. The constructor centres the dialog but never shows it; showing
 * and hiding are left to whoever holds the reference.
 */
package Pirates;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class CL_PiratesDlg extends JDialog implements CL_Constants 
{
	/**
	 * Save object
	 */
	private static final long serialVersionUID=1L;
	
	/**
	 * Constructor 
	 */
	public CL_PiratesDlg()
	{		
		// Unlike the heading and message below, the title is a fixed text and does not follow the
		// selected language.
		setTitle("xxx PIRATE xxx");
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		// Clicking the window's close button has no effect, and there is no button to dismiss the
		// dialog.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); 
		setFont(FONT_ARIAL_PLAIN_13);
		
		//---------------------------------------
		//                                    Panel
		//---------------------------------------
		JPanel pnl=new JPanel();
			pnl.setLayout(new GridBagLayout());
		GridBagConstraints c=new GridBagConstraints();
			// Components are stretched to their cell's width but keep their preferred height, with
			// 10 pixels of internal padding.
			c.fill=GridBagConstraints.HORIZONTAL;			
			c.ipadx=10;
			c.ipady=10;
		
		//---------------------------------------
		//                         "PIRATE" Label
		//--------------------------------------
		c.gridx=0;c.gridy=0;
		pnl.add(CL_AWT.createLabelB24(CL_Translations.translateByID(68, CL_Application.m_sLang)),c);
		
		//---------------------------------------
		//                                 Image
		//---------------------------------------
		c.gridx=0;c.gridy=1;		
		JLabel lblImg=new JLabel(new ImageIcon(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/pirate.gif")));
			// The label's preferred size is set to 130 by 130 whatever the image's own size, so
			// the layout does not depend on the picture loading.
			lblImg.setPreferredSize(new Dimension(130,130));
		pnl.add(lblImg,c);
		
		//------------------------
		//          Pirate message
		//------------------------
		c.gridx=1;c.gridy=1;
		
		JTextArea taa=new JTextArea(CL_Translations.translateByID(69, CL_Application.m_sLang));
		// For the language code "ARA" the message is laid out right to left.
		if(CL_Application.m_sLang.equals("ARA")) taa.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			taa.setFont(FONT_ARIAL_PLAIN_13);
			taa.setEditable(false);
			// Long text wraps inside the 500 by 100 viewport instead of scrolling sideways. Word
			// wrapping is not enabled, so breaks can fall mid-word.
			taa.setLineWrap(true);
		JScrollPane scroll=new JScrollPane(taa);
		   scroll.setPreferredSize(new Dimension(500,100));
		pnl.add(scroll,c);
			
		getContentPane().add(pnl);		
		
		pack();
		setResizable(false);
		setLocationRelativeTo(null);
	}
}
