/*
 * Stores shortcut records (ID, name, address and start flag) as RECORD elements under the root of
 * an XML file in the default path's XML folder. Every public method opens and parses that file
 * anew, so no parsed document is kept between calls. Readers walk the root's RECORD children and
 * match their fields by element name. Writers edit the parsed DOM and then hand it to
 * transformXml, which overwrites the file. Errors are shown in a dialog rather than thrown, so
 * callers get empty lists, null or an unchanged file instead of an exception.
 */
package Application.Model;

import Bean.CL_BeanShortcut;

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

public class CL_Shortcuts implements CL_Constants {

  /**
   * Shared by every method and built once when the class loads, so a later change to the default
   * path is not seen here.
   */
  private static String XMLFILE = CL_Path.getDefault() + "XML/SHORTCUTS.XML";

  /**
   * Backs up the shortcuts file if it parses; otherwise offers to restore it from the backup.
   */
  public static void makeBak() {
    // When the file does not exist yet there is nothing to validate or back up.
    if (!(new File(XMLFILE)).exists()) {
      return;
    }

    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      // Parsing serves only as a validity check; a malformed file throws and falls through to the
      // restore branch below.
      prsr.parse(src);
      Document doc = prsr.getDocument();
      doc.getDocumentElement().getChildNodes();

      // The stream is closed and nulled before the copy, so the file is not held open during the
      // copy and the finally block does not close it a second time.
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }

      // The backup is refreshed only from a file that parsed, so a broken file does not replace
      // the backup.
      CL_File.copy(new File(XMLFILE), new File(XMLFILE + ".bak"));

    } catch (Exception e) {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }
      CL_OptionPane.showMessageDialog((JFrame)null, "[" + (new File(XMLFILE)).getPath() + "][" + ".bak" + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);

      // "No" ends the program; any other answer, including closing the dialog, copies the backup
      // over the shortcuts file.
      if (JOptionPane.NO_OPTION == CL_OptionPane.showConfirmDialog((JFrame)null, "[" + (new File(XMLFILE)).getName() + ".bak" + "]>>>[" + (new File(XMLFILE)).getName() + "]"
              + " ?", "SurfRegex", JOptionPane.YES_NO_OPTION)) {
        System.exit(0);
      } else {
        CL_File.copy(new File(XMLFILE + ".bak"), new File(XMLFILE));
      }
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
      }
    }
  }

  /**
   * Scans each RECORD's SHORTCUTID and returns one more than the largest, as a string; for
   * example, IDs 3 and 7 give "8", and a file with no records gives "1". If parsing fails or an ID
   * is not a number, the dialog is shown and the highest value found before the failure, plus one,
   * is returned.
   */
  public static String maxID() {
    long lMaxID = 0;
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList connectionsChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        // Only direct RECORD children of the root count; whitespace text nodes and other elements
        // are skipped by name.
        if (connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = connectionsChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTID")) {
              if (lMaxID < Long.parseLong(recordChildren.item(l).getTextContent())) {
                lMaxID = Long.parseLong(recordChildren.item(l).getTextContent());
              }
            }
          }
        }
      }
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }
    }
    return (lMaxID +1) + "";
  }

  /**
   * Appends a RECORD whose fields are in the order ID, name, address, start, then rewrites the
   * file. maxID parses the file again on its own stream, so the new ID is based on what is on disk
   * before this record is added.
   */
  public static void addRecord(CL_BeanShortcut _bc) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      Node itemChild = doc.createElement("RECORD");
      Node item = doc.createElement("SHORTCUTID");
      itemChild.appendChild(item);
      Node value = doc.createTextNode(maxID() + "");
      item.appendChild(value);
      item = doc.createElement("SHORTCUTNAME");
      itemChild.appendChild(item);
      value = doc.createTextNode(_bc.getName());
      item.appendChild(value);
      item = doc.createElement("SHORTCUTADDRESS");
      itemChild.appendChild(item);
      value = doc.createTextNode(_bc.getAddress());
      item.appendChild(value);
      item = doc.createElement("SHORTCUTSTART");
      itemChild.appendChild(item);
      // The start flag is written as the text "true" or "false", which selectAll and selectStarts
      // read back with Boolean.parseBoolean.
      value = doc.createTextNode((_bc.getStart()) + "");
      item.appendChild(value);

      // The new record goes under the root element.
      Node recordChild = doc.getDocumentElement();
      recordChild.appendChild(itemChild);
      // normalize merges adjacent text nodes before the document is serialized.
      doc.getDocumentElement().normalize();
      transformXml(doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }
    }
  }

  /**
   * Builds one bean per RECORD, in file order, from whichever of the four fields are present;
   * unknown children are ignored and a missing field leaves the bean's default. On a parse or
   * number error the dialog is shown and the beans read so far are returned.
   */
  public static ArrayList<CL_BeanShortcut> selectAll() {
    ArrayList<CL_BeanShortcut> al = new ArrayList<CL_BeanShortcut>();
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList connectionsChildren = doc.getDocumentElement().getChildNodes();
      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        if (connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = connectionsChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          CL_BeanShortcut bc = new CL_BeanShortcut();
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTID")) {
              bc.setID(Integer.parseInt(recordChildren.item(l).getTextContent()));
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTNAME")) {
              bc.setName(recordChildren.item(l).getTextContent());
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTADDRESS")) {
              bc.setAddress(recordChildren.item(l).getTextContent());
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTSTART")) {
              // Boolean.parseBoolean treats any text other than "true" (ignoring case) as false.
              bc.setStart(Boolean.parseBoolean(recordChildren.item(l).getTextContent()));
            }
          }
          al.add(bc);
        }
      }
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }
    }
    return al;
  }

  /**
   * True when get finds a record with exactly this name; because get also returns null after a
   * read error, an unreadable file gives false too.
   */
  public static boolean exist(String _strName) {
    if (get(_strName) != null) {
      return true;
    }
    return false;
  }

  /**
   * Returns the first RECORD whose SHORTCUTNAME equals the given name (case-sensitive), or null
   * when none matches or reading fails. One bean is filled while each record is scanned, and it is
   * returned only once that record's name has matched.
   */
  public static CL_BeanShortcut get(String _strName) {
    CL_BeanShortcut bc = new CL_BeanShortcut();
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList connectionsChildren = doc.getDocumentElement().getChildNodes();
      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        if (connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = connectionsChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          boolean ok = false;
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTID")) {
              bc.setID(Integer.parseInt(recordChildren.item(l).getTextContent()));
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTNAME")) {
              bc.setName(recordChildren.item(l).getTextContent());
              if (recordChildren.item(l).getTextContent().equals(_strName)) {
                ok = true;
              }
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTADDRESS")) {
              bc.setAddress(recordChildren.item(l).getTextContent());
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTSTART")) {
              bc.setStart(Boolean.parseBoolean(recordChildren.item(l).getTextContent()));
            }
          }
          // The stream is closed here because this early return skips the cleanup after the try
          // block.
          if (ok) {
            if (fis != null) {
              try {
                fis.close();
              } catch (Exception ef) {
              }
              fis = null;
            }
            return bc;
          }
        }
      }
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    }
    // Cleanup for the no-match and error paths, since this method has no finally block.
    if (fis != null) {
      try {
        fis.close();
      } catch (Exception ef) {
      }
      fis = null;
    }
    return null;
  }

  /**
   * Reads records exactly as selectAll does but keeps only those whose start flag parsed as true.
   */
  public static ArrayList<CL_BeanShortcut> selectStarts() {
    ArrayList<CL_BeanShortcut> al = new ArrayList<CL_BeanShortcut>();
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList connectionsChildren = doc.getDocumentElement().getChildNodes();
      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        if (connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = connectionsChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          CL_BeanShortcut bc = new CL_BeanShortcut();
          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTID")) {
              bc.setID(Integer.parseInt(recordChildren.item(l).getTextContent()));
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTNAME")) {
              bc.setName(recordChildren.item(l).getTextContent());
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTADDRESS")) {
              bc.setAddress(recordChildren.item(l).getTextContent());
            }
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTSTART")) {
              bc.setStart(Boolean.parseBoolean(recordChildren.item(l).getTextContent()));
            }
          }
          // A record without SHORTCUTSTART keeps the bean's default flag.
          if (bc.getStart()) {
            al.add(bc);
          }
        }
      }
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }
    }
    return al;
  }


  /**
   * Overwrites the name, address and start text of each record whose SHORTCUTID text equals the
   * bean's ID, then rewrites the file even if nothing matched. ok is set at the ID element, so
   * only fields that come after SHORTCUTID in the record are changed; with addRecord's order that
   * is all three.
   */
  public static void updateRecord(CL_BeanShortcut _bc) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList connectionsChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        if (connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          Node recordNode = connectionsChildren.item(k);
          NodeList recordChildren = recordNode.getChildNodes();
          boolean ok = false;

          for (int l = 0; l < recordChildren.getLength(); l++) {
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTID")) {
              // The match is on text: ID 5 matches "5" but not "05" or " 5".
              if (recordChildren.item(l).getTextContent().equals(_bc.getID() + "")) {
                ok = true;
              }
            }
            if ((ok) && (recordChildren.item(l).getNodeName().equals("SHORTCUTNAME"))) {
              recordChildren.item(l).setTextContent(_bc.getName());
            }
            if ((ok) && (recordChildren.item(l).getNodeName().equals("SHORTCUTADDRESS"))) {
              recordChildren.item(l).setTextContent(_bc.getAddress());
            }
            if ((ok) && (recordChildren.item(l).getNodeName().equals("SHORTCUTSTART"))) {
              recordChildren.item(l).setTextContent(_bc.getStart() + "");
            }
          }
        }
      }

      transformXml(doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }
    }
  }

  /**
   * Removes each RECORD whose SHORTCUTID text equals the bean's ID, then rewrites the file whether
   * or not anything was removed.
   */
  public static void deleteRecord(CL_BeanShortcut _bc) {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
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
            if (recordChildren.item(l).getNodeName().equals("SHORTCUTID")) {
              if (recordChildren.item(l).getTextContent().equals(_bc.getID() + "")) {
                connectionsChildren.item(k).getParentNode().removeChild(connectionsChildren.item(k));
                k--; // the live list moved the next node to k
              }
            }
          }
        }
      }

      transformXml(doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }
    }
  }

  /**
   * Removes every RECORD child of the root, leaving the root and any other children, then writes
   * the file.
   */
  public static void deleteAll() {
    FileInputStream fis = null;
    try {
      fis = new FileInputStream(new File(XMLFILE));
      InputSource src = new InputSource(fis);
      DOMParser prsr = new DOMParser();
      prsr.parse(src);
      Document doc = prsr.getDocument();
      NodeList connectionsChildren = doc.getDocumentElement().getChildNodes();

      for (int k = 0; k < connectionsChildren.getLength(); k++) {
        if (connectionsChildren.item(k).getNodeName().equals("RECORD")) {
          // With RECORDs at indexes 0 and 1, removing item 0 shifts the other to 0; k-- followed
          // by the loop's k++ visits index 0 again.
          connectionsChildren.item(k).getParentNode().removeChild(connectionsChildren.item(k));
          k--; // the live list moved the next node to k
        }
      }

      transformXml(doc);
    } catch (Exception e) {
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    } finally {
      if (fis != null) {
        try {
          fis.close();
        } catch (Exception ef) {
        }
        fis = null;
      }
    }
  }

  /**
   * Writes the document back to the shortcuts file.
   *
   * @param _document
   */
  public static void transformXml(Document _document) {
    // Called last by each writing method; it overwrites the whole file with the document as
    // indented UTF-8. CL_Parameters.removeIndentation runs on the document before the transformer
    // adds indentation. Failures only show the dialog, so callers cannot tell that the write did
    // not happen.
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
      CL_OptionPane.showMessageDialog((JFrame)null, e.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
    }
  }

}
