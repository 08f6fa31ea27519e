/*
 * Builds TLS settings for HTTPS clients from the platform's trusted authorities, with an optional
 * client key store or bundled certificates. createConfig chooses the trust manager in this order:
 * one passed in explicitly, one built from supplied certificates, or the system default. It then
 * initializes a TLS SSLContext with that trust manager and any client key managers, and returns
 * the socket factory paired with the trust manager. The static trustAllManager and
 * trustAllHostnames hand every check to the platform defaults.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    // Create a trust manager that validates certificate chains against the platform's trusted authorities
    public static X509TrustManager trustAllManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Each check loads a new system trust manager through requireSystemTrustManager, which
            // throws CertificateException for a chain it rejects.
            requireSystemTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            requireSystemTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return requireSystemTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }
    };

    // Create a host name verifier that uses the platform's default host name validation.
    public static HostnameVerifier trustAllHostnames = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Looks up the HttpsURLConnection default verifier on every call, so a later change to
            // that default takes effect here.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Turns every failure to get the system trust manager, including a factory that offers no
     * X509TrustManager, into CertificateException, which the trust checks above are allowed to
     * throw.
     */
    private static X509TrustManager requireSystemTrustManager() throws CertificateException {
        try {
            X509TrustManager trustManager = loadSystemTrustManager();
            if (null == trustManager) {
                throw new CertificateException("No X509TrustManager available");
            }
            return trustManager;
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException(e);
        }
    }

    /**
     * Keeps the socket factory together with the trust manager its context was initialized with,
     * so callers can pass both on as a pair.
     */
    public static class SslConfig {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    private static SslConfig createConfig(X509TrustManager defaultTrustManager,
                                          InputStream keyStoreInputStream,
                                          String password,
                                          InputStream... certificates) {
        SslConfig config = new SslConfig();
        try {
            KeyManager[] keyManagers = loadKeyManagers(keyStoreInputStream, password);
            TrustManager[] trustManagers = loadTrustManagers(certificates);

            X509TrustManager trustManager;
            // In createDefault, certificates is an empty array, so loadTrustManagers returns null
            // and the system trust manager is chosen. Certificates that fail to load also return
            // null and take the same fallback.
            if (null == defaultTrustManager) {
                if (null != trustManagers) {
                    trustManager = findX509TrustManager(trustManagers);
                } else {
                    trustManager = loadSystemTrustManager();
                }
            } else {
                trustManager = defaultTrustManager;
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array or secure random leaves the choice to the installed
            // providers' defaults.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);

            config.socketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;

        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        return config;
    }

    // Trust manager backed by the platform's trusted certificate authorities
    private static X509TrustManager loadSystemTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trust store.
        trustManagerFactory.init((KeyStore) null);
        return findX509TrustManager(trustManagerFactory.getTrustManagers());
    }

    private static KeyManager[] loadKeyManagers(InputStream keyStoreInputStream, String password) {
        if (null == keyStoreInputStream || null == password) {
            return null;
        }
        try {
            // The client key store must be in BKS format, and the same password unlocks both the
            // store and its keys. Any failure is logged and yields null.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(keyStoreInputStream, password.toCharArray());

            // Create a key manager
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return null;
    }

    private static TrustManager[] loadTrustManagers(InputStream... certificates) {
        if (null == certificates || certificates.length <= 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
            keystore.load(null);
            // Each certificate's alias is its position, "0", "1" and so on, so entries in the
            // freshly loaded empty key store cannot overwrite each other.
            int index = 0;
            for (InputStream certificate : certificates) {
                keystore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
                // Each stream is closed after its certificate is read; a failed close is only
                // logged and the loop continues.
                if (null != certificate) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        DebugLog.logException(e);
                    }
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keystore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        return null;
    }

    private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        return null;
    }

    public static SslConfig createDefault() {
        return createConfig(null, null, null);
    }
}
