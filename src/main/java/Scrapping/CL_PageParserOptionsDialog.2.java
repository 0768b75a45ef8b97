package Scrapping;

import Application.CL_Application;
import Application.Model.CL_Countries;
import Application.Model.CL_Criterias;
import Application.Model.CL_Langs;
import Application.Model.CL_Parameters;

import Bean.CL_BeanCountry;
import Bean.CL_BeanCriteria;
import Bean.CL_BeanLang;

import Constants.CL_Constants;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class CL_PageParserOptionsDialog extends JDialog implements CL_Constants, ActionListener {
	// Origin used to select the criterias and parameters
	private String      m_sOrigin     =  null;
	// Regex columns  checkboxes and textfields
	private javax.swing.JCheckBox  m_chkRegex1      =  null;
	private javax.swing.JCheckBox  m_chkRegex2      =  null;
	private javax.swing.JCheckBox  m_chkRegex3      =  null;
	private javax.swing.JCheckBox  m_chkRegex4      =  null;
	private javax.swing.JCheckBox  m_chkRegex5      =  null;
	private javax.swing.JCheckBox  m_chkRegex6      =  null;
	private javax.swing.JCheckBox  m_chkRegex7      =  null;
	private javax.swing.JCheckBox  m_chkRegex8      =  null;
	private javax.swing.JCheckBox  m_chkRegex9      =  null;
	private javax.swing.JCheckBox  m_chkRegex10     =  null;
	private javax.swing.JTextField m_txtRegexText1  =  null;
	private javax.swing.JTextField m_txtRegexText2  =  null;
	private javax.swing.JTextField m_txtRegexText3  =  null;
	private javax.swing.JTextField m_txtRegexText4  =  null;
	private javax.swing.JTextField m_txtRegexText5  =  null;
	private javax.swing.JTextField m_txtRegexText6  =  null;
	private javax.swing.JTextField m_txtRegexText7  =  null;
	private javax.swing.JTextField m_txtRegexText8  =  null;
	private javax.swing.JTextField m_txtRegexText9  =  null;
	private javax.swing.JTextField m_txtRegexText10 =  null;
	// Models for criterias lists
	public  DefaultListModel<String>          m_modKeepAllDomains             = null;
	public  DefaultListModel<String>          m_modNotKeepAllDomains          = null;
	public  DefaultListModel<String>          m_modKeepDomains                = null;
	public  DefaultListModel<String>          m_modNotKeepDomains             = null;
	public  DefaultListModel<String>          m_modKeepAllUrls                = null;
	public  DefaultListModel<String>          m_modNotKeepAllUrls             = null;
	public  DefaultListModel<String>          m_modKeepUrls                   = null;
	public  DefaultListModel<String>          m_modNotKeepUrls                = null;
	public  DefaultListModel<String>          m_modKeepPages                  = null;
	public  DefaultListModel<String>          m_modNotKeepPages               = null;
	public  DefaultListModel<String>          m_modExpressionsToDeleteInPage  = null;
	// Beans for criterias lists
	ArrayList<CL_BeanCriteria>                m_arlKeepAllDomains             = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepAllDomains          = null;
	ArrayList<CL_BeanCriteria>                m_arlKeepDomains                = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepDomains             = null;
	ArrayList<CL_BeanCriteria>                m_arlKeepAllUrls                = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepAllUrls             = null;
	ArrayList<CL_BeanCriteria>                m_arlKeepUrls                   = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepUrls                = null;
	ArrayList<CL_BeanCriteria>                m_arlKeepPages                  = null;
	ArrayList<CL_BeanCriteria>                m_arlNotKeepPages               = null;
	ArrayList<CL_BeanCriteria>                m_arlExpressionsToDeleteInPage  = null;
	// List of countries
	public  JTable                 m_tabCountries  =  null;
	public  DefaultTableModel      m_modCountries  =  null;
	private ArrayList<CL_BeanCountry>    m_arlCountries  =  null;
	private Object[][]             m_oDatasCountries  =  null;
	// List of langs
	public  JTable                 m_tabLangs  =  null;
	public  DefaultTableModel      m_modLangs  =  null;
	private ArrayList<CL_BeanLang>       m_arlLangs  =  null;
	private Object[][]             m_oDatasLangs  =  null;
	private final        Object[]  m_oColumns = {"", "", ""};
	class      CL_CheckBoxRenderer  extends  JCheckBox  implements  TableCellRenderer
	{
		private static final long serialVersionUID = 2871120209159693402L;
		public CL_CheckBoxRenderer() { setHorizontalAlignment(JLabel.CENTER); }
		public  Component  getTableCellRendererComponent(JTable table, Object value, boolean isSelected,	boolean hasFocus, int row, int column)
		{
			if (row % 2 == 0) setBackground(new Color(245, 245, 245));
			else              setBackground(Color.WHITE);
			if (isSelected) setBackground(Color.CYAN);
			setSelected((value != null && ((Boolean) value).booleanValue()));
			return this;
		}
	}
	class      CL_LabelRenderer  extends  JLabel  implements  TableCellRenderer
	{
		private static final long serialVersionUID = 2871120209159693402L;
		public CL_LabelRenderer() { setOpaque(true); }
		public  Component  getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			if (row % 2 == 0) setBackground(new Color(245, 245, 245));
			else              setBackground(Color.WHITE);
			if (isSelected) setBackground(Color.CYAN);
			setFont(FONT_ARIAL_PLAIN_10);
			setText((String) value);
			return this;
		}
	}
	public  void  initColumnsPanelDatas()
	{
		ArrayList<String>  arlColumns  =  new ArrayList<String>();
		if(m_chkRegex1.isSelected())
			if(m_txtRegexText1.getText().equals(""))  arlColumns.add("REGEX1");
			else                                      arlColumns.add(m_txtRegexText1.getText());
		if(m_chkRegex2.isSelected())
			if(m_txtRegexText2.getText().equals(""))  arlColumns.add("REGEX2");
			else                                      arlColumns.add(m_txtRegexText2.getText());
		if(m_chkRegex3.isSelected())
			if(m_txtRegexText3.getText().equals(""))  arlColumns.add("REGEX3");
			else                                      arlColumns.add(m_txtRegexText3.getText());
		if(m_chkRegex4.isSelected())
			if(m_txtRegexText4.getText().equals(""))  arlColumns.add("REGEX4");
			else                                      arlColumns.add(m_txtRegexText4.getText());
		if(m_chkRegex5.isSelected())
			if(m_txtRegexText5.getText().equals(""))  arlColumns.add("REGEX5");
			else                                      arlColumns.add(m_txtRegexText5.getText());
		if(m_chkRegex6.isSelected())
			if(m_txtRegexText6.getText().equals(""))  arlColumns.add("REGEX6");
			else                                      arlColumns.add(m_txtRegexText6.getText());
		if(m_chkRegex7.isSelected())
			if(m_txtRegexText7.getText().equals(""))  arlColumns.add("REGEX7");
			else                                      arlColumns.add(m_txtRegexText7.getText());
		if(m_chkRegex8.isSelected())
			if(m_txtRegexText8.getText().equals(""))  arlColumns.add("REGEX8");
			else                                      arlColumns.add(m_txtRegexText8.getText());
		if(m_chkRegex9.isSelected())
			if(m_txtRegexText9.getText().equals(""))  arlColumns.add("REGEX9");
			else                                      arlColumns.add(m_txtRegexText9.getText());
		if(m_chkRegex10.isSelected())
			if(m_txtRegexText10.getText().equals("")) arlColumns.add("REGEX10");
			else                                      arlColumns.add(m_txtRegexText10.getText());
		if (CL_Application.m_controller != null) CL_Application.m_controller.getPanelDatas().initColumnsDatas(arlColumns);
	}
	public  void  refreshKeepAllDomains()
	{
		m_modKeepAllDomains.removeAllElements();
		m_arlKeepAllDomains  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLDOMAINS");
		for (int i = 0; i < m_arlKeepAllDomains.size(); i++)
			m_modKeepAllDomains.addElement(m_arlKeepAllDomains.get(i).getCriteria());
	}
	public  void  refreshNotKeepAllDomains()
	{
		m_modNotKeepAllDomains.removeAllElements();
		m_arlNotKeepAllDomains  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLDOMAINS");
		for (int i = 0; i < m_arlNotKeepAllDomains.size(); i++)
			m_modNotKeepAllDomains.addElement(m_arlNotKeepAllDomains.get(i).getCriteria());
	}
	public  void  refreshKeepDomains()
	{
		m_modKeepDomains.removeAllElements();
		m_arlKeepDomains  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPDOMAINS");
		for (int i = 0; i < m_arlKeepDomains.size(); i++)
			m_modKeepDomains.addElement(m_arlKeepDomains.get(i).getCriteria());
	}
	public  void  refreshNotKeepDomains()
	{
		m_modNotKeepDomains.removeAllElements();
		m_arlNotKeepDomains  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPDOMAINS");
		for (int i = 0; i < m_arlNotKeepDomains.size(); i++)
			m_modNotKeepDomains.addElement(m_arlNotKeepDomains.get(i).getCriteria());
	}
	public  void  refreshKeepAllUrls()
	{
		m_modKeepAllUrls.removeAllElements();
		m_arlKeepAllUrls  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLURLS");
		for (int i = 0; i < m_arlKeepAllUrls.size(); i++)
			m_modKeepAllUrls.addElement(m_arlKeepAllUrls.get(i).getCriteria());
	}
	public  void  refreshNotKeepAllUrls()
	{
		m_modNotKeepAllUrls.removeAllElements();
		m_arlNotKeepAllUrls  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLURLS");
		for (int i = 0; i < m_arlNotKeepAllUrls.size(); i++)
			m_modNotKeepAllUrls.addElement(m_arlNotKeepAllUrls.get(i).getCriteria());
	}
	public  void  refreshKeepUrls()
	{
		m_modKeepUrls.removeAllElements();
		m_arlKeepUrls  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPURLS");
		for (int i = 0; i < m_arlKeepUrls.size(); i++)
			m_modKeepUrls.addElement(m_arlKeepUrls.get(i).getCriteria());
	}
	public  void  refreshNotKeepUrls()
	{
		m_modNotKeepUrls.removeAllElements();
		m_arlNotKeepUrls  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPURLS");
		for (int i = 0; i < m_arlNotKeepUrls.size(); i++)
			m_modNotKeepUrls.addElement(m_arlNotKeepUrls.get(i).getCriteria());
	}
	public  void  refreshKeepPages()
	{
		m_modKeepPages.removeAllElements();
		m_arlKeepPages  =  CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPPAGES");
		for (int i = 0; i < m_arlKeepPages.size(); i++)
			m_modKeepPages.addElement(m_arlKeepPages.get(i).getCriteria());
	}
	public  void  refreshNotKeepPages()
	{
		m_modNotKeepPages.removeAllElements();
		m_arlNotKeepPages  =  CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPPAGES");
		for (int i = 0; i < m_arlNotKeepPages.size(); i++)
			m_modNotKeepPages.addElement(m_arlNotKeepPages.get(i).getCriteria());
	}
	public  void  refreshExpressionsToDeleteInPage()
	{
		m_modExpressionsToDeleteInPage.removeAllElements();
		m_arlExpressionsToDeleteInPage  =  CL_Criterias.selectAllByCategory(m_sOrigin, "EXPRESSIONSTODELETEINPAGE");
		for (int i = 0; i < m_arlExpressionsToDeleteInPage.size(); i++)
			m_modExpressionsToDeleteInPage.addElement(m_arlExpressionsToDeleteInPage.get(i).getCriteria());
	}
	public  void  refreshCountries()
	{
		m_modCountries.getDataVector().removeAllElements();
		String  sCountries         =  CL_Parameters.get(m_sOrigin, "LIST_OF_COUNTRIES");
		m_arlCountries       =  CL_Countries.selectAll();
		m_oDatasCountries    =  new Object[m_arlCountries.size()][3];
		for (int i = 0; i < m_arlCountries.size(); i++)
		{
			m_oDatasCountries[i][0]  =  new Boolean(sCountries.contains(";" + m_arlCountries.get(i).getCode() + ";"));
			m_oDatasCountries[i][1]  =  m_arlCountries.get(i).getCountry();
			m_oDatasCountries[i][2]  =  m_arlCountries.get(i).getCode();
		}
		m_modCountries.setDataVector(m_oDatasCountries, m_oColumns);
		TableColumn  colCountries0  =  m_tabCountries.getColumnModel().getColumn(0);
		colCountries0.setCellRenderer(new CL_CheckBoxRenderer());
		colCountries0.setCellEditor(new DefaultCellEditor(new JCheckBox()));
		TableColumn  colCountries1  =  m_tabCountries.getColumnModel().getColumn(1);
		colCountries1.setCellRenderer(new CL_LabelRenderer());
		TableColumn  colCountries2  =  m_tabCountries.getColumnModel().getColumn(2);
		colCountries2.setCellRenderer(new CL_LabelRenderer());
		m_tabCountries.getColumnModel().getColumn(0).setPreferredWidth(20);
		m_tabCountries.getColumnModel().getColumn(1).setPreferredWidth(300);
		m_tabCountries.getColumnModel().getColumn(2).setPreferredWidth(20);
	}
	public  void  refreshLangs()
	{
		m_modLangs.getDataVector().removeAllElements();
		String  sLangs       =  CL_Parameters.get(m_sOrigin, "LIST_OF_LANGS");
		m_arlLangs     =  CL_Langs.selectAll();
		m_oDatasLangs  =  new Object[m_arlLangs.size()][3];
		for (int i = 0; i < m_arlLangs.size(); i++)
		{
			m_oDatasLangs[i][0]  =  new Boolean(sLangs.contains(";" + m_arlLangs.get(i).getCode() + ";"));
			m_oDatasLangs[i][1]  =  m_arlLangs.get(i).getCountry();
			m_oDatasLangs[i][2]  =  m_arlLangs.get(i).getCode();
		}
		m_modLangs.setDataVector(m_oDatasLangs, m_oColumns);
		TableColumn  colLangs0  =  m_tabLangs.getColumnModel().getColumn(0);
		colLangs0.setCellRenderer(new CL_CheckBoxRenderer());
		colLangs0.setCellEditor(new DefaultCellEditor(new JCheckBox()));
		TableColumn  colLangs1  =  m_tabLangs.getColumnModel().getColumn(1);
		colLangs1.setCellRenderer(new CL_LabelRenderer());
		TableColumn  colLangs2  =  m_tabLangs.getColumnModel().getColumn(2);
		colLangs2.setCellRenderer(new CL_LabelRenderer());
		m_tabLangs.getColumnModel().getColumn(0).setPreferredWidth(20);
		m_tabLangs.getColumnModel().getColumn(1).setPreferredWidth(300);
		m_tabLangs.getColumnModel().getColumn(2).setPreferredWidth(20);
	}
}
