/*
 * Holds the string error codes sent to page callbacks and maps the HTTP layer's integer state
 * codes onto them.
 */
package com.quanora.framework.pahybrid.plugin.impl;

public class WebViewErrorCode {

    /**
     * 未知错误
     */
    public static final String UNKNOWN = "001";

    /**
     * 无网络连接
     */
    public static final String NO_NETWORK_CONNECTION = "002";

    /**
     * 请求超时
     */
    public static final String NETWORK_TIMEOUT = "003";

    /**
     * 服务器异常
     */
    public static final String SERVER_ABNORMAL = "004";


    /**
     * 根据错误参数转换错误类型
     *
     * @param httpCode
     * @return
     */
    public static String getWebViewCode(int httpCode) {
        // 1 maps to "004", 101 to "002" and 102 to "003"; any other value, including 0, gives
        // "001".
        switch (httpCode) {
            case 1:
                return SERVER_ABNORMAL;
            case 101:
                return NO_NETWORK_CONNECTION;
            case 102:
                return NETWORK_TIMEOUT;
            default:
                return UNKNOWN;
        }
    }
}
