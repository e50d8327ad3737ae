package com.quanora.framework.pahybrid.utils;

import com.quanora.framework.basiclibrary.log.PALog;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析页面调用原生的地址：
 * pahybridkit://插件名/方法名?params=encodeURIComponent(JSON.stringify([参数...]))
 */
public class ParamDecoder {

    private static final String TAG = "ParamDecoder";

    public static final String PROTOCOL_TYPE = "protocolType";
    public static final String PLUGIN_NAME = "pluginName";
    public static final String FUNCTION_NAME = "functionName";
    public static final String PARAMETERS = "parameters";

    private static final String PARAMS_KEY = "params";

    /**
     * @return 协议、插件名、方法名及参数串（已解码）；无法解析的部分不放入
     */
    public static Map<String, String> decodeUrl(String url) {
        Map<String, String> result = new HashMap<String, String>();
        if (url == null) {
            return result;
        }
        result.put(PROTOCOL_TYPE, UrlParse.getProtocol(url));
        int start = url.indexOf("://");
        if (start < 0) {
            return result;
        }
        String rest = url.substring(start + 3);
        int query = rest.indexOf('?');
        if (query >= 0) {
            for (String pair : rest.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && PARAMS_KEY.equals(pair.substring(0, eq))) {
                    result.put(PARAMETERS, decode(pair.substring(eq + 1)));
                }
            }
            rest = rest.substring(0, query);
        }
        int slash = rest.indexOf('/');
        String plugin = slash < 0 ? rest : rest.substring(0, slash);
        String function = slash < 0 ? "" : rest.substring(slash + 1);
        while (function.endsWith("/")) {
            function = function.substring(0, function.length() - 1);
        }
        result.put(PLUGIN_NAME, decode(plugin));
        result.put(FUNCTION_NAME, decode(function));
        return result;
    }

    /**
     * 参数串为JSON数组：字符串、布尔值原样，数字转为字符串，对象和数组转为其JSON文本，null为null。
     * 不是JSON数组时整体作为一个字符串参数。
     */
    public static Object[] parametersDecode(String parameters) {
        if (parameters == null || parameters.length() == 0) {
            return new Object[0];
        }
        try {
            JSONArray array = new JSONArray(parameters);
            Object[] args = new Object[array.length()];
            for (int i = 0; i < args.length; i++) {
                Object value = array.opt(i);
                if (value == null || value == JSONObject.NULL) {
                    args[i] = null;
                } else if (value instanceof String || value instanceof Boolean) {
                    args[i] = value;
                } else {
                    args[i] = value.toString();
                }
            }
            return args;
        } catch (JSONException e) {
            return new Object[] { parameters };
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            PALog.w(TAG, "decode failed: " + text);
            return text;
        }
    }
}
