/*
 * Reads and writes named values in LICENCE.XML under the XML folder of the default path. Every
 * call parses the whole file again with external entities and external DTD loading turned off.
 * Records are RECORD children of the root element, each holding PAR_NAME and PAR_VALUE children.
 * get returns the first PAR_VALUE text that follows a matching PAR_NAME; set overwrites matching
 * values and writes the whole document back through transformXml. Parse, file and output errors
 * are shown in an error dialog naming the file, and no exception is thrown.
 */
package Licence;

import Application.CL_Application;
import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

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
import org.xml.sax.SAXException;

public class CL_Licences implements CL_Constants
{
    /**
     * The path is fixed when the class loads, from CL_Path.getDefault() at that moment.
     */
    private static String XMLFILE = CL_Path.getDefault() + "XML/LICENCE.XML";

    public static boolean exists()
    {
        // Tests only that the file is present, without parsing it.
        return new File(XMLFILE).exists();
    }
    
    public static String get(String _sName)
    {
		// Marks that the current record's PAR_NAME matched; it is reset at the start of each
		// record.
		boolean  ok1 = false;
		
		try
        {
		    InputSource         src = new InputSource(new FileInputStream(new File(XMLFILE)));
		    DOMParser          prsr = new DOMParser();
		    
		    // do not resolve external entities
		    prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    // Also skips fetching any external DTD that a DOCTYPE declaration refers to.
		    prsr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    
		    prsr.parse(src);
		    
		    Document doc = prsr.getDocument();
		    
		    // Only direct children of the root are scanned; whitespace text nodes are among them
		    // but fail the name test.
		    for (int k=0;k<doc.getDocumentElement().getChildNodes().getLength();k++)
	    	{
		    	if (doc.getDocumentElement().getChildNodes().item(k).getNodeName().equals("RECORD"))
		    	{
		    		ok1 = false;
		    		
			    	for (int l=0;l<doc.getDocumentElement().getChildNodes().item(k).getChildNodes().getLength();l++)
			    	{
			    		// A PAR_VALUE is taken only after its PAR_NAME has been seen in the same
			    		// record, so a record that lists the value before the name is not matched.
			    		if (doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).getNodeName().equals("PAR_NAME"))
			    	    {
			                if (doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).getTextContent().equals(_sName))
			                {
			                    ok1 = true;
			                }
			    		}
			    		
			    		if (ok1 && doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).getNodeName().equals("PAR_VALUE"))
			        	{
			                // The first match in document order wins.
			                return doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).getTextContent();
			        	}
			    	}
		    	}
	    	}
        }
        catch (SAXException e)
        {
        	// After the error dialog the method returns null, exactly as when no record matches.
        	CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage()+" ["+new File(XMLFILE).getName()+"]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
        }
        catch (IOException e)
        {
        	CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage()+" ["+new File(XMLFILE).getName()+"]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
        }
		
		// Null means either that no record matched or that the file could not be read or parsed.
		return null;
    }

    public static void set(String _sName, String _sValue)
    {
		boolean  ok1 = false;
		
		try
        {
		    InputSource         src = new InputSource(new FileInputStream(new File(XMLFILE)));
		    DOMParser          prsr = new DOMParser();
		    
		    // do not resolve external entities
		    prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    prsr.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    
		    prsr.parse(src);
		    
		    Document doc = prsr.getDocument();
		    
		    for (int k=0;k<doc.getDocumentElement().getChildNodes().getLength();k++)
	    	{
		    	if (doc.getDocumentElement().getChildNodes().item(k).getNodeName().equals("RECORD"))
		    	{
		    		ok1 = false;
		    		
			    	// Unlike get, this loop continues after a match, so every matching record, and
			    	// every PAR_VALUE after the name within it, is updated.
			    	for (int l=0;l<doc.getDocumentElement().getChildNodes().item(k).getChildNodes().getLength();l++)
			    	{
			    		if (doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).getNodeName().equals("PAR_NAME"))
			    	    {
			                if (doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).getTextContent().equals(_sName))
			                {
			                    ok1 = true;
			                }
			    		}
			    		
			    		if (ok1 && doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).getNodeName().equals("PAR_VALUE"))
			        	{
                            // A null value is stored as empty text.
                            if (_sValue == null) doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).setTextContent("");
                            else doc.getDocumentElement().getChildNodes().item(k).getChildNodes().item(l).setTextContent(_sValue);
			        	}
			    	}
		    	}
	    	}
		    
		    // The file is rewritten even when no record matched.
		    transformXml(doc);
        }
        catch (SAXException e)
        {
        	CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage()+" ["+new File(XMLFILE).getName()+"]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
        }
        catch (IOException e)
        {
        	CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage()+" ["+new File(XMLFILE).getName()+"]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
        }
    }
    
    // ==========================================================================================
    // update a xml file
    // ==========================================================================================
    public static void transformXml(Document _document)
	{ 
		try
		{
			// CL_Parameters.removeIndentation is applied to the document first, and the
			// transformer then writes it with indentation.
			CL_Parameters.removeIndentation(_document);
			//Creer le flux source à partir du document w3c
			Source source = new DOMSource(_document);
			//Creer un flux de destination
			File file = new File(XMLFILE);
			// The output replaces the file at the same path that get and set read.
			Result resultat = new StreamResult(file);
			//Préparer la transformation
			TransformerFactory fabrique = TransformerFactory.newInstance();
			Transformer transformer = fabrique.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT,"yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			
			//Envoyer la source sur la destination
			transformer.transform(source, resultat);
		}
		catch (Exception e)
		{
            // Any failure, including transformer setup, is reported only in this dialog, so the
            // calling set also returns normally.
            CL_OptionPane.showMessageDialog(CL_Application.m_controller, e.getMessage()+" ["+new File(XMLFILE).getName()+"]", "SurfRegex", JOptionPane.ERROR_MESSAGE);
		}
	}
    // ==========================================================================================
    // ==========================================================================================
}
