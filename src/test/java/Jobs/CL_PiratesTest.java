package Jobs;

import static Jobs.CL_TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import Application.CL_Application;
import Application.Model.CL_Parameters;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/**
 * TRYS=true: the pirates dialog shows for 30 s and the program ends, before any window.
 */
@Order(1)
public class CL_PiratesTest {
  @Test
  void aBlockedCopyShowsThePiratesDialogAndEnds() throws Exception {
    // The models take their paths from the install copy the support class makes
    assertTrue(new java.io.File(INSTALL).isDirectory());
    CL_Parameters.set("TRYS", "true");
    trapExit();
    long start = System.currentTimeMillis();
    Thread starter = new Thread(() -> new CL_Application().initialize());
    try {
      starter.start();
      assertNotNull(dialog("COPIE PIRATE", 10000), "the pirates dialog");
      starter.join(45000);
      assertEquals(Integer.valueOf(0), exitStatus);
      assertTrue(System.currentTimeMillis() - start >= 30000);
      assertNull(CL_Application.m_controller, "no main window");
    } finally {
      releaseExit();
      CL_Parameters.set("TRYS", "false");
    }
  }
}
