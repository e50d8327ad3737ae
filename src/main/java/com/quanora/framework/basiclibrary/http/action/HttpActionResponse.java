package com.quanora.framework.basiclibrary.http.action;

import com.quanora.framework.basiclibrary.http.HttpResponse;

/**
 * 一次请求的结果：请求本身及解析后的响应数据
 */
public class HttpActionResponse extends HttpResponse {

    private final HttpActionRequest httpRequest;
    private final Object responseData;

    public HttpActionResponse(HttpActionRequest httpRequest, int stateCode, Object responseData) {
        super(stateCode);
        this.httpRequest = httpRequest;
        this.responseData = responseData;
    }

    public HttpActionRequest getHttpRequest() {
        return httpRequest;
    }

    /**
     * @return 结果类型200时为JSONObject，否则为响应文本；失败时为null或错误文本
     */
    public Object getResponseData() {
        return responseData;
    }

    @Override
    public String toString() {
        return "HttpActionResponse{state=" + getStateCode() + ", url=" + httpRequest.getUrl() + "}";
    }
}
