/*
 * Modal dialog that edits the web browser's JavaScript flag and proxy setting, stored in
 * CL_Parameters under the origin given to the constructor. The constructor builds the widgets,
 * then restoreParameters loads the stored values. When the proxy box is ticked, restoreParameters
 * also splits the proxy URI into the public static PROXY_HOST_* fields, which other classes can
 * read. Save runs controls, stores the values through updateParameters, then refreshes the view's
 * scraping-links and web browser panels. Default stores the current values through
 * CL_Parameters.setDefault without an origin, and Cancel reloads the stored values and hides the
 * dialog. The dialog is built hidden, so the caller must show it.
 */
package WebBrowser;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Application.View.CL_PanelView;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Host;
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
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Class to manage the options of the web browser
 */
public class CL_WebBrowserOptionsDialog extends JDialog
    implements CL_Constants, ActionListener {

    private static final long serialVersionUID = -3575263116809579537L;

    /**
     * Used after a successful save to reach the scraping-links and web browser panels, so it must
     * not be null when Save is pressed.
     */
    public CL_PanelView m_pnlView = null; /*
                                           * The view managed
                                           */

    private JCheckBox m_chkJavascript = null; /*
                                               * Use of Javascript in the web
                                               * browser
                                               */

    private JCheckBox m_chkProxy = null; /*
                                          * Use of Proxy parameters
                                          */

    private JTextField m_txtProxy = null; /*
                                           * Proxy parameters
                                           */

    private JButton m_btnDefault = null; /*
                                          * To define parameters as default
                                          */

    private JButton m_btnSave = null; /*
                                       * To save parameters
                                       */

    private JButton m_btnCancel = null; /*
                                         * To cancel changes
                                         */

    private String m_sOrigin = null; /*
                                      * Origin of the call
                                      */

    public static String PROXY_HOST_HTTP = ""; /*
                                                * Host parsed from the proxy URI
                                                */

    public static String PROXY_HOST_PORT = ""; /*
                                                * Port parsed from the proxy URI
                                                */

    public static String PROXY_HOST_USR = ""; /*
                                               * User parsed from the proxy URI
                                               */

    public static String PROXY_HOST_PWD = ""; /*
                                               * Password parsed from the proxy
                                               * URI
                                               */

    /**
     * Constructor
     *
     * @param _pnlView The view managed
     * @param _sOrigin Origin of the call
     */
    public CL_WebBrowserOptionsDialog(CL_PanelView _pnlView,
        String _sOrigin) {
        setTitle(CL_Translations.translateByID(35,
                CL_Application.m_sLang));
        setIconImage(Toolkit.getDefaultToolkit().
            getImage(CL_Path.getDefault() +
                "Images/splashimage.gif"));
        setFont(FONT_ARIAL_PLAIN_13);
        // Being modal, showing the dialog blocks the caller until Save or Cancel hides it again.
        setModal(true);
        m_pnlView = _pnlView;
        // Must be set before restoreParameters runs at the end of the constructor, because every
        // stored value is looked up under this origin.
        m_sOrigin = _sOrigin;

        JPanel pnlProxy = new JPanel();
        pnlProxy.setLayout(new GridBagLayout());

        GridBagConstraints cp = new GridBagConstraints();
        // The same constraints object is reused for each row, and only gridx and gridy change.
        // NONE with WEST keeps every component at its own size and left-aligned, and ipadx/ipady
        // add 10 pixels of internal padding.
        cp.fill = GridBagConstraints.NONE;
        cp.anchor = GridBagConstraints.WEST;
        cp.ipadx = 10;
        cp.ipady = 10;

        cp.gridx = 0;
        cp.gridy = 0;
        pnlProxy.add(m_chkJavascript = CL_AWT.createCheckBox(
                CL_Translations.translateByID(102,
                    CL_Application.m_sLang)), cp);

        cp.gridx = 0;
        // Row 1 holds no component, so GridBagLayout gives it no height.
        cp.gridy = 2;
        pnlProxy.add(m_chkProxy = CL_AWT.createCheckBox(
                CL_Translations.translateByID(153,
                    CL_Application.m_sLang)), cp);
        m_chkProxy.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent arg0) {
                    // m_txtProxy is assigned only after this listener is registered. This still
                    // works because the field is read at click time, once the whole constructor
                    // has finished.
                    m_txtProxy.setEnabled(m_chkProxy.isSelected());
                }
            });

        cp.gridx = 0;
        cp.gridy = 3;
        pnlProxy.add(m_txtProxy = CL_AWT.createTextField600(), cp);

        cp.gridx = 0;
        cp.gridy = 4;
        // A read-only, line-wrapped note shown inside a 600 by 80 scroll pane, so long
        // translations scroll instead of widening the dialog.
        JTextArea teaWebshare = new JTextArea(CL_Translations.
                translateByID(147, CL_Application.m_sLang));
        JScrollPane scrWebshare = new JScrollPane(teaWebshare);
        scrWebshare.setPreferredSize(new Dimension(600, 80));
        teaWebshare.setFont(FONT_ARIAL_PLAIN_13);
        teaWebshare.setLineWrap(true);
        teaWebshare.setEditable(false);
        pnlProxy.add(scrWebshare, cp);

        cp.gridx = 0;
        cp.gridy = 5;
        pnlProxy.add(new CL_LinkLabel("https://www.webshare.io/",
                "https://www.webshare.io/?referral_code=REFERRAL_CODE"), cp);

        getContentPane().add(pnlProxy, BorderLayout.CENTER);

        JPanel pnlButtons = new JPanel();

        // actionPerformed tells the buttons apart by reference, so these fields must keep the
        // exact instances added to the panel.
        pnlButtons.add(m_btnDefault = CL_AWT.createButton120(this,
                    CL_Translations.translateByID(117,
                        CL_Application.m_sLang)));

        pnlButtons.add(m_btnSave = CL_AWT.createButton120(this,
                    CL_Translations.translateByID(42,
                        CL_Application.m_sLang)));

        pnlButtons.add(m_btnCancel = CL_AWT.createButton120(this,
                    CL_Translations.translateByID(53,
                        CL_Application.m_sLang)));

        getContentPane().add(pnlButtons, BorderLayout.SOUTH);

        // Runs only after every widget exists, since it sets the check boxes and text field
        // directly.
        restoreParameters();

        // pack sizes the dialog from the preferred sizes, and a null parent centres it on the
        // screen. It then stays hidden until the caller shows it.
        pack();
        setLocationRelativeTo(null);
        setVisible(false);
    }

    private void restoreParameters() {
        // Boolean.parseBoolean gives false for anything other than "true" (ignoring case),
        // including a missing value, so an unset option starts unticked.
        m_chkJavascript.setSelected(Boolean.parseBoolean(
                CL_Parameters.get(m_sOrigin, "ISWEBBROWSER_JAVASCRIPT")));
        m_chkProxy.setSelected(Boolean.parseBoolean(
                CL_Parameters.get(m_sOrigin, "ISWEBBROWSER_PROXY")));
        m_txtProxy.setText(CL_Parameters.get(m_sOrigin, "WEBBROWSER_PROXY"));
        m_txtProxy.setEnabled(m_chkProxy.isSelected());

        // With the proxy unticked, the static PROXY_HOST_* fields keep whatever values they had
        // before.
        if (m_chkProxy.isSelected()) {
            try {
                URI uri = new URI(m_txtProxy.getText());
                PROXY_HOST_HTTP = uri.getHost();
                PROXY_HOST_PORT = uri.getPort() + "";

                // A user part without a colon yields that whole text as the user and an empty
                // password.
                if (uri.getUserInfo() != null) {
                    PROXY_HOST_USR = CL_Host.getUsernameFromURI(uri);
                    PROXY_HOST_PWD = CL_Host.getPasswordFromURI(uri);
                } else {
                    PROXY_HOST_USR = "";
                    PROXY_HOST_PWD = "";
                }
            } catch (URISyntaxException e1) {
                // All four fields are cleared together so that no part of an earlier proxy
                // survives a text that is not a URI.
                PROXY_HOST_HTTP = "";
                PROXY_HOST_PORT = "";
                PROXY_HOST_USR = "";
                PROXY_HOST_PWD = "";
            }
        }
    }

    /**
     * The booleans are stored as "true" or "false" by string concatenation. The proxy text is
     * stored even when the box is unticked, so it reappears the next time the dialog is restored.
     */
    private void updateParameters() {
        CL_Parameters.set(m_sOrigin, "ISWEBBROWSER_JAVASCRIPT",
            m_chkJavascript.isSelected() + "");
        CL_Parameters.set(m_sOrigin, "ISWEBBROWSER_PROXY",
            m_chkProxy.isSelected() + "");
        CL_Parameters.set(m_sOrigin, "WEBBROWSER_PROXY", m_txtProxy.getText());

        // Repeats the parsing done in restoreParameters, so the static fields match the just-saved
        // text before the panels are refreshed.
        if (m_chkProxy.isSelected()) {
            try {
                URI uri = new URI(m_txtProxy.getText());
                PROXY_HOST_HTTP = uri.getHost();
                PROXY_HOST_PORT = uri.getPort() + "";

                if (uri.getUserInfo() != null) {
                    PROXY_HOST_USR = CL_Host.getUsernameFromURI(uri);
                    PROXY_HOST_PWD = CL_Host.getPasswordFromURI(uri);
                } else {
                    PROXY_HOST_USR = "";
                    PROXY_HOST_PWD = "";
                }
            } catch (URISyntaxException e1) {
                PROXY_HOST_HTTP = "";
                PROXY_HOST_PORT = "";
                PROXY_HOST_USR = "";
                PROXY_HOST_PWD = "";
            }
        }
    }

    /**
     * Only the defaults are written: the values stored under m_sOrigin and the static PROXY_HOST_*
     * fields stay unchanged, and the dialog stays open.
     */
    private void updateDefaultParameters() {
        CL_Parameters.setDefault("ISWEBBROWSER_JAVASCRIPT",
            m_chkJavascript.isSelected() + "");
        CL_Parameters.setDefault("ISWEBBROWSER_PROXY",
            m_chkProxy.isSelected() + "");
        CL_Parameters.setDefault("WEBBROWSER_PROXY",
            m_txtProxy.getText() + "");
    }

    /**
     * The proxy text is required only when the proxy box is ticked. A red background marks the
     * empty field or one that is not a URI, and the colour is reset on each call.
     */
    private boolean controls() {
        boolean isOk = true;

        m_txtProxy.setBackground(Color.WHITE);

        if (m_chkProxy.isSelected()) {
            // An empty string still parses as a URI, so this separate check is what rejects an
            // empty proxy text.
            if (m_txtProxy.getText().equals("")) {
                m_txtProxy.setBackground(Color.RED);
                isOk = false;
            }
            // The proxy is read as a URI when it is saved
            try {
                new URI(m_txtProxy.getText());
            } catch (URISyntaxException e) {
                m_txtProxy.setBackground(Color.RED);
                isOk = false;
            }
        }

        return isOk;
    }

    /**
     * Management of actions on controls of the dialog
     *
     * @param e
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == m_btnSave) {
            // If any check fails, nothing is stored and the dialog stays open with the red field
            // showing.
            if (controls()) {
                updateParameters();
                m_pnlView.getPanelScrapingLinks().setMode(false);
                // setProxy runs only after updateParameters has refreshed the static PROXY_HOST_*
                // fields.
                m_pnlView.getPanelWebBrowser().setProxy();
                setVisible(false);
            }
        } else if (e.getSource() == m_btnDefault) {
            updateDefaultParameters();
        } else if (e.getSource() == m_btnCancel) {
            // Reloading first discards unsaved edits from the widgets, so the next time the dialog
            // is shown it displays the stored values.
            restoreParameters();
            setVisible(false);
        }
    }

    /**
     * Reflects the check box as it stands, which can include unsaved edits while the dialog is
     * open.
     */
    public boolean getJavascript() {
        return m_chkJavascript.isSelected();
    }

    public boolean isProxy() {
        return m_chkProxy.isSelected();
    }

    /**
     * Returns false in every case, whatever the dialog's state.
     */
    public boolean isAutomatic() {
        return false;
    }
}
