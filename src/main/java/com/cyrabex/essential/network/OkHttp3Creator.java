/*
 * Builds and holds one shared OkHttp client. The first call to instance creates the creator, whose
 * constructor builds the client with 20-second connect and read timeouts, a socket factory that
 * limits TLS versions, a trust manager that defers to the platform's CAs, a logging interceptor
 * that writes through NearLogger, and a cookie jar. If any step throws, a plain default client is
 * kept instead. setOkHttp3Client can later swap the held client for every caller of
 * getOkHttp3Client.
 */
package com.cyrabex.essential.network;

import android.content.Context;

import com.cyrabex.essential.exception.NearLogger;
import com.cyrabex.essential.network.header.OkHttpCookieJar;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 * OkHttp3 Client Creator
 *
 */
public class OkHttp3Creator {
    private static OkHttp3Creator instance = null;
    private OkHttpClient client;

    // Checks server certificates against the platform's trusted CAs and their validity period
    private static X509TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // The platform chain check runs first, then the leaf certificate's validity dates
                // are checked. The factory is looked up again on every call.
                platformTrustManager().checkServerTrusted(chain, authType);
                chain[0].checkValidity();
            } catch (Exception e) {
                throw new CertificateException("Certificate not valid or trusted.");
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    private OkHttp3Creator(Context context) {
        initClient(context);
    }

    public static OkHttp3Creator instance(Context context) {
        // Creation is double-checked, so the context is used only on the first call; later calls
        // return the existing instance and ignore their argument.
        if (instance == null) {
            synchronized (OkHttp3Creator.class) {
                if (instance == null) {
                    instance = new OkHttp3Creator(context);
                }
            }
        }
        return instance;
    }

    // The system's default X509 trust manager
    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory load the system's default trusted CAs.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // This is reached only when the factory offers no X509 manager, and checkServerTrusted
        // turns it into its own CertificateException.
        throw new CertificateException("No platform trust manager");
    }

    private OkHttpClient initClient(Context context) {
        try {
            Timber.d("init okhttpclient");
            // 20000 ms is 20 seconds, applied to both the connect timeout and the read timeout.
            OkHttpClient.Builder b = new OkHttpClient.Builder()
                    .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                    .readTimeout(20000L, TimeUnit.MILLISECONDS);

            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");

            // Null arguments make the context use the provider's default key managers, trust
            // managers and random source.
            sslContext.init(null, null, null);
            // The wrapped factory narrows the protocols of each new SSL socket, and OkHttp takes
            // the trust manager alongside any custom socket factory.
            b.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()), trustManager);
            HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;

            //日志拦截器
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    NearLogger.print(message);
                }
            }).setLevel(logLevel);
            b.addInterceptor(loggingInterceptor);
            b.cookieJar(new OkHttpCookieJar());
            client = b.build();

        } catch (Exception e) {
            e.printStackTrace();
            // This fallback drops the timeouts, TLS wrapper, trust manager, logging and cookie
            // jar, leaving only library defaults.
            client = new OkHttpClient();
        }
        return client;
    }

    public OkHttpClient getOkHttp3Client() {
        return client;
    }


    /**
     * Replaces the shared client without rebuilding anything, so the settings from initClient are
     * lost unless the new client carries them itself.
     */
    public void setOkHttp3Client(OkHttpClient client) {
        this.client = client;
    }
}
