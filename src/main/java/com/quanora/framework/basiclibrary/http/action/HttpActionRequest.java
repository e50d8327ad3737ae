package com.quanora.framework.basiclibrary.http.action;

import com.quanora.framework.basiclibrary.http.listener.HttpSimpleListener;

import java.util.HashMap;

/**
 * 一次HTTP请求的描述，由HttpConnector发送
 */
public class HttpActionRequest {

    /** 响应按文本返回 */
    public static final int RESULT_STRING = 100;
    /** 响应按JSONObject返回 */
    public static final int RESULT_JSON = 200;

    private final String url;
    private final String method;
    private String paramData;
    private HashMap<String, Object> headerMap;
    private Object[] data;
    private HttpSimpleListener httpListener;
    private int resultType = RESULT_STRING;
    private long readTimeOut = 30 * 1000L;
    private long connectTimeOut = 30 * 1000L;

    public HttpActionRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getParamData() {
        return paramData;
    }

    /**
     * GET时作为查询串追加到地址，其他方法作为请求体
     */
    public void setParamData(String paramData) {
        this.paramData = paramData;
    }

    public HashMap<String, Object> getHeaderMap() {
        return headerMap;
    }

    public void setHeaderMap(HashMap<String, Object> headerMap) {
        this.headerMap = headerMap;
    }

    /**
     * 调用方附带的数据（如成功、失败回调名），结果中通过getData()取回
     */
    public void setData(Object success, Object error) {
        this.data = new Object[] { success, error };
    }

    public Object getData() {
        return data;
    }

    public HttpSimpleListener getHttpListener() {
        return httpListener;
    }

    public void setHttpListener(HttpSimpleListener httpListener) {
        this.httpListener = httpListener;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }

    public void setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    public long getConnectTimeOut() {
        return connectTimeOut;
    }

    public void setConnectTimeOut(long connectTimeOut) {
        this.connectTimeOut = connectTimeOut;
    }
}
