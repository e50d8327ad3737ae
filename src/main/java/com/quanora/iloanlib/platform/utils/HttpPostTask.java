/*
 * Runs a form-encoded POST off the main thread and hands the outcome to a Handler. doInBackground
 * takes the parameter list passed to execute, and post appends two fixed fields to it. post then
 * picks a client by URL style and returns either the response body or a user-facing message.
 * doInBackground wraps that string in a Message whose what is the caller's flag. Nothing marks
 * whether the string is a body or an error text, so receivers must cope with replies that are not
 * JSON.
 */
package com.quanora.iloanlib.platform.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpPostTask extends AsyncTask<Object, Void, Void> {

    private String urlString = "";
    private Handler handler = null;
    /**
     * Copied into Message.what, so one Handler serving several tasks can tell their replies apart.
     */
    private int flag = 0;

    public HttpPostTask(String urlString, Handler handler,int flag) {
        this.urlString = urlString;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // Only the first execute argument is read. It must be a mutable List<NameValuePair>,
        // because post appends to it.
        List<NameValuePair> paramsPost = (List<NameValuePair>) params[0];
        String result = post(paramsPost);
        // Message.obtain(handler) sets the target, so sendMessage delivers the reply on the thread
        // whose Looper the handler was built on, not on this worker thread.
        Message message = Message.obtain(handler);
        message.what = flag;
        message.obj = result;
        handler.sendMessage(message);

        return null;
    }

    private String post(List<NameValuePair> paramsPost) {
        // These pairs go into the caller's own list, so submitting the same list twice would carry
        // them twice.
        paramsPost.add(new BasicNameValuePair("os", "A"));
        paramsPost.add(new BasicNameValuePair("ACCOUNT_VER", "2.1.0"));
        HttpClient client = null;
        // URLs that CommonUtil.isHttpsIpStyle accepts get the client from getIgnCerHttpClient, and
        // all others get the default client.
        if(CommonUtil.isHttpsIpStyle(urlString)){
            client = HttpClientHelper.getIgnCerHttpClient();
        }else{
            client = HttpClientHelper.getHttpClient();
        }
        HttpPost httpPost = new HttpPost(urlString);
        HttpResponse httpResponse = null;
        String response = "";
        try {
            httpPost.setEntity(new UrlEncodedFormEntity(paramsPost, HTTP.UTF_8));
            httpResponse = client.execute(httpPost);
            // Any status other than 200 returns the busy message instead of the body.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            	response = EntityUtils.toString(httpResponse.getEntity());
            }else {
            	response = "服务器繁忙，请稍后再试";
			}
            httpPost.abort();
        } catch (ConnectTimeoutException e) {
        	response = "网络连接超时，请稍后再试";
			e.printStackTrace();
			httpPost.abort();
		} catch (SocketTimeoutException e) {
        	response = "网络连接超时，请稍后再试";
			e.printStackTrace();
			httpPost.abort();
		} catch (IOException e) {
			response = "当前网络已断开，请检查网络设置后再试";
			e.printStackTrace();
			httpPost.abort();
		} catch (Exception e) {
        	response = "服务器繁忙，请稍后再试";
			e.printStackTrace();
			httpPost.abort();
		}
        
        /*
         * 回收连接池占用的资源
         */
        client.getConnectionManager().closeExpiredConnections();
        return response;
    }
}
