/*
 * Stores name/value parameters as RECORD elements, each holding PAR_NAME and PAR_VALUE children,
 * in three kinds of XML file: the main file, the default file, and per-origin files that are first
 * created as copies of the default. Every call reads and parses its whole file again, so the files
 * are the only state that calls share. Lookups walk the root's children and return the first
 * matching value. Updates change the DOM in memory and then rewrite the whole file through
 * transformXml, which strips the old whitespace and indents the output again. Failures are shown
 * in a dialog, and the method returns an empty result instead of throwing.
 */
package Application.Model;

import Bean.CL_BeanParameter;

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
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CL_Parameters implements CL_Constants {
  /**
   * Built once when the class loads, so a later change to what CL_Path.getDefault() returns does
   * not move this path; only the one-argument get, set and transformXml use it.
   */
  private static String XMLFILE = CL_Path.getDefault() + "XML/PARAMETERS.XML";

  /**
   * Backs up the main file only after it has parsed as XML, so a damaged file never overwrites a
   * good backup. If the main file does not exist, the method returns at once and does nothing.
   */
  public static void makeBak() {
    if (!new File(XMLFILE).exists()) return;
    FileInputStream fis = null;

    try {
      // Parse first so a corrupt file is never copied over the backup
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      // Reads the root's children only to touch the parsed tree; the result is discarded, and
      // reaching this line means the parse succeeded.
      doc.getDocumentElement().getChildNodes();
      if (fis != null) {
        // Closes the stream before the copy reads the same file, so the file is not held open
        // twice. Setting it to null stops the finally block from closing it again.
        try {fis.close();} catch (Exception ee) {} fis = null;
      }
      CL_File.copy(new File(XMLFILE), new File(XMLFILE + ".bak"));
    } catch (Exception e) {
      if (fis != null) {
        try {fis.close();} catch (Exception ee) {} fis = null;
      }
      CL_OptionPane.showMessageDialog((JFrame) null, "[" + new File(XMLFILE).getPath() + "][.bak]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
      // "No" ends the application; "Yes" falls through and restores the file from the backup.
      int iReturn = CL_OptionPane.showConfirmDialog((JFrame) null, "[" + new File(XMLFILE).getName() + ".bak]>>>[" + new File(XMLFILE).getName() + "] ?", "SurfRegex", JOptionPane.YES_NO_OPTION);
      if (iReturn == JOptionPane.NO_OPTION) System.exit(0);
      // Restores the main file from the backup and returns without parsing again. If no .bak
      // exists, what happens depends on CL_File.copy.
      CL_File.copy(new File(XMLFILE + ".bak"), new File(XMLFILE));
      return;
    } finally {
      if (fis != null) {
        try {fis.close();} catch (Exception e) {}
      }
    }
  }

  /**
   * Removes the per-origin file, so the next get, set or deleteRecordByName with this origin makes
   * it again from the default file. A missing file is a no-op.
   */
  public static void deleteFileByOrigin(String _sOrigin) {
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/" + _sOrigin + "_PARAMETERS.XML";
    if (new File(sXMLFILE).exists()) new File(sXMLFILE).delete();
  }

  /**
   * Returns one bean per RECORD, in document order, with nothing filtered out and duplicates kept.
   * A record with two PAR_NAME or two PAR_VALUE children keeps the last one. If parsing fails, the
   * dialog is shown and the list comes back empty. If a later step fails, the list holds the
   * records gathered up to that point.
   */
  public static ArrayList<CL_BeanParameter> selectAll() {
    ArrayList<CL_BeanParameter> al = new ArrayList<CL_BeanParameter>();
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < parameterChildren.getLength(); k++) {
        // Root children also include the whitespace text nodes between records; checking the node
        // name skips them.
        if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = parameterChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          CL_BeanParameter bm = new CL_BeanParameter();
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME")) bm.setName(recordChildren.item(l).getTextContent());
            if (recordChildren.item(l).getNodeName().equals("PAR_VALUE")) bm.setValue(recordChildren.item(l).getTextContent());
          } // for
          al.add(bm);
        } // if
      } // for
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {fis.close();} catch (Exception e) {} fis = null;
      }
    }

    return al;
  }

  /**
   * Works the same way as selectAll, but reads the default file that seeds the per-origin files,
   * never the main file.
   */
  public static ArrayList<CL_BeanParameter> selectDefaultAll() {
    String sDEFAULT_XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_PARAMETERS.XML";

    ArrayList<CL_BeanParameter> al = new ArrayList<CL_BeanParameter>();
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(sDEFAULT_XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < parameterChildren.getLength(); k++) {
        if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = parameterChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          CL_BeanParameter bm = new CL_BeanParameter();
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME")) bm.setName(recordChildren.item(l).getTextContent());
            if (recordChildren.item(l).getNodeName().equals("PAR_VALUE")) bm.setValue(recordChildren.item(l).getTextContent());
          } // for
          al.add(bm);
        } // if
      } // for
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sDEFAULT_XMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {fis.close();} catch (Exception e) {} fis = null;
      }
    }

    return al;
  }

  /**
   * Returns the value of the first RECORD whose PAR_NAME equals the name exactly (case matters).
   * It returns "" when the main file is missing, when no record matches, or after a reported
   * error. It does not fall back to the default file.
   */
  public static String get(String _sName) {
    if (!new File(XMLFILE).exists()) return "";
    boolean ok1 = false;
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < parameterChildren.getLength(); k++) {
        if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = parameterChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          // Reset for each record, so a name matched in one record can never pick up the PAR_VALUE
          // of a later record.
          ok1 = false;
          for (int l = 0; l < recordChildren.getLength(); l++) {
            // A match needs PAR_NAME to come before PAR_VALUE inside the record. With the order
            // <PAR_VALUE>1</PAR_VALUE><PAR_NAME>x</PAR_NAME>, get("x") skips that record.
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME") && recordChildren.item(l).getTextContent().equals(_sName)) ok1 = true;
            if (ok1 && recordChildren.item(l).getNodeName().equals("PAR_VALUE")) {
              if (fis != null) {
                try {fis.close();} catch (Exception ee) {} fis = null;
              }
              return recordChildren.item(l).getTextContent();
            }
          } // for
        } // if
      } // for
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    }
    // No finally block here, so the stream is closed by hand both on the early return above and on
    // this fall-through path.
    if (fis != null) {
      try {fis.close();} catch (Exception e) {} fis = null;
    }
    return "";
  }

  /**
   * Sets PAR_VALUE in every record whose name matches, not only the first, and then rewrites the
   * whole main file. An unknown name adds no record, and the file is still written again
   * unchanged. A missing main file is reported through the dialog and nothing is created.
   */
  public static void set(String _sName, String _sValue) {
    boolean ok1 = false;
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < parameterChildren.getLength(); k++) {
        if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = parameterChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          ok1 = false;
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME") && recordChildren.item(l).getTextContent().equals(_sName)) ok1 = true;
            // ok1 stays true for the rest of the record, so a record with two PAR_VALUE children
            // has both set.
            if (ok1 && recordChildren.item(l).getNodeName().equals("PAR_VALUE")) {
              recordChildren.item(l).setTextContent(_sValue);
            }
          } // for
        } // if
      } // for
      // The file is rewritten while the input stream is still open; the finally block closes it
      // after the write.
      transformXml(doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {fis.close();} catch (Exception e) {} fis = null;
      }
    }
  }

  /**
   * The per-origin form of set. The first use of an origin copies the default file to
   * XMLSCRAP/<origin>_PARAMETERS.XML, so later writes change only that origin's copy and leave the
   * default as it was.
   */
  public static void set(String _sOrigin, String _sName, String _sValue) {
    boolean ok1 = false;
    String sDEFAULT_XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_PARAMETERS.XML";
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/" + _sOrigin + "_PARAMETERS.XML";
    // Gives a new origin every default record to update. Without the copy, the FileInputStream
    // below would fail on a missing file.
    if (!new File(sXMLFILE).exists()) CL_File.copy(sDEFAULT_XMLFILE, sXMLFILE);
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < parameterChildren.getLength(); k++) {
        if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = parameterChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          ok1 = false;
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME") && recordChildren.item(l).getTextContent().equals(_sName)) ok1 = true;
            if (ok1 && recordChildren.item(l).getNodeName().equals("PAR_VALUE")) {
              recordChildren.item(l).setTextContent(_sValue);
            }
          } // for
        } // if
      } // for
      transformXml(sXMLFILE, doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {fis.close();} catch (Exception e) {} fis = null;
      }
    }
  }

  /**
   * Reading also creates the per-origin file when it is missing. So the first get for an origin
   * returns the default's value, and later changes to the default no longer reach that origin.
   */
  public static String get(String _sOrigin, String _sName) {
    String sDEFAULT_XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_PARAMETERS.XML";
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/" + _sOrigin + "_PARAMETERS.XML";
    if (!new File(sXMLFILE).exists()) CL_File.copy(sDEFAULT_XMLFILE, sXMLFILE);
    boolean ok1 = false;
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < parameterChildren.getLength(); k++) {
        if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = parameterChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          ok1 = false;
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME") && recordChildren.item(l).getTextContent().equals(_sName)) ok1 = true;
            if (ok1 && recordChildren.item(l).getNodeName().equals("PAR_VALUE")) {
              if (fis != null) {
                try {fis.close();} catch (Exception ee) {} fis = null;
              }
              return recordChildren.item(l).getTextContent();
            }
          } // for
        } // if
      } // for
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    }
    if (fis != null) {
      try {fis.close();} catch (Exception e) {} fis = null;
    }
    return "";
  }

  /**
   * Changes the default file itself. Origins whose files already exist keep their old values; only
   * origins created later, or re-created after deleteFileByOrigin, see the change.
   */
  public static void setDefault(String _sName, String _sValue) {
    boolean ok1 = false;
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_PARAMETERS.XML";
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < parameterChildren.getLength(); k++) {
        if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = parameterChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          ok1 = false;
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME") && recordChildren.item(l).getTextContent().equals(_sName)) ok1 = true;
            if (ok1 && recordChildren.item(l).getNodeName().equals("PAR_VALUE")) {
              recordChildren.item(l).setTextContent(_sValue);
            }
          } // for
        } // if
      } // for
      transformXml(sXMLFILE, doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {fis.close();} catch (Exception e) {} fis = null;
      }
    }
  }

  /**
   * Unlike the one-argument get, this does not check that the file exists first. A missing default
   * file goes to the catch, shows the dialog, and returns "".
   */
  public static String getDefault(String _sName) {
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_PARAMETERS.XML";
    boolean ok1 = false;
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList parameterChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < parameterChildren.getLength(); k++) {
        if (parameterChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = parameterChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          ok1 = false;
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME") && recordChildren.item(l).getTextContent().equals(_sName)) ok1 = true;
            if (ok1 && recordChildren.item(l).getNodeName().equals("PAR_VALUE")) {
              if (fis != null) {
                try {fis.close();} catch (Exception e) {} fis = null;
              }
              return recordChildren.item(l).getTextContent();
            }
          } // for
        } // if
      } // for
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    }
    if (fis != null) {
      try {fis.close();} catch (Exception e) {} fis = null;
    }
    return "";
  }

  /**
   * Removes every RECORD whose PAR_NAME matches, from the origin's file, making that file from the
   * default first if needed, and then rewrites it. An unknown name removes nothing but still
   * rewrites the file.
   */
  public static void deleteRecordByName(String _sOrigin, String _sName) {
    String sDEFAULT_XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_PARAMETERS.XML";
    String sXMLFILE = CL_Path.getDefault() + "XMLSCRAP/" + _sOrigin + "_PARAMETERS.XML";
    if (!new File(sXMLFILE).exists()) CL_File.copy(sDEFAULT_XMLFILE, sXMLFILE);
    FileInputStream fis = null;

    try {
      fis = new FileInputStream(new File(sXMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList connectionsChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        if (connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = connectionsChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("PAR_NAME") && recordChildren.item(l).getTextContent().equals(_sName)) {
              // After the removal, the inner loop goes on over the detached record's own children.
              // Those children do not change, so they can still be read safely.
              connectionsChildren.item(k).getParentNode().removeChild(connectionsChildren.item(k));
              // Example: the children are [ws, RECORD A, ws, RECORD B]. Removing A at k=1 moves
              // the whitespace node to index 1; k-- and then k++ bring the loop back to 1, so B is
              // still reached at index 2.
              k--; // the live list moved the next node to k
            }
          } // for
        } // if
      } // for
      transformXml(sXMLFILE, doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(sXMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {fis.close();} catch (Exception e) {} fis = null;
      }
    }
  }

  /**
   * Removes the whitespace between elements that an indented file brings back when it is read, so
   * that each write indents the document once instead of adding to the old indentation.
   */
  public static void removeIndentation(Document _document) throws Exception {
    _document.normalize(); // joins the text nodes left side by side where a record was removed
    // The XPath matches only whitespace-only text nodes whose parent has element children. A
    // PAR_VALUE that holds only spaces has no element child, so its text is kept.
    NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath().evaluate("//*[*]/text()[normalize-space()='']", _document, XPathConstants.NODESET);
    // The NODESET result is a fixed snapshot, not a live list, so removing nodes while i counts
    // forward skips none.
    for (int i = 0; i < nodes.getLength(); i++) nodes.item(i).getParentNode().removeChild(nodes.item(i));
  }

  /**
   * Writes the given document over the main file. Only the one-argument set calls it; per-origin
   * and default files go through the two-argument form.
   */
  public static void transformXml(Document _document) {
    try {
      removeIndentation(_document);
      Source source = new DOMSource(_document);
      File file = new File(XMLFILE);
      Result resultat = new StreamResult(file);
      TransformerFactory fabrique = TransformerFactory.newInstance();
      Transformer transformer = fabrique.newTransformer();
      // Indentation keeps the file readable; the old one was removed above.
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      // Declares and writes UTF-8 whatever encoding the file was read in, so a file read in
      // another encoding is converted on its first write.
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.transform(source, resultat);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(XMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Writes the document over the given path, in the same format as the one-argument form. The
   * caller must pass a document that came from that same file; otherwise its records replace the
   * file's content. Failures are also printed as a stack trace before the dialog.
   */
  public static void transformXml(String _sXMLFILE, Document _document) {
    try {
      removeIndentation(_document);
      Source source = new DOMSource(_document);
      File file = new File(_sXMLFILE);
      Result resultat = new StreamResult(file);
      TransformerFactory fabrique = TransformerFactory.newInstance();
      Transformer transformer = fabrique.newTransformer();
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      transformer.transform(source, resultat);
    } catch (Exception e) {
      e.printStackTrace();
      CL_OptionPane.showMessageDialog((JFrame) null, e.getMessage() + " [" + new File(_sXMLFILE).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    }
  }
}
