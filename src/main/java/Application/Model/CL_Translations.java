/*
 * Looks up a translated text by its numeric index in a per-language XML file, parsing that file
 * again on each call. The file name comes from the requested language code, while the parser's
 * encoding comes from the application's current language. The first RECORD whose TRA_INDEX text
 * matches supplies the TRA_TEXTE that follows it.
 */
package Application.Model;

import Application.CL_Application;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CL_Translations implements CL_Constants {

  /**
   * Returns null when no record matches, when the matching record has no TRA_TEXTE after its
   * TRA_INDEX, or when reading fails, in which case the dialog is shown first.
   */
  public static String translateByID(int _iIndex, String _sLang) {
    String XMLFILE = CL_Path.getDefault() + "XML/TRANSLATIONS_" + _sLang + ".XML";
    FileInputStream fis = null;
    try {
      boolean ok = false;
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      src.setEncoding(CL_Languages.selectByCode(CL_Application.m_sLang).getEncoding());
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList translationChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < translationChildren.getLength(); k++) {
        if (translationChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = translationChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          // ok is reset for each record, so a match in one record cannot pick up text from the
          // next.
          ok = false;
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("TRA_INDEX")) {
              // The index is compared as text: 12 matches "12" but not " 12" or "012".
              if (recordChildren.item(l).getTextContent().equals(_iIndex + "")) {
                ok = true;
              }
            }
            if ((ok) && (recordChildren.item(l).getNodeName().equals("TRA_TEXTE"))) {
              // The stream is closed before returning because the cleanup below runs only on the
              // no-match and error paths.
              if (fis != null) {
                try {
                  fis.close();
                } catch (Exception ef) {
                }
                fis = null;
              }
              return recordChildren.item(l).getTextContent();
            }
          }
        }
      }
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    }

    if (fis != null) {
      try {
        fis.close();
      } catch (Exception ef) {
      }
      fis = null;
    }
    return null;
  }

}
