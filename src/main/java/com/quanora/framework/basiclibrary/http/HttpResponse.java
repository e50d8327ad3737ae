package com.quanora.framework.basiclibrary.http;

/**
 * HTTP结果状态：0 成功，1 服务器异常，101 无网络，102 超时，100 其他错误
 */
public class HttpResponse {

    public static final int STATE_OK = 0;
    public static final int STATE_SERVER_ERROR = 1;
    public static final int STATE_UNKNOWN = 100;
    public static final int STATE_NO_NETWORK = 101;
    public static final int STATE_TIMEOUT = 102;

    private final int stateCode;

    public HttpResponse(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }
}
