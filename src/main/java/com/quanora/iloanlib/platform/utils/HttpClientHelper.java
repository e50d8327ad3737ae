package com.quanora.iloanlib.platform.utils;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.TrustAllStrategy;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContextBuilder;

/**
 * HttpPostTask等使用的HttpClient
 */
public class HttpClientHelper {

    private static final int TIMEOUT = 30 * 1000;

    private static RequestConfig requestConfig() {
        return RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
    }

    public static HttpClient getHttpClient() {
        return HttpClients.custom().setDefaultRequestConfig(requestConfig()).build();
    }

    /**
     * 不校验证书的客户端，用于以IP访问的https地址（证书与IP不符）
     */
    public static HttpClient getIgnCerHttpClient() {
        try {
            return HttpClients.custom().setDefaultRequestConfig(requestConfig())
                    .setSSLContext(new SSLContextBuilder().loadTrustMaterial(null, TrustAllStrategy.INSTANCE).build())
                    .setSSLHostnameVerifier(NoopHostnameVerifier.INSTANCE).build();
        } catch (Exception e) {
            return getHttpClient();
        }
    }
}
