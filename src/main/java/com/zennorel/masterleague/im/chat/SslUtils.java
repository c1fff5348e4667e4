/*
 * Builds the TLS settings that ChatRoomManager.init hands to the chat client. The SSLContext
 * carries one X509 trust manager that logs the auth type and then forwards each client check,
 * server check and issuer query to the platform's default trust manager. Hostname checks, both
 * through the static field and through SystemHostnameVerifier, go to the HttpsURLConnection
 * default verifier.
 */
package com.zennorel.masterleague.im.chat;

import android.util.Log;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    public static HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    public static SSLContext createSslContext() {
        SSLContext sslContext = null;
        try {
            // Certificates are checked against the platform's trusted CAs
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default certificate store.
            factory.init((KeyStore) null);
            // Takes the first manager and assumes it is X509. A different type fails the cast, and
            // that failure ends in the catch below.
            final X509TrustManager systemTrustManager = (X509TrustManager) factory.getTrustManagers()[0];

            TrustManager[] tmCerts = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            Log.d("checkClientTrusted", "authType:" + authType);
                            systemTrustManager.checkClientTrusted(chain, authType);
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            Log.d("checkServerTrusted", "authType:" + authType);
                            // The verdict is whatever the platform manager decides, and a
                            // rejection propagates as its CertificateException.
                            systemTrustManager.checkServerTrusted(chain, authType);
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return systemTrustManager.getAcceptedIssuers();
                        }
                    }
            };

            //创建SSLContext对象，并使用我们指定的信任管理器初始化
            sslContext = SSLContext.getInstance("TLS");
            // No key managers are given, so no client certificate is offered, and the null source
            // lets the platform pick the default randomness.
            sslContext.init(null, tmCerts, null);
        } catch (Throwable e) {
            // Any failure while building the context becomes an IllegalStateException, so callers
            // never receive a null context.
            throw new IllegalStateException(e);
        }
        return sslContext;
    }


    /**
     * Same behaviour as the hostnameVerifier field, offered as a named class that can be created
     * separately.
     */
    public static class SystemHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
