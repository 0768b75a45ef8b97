package Util;

import Constants.CL_Constants;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;

public class CL_Host implements CL_Constants {

    /**
     * Gets the host of a link, without its leading "www." part
     *
     * @param _sLink
     * @return
     */
    public static String getDomainNameFromLink(String _sLink) {
        // Returned unchanged only if getHost succeeds without replacing it. Otherwise a URL syntax
        // error gives the MALFORMEDURLEXCEPTION marker instead of throwing.
        String sHost = "NO_HOST";

        try {
            URL uUrl = new URL(_sLink);
            sHost = uUrl.getHost();

            if (sHost.toLowerCase().startsWith("www.")) {
                sHost = sHost.substring("www.".length());
            }
        } catch (MalformedURLException e) {
            sHost = "MALFORMEDURLEXCEPTION";
        }

        return sHost;
    }

    /**
     * Gets the username from the userInfo part of the URI
     *
     * @param _uri the URI
     * @return the username, or null if there is no username
     */
    public static String getUsernameFromURI(URI _uri) {
        // userInfo has the form "user" or "user:password". Everything before the first colon is
        // the username.
        String userInfo = _uri.getUserInfo();

        if (userInfo != null) {
            int iSeparator = userInfo.indexOf(":");

            return (iSeparator >= 0) ? userInfo.substring(0, iSeparator)
                                     : userInfo;
        }

        return null;
    }

    /**
     * Gets the password from the userInfo part of the URI
     *
     * @param _uri the URI
     * @return the password, or null if there is no userInfo
     */
    public static String getPasswordFromURI(URI _uri) {
        // Returns an empty string when userInfo has no colon. It returns null only when there is
        // no userInfo at all.
        String userInfo = _uri.getUserInfo();

        if (userInfo != null) {
            if (userInfo.indexOf(":") < 0) {
                return "";
            }

            // Splits at the first colon, so any later colons stay in the password. For example,
            // "a:b:c" gives "b:c".
            return userInfo.substring(userInfo.indexOf(":") + 1,
                userInfo.length());
        }

        return null;
    }
}
