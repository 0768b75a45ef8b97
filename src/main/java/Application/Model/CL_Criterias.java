/*
 * Keeps a per-origin list of criteria in an XML file named after the origin under XMLSCRAP. The
 * file is set up from DEFAULT_CRITERIAS.XML the first time addRecord, selectAllByCategory or
 * deleteByIndex finds it missing. Each of these methods parses the whole file into a DOM and reads
 * or edits the RECORD elements under the root, and the editing ones write the full document back
 * through transformXml. maxID scans a file for the highest CRI_INDEX so that addRecord can number
 * a new record. Failures are caught and shown in an error dialog rather than thrown.
 */
package Application.Model;

import Bean.CL_BeanCriteria;

import Constants.CL_Constants;

import Util.CL_File;
import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Application Model CL_Criterias.
 */
public class CL_Criterias implements CL_Constants {
  
  /**
   * delete File By Origin Method
   */
  public static void deleteFileByOrigin(String _sOrigin) {    
    // Check File.
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/" + _sOrigin + "_CRITERIAS.XML";  
    // Removing the file means the next addRecord, selectAllByCategory or deleteByIndex for this
    // origin starts again from the default file.
    if (new File(sXMLFILE).exists()) {
      new File(sXMLFILE).delete();	
    }
  }
  
  /**
   * Max Index Method
   * 
   * @return String.
   */
  public static String maxID(String _sXMLFILE) {
    // Starts at zero, so a file with no CRI_INDEX values, or one that fails to parse, gives "1",
    // and negative indexes never raise it.
    long lMaxID = 0;
    NodeList connectionsChildren, recordChildren = null;
    Node recordNode = null;
    FileInputStream fis = null;
    try {
      // XML Parse.
      fis = new FileInputStream(new File(_sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      connectionsChildren = doc.getDocumentElement().getChildNodes();
      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        // Record.
        if (!connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          continue;
        }
        recordNode = connectionsChildren.item(k);
        recordChildren = recordNode.getChildNodes();
        for (int l = 0; l < recordChildren.getLength(); l++) {
          // Index.
          if (recordChildren.item(l).getNodeName().equals("CRI_INDEX")) {
            // Text that is not a number throws NumberFormatException, which ends the scan through
            // the catch, so the result is built from the maximum found so far.
            if (lMaxID < Long.parseLong(recordChildren.item(l).getTextContent())) {
              lMaxID = Long.parseLong(recordChildren.item(l).getTextContent());
            }
          }
        }
      }
    } catch (Exception e) {
      // The dialog shows the exception message followed by the bare file name in brackets.
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(_sXMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception e) {}        
        fis = null;
      }
    }    
    // Returns one past the highest index as text; for example, indexes 3, 7 and 5 give a maximum
    // of 7 and then "8".
    return (lMaxID + 1) + "";
  }
  
  /**
   * Add record Method
   * 
   * @param _sOrigin String
   * @param _bc Bean
   */
  public static void addRecord(String _sOrigin, CL_BeanCriteria _bc) {
    Node recordChild = null;
    Node itemChild, item, value = null;
    
    // Check File.
    String sDEFAULT_XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_CRITERIAS.XML";
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/" + _sOrigin + "_CRITERIAS.XML";  
    // When the per-origin file is missing, CL_File.copy is called with the default file as source
    // and this path as target before the parse.
    if (!new File(sXMLFILE).exists()) {
      CL_File.copy(sDEFAULT_XMLFILE, sXMLFILE);
    }
    
    FileInputStream fis = null;
    try {
      // XML Parse.
      fis = new FileInputStream(new File(sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      
      // Create Structure.
      itemChild = doc.createElement("RECORD");
      
      // Index.
      item = doc.createElement("CRI_INDEX");
      itemChild.appendChild(item);
      // maxID opens and parses the same file a second time, and because the file is still
      // unchanged here, the new record gets one more than the highest index already stored.
      value = doc.createTextNode(maxID(sXMLFILE) + "");
      item.appendChild(value);
      
      // Category.
      item = doc.createElement("CRI_CATEGORY");
      itemChild.appendChild(item);
      value = doc.createTextNode(_bc.getCategory());
      item.appendChild(value);
      
      // Criteria.
      item = doc.createElement("CRI_CRITERIA");
      itemChild.appendChild(item);
      value = doc.createTextNode(_bc.getCriteria() + "");
      item.appendChild(value);
      
      // Append structure to XML.
      recordChild = doc.getDocumentElement();
      // The new RECORD goes last among the root's children, after all existing records.
      recordChild.appendChild(itemChild);  
      // normalize merges adjacent text nodes under the root before the document is written back.
      doc.getDocumentElement().normalize();
      
      // Rewrite XML.
      transformXml(sXMLFILE, doc);     
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception e) {}        
        fis = null;
      }
    }
  }  
  
  /**
   * Select All By Category Method
   * 
   * @return List of beans.
   */
  public static ArrayList<CL_BeanCriteria> selectAllByCategory(String _sOrigin, String _sCategory) {
    CL_BeanCriteria bm = null;
    Node recordNode = null;
    NodeList messagesChildren = null;
    NodeList recordChildren = null;
    ArrayList<CL_BeanCriteria> al = new ArrayList<CL_BeanCriteria>();
    
    // Check File.
    String sDEFAULT_XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_CRITERIAS.XML";
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/" + _sOrigin + "_CRITERIAS.XML";  
    // Same first-use step as in addRecord, so reading an origin with no file yet works from the
    // default criteria.
    if (!new File(sXMLFILE).exists()) {
      CL_File.copy(sDEFAULT_XMLFILE, sXMLFILE);
    }
    FileInputStream fis = null;
    try {
      // XML Parse.
      fis = new FileInputStream(new File(sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      messagesChildren = doc.getDocumentElement().getChildNodes();
      for (int k = 0; k < messagesChildren.getLength(); k++) {
        // Record.
        if (!messagesChildren.item(k).getNodeName().equals("RECORD")) {
          continue;
        }
        recordNode = messagesChildren.item(k);
        recordChildren = recordNode.getChildNodes();
        bm = new CL_BeanCriteria();
        for (int l = 0; l < recordChildren.getLength(); l++) {
          // Index.
          if (recordChildren.item(l).getNodeName().equals("CRI_INDEX")) {
            // CRI_INDEX is read as an int here, while maxID reads it as a long. Non-numeric text
            // ends the whole read through the catch, which returns the beans gathered before it.
            bm.setIndex(Integer.parseInt(recordChildren.item(l).getTextContent()));
          }
          // Category.
          if (recordChildren.item(l).getNodeName().equals("CRI_CATEGORY")) {
            bm.setCategory(recordChildren.item(l).getTextContent());
          }
          // Criteria.
          if (recordChildren.item(l).getNodeName().equals("CRI_CRITERIA")) {
            bm.setCriteria(recordChildren.item(l).getTextContent());
          }
        }
        // Check Category.
        if (bm.getCategory().equals(_sCategory)) {
          al.add(bm);
        }        
      }
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception e) {}        
        fis = null;
      }
    }    
    // After a failure this is the partial or empty list collected before the exception.
    return al;    
  }  
  
  /**
   * Delete By Index Method
   * 
   * @param _sIndex String
   */
  public static void deleteByIndex(String _sOrigin, String _sIndex) {
    NodeList connectionsChildren, recordChildren = null;
    Node recordNode = null;
    
    // Check File.
    String sDEFAULT_XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_CRITERIAS.XML";
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/" + _sOrigin + "_CRITERIAS.XML";  
    if (!new File(sXMLFILE).exists()) {
      CL_File.copy(sDEFAULT_XMLFILE, sXMLFILE);
    }
    
    FileInputStream fis = null;
    try {
      // XML Parse.
      fis = new FileInputStream(new File(sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      // The whole document is written back after the scan, even when no record matched.
      connectionsChildren = doc.getDocumentElement().getChildNodes();
      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        // Record.
        if (!connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          continue;
        }
        recordNode = connectionsChildren.item(k);
        recordChildren = recordNode.getChildNodes();
        for (int l = 0; l < recordChildren.getLength(); l++) {
          // Index.
          if (recordChildren.item(l).getNodeName().equals("CRI_INDEX")) {
            // The match is on exact text, so an index stored as "07" does not match "7".
            if (recordChildren.item(l).getTextContent().equals(_sIndex + "")) {
              // Removing from the live child list shifts later nodes down one, so k steps back to
              // examine the node right after a removed record.
              connectionsChildren.item(k).getParentNode().removeChild(connectionsChildren.item(k));
              k--;
            }
          }
        }
      }      
      // Rewrite XML.
      transformXml(sXMLFILE, doc);     
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception e) {}        
        fis = null;
      }
    }
  }
  
  /**
   * Transform XML
   * 
   * @param _document
   */
  public static void transformXml(String sXMLFILE, Document _document) {
    // Writes the given document over sXMLFILE as indented UTF-8. addRecord and deleteByIndex each
    // call it with the file they parsed.
    try {
      CL_Parameters.removeIndentation(_document);
      Source source = new DOMSource(_document);
      File file = new File(sXMLFILE);
      // A StreamResult on a File replaces that file's contents rather than appending to them.
      Result resultat = new StreamResult(file);
      TransformerFactory fabrique = TransformerFactory.newInstance();
      Transformer transformer = fabrique.newTransformer();
      // Indentation keeps the file readable; the old one was removed above.
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.transform(source, resultat);
    } catch (Exception e) {
      // Write failures show the same error dialog and are not passed on to the caller.
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    }
  }
  
}
