package Scrapping;
import Application.Model.CL_Parameters;
import Bean.CL_BeanLang;

import Constants.CL_Constants;
import Util.CL_Host;
import java.awt.event.ActionListener;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class CL_PageParserOptionsDialog extends JDialog implements ActionListener, CL_Constants
{
  // Links
  private JCheckBox  m_chkOneDomainAllLinks       = null;
  private JCheckBox  m_chkAllDomainsAllLinks      = null;

  // Regex
  private JCheckBox  m_chkRegex1                  = null;
  private JCheckBox  m_chkRegex2                  = null;
  private JCheckBox  m_chkRegex3                  = null;
  private JCheckBox  m_chkRegex4                  = null;
  private JCheckBox  m_chkRegex5                  = null;
  private JCheckBox  m_chkRegex6                  = null;
  private JCheckBox  m_chkRegex7                  = null;
  private JCheckBox  m_chkRegex8                  = null;
  private JCheckBox  m_chkRegex9                  = null;
  private JCheckBox  m_chkRegex10                 = null;

  private JTextField m_txtRegex1                  = null;
  private JTextField m_txtRegex2                  = null;
  private JTextField m_txtRegex3                  = null;
  private JTextField m_txtRegex4                  = null;
  private JTextField m_txtRegex5                  = null;
  private JTextField m_txtRegex6                  = null;
  private JTextField m_txtRegex7                  = null;
  private JTextField m_txtRegex8                  = null;
  private JTextField m_txtRegex9                  = null;
  private JTextField m_txtRegex10                 = null;

  private JTextField m_txtRegexText1              = null;
  private JTextField m_txtRegexText2              = null;
  private JTextField m_txtRegexText3              = null;
  private JTextField m_txtRegexText4              = null;
  private JTextField m_txtRegexText5              = null;
  private JTextField m_txtRegexText6              = null;
  private JTextField m_txtRegexText7              = null;
  private JTextField m_txtRegexText8              = null;
  private JTextField m_txtRegexText9              = null;
  private JTextField m_txtRegexText10             = null;

  // Countries
  private JCheckBox  m_chkCountries               = null;
  public  JTable     m_tabCountries               = null;
  public  DefaultTableModel m_modCountries        = null;

  // Langs
  private JCheckBox              m_chkLangs           = null;
  public  JTable                 m_tabLangs           = null;
  public  DefaultTableModel      m_modLangs           = null;
  private ArrayList<CL_BeanLang> m_arlLangs           = null;
  private JCheckBox              m_chkUnspecifiedLang = null;

  // Proxy
  private JCheckBox  m_chkProxy                   = null;
  private JTextField m_txtProxy                   = null;

  private String     m_sOrigin                    = null;

  public static String PROXY_HOST_HTTP = "";
  public static String PROXY_HOST_PORT = "";
  public static String PROXY_HOST_USR  = "";
  public static String PROXY_HOST_PWD  = "";

  //----------------------------------------------------
  // CL_PageParserOptionsDialog.restoreParameters
  //----------------------------------------------------
  private void restoreParameters()
  {
    int i;
    m_chkOneDomainAllLinks.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISONEDOMAINALLINKS")));
    m_chkAllDomainsAllLinks.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISALLDOMAINSALLINKS")));

    m_chkRegex1.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX1")));
    m_chkRegex2.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX2")));
    m_chkRegex3.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX3")));
    m_chkRegex4.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX4")));
    m_chkRegex5.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX5")));
    m_chkRegex6.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX6")));
    m_chkRegex7.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX7")));
    m_chkRegex8.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX8")));
    m_chkRegex9.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX9")));
    m_chkRegex10.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISREGEX10")));

    m_txtRegex1.setText(CL_Parameters.get(m_sOrigin, "REGEX1"));
    m_txtRegex2.setText(CL_Parameters.get(m_sOrigin, "REGEX2"));
    m_txtRegex3.setText(CL_Parameters.get(m_sOrigin, "REGEX3"));
    m_txtRegex4.setText(CL_Parameters.get(m_sOrigin, "REGEX4"));
    m_txtRegex5.setText(CL_Parameters.get(m_sOrigin, "REGEX5"));
    m_txtRegex6.setText(CL_Parameters.get(m_sOrigin, "REGEX6"));
    m_txtRegex7.setText(CL_Parameters.get(m_sOrigin, "REGEX7"));
    m_txtRegex8.setText(CL_Parameters.get(m_sOrigin, "REGEX8"));
    m_txtRegex9.setText(CL_Parameters.get(m_sOrigin, "REGEX9"));
    m_txtRegex10.setText(CL_Parameters.get(m_sOrigin, "REGEX10"));

    m_txtRegexText1.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX1"));
    m_txtRegexText2.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX2"));
    m_txtRegexText3.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX3"));
    m_txtRegexText4.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX4"));
    m_txtRegexText5.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX5"));
    m_txtRegexText6.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX6"));
    m_txtRegexText7.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX7"));
    m_txtRegexText8.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX8"));
    m_txtRegexText9.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX9"));
    m_txtRegexText10.setText(CL_Parameters.get(m_sOrigin, "TEXTREGEX10"));

    m_txtRegex1.setEnabled(m_chkRegex1.isSelected());
    m_txtRegex2.setEnabled(m_chkRegex2.isSelected());
    m_txtRegex3.setEnabled(m_chkRegex3.isSelected());
    m_txtRegex4.setEnabled(m_chkRegex4.isSelected());
    m_txtRegex5.setEnabled(m_chkRegex5.isSelected());
    m_txtRegex6.setEnabled(m_chkRegex6.isSelected());
    m_txtRegex7.setEnabled(m_chkRegex7.isSelected());
    m_txtRegex8.setEnabled(m_chkRegex8.isSelected());
    m_txtRegex9.setEnabled(m_chkRegex9.isSelected());
    m_txtRegex10.setEnabled(m_chkRegex10.isSelected());

    m_txtRegexText1.setEnabled(m_chkRegex1.isSelected());
    m_txtRegexText2.setEnabled(m_chkRegex2.isSelected());
    m_txtRegexText3.setEnabled(m_chkRegex3.isSelected());
    m_txtRegexText4.setEnabled(m_chkRegex4.isSelected());
    m_txtRegexText5.setEnabled(m_chkRegex5.isSelected());
    m_txtRegexText6.setEnabled(m_chkRegex6.isSelected());
    m_txtRegexText7.setEnabled(m_chkRegex7.isSelected());
    m_txtRegexText8.setEnabled(m_chkRegex8.isSelected());
    m_txtRegexText9.setEnabled(m_chkRegex9.isSelected());
    m_txtRegexText10.setEnabled(m_chkRegex10.isSelected());

    // all countries are initially unselected
    for (i=0; i<m_modCountries.getRowCount(); i++)
      m_modCountries.setValueAt(new Boolean(false), i, 0);

    // then reselect saved countries
    String sCountries = CL_Parameters.get(m_sOrigin, "LIST_OF_COUNTRIES");
    for (i=0; i<m_modCountries.getRowCount(); i++)
      if (sCountries.contains(";" + m_modCountries.getValueAt(i, 2).toString() + ";"))
        m_modCountries.setValueAt(new Boolean(true), i, 0);

    // all langs are initially unselected
    for (i=0; i<m_modLangs.getRowCount(); i++)
      m_modLangs.setValueAt(new Boolean(false), i, 0);

    // then reselect saved langs
    String sLangs = CL_Parameters.get(m_sOrigin, "LIST_OF_LANGS");
    for (i=0; i<m_modLangs.getRowCount(); i++)
      if (sLangs.contains(";" + m_modLangs.getValueAt(i, 2).toString() + ";"))
        m_modLangs.setValueAt(new Boolean(true), i, 0);

    m_chkCountries.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISCOUNTRIES")));
    m_chkLangs.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISLANGS")));
    m_chkUnspecifiedLang.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISUNSPECIFIEDLANG")));

    m_tabCountries.setEnabled(m_chkCountries.isSelected());
    m_tabLangs.setEnabled(m_chkLangs.isSelected());
    m_chkUnspecifiedLang.setEnabled(m_chkLangs.isSelected());

    m_chkProxy.setSelected(Boolean.parseBoolean(CL_Parameters.get(m_sOrigin, "ISPROXY")));
    m_txtProxy.setText(CL_Parameters.get(m_sOrigin, "PROXY"));
    m_txtProxy.setEnabled(m_chkProxy.isSelected());
    if (m_chkProxy.isSelected())
    {
      try
      {
        URI uri = new URI(m_txtProxy.getText());
        PROXY_HOST_HTTP = uri.getHost();
        PROXY_HOST_PORT = uri.getPort() + "";
        if (uri.getUserInfo() != null)
        {
          PROXY_HOST_USR = CL_Host.getUsernameFromURI(uri);
          PROXY_HOST_PWD = CL_Host.getPasswordFromURI(uri);
        }
        else
        {
          PROXY_HOST_USR = "";
          PROXY_HOST_PWD = "";
        }
      }
      catch (URISyntaxException e)
      {
        PROXY_HOST_HTTP = "";
        PROXY_HOST_PORT = "";
        PROXY_HOST_USR  = "";
        PROXY_HOST_PWD  = "";
      };
    }
  }

  //----------------------------------------------------
  // CL_PageParserOptionsDialog.updateParameters
  //----------------------------------------------------
  private void updateParameters()
  {
    CL_Parameters.set(m_sOrigin, "ISONEDOMAINALLINKS", m_chkOneDomainAllLinks.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISALLDOMAINSALLINKS", m_chkAllDomainsAllLinks.isSelected() + "");

    CL_Parameters.set(m_sOrigin, "ISREGEX1", m_chkRegex1.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX2", m_chkRegex2.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX3", m_chkRegex3.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX4", m_chkRegex4.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX5", m_chkRegex5.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX6", m_chkRegex6.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX7", m_chkRegex7.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX8", m_chkRegex8.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX9", m_chkRegex9.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISREGEX10", m_chkRegex10.isSelected() + "");

    CL_Parameters.set(m_sOrigin, "REGEX1", m_txtRegex1.getText());
    CL_Parameters.set(m_sOrigin, "REGEX2", m_txtRegex2.getText());
    CL_Parameters.set(m_sOrigin, "REGEX3", m_txtRegex3.getText());
    CL_Parameters.set(m_sOrigin, "REGEX4", m_txtRegex4.getText());
    CL_Parameters.set(m_sOrigin, "REGEX5", m_txtRegex5.getText());
    CL_Parameters.set(m_sOrigin, "REGEX6", m_txtRegex6.getText());
    CL_Parameters.set(m_sOrigin, "REGEX7", m_txtRegex7.getText());
    CL_Parameters.set(m_sOrigin, "REGEX8", m_txtRegex8.getText());
    CL_Parameters.set(m_sOrigin, "REGEX9", m_txtRegex9.getText());
    CL_Parameters.set(m_sOrigin, "REGEX10", m_txtRegex10.getText());

    CL_Parameters.set(m_sOrigin, "TEXTREGEX1", m_txtRegexText1.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX2", m_txtRegexText2.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX3", m_txtRegexText3.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX4", m_txtRegexText4.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX5", m_txtRegexText5.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX6", m_txtRegexText6.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX7", m_txtRegexText7.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX8", m_txtRegexText8.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX9", m_txtRegexText9.getText());
    CL_Parameters.set(m_sOrigin, "TEXTREGEX10", m_txtRegexText10.getText());

    CL_Parameters.set(m_sOrigin, "ISCOUNTRIES", m_chkCountries.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISLANGS", m_chkLangs.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "ISUNSPECIFIEDLANG", m_chkUnspecifiedLang.isSelected() + "");

    // countries
    String sCountries = ";";
    int i;
    for (i=0; i<m_modCountries.getRowCount(); i++)
      if (Boolean.parseBoolean(m_modCountries.getValueAt(i, 0).toString()) == true)
        sCountries += m_modCountries.getValueAt(i, 2).toString() + ";";
    CL_Parameters.set(m_sOrigin, "LIST_OF_COUNTRIES", sCountries);

    // langs
    String sLangs = ";";
    for (i=0; i<m_arlLangs.size(); i++)
      if (Boolean.parseBoolean(m_modLangs.getValueAt(i, 0).toString()) == true)
        sLangs += m_modLangs.getValueAt(i, 2).toString() + ";";
    CL_Parameters.set(m_sOrigin, "LIST_OF_LANGS", sLangs);

    CL_Parameters.set(m_sOrigin, "ISPROXY", m_chkProxy.isSelected() + "");
    CL_Parameters.set(m_sOrigin, "PROXY", m_txtProxy.getText());
    if (m_chkProxy.isSelected())
    {
      try
      {
        URI uri = new URI(m_txtProxy.getText());
        PROXY_HOST_HTTP = uri.getHost();
        PROXY_HOST_PORT = uri.getPort() + "";
        if (uri.getUserInfo() != null)
        {
          PROXY_HOST_USR = CL_Host.getUsernameFromURI(uri);
          PROXY_HOST_PWD = CL_Host.getPasswordFromURI(uri);
        }
        else
        {
          PROXY_HOST_USR = "";
          PROXY_HOST_PWD = "";
        }
      }
      catch (URISyntaxException e)
      {
        PROXY_HOST_HTTP = "";
        PROXY_HOST_PORT = "";
        PROXY_HOST_USR  = "";
        PROXY_HOST_PWD  = "";
      };
    }
  }
}
