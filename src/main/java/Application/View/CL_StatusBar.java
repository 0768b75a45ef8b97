package Application.View;

import Application.CL_Application;

import Constants.CL_Constants;

import Util.CL_AWT;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * This components display the download of files
 */
public class CL_StatusBar extends JPanel implements CL_Constants {
   private static final long serialVersionUID = -855652165993472150L;
   // Components
   private static JProgressBar pb = null;
   private JLabel m_lbl = null;

   /**
    * Constructor
    */
   public CL_StatusBar() {
      // Init progressbar
      pb = new JProgressBar(0, 100);
      pb.setPreferredSize(new Dimension(200, 15));
      pb.setStringPainted(true);
      pb.setForeground(Color.BLACK);

      // Init label
      setLayout(new BorderLayout(3, 3));
      add(m_lbl = CL_AWT.createLabel(""), BorderLayout.WEST);
      m_lbl.setForeground(Color.BLACK);
      m_lbl.setFont(FONT_ARIAL_ITALIC_11);
      add(pb, BorderLayout.EAST);
   }

   /**
    * Display the progress value when the given tab is the selected one
    * 
    * @param _iValue
    * @param _iIndex
    */
   public void setProgress(int _iValue, int _iIndex) {
      // Progress is shown only for the tab that is currently selected, so downloads in background
      // tabs do not move the bar.
      if (CL_Application.m_controller.getIndexSelectedTab() == _iIndex) {
         pb.setString(_iValue + "%");
         pb.setValue(_iValue);
      }
   }

   /**
    * Display a text into the label
    * 
    * @param _s
    */
   public void setLabel(String _s) {
      // A null argument throws here; an empty string clears the label without the ">>" prefix.
      if (_s.equals(""))
         m_lbl.setText("");
      else
         m_lbl.setText(">> " + _s);
   }

   /**
    * Download the content of the connection into a local file
    * 
    * @param _conn
    * @param localFileName
    * @return boolean
    */
   public static boolean getFile(URLConnection _conn, String localFileName) {
      boolean bOK = true;
      OutputStream out = null;
      InputStream in = null;

      try {
         out = new BufferedOutputStream(new FileOutputStream(localFileName));
         in = _conn.getInputStream();
         // Content length is -1 when unknown, which makes the percentage negative; a length of
         // zero gives infinity, which the int cast turns into Integer.MAX_VALUE.
         double dLength = _conn.getContentLength();
         double dRead = 0;
         int numRead = 0;
         byte[] buffer = new byte[1024];

         pb.setValue(0);
         pb.setVisible(true);
         while ((numRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, numRead);
            dRead += numRead;
            // Example: 512 bytes read of 2048 gives 25.
            pb.setValue((int) ((dRead / dLength) * 100));
         }
         pb.setVisible(false);
      } catch (Exception exception) {
         // The red colour is never reset, so later downloads keep showing it.
         pb.setForeground(Color.RED);
         bOK = false;

         // Open the downloads page in the web browser instead
         if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            try {
               Desktop.getDesktop().browse(
                     new URI("https://www.downloads.example/downloads.aspx?LANGUAGE="
                           + CL_Application.m_sLang));
            } catch (IOException e1) {
               e1.printStackTrace();
            } catch (URISyntaxException e1) {
               e1.printStackTrace();
            }
         }
      } finally {
         // The output is closed first, so its last bytes are written whatever closing the input
         // does; a failure of either marks the download as failed.
         try {
            if (out != null) {
               try {
                  out.close();
               } catch (Exception e) {
                  bOK = false;
               }
            }
            if (in != null) {
               in.close();
            }
         } catch (IOException ioe) {
            bOK = false;
         }
      }
      return bOK;
   }
}
