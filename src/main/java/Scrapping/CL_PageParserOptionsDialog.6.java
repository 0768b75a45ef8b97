package Scrapping;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

public class CL_PageParserOptionsDialog extends JDialog
                                     implements CL_Constants, ActionListener {
  private JCheckBox m_chkOneDomainAllLinks = null;
  private JCheckBox m_chkAllDomainsAllLinks = null;

  private JCheckBox m_chkRegex1 = null;
  private JCheckBox m_chkRegex2 = null;
  private JCheckBox m_chkRegex3 = null;
  private JCheckBox m_chkRegex4 = null;
  private JCheckBox m_chkRegex5 = null;
  
  private JCheckBox m_chkRegex6 = null;
  private JCheckBox m_chkRegex7 = null;
  private JCheckBox m_chkRegex8 = null;
  private JCheckBox m_chkRegex9 = null;
  private JCheckBox m_chkRegex10 = null;

  private JTextField m_txtRegex1 = null;
  private JTextField m_txtRegex2 = null;
  private JTextField m_txtRegex3 = null;
  private JTextField m_txtRegex4 = null;
  private JTextField m_txtRegex5 = null;

  private JTextField m_txtRegex6 = null;
  private JTextField m_txtRegex7 = null;
  private JTextField m_txtRegex8 = null;
  private JTextField m_txtRegex9 = null;
  private JTextField m_txtRegex10 = null;

  private JTextField m_txtRegexText1 = null;
  private JTextField m_txtRegexText2 = null;
  private JTextField m_txtRegexText3 = null;
  private JTextField m_txtRegexText4 = null;
  private JTextField m_txtRegexText5 = null;

  private JTextField m_txtRegexText6 = null;
  private JTextField m_txtRegexText7 = null;
  private JTextField m_txtRegexText8 = null;
  private JTextField m_txtRegexText9 = null;
  private JTextField m_txtRegexText10 = null;

  private JCheckBox m_chkCountries = null;
  private JCheckBox m_chkLangs = null;
  private JCheckBox m_chkUnspecifiedLang = null;
  private JCheckBox m_chkProxy = null;

  public boolean getAllDomainsAllLinks() {
    return m_chkAllDomainsAllLinks.isSelected();
  }
 
  public boolean getOneDomainAllLinks() {
    return m_chkOneDomainAllLinks.isSelected();
  }
 
  public boolean isRegex1() {
    return m_chkRegex1.isSelected();
  }
  
  public boolean isRegex2() {
    return m_chkRegex2.isSelected();
  }

  public boolean isRegex3() {
    return m_chkRegex3.isSelected();
  }

  public boolean isRegex4() {
    return m_chkRegex4.isSelected();
  }

  public boolean isRegex5() {
    return m_chkRegex5.isSelected();
  }
  
  public boolean isRegex6() {
    return m_chkRegex6.isSelected();
  }

  public boolean isRegex7() {
    return m_chkRegex7.isSelected();
  }

  public boolean isRegex8() {
    return m_chkRegex8.isSelected();
  }

  public boolean isRegex9() {
    return m_chkRegex9.isSelected();
  }

  public boolean isRegex10() {
    return m_chkRegex10.isSelected();
  }

  public String getRegex1() {
    return m_txtRegex1.getText();
  }
  
  public String getRegex2() {
    return m_txtRegex2.getText();
  }

  public String getRegex3() {
    return m_txtRegex3.getText();
  }

  public String getRegex4() {
    return m_txtRegex4.getText();
  }

  public String getRegex5() {
    return m_txtRegex5.getText();
  }
 
  public String getRegex6() {
    return m_txtRegex6.getText();
  }
  
  public String getRegex7() {
    return m_txtRegex7.getText();
  }

  public String getRegex8() {
    return m_txtRegex8.getText();
  }

  public String getRegex9() {
    return m_txtRegex9.getText();
  }

  public String getRegex10() {
    return m_txtRegex10.getText();
  }

 public String getRegexText1() {
    return m_txtRegexText1.getText();
  }
  
  public String getRegexText2() {
    return m_txtRegexText2.getText();
  }

  public String getRegexText3() {
    return m_txtRegexText3.getText();
  }

  public String getRegexText4() {
    return m_txtRegexText4.getText();
  }

  public String getRegexText5() {
    return m_txtRegexText5.getText();
  }
  
  public String getRegexText6() {
    return m_txtRegexText6.getText();
  }
  
  public String getRegexText7() {
    return m_txtRegexText7.getText();
  }

  public String getRegexText8() {
    return m_txtRegexText8.getText();
  }

  public String getRegexText9() {
    return m_txtRegexText9.getText();
  }

  public String getRegexText10() {
    return m_txtRegexText10.getText();
  }

  public void resetOneDomainAllLinksAndAllDomainsAllLinks() {
    m_chkOneDomainAllLinks.setSelected(false);
    m_chkAllDomainsAllLinks.setSelected(false);
  }
 
 
  public boolean isFilterCountries() {
    return m_chkCountries.isSelected();
  }

  public boolean isFilterLangs() {
    return m_chkLangs.isSelected();
  }

  public boolean isProxy() {
    return m_chkProxy.isSelected();
  }

  public boolean isUnspecifiedLang() {
    return m_chkUnspecifiedLang.isSelected();
  }

  class CL_CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
    private static final long serialVersionUID = 2871120209159693402L;
   
    public CL_CheckBoxRenderer() {
      super();     
      setHorizontalAlignment(JLabel.CENTER);
    }
 
    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      if (row%2 == 0)
        setBackground(new Color(245, 245, 245));
      else
        setBackground(Color.WHITE);
      if (isSelected)
        setBackground(Color.CYAN);
      setSelected((value != null && ((Boolean) value).booleanValue()));     
      return this;
    }
  }

  class CL_LabelRenderer extends JLabel implements TableCellRenderer {
    private static final long serialVersionUID = 2871120209159693402L;

    public CL_LabelRenderer() {
      super();
      setOpaque(true); //MUST do this for background to show up.
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
      if (row%2 == 0)
        setBackground(new Color(245, 245, 245));
      else
        setBackground(Color.WHITE);
     
      if (isSelected)
        setBackground(Color.CYAN);
      setFont(FONT_ARIAL_PLAIN_10);
      setText((String)value);
      return this;
    }
  }
}
