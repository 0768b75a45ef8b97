/*
 * Save-mode version of the shared file-chooser helper.
 */
package Util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class CL_OptionSavePane {
  /**
   * The same chooser as CL_OptionOpenPane, for saving.
   */
  public static File showSaveDialogFileWithFilter(Component _parent, JFileChooser _chooser, CL_Filter _filter, String _sTitle, String _sApprove, File _preset) {
    // Set before delegating so the chooser shows in save mode; the mode stays on the caller's
    // chooser after the call.
    _chooser.setDialogType(JFileChooser.SAVE_DIALOG);
    return CL_OptionOpenPane.showOpenDialogFileWithFilter(_parent, _chooser, _filter, _sTitle, _sApprove, _preset);
  }
}
