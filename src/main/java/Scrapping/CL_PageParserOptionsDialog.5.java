package Scrapping;

import Application.CL_Application;
import Application.Model.CL_Criterias;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;
import Bean.CL_BeanCriteria;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Filter;
import Util.CL_OptionOpenPane;
import Util.CL_OptionPane;
import Util.CL_OptionSavePane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/************************************
 * This class configures the dialog containing 
 * the parameters used during 
 * a URL parsing process
 */
public class CL_PageParserOptionsDialog extends JDialog implements CL_Constants, ActionListener {      
  /************************************
   * Store the instance of the current object
   */
  public CL_PageParserOptionsDialog m_this = null;

  /************************************
   * List keep all domains  
   */
  public JList<String> m_lstKeepAllDomains = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepAllDomainsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepAllDomainsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepAllDomainsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepAllDomainsExport = null;

  /************************************
   * List not keep all domains  
   */
  public JList<String> m_lstNotKeepAllDomains = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepAllDomainsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepAllDomainsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepAllDomainsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepAllDomainsExport = null;

  /************************************
   * List keep domains  
   */
  public JList<String> m_lstKeepDomains = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepDomainsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepDomainsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepDomainsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepDomainsExport = null;

  /************************************
   * List not keep domains  
   */
  public JList<String> m_lstNotKeepDomains = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepDomainsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepDomainsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepDomainsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepDomainsExport = null;

  /************************************
   * List keep all urls  
   */
  public JList<String> m_lstKeepAllUrls = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepAllUrlsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepAllUrlsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepAllUrlsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepAllUrlsExport = null;

  /************************************
   * List not keep all urls  
   */
  public JList<String> m_lstNotKeepAllUrls = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepAllUrlsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepAllUrlsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepAllUrlsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepAllUrlsExport = null;

  /************************************
   * List keep urls  
   */
  public JList<String> m_lstKeepUrls = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepUrlsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepUrlsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepUrlsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepUrlsExport = null;

  /************************************
   * List not keep urls  
   */
  public JList<String> m_lstNotKeepUrls = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepUrlsAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepUrlsDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepUrlsImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepUrlsExport = null;

  /************************************
   * List keep pages  
   */
  public JList<String> m_lstKeepPages = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepPagesAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepPagesDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepPagesImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemKeepPagesExport = null;

  /************************************
   * List not keep pages  
   */
  public JList<String> m_lstNotKeepPages = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepPagesAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepPagesDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepPagesImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemNotKeepPagesExport = null;

  /************************************
   * List of expressions to delete in page  
   */
  public JList<String> m_lstExpressionsToDeleteInPage = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemExpressionsToDeleteInPageAdd = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemExpressionsToDeleteInPageDelete = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemExpressionsToDeleteInPageImport = null;

  /************************************
   * Menu item  
   */
  public JMenuItem m_itemExpressionsToDeleteInPageExport = null;

  /************************************
   * List of keep all domains into database
   */
  ArrayList<CL_BeanCriteria> m_arlKeepAllDomains = null;

  /************************************
   * List of not keep all domains into database
   */
  ArrayList<CL_BeanCriteria> m_arlNotKeepAllDomains = null;

  /************************************
   * List of keeped domains into database
   */
  ArrayList<CL_BeanCriteria> m_arlKeepDomains = null;

  /************************************
   * List of not keeped domains into database
   */
  ArrayList<CL_BeanCriteria> m_arlNotKeepDomains = null;

  /************************************
   * List of all keep urls into database
   */
  ArrayList<CL_BeanCriteria> m_arlKeepAllUrls = null;

  /************************************
   * List of all not keep urls into database
   */
  ArrayList<CL_BeanCriteria> m_arlNotKeepAllUrls = null;

  /************************************
   * List of keep urls into database
   */
  ArrayList<CL_BeanCriteria> m_arlKeepUrls = null;

  /************************************
   * List of not keep urls into database
   */
  ArrayList<CL_BeanCriteria> m_arlNotKeepUrls = null;

  /************************************
   * List of keep pages into database
   */
  ArrayList<CL_BeanCriteria> m_arlKeepPages = null;

  /************************************
   * List of not keep pages into database
   */
  ArrayList<CL_BeanCriteria> m_arlNotKeepPages = null;

  /************************************
   * List of expressions to delete in page into database
   */
  ArrayList<CL_BeanCriteria> m_arlExpressionsToDeleteInPage = null;

  /************************************
   * Table column model for Countries selection 
   */
  public DefaultTableModel m_modCountries = null;

  /************************************
   * Import menu item of countries 
   */
  public JMenuItem m_itemCountriesImport = null;

  /************************************
   * Export menu item of countries
   */
  public JMenuItem m_itemCountriesExport = null;

  /************************************
   * Check all countries
   */
  public JMenuItem m_itemCountriesCheckAll = null;

  /************************************
   * UnCheck all countries
   */
  public JMenuItem m_itemCountriesUnCheckAll = null;

  /************************************
   * Store the origin of scraping links parameters
   */
  private String m_sOrigin = null;

  /************************************
   * Handle the buttons and menu items of the dialog box
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // Controls parameters
    if (e.getSource() == m_btnSave) {
      if (controls()) {
        initColumnsPanelDatas();

        CL_Application.m_controller.getPanelScrapingLinks().removeAllDatas();
        CL_Application.m_controller.getPanelScrapingLinks().initRowsPanelDatas();
        this.updateParameters();
        this.setVisible(false);
      }

      // Interface default parameters
    } else if (e.getSource() == m_btnDefault) {
      this.updateDefaultParameters();

      // Cancel parameters
    } else if (e.getSource() == m_btnCancel) {
      this.restoreParameters();
      this.setVisible(false);

      // Add a domain
    } else if (e.getSource() == m_itemKeepAllDomainsAdd) {
      String sDomain = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sDomain != null) {
        if (!sDomain.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPALLDOMAINS", sDomain));
        this.refreshKeepAllDomains();
      }
    } else if (e.getSource() == m_itemNotKeepAllDomainsAdd) {
      String sDomain = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sDomain != null) {
        if (!sDomain.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPALLDOMAINS", sDomain));
        this.refreshNotKeepAllDomains();
      }
    } else if (e.getSource() == m_itemKeepDomainsAdd) {
      String sDomain = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sDomain != null) {
        if (!sDomain.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPDOMAINS", sDomain));
        this.refreshKeepDomains();
      }
    } else if (e.getSource() == m_itemNotKeepDomainsAdd) {
      String sDomain = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sDomain != null) {
        if (!sDomain.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPDOMAINS", sDomain));
        this.refreshNotKeepDomains();
      }

      // Add an url
    } else if (e.getSource() == m_itemKeepAllUrlsAdd) {
      String sUrl = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sUrl != null) {
        if (!sUrl.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPALLURLS", sUrl));
        this.refreshKeepAllUrls();
      }
    } else if (e.getSource() == m_itemNotKeepAllUrlsAdd) {
      String sUrl = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sUrl != null) {
        if (!sUrl.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPALLURLS", sUrl));
        this.refreshNotKeepAllUrls();
      }
    } else if (e.getSource() == m_itemKeepUrlsAdd) {
      String sUrl = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sUrl != null) {
        if (!sUrl.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPURLS", sUrl));
        this.refreshKeepUrls();
      }
    } else if (e.getSource() == m_itemNotKeepUrlsAdd) {
      String sUrl = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sUrl != null) {
        if (!sUrl.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPURLS", sUrl));
        this.refreshNotKeepUrls();
      }

      // Add a page
    } else if (e.getSource() == m_itemKeepPagesAdd) {
      String sPage = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sPage != null) {
        if (!sPage.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPPAGES", sPage));
        this.refreshKeepPages();
      }
    } else if (e.getSource() == m_itemNotKeepPagesAdd) {
      String sPage = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(139, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sPage != null) {
        if (!sPage.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPPAGES", sPage));
        this.refreshNotKeepPages();
      }

      // Add an expression to delete in web page
    } else if (e.getSource() == m_itemExpressionsToDeleteInPageAdd) {
      String sExpressionsToDeleteInPage = CL_OptionPane.showInputDialog(m_this, CL_Translations.translateByID(146, CL_Application.m_sLang), CL_AWT.createLabel(""), "", 100);
      if (sExpressionsToDeleteInPage != null) {
        if (!sExpressionsToDeleteInPage.equals("")) CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("EXPRESSIONSTODELETEINPAGE", sExpressionsToDeleteInPage));
        this.refreshExpressionsToDeleteInPage();
      }


      // Delete a domain
    } else if (e.getSource() == m_itemKeepAllDomainsDelete) {
      int[] indices = m_lstKeepAllDomains.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepAllDomains.get(indices[i]).getIndex() + "");
      }

      this.refreshKeepAllDomains();
    } else if (e.getSource() == m_itemNotKeepAllDomainsDelete) {
      int[] indices = m_lstNotKeepAllDomains.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepAllDomains.get(indices[i]).getIndex() + "");
      }
      this.refreshNotKeepAllDomains();
    } else if (e.getSource() == m_itemKeepDomainsDelete) {
      int[] indices = m_lstKeepDomains.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepDomains.get(indices[i]).getIndex() + "");
      }
      this.refreshKeepDomains();
    } else if (e.getSource() == m_itemNotKeepDomainsDelete) {
      int[] indices = m_lstNotKeepDomains.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepDomains.get(indices[i]).getIndex() + "");
      }
      this.refreshNotKeepDomains();

      // Delete an url
    } else if (e.getSource() == m_itemKeepAllUrlsDelete) {
      int[] indices = m_lstKeepAllUrls.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepAllUrls.get(indices[i]).getIndex() + "");
      }

      this.refreshKeepAllUrls();
    } else if (e.getSource() == m_itemNotKeepAllUrlsDelete) {
      int[] indices = m_lstNotKeepAllUrls.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepAllUrls.get(indices[i]).getIndex() + "");
      }
      this.refreshNotKeepAllUrls();
    } else if (e.getSource() == m_itemKeepUrlsDelete) {
      int[] indices = m_lstKeepUrls.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepUrls.get(indices[i]).getIndex() + "");
      }
      this.refreshKeepUrls();
    } else if (e.getSource() == m_itemNotKeepUrlsDelete) {
      int[] indices = m_lstNotKeepUrls.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepUrls.get(indices[i]).getIndex() + "");
      }
      this.refreshNotKeepUrls();

      // Delete a page
    } else if (e.getSource() == m_itemKeepPagesDelete) {
      int[] indices = m_lstKeepPages.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlKeepPages.get(indices[i]).getIndex() + "");
      }

      this.refreshKeepPages();
    } else if (e.getSource() == m_itemNotKeepPagesDelete) {
      int[] indices = m_lstNotKeepPages.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlNotKeepPages.get(indices[i]).getIndex() + "");
      }

      this.refreshNotKeepPages();

      // Delete expressions to delete in page
    } else if (e.getSource() == m_itemExpressionsToDeleteInPageDelete) {
      int[] indices = m_lstExpressionsToDeleteInPage.getSelectedIndices();

      for (int i = 0; i < indices.length; i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, m_arlExpressionsToDeleteInPage.get(indices[i]).getIndex() + "");
      }

      this.refreshExpressionsToDeleteInPage();

      // Check all datas into countries table
    } else if (e.getSource() == m_itemCountriesCheckAll) {
      for (int i = 0; i < m_modCountries.getRowCount(); i++) {
        m_modCountries.setValueAt(new Boolean(true), i, 0);
      }

      // Check all datas into languages table
    } else if (e.getSource() == m_itemLangsCheckAll) {
      for (int i = 0; i < m_modLangs.getRowCount(); i++) {
        m_modLangs.setValueAt(new Boolean(true), i, 0);
      }

      // UnCheck all datas into countries table
    } else if (e.getSource() == m_itemCountriesUnCheckAll) {
      for (int i = 0; i < m_modCountries.getRowCount(); i++) {
        m_modCountries.setValueAt(new Boolean(false), i, 0);
      }

      // UnCheck all datas into languages table
    } else if (e.getSource() == m_itemLangsUnCheckAll) {
      for (int i = 0; i < m_modLangs.getRowCount(); i++) {
        m_modLangs.setValueAt(new Boolean(false), i, 0);
      }

      // Export countries
    } else if (e.getSource() == m_itemCountriesExport) {      
      File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(140, CL_Application.m_sLang),
          CL_Translations.translateByID(135, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "countries.txt"));

      if (file == null) return;
      if (file.exists()) {
        if (1 == CL_OptionPane.showConfirmDialog(m_this, 
            CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
            "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
      }
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      OutputStreamWriter osw = null;
      FileOutputStream fos = null;

      try {
        file.createNewFile();        
        fos = new FileOutputStream(file);
        osw = new OutputStreamWriter(fos, "UTF-8");

        for (int i = 0; i < m_modCountries.getRowCount(); i++) {
          osw.write(m_modCountries.getValueAt(i, 2).toString() + "\n");
        }

      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
        if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
      }        


      // Export langs
    } else if (e.getSource() == m_itemLangsExport) {
      File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(140, CL_Application.m_sLang),
          CL_Translations.translateByID(135, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "languages.txt"));

      if (file == null) return;
      if (file.exists()) {
        if (1 == CL_OptionPane.showConfirmDialog(m_this, 
            CL_AWT.createLabel(CL_Translations.translateByID(19, CL_Application.m_sLang)), 
            "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
      }
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      OutputStreamWriter osw = null;
      FileOutputStream fos = null;

      try {
        file.createNewFile();        
        fos = new FileOutputStream(file);
        osw = new OutputStreamWriter(fos, "UTF-8");

        for (int i = 0; i < m_modLangs.getRowCount(); i++) {
          osw.write(m_modLangs.getValueAt(i, 2).toString() + "\n");
        }

      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
        if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
      }        

      // Export keep all domains
    } else if (e.getSource() == m_itemKeepAllDomainsExport) {
      ArrayList<CL_BeanCriteria> arlKeepAllDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLDOMAINS");

      if (arlKeepAllDomains.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_all_domains.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepAllDomains.size(); i++) {
            osw.write(arlKeepAllDomains.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep all domains
    } else if (e.getSource() == m_itemNotKeepAllDomainsExport) {
      ArrayList<CL_BeanCriteria> arlNotKeepAllDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLDOMAINS");

      if (arlNotKeepAllDomains.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_all_domains.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepAllDomains.size(); i++) {
            osw.write(arlNotKeepAllDomains.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export keep domains
    } else if (e.getSource() == m_itemKeepDomainsExport) {
      ArrayList<CL_BeanCriteria> arlKeepDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPDOMAINS");

      if (arlKeepDomains.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_domains.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepDomains.size(); i++) {
            osw.write(arlKeepDomains.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep domains
    } else if (e.getSource() == m_itemNotKeepDomainsExport) {
      ArrayList<CL_BeanCriteria> arlNotKeepDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPDOMAINS");

      if (arlNotKeepDomains.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_domains.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepDomains.size(); i++) {
            osw.write(arlNotKeepDomains.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export keep all urls
    } else if (e.getSource() == m_itemKeepAllUrlsExport) {
      ArrayList<CL_BeanCriteria> arlKeepAllUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLURLS");

      if (arlKeepAllUrls.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_all_urls.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepAllUrls.size(); i++) {
            osw.write(arlKeepAllUrls.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep all urls
    } else if (e.getSource() == m_itemNotKeepAllUrlsExport) {
      ArrayList<CL_BeanCriteria> arlNotKeepAllUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLURLS");

      if (arlNotKeepAllUrls.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_all_urls.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepAllUrls.size(); i++) {
            osw.write(arlNotKeepAllUrls.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export keep urls
    } else if (e.getSource() == m_itemKeepUrlsExport) {
      ArrayList<CL_BeanCriteria> arlKeepUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPURLS");

      if (arlKeepUrls.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_urls.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepUrls.size(); i++) {
            osw.write(arlKeepUrls.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep urls
    } else if (e.getSource() == m_itemNotKeepUrlsExport) {
      ArrayList<CL_BeanCriteria> arlNotKeepUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPURLS");

      if (arlNotKeepUrls.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_urls.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepUrls.size(); i++) {
            osw.write(arlNotKeepUrls.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export keep pages
    } else if (e.getSource() == m_itemKeepPagesExport) {
      ArrayList<CL_BeanCriteria> arlKeepPages = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPPAGES");

      if (arlKeepPages.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_pages.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlKeepPages.size(); i++) {
            osw.write(arlKeepPages.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Export not keep pages
    } else if (e.getSource() == m_itemNotKeepPagesExport) {
      ArrayList<CL_BeanCriteria> arlNotKeepPages = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPPAGES");

      if (arlNotKeepPages.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_pages.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlNotKeepPages.size(); i++) {
            osw.write(arlNotKeepPages.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }


      // Export expressions to delete in page 
    } else if (e.getSource() == m_itemExpressionsToDeleteInPageExport) {
      ArrayList<CL_BeanCriteria> arlExpressionsToDeleteInPage = CL_Criterias.selectAllByCategory(m_sOrigin, "EXPRESSIONSTODELETEINPAGE");

      if (arlExpressionsToDeleteInPage.size() > 0) {
        File file = CL_OptionSavePane.showSaveDialogFileWithFilter(
            m_this, 
            new JFileChooser(), 
            new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
            CL_Translations.translateByID(140, CL_Application.m_sLang),
            CL_Translations.translateByID(135, CL_Application.m_sLang),
            new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "expressions_to_delete_in_page.txt"));

        if (file == null) return;
        if (file.exists()) {
          if (1 == CL_OptionPane.showConfirmDialog(m_this, 
              CL_AWT.createLabel(CL_Translations.translateByID(26, CL_Application.m_sLang)), 
              "SurfRegex", JOptionPane.YES_NO_OPTION)) return;
        }
        CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

        OutputStreamWriter osw = null;
        FileOutputStream fos = null;

        try {
          file.createNewFile();        
          fos = new FileOutputStream(file);
          osw = new OutputStreamWriter(fos, "UTF-8");

          for (int i = 0; i < arlExpressionsToDeleteInPage.size(); i++) {
            osw.write(arlExpressionsToDeleteInPage.get(i).getCriteria() + "\n");
          }

        } catch (IOException e1) {
          JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

          // Release to be reused
        } finally {
          if (osw != null) {try {osw.close();} catch (Exception ex){}} ; osw = null;
          if (fos != null) {try {fos.close();} catch (Exception ex){}} ; fos = null;
        }        
      } else {
        JOptionPane.showMessageDialog(m_this, CL_AWT.createLabel(CL_Translations.translateByID(80, CL_Application.m_sLang)), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);  
      }

      // Import countries
    } else if (e.getSource() == m_itemCountriesImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "countries.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      for (int i = 0; i < m_modCountries.getRowCount(); i++) {
        m_modCountries.setValueAt(new Boolean(false), i, 0);
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          for (int i = 0; i < m_modCountries.getRowCount(); i++) {
            if (m_modCountries.getValueAt(i, 2).toString().equals(sLine)) m_modCountries.setValueAt(new Boolean(true), i, 0);
          }

          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      refreshCountries();
      // Import langs
    } else if (e.getSource() == m_itemLangsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "languages.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      for (int i = 0; i < m_modLangs.getRowCount(); i++) {
        m_modLangs.setValueAt(new Boolean(false), i, 0);
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          for (int i = 0; i < m_modLangs.getRowCount(); i++) {
            if (m_modLangs.getValueAt(i, 2).toString().equals(sLine)) m_modLangs.setValueAt(new Boolean(true), i, 0);
          }

          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      refreshLangs();

      // Import keep all domains
    } else if (e.getSource() == m_itemKeepAllDomainsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_all_domains.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlKeepAllDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLDOMAINS");

      for (int i = 0; i < arlKeepAllDomains.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepAllDomains.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPALLDOMAINS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepAllDomains();

      // Import not keep all domains
    } else if (e.getSource() == m_itemNotKeepAllDomainsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_all_domains.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlNotKeepAllDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLDOMAINS");

      for (int i = 0; i < arlNotKeepAllDomains.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepAllDomains.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPALLDOMAINS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepAllDomains();

      // Import keep domains
    } else if (e.getSource() == m_itemKeepDomainsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_domains.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlKeepDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPDOMAINS");

      for (int i = 0; i < arlKeepDomains.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepDomains.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPDOMAINS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepDomains();

      // Import not keep domains
    } else if (e.getSource() == m_itemNotKeepDomainsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_domains.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlNotKeepDomains = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPDOMAINS");

      for (int i = 0; i < arlNotKeepDomains.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepDomains.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPDOMAINS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepDomains();

      // Import keep all urls
    } else if (e.getSource() == m_itemKeepAllUrlsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_all_urls.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlKeepAllUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPALLURLS");

      for (int i = 0; i < arlKeepAllUrls.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepAllUrls.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPALLURLS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepAllUrls();

      // Import not keep all urls
    } else if (e.getSource() == m_itemNotKeepAllUrlsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_all_urls.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlNotKeepAllUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPALLURLS");

      for (int i = 0; i < arlNotKeepAllUrls.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepAllUrls.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPALLURLS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepAllUrls();

      // Import keep urls
    } else if (e.getSource() == m_itemKeepUrlsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_urls.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlKeepUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPURLS");

      for (int i = 0; i < arlKeepUrls.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepUrls.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPURLS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepUrls();

      // Import not keep urls
    } else if (e.getSource() == m_itemNotKeepUrlsImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_urls.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlNotKeepUrls = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPURLS");

      for (int i = 0; i < arlNotKeepUrls.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepUrls.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPURLS", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepUrls();

      // Import keep Pages
    } else if (e.getSource() == m_itemKeepPagesImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "keep_pages.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlKeepPages = CL_Criterias.selectAllByCategory(m_sOrigin, "KEEPPAGES");

      for (int i = 0; i < arlKeepPages.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlKeepPages.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("KEEPPAGES", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshKeepPages();

      // Import not keep Pages
    } else if (e.getSource() == m_itemNotKeepPagesImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "not_keep_pages.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlNotKeepPages = CL_Criterias.selectAllByCategory(m_sOrigin, "NOTKEEPPAGES");

      for (int i = 0; i < arlNotKeepPages.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlNotKeepPages.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("NOTKEEPPAGES", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshNotKeepPages();

      // Import expressions to delete in page
    } else if (e.getSource() == m_itemExpressionsToDeleteInPageImport) {
      File file = CL_OptionOpenPane.showOpenDialogFileWithFilter(
          m_this, 
          new JFileChooser(), 
          new CL_Filter("txt", "txt - " + CL_Translations.translateByID(132, CL_Application.m_sLang)), 
          CL_Translations.translateByID(141, CL_Application.m_sLang),
          CL_Translations.translateByID(136, CL_Application.m_sLang),
          new File(CL_Parameters.get("DIRECTORY_CRITERIA") + File.separator + "expressions_to_delete_in_page.txt"));

      if (file == null) return;
      CL_Parameters.set("DIRECTORY_CRITERIA", file.getParent());

      ArrayList<CL_BeanCriteria> arlExpressionsToDeleteInPage = CL_Criterias.selectAllByCategory(m_sOrigin, "EXPRESSIONSTODELETEINPAGE");

      for (int i = 0; i < arlExpressionsToDeleteInPage.size(); i++) {
        CL_Criterias.deleteByIndex(m_sOrigin, arlExpressionsToDeleteInPage.get(i).getIndex() + "");
      }

      FileReader fr = null;
      BufferedReader br = null;

      try {
        fr = new FileReader(file);
        br = new BufferedReader(fr);
        String sLine = br.readLine();

        while (sLine != null) {
          CL_Criterias.addRecord(m_sOrigin, new CL_BeanCriteria("EXPRESSIONSTODELETEINPAGE", sLine.trim()));
          sLine = br.readLine();
        }
      } catch (IOException e1) {
        JOptionPane.showMessageDialog(m_this, e1.getMessage(), "SurfRegex", JOptionPane.ERROR_MESSAGE);

        // Release to be reused
      } finally {
        if (br != null) {try {br.close();} catch (Exception ex){}} ; br = null;
        if (fr != null) {try {fr.close();} catch (Exception ex){}} ; fr = null;
      }

      this.refreshExpressionsToDeleteInPage();
    }
  }
}
