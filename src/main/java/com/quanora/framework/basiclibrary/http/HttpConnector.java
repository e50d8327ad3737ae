package com.quanora.framework.basiclibrary.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.http.action.HttpActionRequest;
import com.quanora.framework.basiclibrary.http.action.HttpActionResponse;
import com.quanora.framework.basiclibrary.http.listener.HttpSimpleListener;
import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.basiclibrary.utils.ThreadPoolManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送HttpActionRequest：在后台线程执行，在主线程回调监听
 */
public class HttpConnector {

    private static final String TAG = "HttpConnector";

    public static void sendHttpRequest(final HttpActionRequest request) {
        ThreadPoolManager.getInstance().addTask(() -> {
            final HttpActionResponse response = execute(request);
            final HttpSimpleListener listener = request.getHttpListener();
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onHttpFinish(response));
            }
        });
    }

    static HttpActionResponse execute(HttpActionRequest request) {
        HttpURLConnection connection = null;
        try {
            String method = TextUtils.isEmpty(request.getMethod()) ? "GET" : request.getMethod().toUpperCase(Locale.US);
            String url = request.getUrl();
            String params = request.getParamData();
            boolean isGet = "GET".equals(method);
            if (isGet && !TextUtils.isEmpty(params)) {
                url = url + (url.indexOf('?') < 0 ? "?" : "&") + params;
            }
            PALog.i(TAG, method + " " + url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            HttpCore.prepare(connection);
            connection.setRequestMethod(method);
            connection.setConnectTimeout((int) request.getConnectTimeOut());
            connection.setReadTimeout((int) request.getReadTimeOut());
            if (request.getHeaderMap() != null) {
                for (Map.Entry<String, Object> header : request.getHeaderMap().entrySet()) {
                    connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
                }
            }
            if (!isGet && !TextUtils.isEmpty(params)) {
                if (connection.getRequestProperty("Content-Type") == null) {
                    String trimmed = params.trim();
                    boolean json = trimmed.startsWith("{") || trimmed.startsWith("[");
                    connection.setRequestProperty("Content-Type",
                            (json ? "application/json" : "application/x-www-form-urlencoded") + "; charset=UTF-8");
                }
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            int httpCode = connection.getResponseCode();
            String body = read(httpCode < 400 ? connection.getInputStream() : connection.getErrorStream());
            if (httpCode < 200 || httpCode >= 300) {
                PALog.w(TAG, "http " + httpCode + " " + url);
                return new HttpActionResponse(request, HttpResponse.STATE_SERVER_ERROR, body);
            }
            Object data = body;
            if (request.getResultType() == HttpActionRequest.RESULT_JSON) {
                data = new JSONObject(body);
            }
            return new HttpActionResponse(request, HttpResponse.STATE_OK, data);
        } catch (SocketTimeoutException e) {
            return new HttpActionResponse(request, HttpResponse.STATE_TIMEOUT, null);
        } catch (UnknownHostException | ConnectException e) {
            return new HttpActionResponse(request, HttpResponse.STATE_NO_NETWORK, null);
        } catch (JSONException e) {
            return new HttpActionResponse(request, HttpResponse.STATE_SERVER_ERROR, null);
        } catch (Exception e) {
            PALog.e(TAG, "request failed: " + e);
            return new HttpActionResponse(request, HttpResponse.STATE_UNKNOWN, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, count);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
