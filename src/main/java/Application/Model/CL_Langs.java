/*
 * Loads the language list from LANGS.XML under the default path. selectAll parses the file into a
 * DOM, fills a CL_BeanLang from the LAN_CODE and LAN_COUNTRY children of each RECORD under the
 * root, and returns the beans in file order. On any failure an error dialog names the file, and
 * the method returns the beans read so far, or an empty list if the parse itself failed.
 */
package Application.Model;

import Bean.CL_BeanLang;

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
 * Application Model CL_Langs.
 */
public class CL_Langs implements CL_Constants {
  
  /**
   * Set once when the class loads.
   */
  private static String  XMLFILE = CL_Path.getDefault() + "XML/LANGS.XML";

  /**
   * Select All Method
   * 
   * @return List of beans.
   */
  public static ArrayList<CL_BeanLang> selectAll() {
    CL_BeanLang bm = null;
    Node recordNode = null;
    NodeList messagesChildren = null;
    NodeList recordChildren = null;
    ArrayList<CL_BeanLang> al = new ArrayList<CL_BeanLang>();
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
        bm = new CL_BeanLang();
        for (int l = 0; l < recordChildren.getLength(); l++) {
          // Code.
          if (recordChildren.item(l).getNodeName().equals("LAN_CODE")) {
            bm.setCode(recordChildren.item(l).getTextContent());
          }
          // Country.
          if (recordChildren.item(l).getNodeName().equals("LAN_COUNTRY")) {
            // LAN_COUNTRY goes into the bean through setCountry, and a tag that appears twice
            // keeps the last value.
            bm.setCountry(recordChildren.item(l).getTextContent());
          }
        }
        // Each RECORD yields a bean, even if both tags are missing.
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
