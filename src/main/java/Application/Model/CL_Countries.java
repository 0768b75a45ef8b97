/*
 * Loads the country list from COUNTRIES.XML under the default path into CL_BeanCountry beans.
 * selectAll parses the whole file into a DOM, walks the RECORD children of the root element and
 * copies each COU_CODE and COU_COUNTRY text into a new bean. Any failure is shown in an error
 * dialog, and the method returns the beans collected up to that point, or an empty list if the
 * parse itself failed.
 */
package Application.Model;

import Bean.CL_BeanCountry;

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
 * Application Model CL_Countries.
 */
public class CL_Countries implements CL_Constants {
  
  /**
   * Built once when the class loads, so the path stays fixed for the life of the program.
   */
  private static String  XMLFILE = CL_Path.getDefault() + "XML/COUNTRIES.XML";

  /**
   * Select All Method
   * 
   * @return List of beans.
   */
  public static ArrayList<CL_BeanCountry> selectAll() {
    CL_BeanCountry bm = null;
    Node recordNode = null;
    NodeList messagesChildren = null;
    NodeList recordChildren = null;
    ArrayList<CL_BeanCountry> al = new ArrayList<CL_BeanCountry>();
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
        bm = new CL_BeanCountry();
        for (int l = 0; l < recordChildren.getLength(); l++) {
          // Code.
          if (recordChildren.item(l).getNodeName().equals("COU_CODE")) {
            bm.setCode(recordChildren.item(l).getTextContent());
          }
          // Country.
          if (recordChildren.item(l).getNodeName().equals("COU_COUNTRY")) {
            bm.setCountry(recordChildren.item(l).getTextContent());
          }
        }
        // Every RECORD gives one bean, even one without a code or a country, and a repeated tag
        // overwrites the earlier value.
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
