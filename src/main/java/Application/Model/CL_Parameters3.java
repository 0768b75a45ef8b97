/*
 * Changes the value of one named parameter in a parameters XML file in place. The file is parsed
 * into a DOM, the PAR_VALUE of each RECORD whose PAR_NAME matches is replaced, and the document is
 * written back to the same path through CL_Parameters.transformXml. The public method targets
 * PARAMETERS3.XML, while the package-level overload takes any path and is shared with
 * CL_ParametersDefault3. Errors show in a dialog and are not thrown.
 */
package Application.Model;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Application Model CL_Parameters3: the new PARAMETERS.XML during the start-up merge.
 */
public class CL_Parameters3 implements CL_Constants {

  private static String  XMLFILE = CL_Path.getDefault() + "XML/PARAMETERS3.XML";

  /**
   * Sets the value of the existing record of that name; a name the file lacks is not added.
   */
  public static void updateRecord(String _sName, String _sValue) {
    updateRecord(XMLFILE, _sName, _sValue);
  }

  /**
   * Every matching RECORD is changed, not only the first; when nothing matches, the document is
   * still written back unchanged.
   */
  static void updateRecord(String _sXMLFILE, String _sName, String _sValue) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(_sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();
      for (int k = 0; k < parameterChildren.getLength(); k++) {
        if (!parameterChildren.item(k).getNodeName().equals("RECORD")) {
          continue;
        }
        NodeList recordChildren = parameterChildren.item(k).getChildNodes();
        // Reset for each record, so a name match in one record never changes the value of another.
        boolean ok1 = false;
        for (int l = 0; l < recordChildren.getLength(); l++) {
          if (recordChildren.item(l).getNodeName().equals("PAR_NAME") && recordChildren.item(l).getTextContent().equals(_sName)) ok1 = true;
          // Only a PAR_VALUE that comes after the matching PAR_NAME in the same record is set; one
          // placed before it is left as it was.
          if (ok1 && recordChildren.item(l).getNodeName().equals("PAR_VALUE")) recordChildren.item(l).setTextContent(_sValue);
        }
      }
      // The input is closed before transformXml writes to the same path; setting fis to null keeps
      // the finally block from closing it a second time.
      fis.close();
      fis = null;
      CL_Parameters.transformXml(_sXMLFILE, doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(_sXMLFILE).getName() + "]", "SurfRegex" , JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception e) {}
        fis = null;
      }
    }
  }
}
