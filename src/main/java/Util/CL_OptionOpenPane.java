package Util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class CL_OptionOpenPane {
  /**
   * Shows the chooser with the filter, title and approve text; the preset may be a file or a
   * folder. Returns the chosen file, null on cancel.
   */
  public static File showOpenDialogFileWithFilter(Component _parent, JFileChooser _chooser, CL_Filter _filter, String _sTitle, String _sApprove, File _preset) {
    // The chooser is shared, so any setting not overwritten here keeps its earlier value.
    _chooser.setFileFilter(_filter);
    _chooser.setDialogTitle(_sTitle);
    if (_preset != null) {
      // A preset folder opens the chooser in it; a preset file is preselected.
      if (_preset.isDirectory()) _chooser.setCurrentDirectory(_preset);
      else _chooser.setSelectedFile(_preset);
    }
    // Cancel, closing the window, or an error all give null.
    if (_chooser.showDialog(_parent, _sApprove) != JFileChooser.APPROVE_OPTION) return null;
    return _chooser.getSelectedFile();
  }
}
