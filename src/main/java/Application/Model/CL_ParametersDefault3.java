package Application.Model;

import Constants.CL_Constants;

import Util.CL_Path;

/**
 * Application Model CL_ParametersDefault3: the new DEFAULT_PARAMETERS.XML during the start-up
 * merge.
 */
public class CL_ParametersDefault3 implements CL_Constants {

  /**
   * Lives under XMLSCRAP, unlike CL_Parameters3, whose file is under XML.
   */
  private static String  XMLFILE = CL_Path.getDefault() + "XMLSCRAP/DEFAULT_PARAMETERS3.XML";

  /**
   * Sets the value of the existing record of that name; a name the file lacks is not added.
   */
  public static void updateRecord(String _sName, String _sValue) {
    // Same rules as CL_Parameters3: an existing record is updated and a new name is not added.
    CL_Parameters3.updateRecord(XMLFILE, _sName, _sValue);
  }
}
