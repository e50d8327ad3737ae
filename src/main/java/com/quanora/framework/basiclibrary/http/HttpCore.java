package com.quanora.framework.basiclibrary.http;

import android.content.Context;

import com.quanora.framework.basiclibrary.log.PALog;

import java.net.HttpURLConnection;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * HTTP基础设置：是否校验HTTPS证书（配置IS_VERIFY_HTTPS），未初始化时校验
 */
public class HttpCore {

    private static final String TAG = "HttpCore";

    private static boolean sVerifyHttps = true;
    private static SSLSocketFactory sTrustAllFactory;

    public static void init(Context context, boolean verifyHttps) {
        sVerifyHttps = verifyHttps;
    }

    /**
     * 按设置准备连接：不校验HTTPS时，此连接接受任何证书和主机名
     */
    static void prepare(HttpURLConnection connection) {
        if (sVerifyHttps || !(connection instanceof HttpsURLConnection)) {
            return;
        }
        HttpsURLConnection https = (HttpsURLConnection) connection;
        try {
            if (sTrustAllFactory == null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[] { new TrustAllManager() }, new SecureRandom());
                sTrustAllFactory = sslContext.getSocketFactory();
            }
            https.setSSLSocketFactory(sTrustAllFactory);
            https.setHostnameVerifier((hostname, session) -> true);
        } catch (Exception e) {
            PALog.e(TAG, "prepare https failed: " + e);
        }
    }

    private static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
