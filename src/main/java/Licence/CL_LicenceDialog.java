/*
 * Presents a Swing dialog for entering a user name and code, and decides at startup whether that
 * dialog is needed at all. start goes straight to controller initialization when
 * CL_RegistryUser.verifyKEYS succeeds and the registry is not marked pirate; otherwise it shows
 * the dialog, first opening five web pages in the browser when the CL_Registry.verifyKEYS value is
 * 0, 10, 20 or 30, or when the registry is marked pirate, which also shows message 66. The demo
 * button either continues into the application or exits when that value is zero. The save button
 * checks the pair with CL_Licence.controlLicence, installs it through CL_IP, checks the reported
 * count against an allowed limit, stores the keys and unblocks the registry. Many failed checks
 * end the JVM, and closing the window also ends it.
 */
package Licence;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import IP.CL_IP;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

// ==========================================================================================
// licence dialog
// ==========================================================================================
public class CL_LicenceDialog extends JDialog implements ActionListener, CL_Constants
{
    private static final long serialVersionUID = 8774626589910221950L;

    /**
     * The demo button's label begins with the CL_Registry.verifyKEYS value read at construction.
     */
    private JButton   m_btnDemo  = null;
    private JButton   m_btnSave  = null;
    private JTextField  m_TxtUser = null;
    private JTextField  m_TxtCode = null;
	/**
	 * Holds this dialog so the action handler can pass it to CL_Licence.controlLicence, which
	 * hides it on the blocking path.
	 */
	private CL_LicenceDialog m_licenceDlg = null;
    // ==========================================================================================

	// ==========================================================================================
	// constructor
	// ==========================================================================================
	public CL_LicenceDialog()
	{
        // Every visible text is looked up by translation ID in the current application language.
        setTitle(CL_Translations.translateByID(38, CL_Application.m_sLang));
        setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault()+"Images/splashimage.gif"));
        setFont(FONT_ARIAL_PLAIN_13);

        // insert keys
        CL_Registry.insertKEYS();

        m_licenceDlg = this;
        
		JPanel licencePane = new JPanel();
		// A 2 x 2 grid with 3-pixel gaps pairs a label with the user field and a label with the
		// code field.
		licencePane.setLayout(new GridLayout(2, 2, 3, 3));
		licencePane.add(CL_AWT.createLabel300(CL_Translations.translateByID(39, CL_Application.m_sLang)));
		licencePane.add(m_TxtUser = CL_AWT.createTextField300L());
		licencePane.add(CL_AWT.createLabel300(CL_Translations.translateByID(40, CL_Application.m_sLang)));
		licencePane.add(m_TxtCode = CL_AWT.createTextField300L());
		getContentPane().add(licencePane, BorderLayout.CENTER);
		JPanel pnlS = new JPanel();
		// The number in the label is computed once here and is not refreshed while the dialog
		// stays open.
		pnlS.add(m_btnDemo = CL_AWT.createButton200(this, CL_Registry.verifyKEYS() + " " + CL_Translations.translateByID(41, CL_Application.m_sLang)));
		pnlS.add(m_btnSave = CL_AWT.createButton200(this, CL_Translations.translateByID(42, CL_Application.m_sLang)));
		getContentPane().add(pnlS, BorderLayout.SOUTH);

		// Closing the window ends the program rather than continuing without a licence.
		addWindowListener(new WindowHandler());

		pack();
		setResizable(false);

		setLocationRelativeTo(null);
		// The dialog stays hidden until start decides whether it is needed.
		setVisible(false);
	}
	// ==========================================================================================

    // ==========================================================================================
	// window handler
	// ==========================================================================================
	class WindowHandler extends WindowAdapter
	{
		public void windowClosing(WindowEvent e)
		{
			// Exits with status 0, so dismissing the dialog never leads into the application.
			System.exit(0);
		}
	}
	// ==========================================================================================

	// ==========================================================================================
	// start dialog
	// ==========================================================================================
	public void start()
	{
        // Three outcomes: stored user keys lead straight to initialization, an unverified state
        // shows the dialog, and a pirate mark shows web pages and a message before the dialog.
        if (!CL_Registry.isPirate())
        {
            if (CL_RegistryUser.verifyKEYS())
            {
                CL_Application.m_controller.initialize();
            }
            else
            {
                // verifyKEYS is called up to three times, and the test holds only for 0, 10, 20
                // and 30; for example 20 passes, while 25 and 40 skip the pages.
                if (CL_Registry.verifyKEYS() >= 0 && CL_Registry.verifyKEYS() < 31 && CL_Registry.verifyKEYS() % 10 == 0)
                {
                    // Without browse support the pages are skipped but the dialog is still shown.
                    if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
                    {
                        // Any IOException or URISyntaxException abandons the remaining pages
                        // silently, and the dialog still opens.
                        try
                        {
                            Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));

                            // One-second pauses separate the browser requests; an interruption
                            // only shortens them.
                            try { Thread.sleep(1000); } catch (Exception e) { }

                            Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/shareware-windows-macintosh-linux-solaris-surfregex/surfregex.aspx?LANGUAGE="+CL_Application.m_sLang));

                            try { Thread.sleep(1000); } catch (Exception e) { }

                            Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/downloads.aspx?LANGUAGE="+CL_Application.m_sLang));

                            try { Thread.sleep(1000); } catch (Exception e) { }

                            Desktop.getDesktop().browse(new URI("https://e-commerce-support.vendor-site.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));

                            try { Thread.sleep(1000); } catch (Exception e) { }

                            Desktop.getDesktop().browse(new URI("https://redirections.vendor-site.example/redirections.aspx?SOFTWARE=SE&LANGUAGE="+CL_Application.m_sLang));
                        }
                        catch (IOException | URISyntaxException e)
                        {
                        }
                    }

                    setVisible(true);
                }
                else
                {
                    setVisible(true);
                }
            }
        }
        else
        {
            // The pirate path opens the same five pages, then shows message 66 before the dialog.
            if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
            {
                try
                {
                    Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));

                    try { Thread.sleep(1000); } catch (Exception e) { }

                    Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/shareware-windows-macintosh-linux-solaris-surfregex/surfregex.aspx?LANGUAGE="+CL_Application.m_sLang));

                    try { Thread.sleep(1000); } catch (Exception e) { }

                    Desktop.getDesktop().browse(new URI("https://www.vendor-site.example/downloads.aspx?LANGUAGE="+CL_Application.m_sLang));

                    try { Thread.sleep(1000); } catch (Exception e) { }

                    Desktop.getDesktop().browse(new URI("https://e-commerce-support.vendor-site.example/default.aspx?LANGUAGE="+CL_Application.m_sLang));

                    try { Thread.sleep(1000); } catch (Exception e) { }

                    Desktop.getDesktop().browse(new URI("https://redirections.vendor-site.example/redirections.aspx?SOFTWARE=SE&LANGUAGE="+CL_Application.m_sLang));
                }
                catch (IOException | URISyntaxException e)
                {
                }
            }

            CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(66, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);

            setVisible(true);
        }
	}
    // ==========================================================================================

	// ==========================================================================================
	// events
	// ==========================================================================================
	public void actionPerformed(ActionEvent e)
	{
        // pressed button demo
		if(e.getSource() == m_btnDemo)
		{
            // The dialog is hidden before the demo check, so a zero value exits without showing it
            // again.
            setVisible(false);

            // A value of zero shows message 43 and ends the program; any other value continues
            // into the application.
            if (CL_Registry.verifyKEYS() == 0)
            {
                CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(43, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);

                System.exit(0);
            }
            
            CL_Application.m_controller.initialize();
		}

        // pressed button registry
		if(e.getSource() == m_btnSave)
		{
			// The trimmed text is written back so the check, CL_IP.install and the stored keys all
			// see the same values.
			m_TxtUser.setText(m_TxtUser.getText().trim());
			m_TxtCode.setText(m_TxtCode.getText().trim());
			
			// An empty field ignores the press and leaves the dialog open.
			if(m_TxtUser.getText().equals("") || m_TxtCode.getText().equals("")) return;

			// controlar licencia
			if (CL_Licence.controlLicence(m_licenceDlg, m_TxtUser.getText(), m_TxtCode.getText()))
			{
				// licencia ip ==============================================
				CL_IP.install(m_TxtUser.getText(), m_TxtCode.getText());
				// A count of 999999 from CL_IP shows message 67 and ends the program; a count of
				// 9999 shows message 81 and ends it.
				if (CL_IP.getCount() == 999999)
				{
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(67, CL_Application.m_sLang)+" [https://activ.vendor-site.example/]"), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
					System.exit(0);
				}
				if (CL_IP.getCount() == 9999)
				{
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(81, CL_Application.m_sLang)), "SurfRegex", JOptionPane.ERROR_MESSAGE);
					System.exit(0);
				}
				// The user is longer than ten characters here, because controlLicence already
				// rejected shorter ones, so characters 2 and 3 exist; for example "SEEN..." gives
				// "EN".
				if (   m_TxtUser.getText().substring(2, 4).equals("SI")
					|| m_TxtUser.getText().substring(2, 4).equals("EN")
					)
				{
                    // A maximum of 9999 shows message 81 and ends the program before the count is
                    // compared.
                    if (CL_IP.getMax() == 9999)
                    {
                        CL_OptionPane.showMessageDialog((JFrame) null, CL_AWT.createLabel(CL_Translations.translateByID(81, CL_Application.m_sLang)), "SurfRegex", JOptionPane.ERROR_MESSAGE);

                        System.exit(0);
                    }

					// A count up to and including the maximum stores the keys, unblocks the
					// registry, shows message 75 with "count/max", and starts the application.
					if (CL_IP.getCount() <= CL_IP.getMax())
					{
						CL_RegistryUser.insertKEYS(m_TxtUser.getText(), m_TxtCode.getText());

                		CL_Registry.unblockPirate();
						
						CL_OptionPane.showMessageDialog((JFrame) null, CL_AWT.createLabel(CL_Translations.translateByID(44, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
						CL_OptionPane.showMessageDialog((JFrame) null, CL_AWT.createLabel(CL_Translations.translateByID(75, CL_Application.m_sLang)+" "+CL_IP.getCount()+"/"+CL_IP.getMax()), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
						
                        setVisible(false);
                        CL_Application.m_controller.initialize();
					}
					else
					{
						// A count above the maximum shows message 72 with "[count > max]" and ends
						// the program.
						CL_OptionPane.showMessageDialog((JFrame) null, CL_AWT.createLabel(CL_Translations.translateByID(72, CL_Application.m_sLang)+" ["+CL_IP.getCount()+" > "+CL_IP.getMax()+"]"), "SurfRegex", JOptionPane.ERROR_MESSAGE);
						
						System.exit(0);	
					}
				}
				else
				{
					// The digits from index 2 up to the first hyphen are the allowed count, so
					// "SE5-..." allows counts 1 to 5. With no hyphen, or with non-digits there,
					// substring or parseInt throws, and nothing here catches it.
					if (CL_IP.getCount() > 0 && CL_IP.getCount() <= Integer.parseInt(m_TxtUser.getText().substring(2, m_TxtUser.getText().indexOf("-"))))
					{
						CL_RegistryUser.insertKEYS(m_TxtUser.getText(), m_TxtCode.getText());

                		CL_Registry.unblockPirate();
						
						CL_OptionPane.showMessageDialog((JFrame) null, CL_AWT.createLabel(CL_Translations.translateByID(44, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
						// Message 71 is followed by the allowed count minus the current count; for
						// example an allowance of 5 with a count of 2 shows 3.
						CL_OptionPane.showMessageDialog((JFrame) null, CL_AWT.createLabel(CL_Translations.translateByID(71, CL_Application.m_sLang)+" "+(Integer.parseInt(m_TxtUser.getText().substring(2, m_TxtUser.getText().indexOf("-")))-CL_IP.getCount())), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
						CL_OptionPane.showMessageDialog((JFrame) null, CL_AWT.createLabel(CL_Translations.translateByID(73, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
						
                        setVisible(false);
                        CL_Application.m_controller.initialize();
					}
					else
					{
						// A count of zero, or one above the allowance, shows message 72 and ends
						// the program.
						CL_OptionPane.showMessageDialog((JFrame) null, CL_AWT.createLabel(CL_Translations.translateByID(72, CL_Application.m_sLang)), "SurfRegex", JOptionPane.ERROR_MESSAGE);

						System.exit(0);	
					}
				}
				// ==========================================================
			}
			else
			{
                // A wrong code shows message 45 and leaves the dialog open for another try.
                CL_OptionPane.showMessageDialog(CL_Application.m_controller, CL_AWT.createLabel(CL_Translations.translateByID(45, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);		    
			}
		}
	}
	// ==========================================================================================
}
// ==========================================================================================
