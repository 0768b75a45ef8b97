/*
 * Checks a user name and code pair by building the expected code from the user string and
 * comparing the two. The ending of the user string selects one of four derivations. Each
 * derivation sums a per-character term into four integers and joins them with hyphens, and the
 * newest branch also passes the result through CL_ABC.convert. On a match, a user string not
 * starting with "SE" records TRYS, calls CL_Registry.blockPirate, shows a CL_PiratesDlg for thirty
 * seconds and ends the JVM, so true is returned only for matching "SE" users.
 */
package Licence;

import Application.Model.CL_Parameters;

import Constants.CL_Constants;

import Pirates.CL_PiratesDlg;

import Util.CL_ABC;

public class CL_Licence implements CL_Constants
{
	// ==========================================================================================
	// return true if date is greather or equal than 2015
	// the year is read from the last four characters of _user
	// ==========================================================================================
	public static boolean isGreatherOrEqualThan2015(String _user)
	{
		// A user shorter than four characters makes substring throw, and a non-numeric ending
		// makes parseInt throw; both are caught and give false. For example, "ABCDEFGH2016" reads
		// 2016 and gives true.
		try
		{
			int iYear = Integer.parseInt(_user.substring(_user.length() - 4,  _user.length()));
			
			// The year 2015 itself counts as true.
			if (iYear < 2015) return false;
			else return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}
	// ==========================================================================================

	// ==========================================================================================
	// control licence
	// ==========================================================================================
	public static boolean controlLicence(CL_LicenceDialog _licenceDlg, String _user, String _code)
	{
		String strCodeEntered = "";
		// Each of the four accumulators starts at zero and gains one term per character of the
		// user string.
		int intCodeEntered1 = 0;
		int intCodeEntered2 = 0;
		int intCodeEntered3 = 0;
		int intCodeEntered4 = 0;
		
		// User strings of ten characters or fewer are rejected before any derivation, so the
		// dialog's later substring calls on the user always have enough characters.
		if (_user.length() <= 10) return false;
		
		// The branch order matters: the August to December 2014 endings and any year of 2015 or
		// later take this branch, and only the remaining 2013 and 2014 endings fall through to the
		// next test.
		if (   _user.endsWith("082014")
			|| _user.endsWith("092014")
			|| _user.endsWith("102014")
			|| _user.endsWith("112014")
			|| _user.endsWith("122014")
			|| isGreatherOrEqualThan2015(_user)
			)
		{
			for (int i = 0; i < _user.length(); i++)
			{
				char c = _user.charAt(i);
				int j = c;
				// Each character adds (code % 6) * 6 + 69; for example 'A' (65) gives 65 % 6 = 5
				// and 5 * 6 + 69 = 99, so every term lies between 69 and 99.
				intCodeEntered1 = intCodeEntered1 + ((j % 6) * 6) + 69;
			}
		
			for (int i = 0; i < _user.length(); i++)
			{
				char c = _user.charAt(i);
				int j = c;
				intCodeEntered2 = intCodeEntered2 + ((j % 7 ) * 8) + 58;
			}
		
			for (int i = 0; i < _user.length(); i++)
			{
				char c = _user.charAt(i);
				int j = c;
				intCodeEntered3 = intCodeEntered3 + ((j % 9 ) * 5) + 46;
			}
		
			for (int i = 0; i < _user.length(); i++)
			{
				char c = _user.charAt(i);
				int j = c;
				intCodeEntered4 = intCodeEntered4 + ((j % 3 ) * 9) + 61;
			}

			// Joined as "n1-n2-n3-n4" before conversion.
			strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;
			// Only this branch converts the joined string, so codes for these user endings are
			// compared in converted form.
			strCodeEntered = CL_ABC.convert(strCodeEntered);
		}
		else
		{
			// Same four modulo-based sums as above, but the joined string is compared without
			// conversion.
			if (   _user.endsWith("2013") 
				|| _user.endsWith("2014") 
				)
			{
				for (int i = 0; i < _user.length(); i++)
				{
					char c = _user.charAt(i);
					int j = c;
					intCodeEntered1 = intCodeEntered1 + ((j % 6) * 6) + 69;
				}
			
				for (int i = 0; i < _user.length(); i++)
				{
					char c = _user.charAt(i);
					int j = c;
					intCodeEntered2 = intCodeEntered2 + ((j % 7 ) * 8) + 58;
				}
			
				for (int i = 0; i < _user.length(); i++)
				{
					char c = _user.charAt(i);
					int j = c;
					intCodeEntered3 = intCodeEntered3 + ((j % 9 ) * 5) + 46;
				}
			
				for (int i = 0; i < _user.length(); i++)
				{
					char c = _user.charAt(i);
					int j = c;
					intCodeEntered4 = intCodeEntered4 + ((j % 3 ) * 9) + 61;
				}

				strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;
			}
			else
			{
				// June to December 2012 endings use linear terms that differ from the final branch
				// only by the extra offsets.
				if (   _user.endsWith("062012") 
					|| _user.endsWith("072012") 
					|| _user.endsWith("082012") 
					|| _user.endsWith("092012") 
					|| _user.endsWith("102012")
					|| _user.endsWith("112012")
					|| _user.endsWith("122012")
					)
				{
					for (int i = 0; i < _user.length(); i++)
					{
						char c = _user.charAt(i);
						int j = c;
						// For 'A' (65) the term is 65 * 7 + 4 - 8 = 451, four less than the 459
						// the final branch adds.
						intCodeEntered1 = intCodeEntered1 + (j * 7) + 4 - 8;
					}
				
					for (int i = 0; i < _user.length(); i++)
					{
						char c = _user.charAt(i);
						int j = c;
						intCodeEntered2 = intCodeEntered2 + (j * 4) - 57 - 7;
					}
				
					for (int i = 0; i < _user.length(); i++)
					{
						char c = _user.charAt(i);
						int j = c;
						intCodeEntered3 = intCodeEntered3 + (j * 8) + 43 - 6;
					}
				
					for (int i = 0; i < _user.length(); i++)
					{
						char c = _user.charAt(i);
						int j = c;
						intCodeEntered4 = intCodeEntered4 + (j * 2) + 92 - 5;
					}

					strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;
				}
				else
				{
					// Any other ending uses plain linear terms, so each sum grows with every
					// character added to the user string.
					for (int i = 0; i < _user.length(); i++)
					{
						char c = _user.charAt(i);
						int j = c;
						intCodeEntered1 = intCodeEntered1 + (j * 7) + 4;
					}
				
					for (int i = 0; i < _user.length(); i++)
					{
						char c = _user.charAt(i);
						int j = c;
						intCodeEntered2 = intCodeEntered2 + (j * 4) - 57;
					}
				
					for (int i = 0; i < _user.length(); i++)
					{
						char c = _user.charAt(i);
						int j = c;
						intCodeEntered3 = intCodeEntered3 + (j * 8) + 43;
					}
				
					for (int i = 0; i < _user.length(); i++)
					{
						char c = _user.charAt(i);
						int j = c;
						intCodeEntered4 = intCodeEntered4 + (j * 2) + 92;
					}

					strCodeEntered = intCodeEntered1 + "-" + intCodeEntered2 + "-" + intCodeEntered3 + "-" + intCodeEntered4;
				}
			}
		}

		// Concatenating with "" turns a null code into the text "null" instead of throwing.
		String strCode = ""+_code;

		// The comparison is exact and case sensitive.
		if (!strCode.equals(strCodeEntered))
		{
			return false;
		}

        // A matching code for a user not starting with "SE" takes this path and never returns.
        if (!_user.startsWith("SE"))
        {
			CL_Parameters.set("TRYS", "true");

            CL_Registry.blockPirate();

            // The dialog may be null; it is hidden only when one is given.
            if (_licenceDlg != null) _licenceDlg.setVisible(false);

	        CL_PiratesDlg piratesDlg = new CL_PiratesDlg();

			piratesDlg.setVisible(true);
            // Painting is forced at once because the sleep below holds this thread for thirty
            // seconds before the window is hidden again.
            piratesDlg.update(piratesDlg.getGraphics());

            try
            {
                // 30000 ms is thirty seconds; an interruption only ends the wait early.
                Thread.sleep(30000);
            }
            catch (InterruptedException e) {}

			piratesDlg.setVisible(false);
            
			System.exit(0);
        }
		
		// Reached only when the code matched and the user starts with "SE".
		return true;
	}
	// ==========================================================================================
	// ==========================================================================================
}
