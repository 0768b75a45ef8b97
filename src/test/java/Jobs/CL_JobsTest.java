package Jobs;

import static Jobs.CL_TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Parameters;
import Application.View.CL_PanelView;

import Util.CL_Crypto;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * One test a job, on the program started the way main starts it, on a fresh copy of the shipped
 * install folder: first start, language choice, licence dialog, Demo.
 */
@Order(2)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class CL_JobsTest {
  static String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

  static CL_Controller controller() {
    return CL_Application.m_controller;
  }

  static JTabbedPane tabs() {
    return field(controller(), "m_tab");
  }

  static CL_PanelView selected() {
    return (CL_PanelView) tabs().getSelectedComponent();
  }

  @BeforeAll
  static void startTheProgram() throws Exception {
    if (CL_Application.m_controller != null) return;
    // A first start after an update: a new PARAMETERS.XML to merge, the old BASE form, a log
    write("Logs/old.txt", "log");
    String sParameters = read("XML/PARAMETERS.XML");
    write("XML/PARAMETERS.XML", sParameters.replace("<PAR_NAME>BASE</PAR_NAME><PAR_VALUE></PAR_VALUE>", "<PAR_NAME>BASE</PAR_NAME><PAR_VALUE>20240101</PAR_VALUE>")
        .replace("<PAR_NAME>AUTOMATICDOWNLOAD</PAR_NAME><PAR_VALUE></PAR_VALUE>", "<PAR_NAME>AUTOMATICDOWNLOAD</PAR_NAME><PAR_VALUE>20000101</PAR_VALUE>")
        .replace("<PAR_VALUE>700</PAR_VALUE>", "<PAR_VALUE>650</PAR_VALUE>"));
    write("XMLNEW/PARAMETERS.XML", sParameters.replace("</PARAMETERS>", "  <RECORD><PAR_NAME>NEWNAME</PAR_NAME><PAR_VALUE>shipped</PAR_VALUE></RECORD>\n</PARAMETERS>"));

    CL_Application.main(new String[] { INSTALL });

    // First start: the language dialog, in the default French
    JDialog lang = dialog("Choix de la langue", 20000);
    assertNotNull(lang, "the first-start language dialog");
    edt(() -> ((JComboBox<?>) field(lang, "m_cboLang")).setSelectedIndex(1));
    later(() -> button(lang, "Enregistrer").doClick());

    // The licence dialog, in English, with the trial days on the Demo button
    JDialog licence = dialog("30 trial days", 30000);
    assertNotNull(licence, "the licence dialog");
    later(() -> button(licence, "30 trial days").doClick());
    assertTrue(waitUntil(() -> controller().isShowing() && tabs().getTabCount() == 1, 20000));
  }

  @Test
  @Order(1)
  void startMergesTheUpdateAndGoesOnInTheChosenLanguage() throws Exception {
    assertEquals("false", CL_Parameters.get("FIRSTSTART"));
    assertEquals("ENG", CL_Parameters.get("LANG"));
    assertEquals("#Browser_1", tabs().getTitleAt(0));
    // The merge keeps the user's value and adds the new name; XMLNEW is gone
    assertEquals("650", CL_Parameters.get("DIVIDER"));
    assertEquals("shipped", CL_Parameters.get("NEWNAME"));
    assertFalse(new File(INSTALL + "XMLNEW").exists());
    assertTrue(new File(INSTALL + "XML/PARAMETERS.XML.bak").exists());
    // BASE is stored in the encoded form, and a stored encoded value comes through unchanged
    assertEquals(CL_Crypto.cr("20240101", 29), CL_Parameters.get("BASE"));
    assertEquals("20240101", CL_Crypto.decr(CL_Parameters.get("BASE"), 29));
    assertFalse(new File(INSTALL + "Logs/old.txt").exists());
    // An upgrade check older than 30 days ran and moved the day to today
    assertEquals(today, CL_Parameters.get("AUTOMATICDOWNLOAD"));
  }
}
