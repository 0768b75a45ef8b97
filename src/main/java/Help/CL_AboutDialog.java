/*
 * Modal about box that shows the version, the registered user, a text block, two publisher links,
 * the Java runtime's home, version and bitness, and the working directory. It also offers an
 * uninstall button and a close button. The constructor builds the whole layout once. initialize
 * must be called afterwards to read the registered name, fill in the user label, and enable
 * uninstall only when a name exists. actionPerformed handles both buttons: close only hides the
 * dialog, while uninstall checks the licence, calls the uninstall service and ends the process.
 */
package Help;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;

import Licence.CL_Licence;
import Licence.CL_RegistryUser;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Implements CL_Constants to use the fonts, VERSION and URL prefixes unqualified, and acts as its
 * own listener for both buttons.
 */
public class CL_AboutDialog extends JDialog implements ActionListener, CL_Constants
 {
 private static final long serialVersionUID = -7821497888177722419L;

 private JLabel m_lblUser = null;

 private JButton m_btnUninstall = null;
 private JButton m_btnClose = null;

 /**
  * Lays everything out in one GridBagLayout column, rows 0 to 12. Blank labels in rows 3, 6, 8, 10
  * and 12 act as spacers, and ipadx/ipady are reset before each row even though they never change.
  */
 public CL_AboutDialog()
  {
  setTitle( CL_Translations.translateByID(14, CL_Application.m_sLang) );
  setIconImage( Toolkit.getDefaultToolkit().getImage( CL_Path.getDefault() + "Images/" + "splashimage.gif" ) );
  setFont( FONT_ARIAL_PLAIN_13 );
  setModal(true);


  JPanel pnl = new JPanel();
  pnl.setLayout( new GridBagLayout() );

  GridBagConstraints c = new GridBagConstraints();
  c.fill = GridBagConstraints.HORIZONTAL;
  c.ipadx = 10; c.ipady = 10;
  c.gridx = 0; c.gridy = 0;

  pnl.add( CL_AWT.createLabelB( CL_Translations.translateByID(58, CL_Application.m_sLang) + " " + VERSION), c);
  c.ipadx = 10; c.ipady = 10;
  c.gridx = 0; c.gridy = 1;

  // Starts with only the translated prefix; initialize appends the user's name later.
  m_lblUser = CL_AWT.createLabelB( CL_Translations.translateByID(59, CL_Application.m_sLang) + " ");
  pnl.add( m_lblUser, c);
  c.gridx = 0; c.gridy = 2;
  c.ipadx = 10; c.ipady = 10;

  JTextArea txtArea = new JTextArea( CL_Translations.translateByID(60, CL_Application.m_sLang) );
  JScrollPane scroll = new JScrollPane(txtArea);
  scroll.setPreferredSize(new Dimension(400,100));
  txtArea.setFont(FONT_ARIAL_PLAIN_13);
  txtArea.setLineWrap(true);
  txtArea.setEditable(false);
  pnl.add(scroll, c);

  c.ipadx = 10; c.ipady = 10;
  c.gridx = 0; c.gridy = 3;

  pnl.add(new JLabel(" "), c);
  c.ipadx = 10; c.ipady = 10;
  c.gridx = 0; c.gridy = 4;

  pnl.add( new CL_LinkLabel("https://www.publisher.example/",  URL_EUROPESOFTWARES + CL_Application.m_sLang) , c);
  c.ipadx = 10; c.ipady = 10;
  c.gridx = 0; c.gridy = 5;

  pnl.add( new CL_LinkLabel("e-Commerce / e-support",  URL_SUPPORT + CL_Application.m_sLang), c);
  c.ipadx = 10; c.ipady = 10;
  c.gridx = 0; c.gridy = 6;

  pnl.add( new JLabel(" "), c);

  // Nested two-column grid: bold captions in column 0, values in column 1, framed by a thicker
  // left border in red.
  JPanel pnlJava = new JPanel();
  pnlJava.setBorder( BorderFactory.createMatteBorder(1,5,1,1,Color.RED) );
  pnlJava.setLayout( new GridBagLayout() );
  GridBagConstraints j = new GridBagConstraints();
  j.fill = GridBagConstraints.NONE;
  j.ipadx = 10; j.ipady = 10;
  j.gridx = 0; j.gridy = 0;
  pnlJava.add( CL_AWT.createLabelB("JAVA HOME : "), j);
  j.gridx = 1; j.gridy = 0;
  pnlJava.add( CL_AWT.createLabel(System.getProperty("java.home")), j);
  j.gridx = 0; j.gridy = 1;
  pnlJava.add( CL_AWT.createLabelB("JAVA VERSION : "), j);
  j.gridx = 1; j.gridy = 1;
  // System.getProperty returns null for a property the runtime does not define, and concatenation
  // then prints "null Bits".
  pnlJava.add( CL_AWT.createLabel(System.getProperty("java.version") + " - " + System.getProperty("sun.arch.data.model") + " Bits"), j);

  c.ipadx = 10; c.ipady = 10;
  c.gridx = 0; c.gridy = 7;
  pnl.add( pnlJava, c);

  c.gridx = 0; c.gridy = 8;
  pnl.add( new JLabel(" "), c);


  JPanel pnlPath = new JPanel();
  pnlPath.setBorder( BorderFactory.createMatteBorder(1,5,1,1,Color.BLUE) );
  pnlPath.setLayout( new GridBagLayout() );
  GridBagConstraints p = new GridBagConstraints();
  p.fill = GridBagConstraints.NONE;
  p.ipadx = 10; p.ipady = 10;
  p.gridx = 0; p.gridy = 0;
  pnlPath.add( CL_AWT.createLabel(System.getProperty("user.dir")), p);

  c.gridx = 0; c.gridy = 9;
  pnl.add( pnlPath, c);

  c.gridx = 0; c.gridy = 10;
  pnl.add( new JLabel(" "), c);

  c.gridx = 0; c.gridy = 11;
  pnl.add( m_btnUninstall = CL_AWT.createButton300(this,  CL_Translations.translateByID(70, CL_Application.m_sLang)), c);
  c.gridx = 0; c.gridy = 12;
  pnl.add( new JLabel(" "), c);

  getContentPane().add(pnl, BorderLayout.CENTER);

// BUTTONS
  JPanel buttonPane = new JPanel();
  buttonPane.add( m_btnClose = CL_AWT.createButton120(this, CL_Translations.translateByID(61, CL_Application.m_sLang))  );

  getContentPane().add(buttonPane, BorderLayout.SOUTH);
  // pack sizes the dialog before it is locked against resizing, and setLocationRelativeTo(null)
  // centres it on the screen.
  pack();
  setResizable(false);
  setLocationRelativeTo(null);
  }

 /**
  * Reads the registered name each time it is called, so the user label and the uninstall button
  * reflect the current registration.
  */
 public void initialize()
  {
  String sUser = CL_RegistryUser.getName();
  m_btnUninstall.setEnabled( !sUser.equals("") );

  if ( !sUser.equals("") )
   {
   // Expects at least one '-' in the name. The last name is the text before the first '-', and the
   // first name is the text after the last '-'. For example, DOE-X-JOHN gives DOE and JOHN, shown
   // as DOE*JOHN. Without a '-', indexOf returns -1 and substring throws.
   String sLastName = sUser.substring( 0, sUser.indexOf("-") );
   String sFirstName = sUser.substring( sUser.lastIndexOf("-") + 1, sUser.length() );
   m_lblUser.setText( CL_Translations.translateByID(59, CL_Application.m_sLang) + " " + sLastName + "*" + sFirstName );
   }
  }

 /**
  * Every uninstall branch ends with System.exit(0), whether the name is empty, the licence check
  * fails, or the service returns any result.
  */
 public void actionPerformed( ActionEvent e )
  {
  if ( e.getSource() == m_btnClose )
   {
   setVisible(false);
   }
  else if ( e.getSource() == m_btnUninstall )
   {
   String sName = CL_RegistryUser.getName();
   String sLicence = CL_RegistryUser.getLicence();

   if ( sName.equals("") )
    System.exit(0);
   else
    {
    if ( CL_Licence.controlLicence( null, sName, sLicence) )
     {
     // Results 999999 and 9999 each show their own message and exit before the keys are reset. Any
     // other value counts as done: the keys are cleared, and the value is shown in the second
     // message.
     int iResult = CL_IP.uninstall( sName, sLicence );
     if ( iResult == 999999 )
      {
      CL_OptionPane.showMessageDialog( CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID(67, CL_Application.m_sLang) + " [https://activ.publisher.example/]"), "SurfRegex", JOptionPane.INFORMATION_MESSAGE );
      System.exit(0);
      }
     if ( iResult == 9999 )
      {
      CL_OptionPane.showMessageDialog( CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(81, CL_Application.m_sLang)), "SurfRegex", JOptionPane.ERROR_MESSAGE );
      System.exit(0);
      }
     CL_RegistryUser.resetKEYS();
     CL_OptionPane.showMessageDialog( CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID( 74, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE );
     CL_OptionPane.showMessageDialog( CL_Application.m_controller, CL_AWT.createLabel( CL_Translations.translateByID( 75, CL_Application.m_sLang) + " " + iResult), "SurfRegex", JOptionPane.INFORMATION_MESSAGE );
     System.exit(0);
     }
    else
     System.exit(0);
    }
   }
  }
 }
