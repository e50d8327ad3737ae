/*
 * Same background POST-and-reply flow as HttpPostTask, but with differences. It sends an
 * Authorization header built from the environment's merchant id and key. It appends no extra
 * fields and always uses the default client. It returns the raw body for any status, or an empty
 * string when anything throws.
 */
package com.quanora.iloanlib.platform.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * POST 请求类（Authorization 值放在 http header 中传输）
 */
public class HttpPostTaskAddHeader extends AsyncTask<Object, Void, Void> {

    private String urlString = "";
    private Handler handler = null;
    private int flag = 0;

    public HttpPostTaskAddHeader(String urlString, Handler handler, int flag) {
        this.urlString = urlString;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // Must be a List<NameValuePair>. This task only reads it and does not add entries.
        List<NameValuePair> paramsPost = (List<NameValuePair>) params[0];
        String result = post(paramsPost);
        Message message = Message.obtain(handler);
        message.what = flag;
        message.obj = result;
        handler.sendMessage(message);

        return null;
    }

    private String post(List<NameValuePair> paramsPost) {
        HttpClient client = HttpClientHelper.getHttpClient();
        String merchantId = EnvHandle.getInstance().getPaOneMerchantId();
        String key = EnvHandle.getInstance().getPaOneKey();
        HttpPost httpPost = new HttpPost(urlString);
        //请求头添加Authorization参数
        String authorizationStr = merchantId + " " + key;
        httpPost.addHeader("Authorization", authorizationStr);
        HttpResponse httpResponse = null;
        String response = "";
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(paramsPost, HTTP.UTF_8));
            httpResponse = client.execute(httpPost);
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                response = EntityUtils.toString(httpResponse.getEntity());
            } else {
                response = EntityUtils.toString(httpResponse.getEntity());
            }
            httpPost.abort();
        } catch (Exception e) {
            httpPost.abort();
            response = "";
        }

        /*
         * 回收连接池占用的资源
         */
        client.getConnectionManager().closeExpiredConnections();
        return response;
    }
}
