/*
 * Splits a delimited string into items, returning an empty array for null or empty input; the
 * separator is a regular expression.
 */
package Util;

import Constants.CL_Constants;

public class CL_List implements CL_Constants {

    public static String[] getItems(String _sList, String _sSeparator) {
        if (_sList == null) {
            return new String[0];
        }

        if (_sList.equals("")) {
            return new String[0];
        }

        return _sList.split(_sSeparator);
    }
}
