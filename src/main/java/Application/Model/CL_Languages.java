/*
 * Parses LANGUAGES.XML under the install folder into CL_BeanLanguage beans. selectAll reads the
 * whole file again on every call, and selectByCode and selectByID each call it and search the
 * fresh list, so no state besides the path is kept between calls. Each RECORD child of the root
 * element becomes one bean. A read or parse error is shown in a dialog, and whatever was collected
 * before it is still returned.
 */
package Application.Model;

import Bean.CL_BeanLanguage;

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
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Application Model CL_Languages: the languages the program is shown in (XML/LANGUAGES.XML).
 */
public class CL_Languages implements CL_Constants {

  /**
   * Built once when the class loads; CL_Path.getDefault always ends with a separator, so this path
   * lies inside the install folder.
   */
  private static String  XMLFILE = CL_Path.getDefault() + "XML/LANGUAGES.XML";

  /**
   * Select All Method; the ID of each language is its position in the file.
   * 
   * @return List of beans.
   */
  public static ArrayList<CL_BeanLanguage> selectAll() {
    ArrayList<CL_BeanLanguage> al = new ArrayList<CL_BeanLanguage>();
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList languagesChildren = doc.getDocumentElement().getChildNodes();
      for (int k = 0; k < languagesChildren.getLength(); k++) {
        // Whitespace text nodes and elements with other names are skipped, so only RECORD elements
        // count toward the IDs.
        if (!languagesChildren.item(k).getNodeName().equals("RECORD")) {
          continue;
        }
        NodeList recordChildren = languagesChildren.item(k).getChildNodes();
        CL_BeanLanguage bl = new CL_BeanLanguage();
        // al.size() is read before the add, so the IDs run 0, 1, 2 in file order, e.g. the third
        // RECORD gets ID 2; selectByID relies on this as a list index.
        bl.setID(al.size());
        for (int l = 0; l < recordChildren.getLength(); l++) {
          // A record lacking one of these children leaves that field null, and a repeated child
          // overwrites the earlier value.
          if (recordChildren.item(l).getNodeName().equals("LAN_CODE")) bl.setCode(recordChildren.item(l).getTextContent());
          if (recordChildren.item(l).getNodeName().equals("LAN_COUNTRY")) bl.setCountry(recordChildren.item(l).getTextContent());
          if (recordChildren.item(l).getNodeName().equals("LAN_ENCODING")) bl.setEncoding(recordChildren.item(l).getTextContent());
        }
        al.add(bl);
      }
    } catch (Exception e) {
      // The dialog has no parent frame; the method goes on to return the list, which is empty if
      // the file could not be opened.
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    } finally {
      // Runs whether parsing succeeded or not; an error on close is ignored.
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception e) {}
        fis = null;
      }
    }
    return al;
  }

  /**
   * @return the language of that code, null when none has it.
   */
  public static CL_BeanLanguage selectByCode(String _sCode) {
    for (CL_BeanLanguage bl : selectAll()) {
      // Returns the first match in file order, after a full parse of the file on each call.
      if (bl.getCode().equals(_sCode)) return bl;
    }
    return null;
  }

  /**
   * @return the language at that position of the file.
   */
  public static CL_BeanLanguage selectByID(int _iID) {
    // An ID outside 0 to size-1, including any ID when the file could not be read, makes
    // ArrayList.get throw IndexOutOfBoundsException.
    return selectAll().get(_iID);
  }
}
