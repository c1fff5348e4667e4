/*
 * Stand-in for RongCloud's SSLUtils: keeps the TLS settings the app gives for the IM connection.
 * The in-process IM service of this stand-in opens no connection, so nothing reads them.
 */
package io.rong.common.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;

public class SSLUtils {
    private static SSLContext sslContext;
    private static HostnameVerifier hostnameVerifier;

    public static void setSSLContext(SSLContext context) {
        sslContext = context;
    }

    public static void setHostnameVerifier(HostnameVerifier verifier) {
        hostnameVerifier = verifier;
    }
}
