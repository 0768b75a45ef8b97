package Util;

import java.io.File;

public class CL_Delete {
  /**
   * Deletes the files of the folder whose name ends with the extension; a missing folder is no
   * error.
   */
  public static void deleteFilesWithExtension(String _sFolder, String _sExtension) {
    File[] files = new File(_sFolder).listFiles();
    // listFiles gives null for a missing folder or for a path that is not a folder.
    if (files == null) return;
    for (File file : files) {
      // Not recursive, and case-sensitive on the extension. A file that cannot be deleted is
      // skipped silently.
      if (file.isFile() && file.getName().endsWith(_sExtension)) file.delete();
    }
  }
}
