/*
 * File-chooser filter that lets through folders and files whose name ends in a dot followed by the
 * given extension, with case ignored.
 */
package Util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class CL_Filter extends FileFilter {
  private String m_sExtension = null;
  private String m_sDescription = null;

  public CL_Filter(String _sExtension, String _sDescription) {
    m_sExtension = _sExtension;
    m_sDescription = _sDescription;
  }

  public boolean accept(File _file) {
    // Folders always pass so the user can move between them; with extension "txt", "A.TXT" is
    // accepted but "atxt" is not.
    return _file.isDirectory() || _file.getName().toLowerCase().endsWith("." + m_sExtension.toLowerCase());
  }

  public String getDescription() {
    return m_sDescription;
  }
}
