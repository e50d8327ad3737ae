package com.quanora.iloanlib.platform.httpmanager;

import com.quanora.framework.basiclibrary.http.HttpConnector;
import com.quanora.framework.basiclibrary.http.action.HttpActionRequest;
import com.quanora.framework.basiclibrary.http.listener.HttpSimpleListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK的HTTP请求：参数按表单编码，经HttpConnector在后台发送，结果在主线程回调
 */
public class HttpBasicMethod {

    public static class Factory {
        public static HttpBasicMethod create() {
            return new HttpBasicMethod();
        }
    }

    private HttpBasicMethod() {
    }

    /**
     * @param method     GET或POST
     * @param headers    请求头，可为null
     * @param resultType HttpActionRequest.RESULT_STRING或RESULT_JSON
     * @param params     表单参数，可为null
     * @param data       随请求带回的数据（HttpActionRequest.getData），可为null
     */
    public void sendAsyncHttpRequest(String method, String url, HashMap<String, Object> headers,
                                     HttpSimpleListener listener, int resultType, Map<String, String> params, Object data) {
        HttpActionRequest request = new HttpActionRequest(url, method);
        request.setHeaderMap(headers);
        request.setHttpListener(listener);
        request.setResultType(resultType);
        request.setParamData(encode(params));
        if (data != null) {
            request.setData(data, null);
        }
        HttpConnector.sendHttpRequest(request);
    }

    private static String encode(Map<String, String> params) {
        if (params == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
