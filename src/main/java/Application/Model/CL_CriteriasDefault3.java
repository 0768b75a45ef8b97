/*
 * Appends criteria to DEFAULT_CRITERIAS3.XML and numbers each new record one past the highest
 * CRI_INDEX already in the file. addRecord parses the file into a DOM and asks maxID for the next
 * index. It then builds a RECORD with CRI_INDEX, CRI_CATEGORY and CRI_CRITERIA children, appends
 * it under the root and hands the document to transformXml, which overwrites the file. All three
 * methods share the single path in XMLFILE, and a failure in any of them ends in an error dialog
 * instead of an exception.
 */
package Application.Model;

import Bean.CL_BeanCriteria;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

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
 * Application Model CL_CriteriasDefault3.
 */
public class CL_CriteriasDefault3 implements CL_Constants {
  
  /**
   * Computed once at class load; maxID, addRecord and transformXml all read or write this one
   * file.
   */
  private static String  XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_CRITERIAS3.XML";
  
  /**
   * Max Index Method
   * 
   * @return String.
   */
  public static String maxID() {
    // If the file has no records or cannot be parsed, the result is "1".
    long lMaxID = 0;
    NodeList connectionsChildren, recordChildren = null;
    Node recordNode = null;
    FileInputStream fis = null;
    try {
      // XML Parse.
      fis = new FileInputStream(new File(XMLFILE));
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
            // Only a value greater than the running maximum replaces it, so record order does not
            // matter; for indexes 2, 9 and 4 the maximum is 9.
            if (lMaxID < Long.parseLong(recordChildren.item(l).getTextContent())) {
              lMaxID = Long.parseLong(recordChildren.item(l).getTextContent());
            }
          }
        }
      }
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception e) {}        
        fis = null;
      }
    }    
    // With a maximum of 9 this returns "10".
    return (lMaxID + 1) + "";
  }
  
  /**
   * Add record Method
   * 
   * @param _bc Bean
   */
  public static void addRecord(CL_BeanCriteria _bc) {
    Node recordChild = null;
    Node itemChild, item, value = null;
    FileInputStream fis = null;
    try {
      // XML Parse.
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      
      // Create Structure.
      itemChild = doc.createElement("RECORD");
      
      // Index.
      item = doc.createElement("CRI_INDEX");
      itemChild.appendChild(item);
      // maxID reads the file again on its own, and since nothing has been written yet, it sees the
      // same records as doc.
      value = doc.createTextNode(maxID() + "");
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
      // The new record is added after all existing ones.
      recordChild.appendChild(itemChild);  
      // normalize joins adjacent text nodes before the document is written back.
      doc.getDocumentElement().normalize();
      
      // Rewrite XML.
      transformXml(doc);     
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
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
  public static void transformXml(Document _document) {
    // Overwrites XMLFILE with the document as indented UTF-8 text, after first passing it through
    // CL_Parameters.removeIndentation.
    try {
      CL_Parameters.removeIndentation(_document);
      Source source = new DOMSource(_document);
      File file = new File(XMLFILE);
      Result resultat = new StreamResult(file);
      TransformerFactory fabrique = TransformerFactory.newInstance();
      Transformer transformer = fabrique.newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.transform(source, resultat);
    } catch (Exception e) {
      // The exception is not rethrown, so addRecord returns normally after the dialog.
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    }
  }
  
}
