/*
 * Translates string error codes from the server into the client's numeric status codes for
 * subclasses to act on.
 */
package com.dornerel.client.android.net;

public class BaseAuthenticationHandler {
    private final String RSS01000E = "RSS01000E";
    private final String RSS01023E = "RSS01023E";
    private final String RSS01025E = "RSS01025E";
    private final String RSS01060E = "RSS01060E";
    private final String RSS01061E = "RSS01061E";
    private final String RSS01062E = "RSS01062E";
    private final String RSS01100E = "RSS01100E";
    private final String RSS01201E = "RSS01201E";
    private static final String TAG = "BaseNetworkHandlerClass";
    private static String SERVICE_PROBLEM = "We are having trouble with our system. \u00a0Try again or contact support at\u00a01-800-555-0100";

    /**
     * Four codes map to 401 and three get 107, 106 and 108. RSS01100E shares the default 104 with
     * any unknown code: "RSS01060E" gives 401 and "XYZ" gives 104. A null code throws
     * NullPointerException, since a switch on a String calls hashCode.
     */
    protected int parseErrors(String error_code){
        switch (error_code) {
            case RSS01000E:
            case RSS01060E:
            case RSS01023E:
            case RSS01201E:
                return 401;

            case RSS01025E:
                return 107;

            case RSS01061E:
                return 106;
            case RSS01062E:
                return 108;
            case RSS01100E:
            default:
                return 104;
        }
    }
}
