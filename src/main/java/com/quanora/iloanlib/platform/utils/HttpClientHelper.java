package com.quanora.iloanlib.platform.utils;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import java.security.KeyStore;

/**
 * HttpPostTask等使用的HttpClient（Android旧版Apache HTTP接口：系统自带的org.apache.http类优先于库中的同名类）
 */
public class HttpClientHelper {

    private static final int TIMEOUT = 30 * 1000;

    public static HttpClient getHttpClient() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        return new DefaultHttpClient(params);
    }

    /**
     * 不校验证书主机名的客户端，用于以IP访问的https地址（证书与IP不符）
     */
    public static HttpClient getIgnCerHttpClient() {
        try {
            SSLSocketFactory sslFactory = new SSLSocketFactory((KeyStore) null);
            sslFactory.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);
            HttpClient client = getHttpClient();
            client.getConnectionManager().getSchemeRegistry().register(new Scheme("https", sslFactory, 443));
            return client;
        } catch (Exception e) {
            return getHttpClient();
        }
    }
}
