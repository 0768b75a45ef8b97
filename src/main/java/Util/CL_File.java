package Util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CL_File {
  /**
   * Copies the source over the target; a failure is printed, not thrown.
   */
  public static void copy(File _source, File _target) {
    try {
      // Overwrites an existing target. The target's folder must already exist.
      Files.copy(_source.toPath(), _target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void copy(String _sSource, String _sTarget) {
    copy(new File(_sSource), new File(_sTarget));
  }
}
