/*
 * Starts the desktop application: main sets network and toolkit properties, may take a path from
 * its single argument, and calls initialize on a new instance. initialize checks for a marker
 * file, moves or merges configuration files from the XMLNEW folder into the XML and XMLSCRAP
 * folders, and applies the saved look and feel. It then checks the licence date kept in the BASE
 * parameter, shows a splash screen, may start an upgrade thread and builds the controller window.
 * On a first start a language dialog receives this instance; otherwise start() runs at once,
 * rebuilding the controller if the language changed and then starting the licence dialog.
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_CriteriasDefault;
import Application.Model.CL_CriteriasDefault3;
import Application.Model.CL_Parameters;
import Application.Model.CL_Parameters3;
import Application.Model.CL_ParametersDefault3;
import Application.Model.CL_Shortcuts;

import Bean.CL_BeanCriteria;
import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import IP.CL_IP2;

import Licence.CL_LicenceDialog;
import Licence.CL_RegistryUser;

import Options.CL_StartLangDialog;

import Pirates.CL_PiratesDlg;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_AWT;
import Util.CL_Crypto;
import Util.CL_Dateformat;
import Util.CL_Delete;
import Util.CL_File;
import Util.CL_Path;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class CL_Application implements CL_Constants
{
  /**
   * Main window. It is created in initialize and replaced in start when the language changes. It
   * is public and static, so it can be reached without an instance.
   */
  public static CL_Controller  m_controller = null;
  /**
   * Holds FRA only until initialize reads the LANG parameter. start compares the stored LANG
   * against this value to detect a change.
   */
  public static String         m_sLang      = "FRA";
  /**
   * Stays null until initialize reads the STYLE parameter.
   */
  public static String         m_sStyle     = null;

  /**
   * Set to the working directory when the class loads; main replaces it only when exactly one
   * argument is given.
   */
  public static String DEFAULT_JAR          = System.getProperty("user.dir");
  /**
   * The order of steps matters. File migration finishes before STYLE, LANG or BASE are read, so
   * merged values are the ones used. The look and feel is set before the splash screen and
   * controller are built, because Swing applies it only to components created afterwards.
   */
  public         void initialize()
  {
    // Lets HTTP connections set headers the JDK normally restricts; main sets the same property
    // before this runs.
    System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    
    try
    {
      // Without this marker file in the XML folder, the dialog shows the command line for the
      // install step and the process exits. The catch does the same if building the path throws.
      if(!new File(CL_Path.getDefault() + "XML/" + "SURFREGEX.HERE").exists())
      {
        JOptionPane.showMessageDialog(null,"java -jar '$INSTALL_PATH" + File.separator + "src" + File.separator + "surfregex.jar' '$INSTALL_PATH" + File.separator + "src" + File.separator + "'", "SurfRegex", JOptionPane.ERROR_MESSAGE);
        System.exit(0);
      }
    }
    catch(Exception e)
    {
      JOptionPane.showMessageDialog(null,"java -jar '$INSTALL_PATH" + File.separator + "src" + File.separator + "surfregex.jar' '$INSTALL_PATH" + File.separator + "src" + File.separator + "'", "SurfRegex", JOptionPane.ERROR_MESSAGE);
      System.exit(0);
    }

    // makeBak is called for parameters and shortcuts before any configuration file below is copied
    // or deleted.
    CL_Parameters.makeBak();
    CL_Shortcuts.makeBak();

    // Copy-if-absent: a file the user already has in XML is left alone, and the new copy is
    // deleted only when it was actually used.
    if(!new File(CL_Path.getDefault() + "XML/" + "URLS.TXT").exists() && new File(CL_Path.getDefault() + "XMLNEW/" + "URLS.TXT").exists())
    {
      CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "URLS.TXT"), new File(CL_Path.getDefault() + "XML/" + "URLS.TXT"));
      new File(CL_Path.getDefault() + "XMLNEW/" + "URLS.TXT").delete();
    }

    if(!new File(CL_Path.getDefault() + "XML/" + "SHORTCUTS.XML").exists() && new File(CL_Path.getDefault() + "XMLNEW/" + "SHORTCUTS.XML").exists())
    {
      CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "SHORTCUTS.XML"), new File(CL_Path.getDefault() + "XML/" + "SHORTCUTS.XML"));
      new File(CL_Path.getDefault() + "XMLNEW/" + "SHORTCUTS.XML").delete();
    }

    // Any PARAMETERS3.XML left from an earlier run is removed before the merge target is created
    // from the new file.
    if(new File(CL_Path.getDefault() + "XML/" + "PARAMETERS3.XML").exists())
    {
      new File(CL_Path.getDefault() + "XML/" + "PARAMETERS3.XML").delete();
    }
    // When both a new and a live PARAMETERS.XML exist, they are merged rather than overwritten.
    // The new file becomes PARAMETERS3.XML, and every current value read through CL_Parameters is
    // written into it. The merged result is then copied back over PARAMETERS.XML. Keys that exist
    // only in the new file keep their shipped values, while keys the user already had keep the
    // user's values. The live file must be read before the copy back overwrites it.
    if(new File(CL_Path.getDefault() + "XMLNEW/" + "PARAMETERS.XML").exists())
    {
      if(new File(CL_Path.getDefault() + "XML/" + "PARAMETERS.XML").exists())
      {
        CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "PARAMETERS.XML"), new File(CL_Path.getDefault() + "XML/" + "PARAMETERS3.XML"));
        new File(CL_Path.getDefault() + "XMLNEW/" + "PARAMETERS.XML").delete();
        
        ArrayList<CL_BeanParameter> beans = CL_Parameters.selectAll();
        for(int i=0;i < beans.size();i++)
        {
          CL_Parameters3.updateRecord(beans.get(i).getName(), beans.get(i).getValue());
        }

        CL_File.copy( new File(CL_Path.getDefault() + "XML/" + "PARAMETERS3.XML"), new File(CL_Path.getDefault() + "XML/" + "PARAMETERS.XML"));
      }
      else
      {
        // With no live file, the new file becomes the live one unchanged.
        CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "PARAMETERS.XML"), new File(CL_Path.getDefault() + "XML/" + "PARAMETERS.XML"));
        new File(CL_Path.getDefault() + "XMLNEW/" + "PARAMETERS.XML").delete();
      }
    }
    
    // Default parameters follow the same merge scheme in XMLSCRAP: the stale temporary file is
    // removed, then current defaults from selectDefaultAll are written into the new copy, and that
    // copy replaces DEFAULT_PARAMETERS.XML.
    if(new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_PARAMETERS3.XML").exists())
    {
      new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_PARAMETERS3.XML").delete();
    }
    if(new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_PARAMETERS.XML").exists())
    {
      if(new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_PARAMETERS.XML").exists())
      {
        CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_PARAMETERS.XML"), new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_PARAMETERS3.XML"));
        new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_PARAMETERS.XML").delete();
        
        ArrayList<CL_BeanParameter> beans = CL_Parameters.selectDefaultAll();
        for(int i=0;i < beans.size();i++)
        {
          CL_ParametersDefault3.updateRecord(beans.get(i).getName(), beans.get(i).getValue());
        }

        CL_File.copy( new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_PARAMETERS3.XML"), new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_PARAMETERS.XML"));
      }
      else
      {
        CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_PARAMETERS.XML"), new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_PARAMETERS.XML"));
        new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_PARAMETERS.XML").delete();
      }
    }
    
    if(new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_CRITERIAS3.XML").exists())
    {
      new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_CRITERIAS3.XML").delete();
    }
    if(new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_CRITERIAS.XML").exists())
    {
      if(new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_CRITERIAS.XML").exists())
      {
        CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_CRITERIAS.XML"), new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_CRITERIAS3.XML"));
        new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_CRITERIAS.XML").delete();
        
        // Unlike the parameter merges, each existing criterion is added to the new file through
        // addRecord rather than updating a key. The result therefore holds the shipped criteria
        // plus every criterion the user already had.
        ArrayList<CL_BeanCriteria> criterias = CL_CriteriasDefault.selectAll();
        for(int i=0;i < criterias.size();i++)
        {
          CL_CriteriasDefault3.addRecord(criterias.get(i));
        }

        CL_File.copy( new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_CRITERIAS3.XML"), new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_CRITERIAS.XML"));
      }
      else
      {
        CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_CRITERIAS.XML"), new File(CL_Path.getDefault() + "XMLSCRAP/" + "DEFAULT_CRITERIAS.XML"));
        new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_CRITERIAS.XML").delete();
      }
    }
    
    // LICENCE.XML and LANGUAGES.XML are copied only if absent. Their XMLNEW copies are not deleted
    // here but in the cleanup block below.
    if(!new File(CL_Path.getDefault() + "XML/" + "LICENCE.XML").exists() && new File(CL_Path.getDefault() + "XMLNEW/" + "LICENCE.XML").exists())
    {
      CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "LICENCE.XML"), new File(CL_Path.getDefault() + "XML/" + "LICENCE.XML"));
    }
    if(!new File(CL_Path.getDefault() + "XML/" + "LANGUAGES.XML").exists() && new File(CL_Path.getDefault() + "XMLNEW/" + "LANGUAGES.XML").exists())
    {
      CL_File.copy(new File(CL_Path.getDefault() + "XMLNEW/" + "LANGUAGES.XML"), new File(CL_Path.getDefault() + "XML/" + "LANGUAGES.XML"));
    }

    // Runs only while the XMLNEW folder exists. It normalises BASE, deletes each known file from
    // the folder and then the folder itself.
    if(new File(CL_Path.getDefault() + "XMLNEW").exists())
    {
      // If BASE starts with "20" in plain form, or starts with "20" after decr2, it is rewritten
      // through cr. The licence check below then reads it through decr and parses it as yyyyMMdd.
      String sBase = CL_Parameters.get("BASE");
      if(sBase.startsWith("20") == true)
      {
        CL_Parameters.set("BASE",CL_Crypto.cr(sBase,29));
      }
      if(CL_Crypto.decr2(sBase,29).startsWith("20"))
      {
        CL_Parameters.set("BASE",CL_Crypto.cr(CL_Crypto.decr2(sBase,29),29));
      }

      new File(CL_Path.getDefault() + "XMLNEW/" + "SHORTCUTS.XML").delete();
      new File(CL_Path.getDefault() + "XMLNEW/" + "PARAMETERS.XML").delete();
      new File(CL_Path.getDefault() + "XMLNEW/" + "EXTENSIONS.XML").delete();
      new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_PARAMETERS.XML").delete();
      new File(CL_Path.getDefault() + "XMLNEW/" + "DEFAULT_CRITERIAS.XML").delete();
      new File(CL_Path.getDefault() + "XMLNEW/" + "LICENCE.XML").delete();
      new File(CL_Path.getDefault() + "XMLNEW/" + "LANGUAGES.XML").delete();
      new File(CL_Path.getDefault() + "XMLNEW").delete();

      if(new File(CL_Path.getDefault() + "advertising.jar").exists())
      {
        new File(CL_Path.getDefault() + "advertising.jar").delete();
      }
    }
    
    // Every .txt file in the Logs folder is deleted on each start.
    CL_Delete.deleteFilesWithExtension(CL_Path.getDefault() + "Logs/", ".txt");

    // This LANG value fixes the language the controller is first built with; start reads LANG
    // again to see whether a first-start dialog changed it.
    m_sLang  = CL_Parameters.get("LANG");
    m_sStyle = CL_Parameters.get("STYLE");

    // Each recognised STYLE value maps to one look-and-feel class name; "Java" instead turns on
    // decorated frames and dialogs. An unrecognised value keeps Swing's default. A failure to load
    // the class is only printed, and startup continues.
    if(m_sStyle.equals("Java"))
    {
      JFrame.setDefaultLookAndFeelDecorated(true);
      JDialog.setDefaultLookAndFeelDecorated(true);
    }
    else if(m_sStyle.equals("Windows"))
    {
      try
      {
        javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
      }
      catch (final ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
      catch (final IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (final UnsupportedLookAndFeelException e)
      {
        e.printStackTrace();
      }
    }
    else if(m_sStyle.equals("Motif"))
    {
      try
      {
        javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.motif.MotifLookAndFeel");
      }
      catch (final ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
      catch (final IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (final UnsupportedLookAndFeelException e)
      {
        e.printStackTrace();
      }
    }
    else if(m_sStyle.equals("GTK"))
    {
      try
      {
        javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
      }
      catch (final ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
      catch (final IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (final UnsupportedLookAndFeelException e)
      {
        e.printStackTrace();
      }
    }
    else if(m_sStyle.equals("MacOS"))
    {
      try
      {
        javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.macos.MacOsLookAndFeel");
      }
      catch (final ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
      catch (final IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (final UnsupportedLookAndFeelException e)
      {
        e.printStackTrace();
      }
    }
    else if(m_sStyle.equals("Kunststoff"))
    {
      try
      {
        javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.kunststoff.KunststoffLookAndFeel");
      }
      catch (final ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
      catch (final IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (final UnsupportedLookAndFeelException e)
      {
        e.printStackTrace();
      }
    }
    else if(m_sStyle.equals("Metal"))
    {
      try
      {
        javax.swing.UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
      }
      catch (final ClassNotFoundException e)
      {
        e.printStackTrace();
      }
      catch (InstantiationException e)
      {
        e.printStackTrace();
      }
      catch (final IllegalAccessException e)
      {
        e.printStackTrace();
      }
      catch (final UnsupportedLookAndFeelException e)
      {
        e.printStackTrace();
      }
    }

    // The licence date check runs only for a registered user, meaning a non-empty registry name.
    if(!CL_RegistryUser.getName().equals(""))
    {

      Calendar cal  = Calendar.getInstance();
      Calendar cal2 = Calendar.getInstance();

      cal.setTime(new java.util.Date());

      try
      {
        // cal2 becomes the day after the date stored in BASE, and cal is now. A BASE that does not
        // parse as yyyyMMdd leads to the ParseException branch.
        cal2.setTime(DATEFORMATyyyyMMdd.parse(CL_Crypto.decr(CL_Parameters.get("BASE"),29)));
        cal2.add(Calendar.DAY_OF_YEAR, 1);

        // Online verification runs once BASE is more than a day old. Example: BASE holds a date
        // two days ago, so cal2 is yesterday, which is before now, and the online check runs. The
        // first matching status decides the outcome; if none matches, BASE is left as it is.
        if(cal2.getTime().before(cal.getTime()))
        {        
          CL_IP2.verify(CL_RegistryUser.getName(),CL_RegistryUser.getLicence());
          
          if(CL_IP2.isNotConnected())
          {
            // Offline use is allowed up to 30 days after BASE. Example: BASE is 20 days old, so
            // cal2 becomes 10 days ahead and startup continues. If BASE is 35 days old, cal2 was 5
            // days ago and the process exits.
            cal2.add(Calendar.DAY_OF_YEAR, 29);
            if(cal2.getTime().before(cal.getTime()))
            {
              JOptionPane.showMessageDialog(null,CL_AWT.createLabel("LICENCE VERIFICATION. CONNECTION INTERNET REQUIRED !"), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
              System.exit(0);
            }
          }
          else if(CL_IP2.isExpired())
          {
            // The stored keys are reset before exiting, so the next start no longer has this
            // licence. The deprecated-version case below exits without resetting.
            CL_RegistryUser.resetKEYS();
            JOptionPane.showMessageDialog(null,CL_AWT.createLabel("LICENCE - EXPIRED !"), "SurfRegex", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
          }
          else if(CL_IP2.isDeprecated())
          {
            JOptionPane.showMessageDialog(null,CL_AWT.createLabel("SOFTWARE (VERSION) - DEPRECATED !"), "SurfRegex", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
          }
          else if(CL_IP2.isNotOK())
          {
            CL_RegistryUser.resetKEYS();
            JOptionPane.showMessageDialog(null,CL_AWT.createLabel("LICENCE UNINSTALLED BY INTERNET !"), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
            System.exit(0);
          }
          else if(CL_IP2.isOK())
          {
            // A successful check stores today's date, encoded through cr, as the new BASE.
            CL_Parameters.set("BASE",CL_Crypto.cr(""+CL_Dateformat.getyyyyMMdd().format(cal.getTime()), 29));
          }
        }
        else
        {
          // cal2 is now 30 days before the BASE date. If that is still after now, BASE lies more
          // than 30 days in the future. It is then replaced by the fixed fallback value, so the
          // next start finds it long past and verifies online.
          cal2.add(Calendar.DAY_OF_YEAR, -31);
          if(cal2.getTime().after(cal.getTime()))
          {
            CL_Parameters.set("BASE",CL_Crypto.cr("20000101", 29));
          }
        }
      }
      catch (ParseException e)
      {
        // An unreadable BASE is replaced by the same fallback value before exiting, so the next
        // start goes straight to online verification.
        CL_Parameters.set("BASE",CL_Crypto.cr("20000101", 29));
        JOptionPane.showMessageDialog(null,CL_AWT.createLabel("LICENCE VERIFICATION. CONNECTION INTERNET REQUIRED !"), "SurfRegex", JOptionPane.INFORMATION_MESSAGE);
        System.exit(0);
      }
    }

    // When the TRYS parameter parses as true, a dialog is shown for 30 seconds and the process
    // then exits. The splash screen and main window are never built.
    if(Boolean.parseBoolean(CL_Parameters.get("TRYS")))
    {
      CL_PiratesDlg piratesDlg = new CL_PiratesDlg();
      piratesDlg.setVisible(true);
      try
      {
        Thread.sleep(30000);
      } 
      catch(InterruptedException e)
      {}
      piratesDlg.setVisible(false);
      
      System.exit(0);
    }
     
    CL_SplashScreen splashScreen = new CL_SplashScreen();
    splashScreen.setUndecorated(true);
    splashScreen.positionAtCenter(1,1);
    splashScreen.setVisible(true);

    // The splash image loads on its own thread while this thread sleeps 3 seconds. The splash
    // screen is then hidden whether or not loading has finished.
    CL_AsyncImageLoader loader = new CL_AsyncImageLoader(splashScreen, CL_Path.getDefault() + "Images/splashimage.gif");
    loader.start();

    try
    {
      Thread.sleep(3000);
    } catch(InterruptedException e){e.printStackTrace();}

    splashScreen.setVisible(false);

    try
    {
      Calendar cal=Calendar.getInstance(); 
      // AUTOMATICDOWNLOAD holds the yyyyMMdd date of the last upgrade start. Example: a date 31
      // days ago plus 30 days gives yesterday, which is before now, so the upgrade thread starts
      // and today is stored.
      cal.setTime(DATEFORMATyyyyMMdd.parse(""+CL_Parameters.get("AUTOMATICDOWNLOAD")));
      cal.add(Calendar.DAY_OF_YEAR, +30); 
      if(cal.getTime().before(new Date()))
      {
        new CL_AutomaticUpgradeThread(true);
        CL_Parameters.set("AUTOMATICDOWNLOAD", ""+DATEFORMATyyyyMMdd.format(new java.util.Date()));
      }
    }
    catch(Exception e)
    {
      // A missing or unparsable date is replaced by today without starting an upgrade, so the
      // first upgrade happens 30 days later.
      CL_Parameters.set("AUTOMATICDOWNLOAD", ""+DATEFORMATyyyyMMdd.format(new java.util.Date()));
    }

    m_controller = new CL_Controller();
    // A first start uses a fixed 1024 by 720 size centred on screen. Otherwise the saved APPWIDTH,
    // APPHEIGHT, APPX and APPY must hold integers, or parseInt throws and startup stops.
    if(Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART")))
    {
      m_controller.setSize(1024,720);
      m_controller.setLocationRelativeTo(null);
    }
    else
    {
      m_controller.setSize(Integer.parseInt(CL_Parameters.get("APPWIDTH")), Integer.parseInt(CL_Parameters.get("APPHEIGHT")));
      m_controller.setLocation(Integer.parseInt(CL_Parameters.get("APPX")), Integer.parseInt(CL_Parameters.get("APPY")));
    }

    if(Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART")))
    {
      // On a first start the language dialog receives this instance and start() is not called
      // here. Later starts call start() directly.
      CL_StartLangDialog startDlg = new CL_StartLangDialog(this);
      startDlg.setVisible(true);
    }
    else
    {
      start();
    }
  }

  public    void  start()
  {
    // Keeps the language the controller was built with, so it can be compared with LANG as stored
    // now.
    String sLang = m_sLang;
    m_sLang = CL_Parameters.get("LANG");
    // The controller was built in the language read first; a first-start choice builds it again
    if(!m_sLang.equals(sLang))
    {
      // The rebuilt controller takes the old window's bounds, so the size and position chosen in
      // initialize are kept.
      java.awt.Rectangle bounds = m_controller.getBounds();
      m_controller = new CL_Controller();
      m_controller.setBounds(bounds);
    }
    // The licence dialog is started only after the controller exists in its final language.
    CL_LicenceDialog ls = new CL_LicenceDialog();
    ls.start();
  }
  
  public static void main(String[] args)
  {
    // These properties are set before any network or JavaFX code runs, because they are read when
    // those subsystems start.
    System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    System.setProperty("sun.webkit.useHTTP2Loader", "false");
    // AWT (Desktop, file choosers) must load the same GTK 3 as the JavaFX web view, or JavaFX cannot start.
    System.setProperty("jdk.gtk.version", "3");
    // JavaFX stays up when the last tab's web view is closed; closing the window ends it
    javafx.application.Platform.setImplicitExit(false);

    // The main thread runs at minimum priority for the rest of startup, including initialize.
    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

    // Only a single argument is taken as the new DEFAULT_JAR; any other argument count keeps the
    // working directory.
    if(args.length == 1)
    {
      DEFAULT_JAR = args[0];
    }

    CL_Application theApp = new CL_Application();
    theApp.initialize();
  }
}
