/*
 * Reads every criterion from DEFAULT_CRITERIAS.XML, the same file CL_Criterias uses as the
 * starting point for each origin. selectAll parses the file into a DOM and turns each RECORD under
 * the root into a CL_BeanCriteria from its CRI_INDEX, CRI_CATEGORY and CRI_CRITERIA children. It
 * returns the beans in document order with no category filter. Errors are shown in a dialog, and
 * the beans read so far are returned.
 */
package Application.Model;

import Bean.CL_BeanCriteria;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Application Model CL_CriteriasDefault.
 */
public class CL_CriteriasDefault implements CL_Constants {
  
  /**
   * Fixed when the class loads, from the default path.
   */
  private static String  XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_CRITERIAS.XML";

  /**
   * Select All Method
   * 
   * @return List of beans.
   */
  public static ArrayList<CL_BeanCriteria> selectAll() {
    CL_BeanCriteria bm = null;
    Node recordNode = null;
    NodeList messagesChildren = null;
    NodeList recordChildren = null;
    ArrayList<CL_BeanCriteria> al = new ArrayList<CL_BeanCriteria>();
    FileInputStream fis = null;
    try {
      // XML Parse.
      fis = new FileInputStream(new File(XMLFILE));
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
            // A non-numeric CRI_INDEX throws here and stops the read, so the dialog appears and
            // only the records before this one are returned.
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
        // Unlike CL_Criterias.selectAllByCategory, every RECORD is kept whatever its category.
        al.add(bm);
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
    return al;    
  }  
  
}
