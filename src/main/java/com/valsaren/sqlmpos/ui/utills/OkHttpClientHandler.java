/*
 * Builds OkHttp clients whose TLS layer accepts a server when either the device's trusted roots or
 * certificates bundled as raw resources validate its chain. Timeouts are read in seconds from the
 * "setting" preferences and apply to connect, read and write alike. The bundled certificates go
 * into an in-memory key store that feeds its own trust manager. That manager and the system one
 * are wrapped in CombinedX509TrustManager, which is handed to both the SSLContext and the builder.
 * A new client is built on every call.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.setting.SettingValue;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpClientHandler {

    public static int getApiTimeout(Context context) {
        // "api_timeout" holds seconds; when it is unset, the SettingValue default is used.
        return context.getApplicationContext().getSharedPreferences("setting", Context.MODE_PRIVATE).getInt("api_timeout", SettingValue.DEFAULT_API_TIMEOUT);
    }

    public static int getFileTimeout(Context context) {
        return context.getApplicationContext().getSharedPreferences("setting", Context.MODE_PRIVATE).getInt("file_timeout", SettingValue.DEFAULT_FILE_TIMEOUT);
    }

    public static OkHttpClient getUnsafeOkHttpClient(Context context) {
        return getUnsafeOkHttpClient(context, getApiTimeout(context));
    }

    public static OkHttpClient getUnsafeOkHttpClient(Context context, int timeoutSeconds) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store; setCertificateEntry fails on
            // a store that was never loaded.
            keyStore.load(null, null);

            int[] certResIds = {
                    R.raw.isrgrootx1,                   // ISRG Root X1
                    R.raw.isrg_root_x1_cross_signed,
                    R.raw.isrg_root_x2,                 // ISRG Root X2
                    R.raw.isrg_root_x2_cross_signed,
                    R.raw.lets_encrypt_r13,             // Intermediate R13
                    R.raw.l1k_g2_xcert,
                    R.raw.lhdn_tls_entrust,
                    R.raw.lhdn_tls_root
            };

            for (int i = 0; i < certResIds.length; i++) {
                InputStream in = context.getResources().openRawResource(certResIds[i]);
                X509Certificate ca = (X509Certificate) certificateFactory.generateCertificate(in);
                // Aliases run custom_ca_0 to custom_ca_7, one per entry in certResIds. A resource
                // that is not a readable X.509 certificate throws, and the whole call fails.
                keyStore.setCertificateEntry("custom_ca_" + i, ca);
                in.close();
            }

            // 1. Custom TrustManager (certificates from R.raw)
            TrustManagerFactory customTmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            customTmf.init(keyStore);
            X509TrustManager customX509TrustManager = getX509TrustManager(customTmf);

            // 2. System TrustManager (bundle OS)
            TrustManagerFactory systemTmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            systemTmf.init((KeyStore) null); // null = system default
            X509TrustManager systemX509TrustManager = getX509TrustManager(systemTmf);

            // 3. Combine both
            X509TrustManager combinedTrustManager =
                    new CombinedX509TrustManager(systemX509TrustManager, customX509TrustManager);

            // 4. SSL Context
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // OkHttp needs the same trust manager next to the socket factory to clean and check
            // certificate chains, so the combined one is passed in both places.
            sslContext.init(null, new TrustManager[]{combinedTrustManager}, null);

            return new OkHttpClient.Builder()
                    .sslSocketFactory(sslContext.getSocketFactory(), combinedTrustManager)
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();

        } catch (Exception e) {
            // Any failure while building, such as a missing resource or a bad certificate, reaches
            // the caller as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager getX509TrustManager(TrustManagerFactory tmf) {
        // Takes the first X509 manager the factory offers; a factory offering none ends in
        // IllegalStateException.
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager found");
    }

    // Combined TrustManager
    public static class CombinedX509TrustManager implements X509TrustManager {
        /**
         * Consulted first for every chain.
         */
        private final X509TrustManager system;
        /**
         * Consulted only after the system manager rejects a chain; its exception then reaches the
         * caller.
         */
        private final X509TrustManager custom;

        public CombinedX509TrustManager(X509TrustManager system, X509TrustManager custom) {
            this.system = system;
            this.custom = custom;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                system.checkClientTrusted(chain, authType);
            } catch (CertificateException e) {
                custom.checkClientTrusted(chain, authType);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // The system check runs first, and only a CertificateException leads to the
                // bundled store. A chain therefore passes if either manager accepts it, and it
                // fails with the bundled store's error when both reject it.
                system.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                custom.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            X509Certificate[] sysIssuers = system.getAcceptedIssuers();
            X509Certificate[] custIssuers = custom.getAcceptedIssuers();
            // Issuers are listed system first, then bundled, with no duplicate removal, so a root
            // present in both appears twice.
            X509Certificate[] all = new X509Certificate[sysIssuers.length + custIssuers.length];
            System.arraycopy(sysIssuers, 0, all, 0, sysIssuers.length);
            System.arraycopy(custIssuers, 0, all, sysIssuers.length, custIssuers.length);
            return all;
        }
    }


}
