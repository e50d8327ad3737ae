package com.quanora.framework.pahybrid.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 地址协议判断：标准协议交给WebView，其他协议（如pahybridkit）由桥处理
 */
public class UrlParse {

    private static final Set<String> STANDARD_PROTOCOLS = new HashSet<String>(Arrays.asList(
            "", "http", "https", "file", "ftp", "about", "data", "javascript", "content", "blob", "ws", "wss"));

    /**
     * @return 地址的协议名（小写），没有协议时为""
     */
    public static String getProtocol(String url) {
        if (url == null) {
            return "";
        }
        int colon = url.indexOf(':');
        if (colon <= 0) {
            return "";
        }
        String protocol = url.substring(0, colon);
        for (int i = 0; i < protocol.length(); i++) {
            char c = protocol.charAt(i);
            if (!(Character.isLetterOrDigit(c) || c == '+' || c == '-' || c == '.')) {
                return "";
            }
        }
        return protocol.toLowerCase(Locale.US);
    }

    public static boolean isStandardProtocol(String protocol) {
        return protocol == null || STANDARD_PROTOCOLS.contains(protocol.toLowerCase(Locale.US));
    }
}
