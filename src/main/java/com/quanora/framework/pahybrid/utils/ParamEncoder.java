package com.quanora.framework.pahybrid.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生成回调页面的脚本：
 * javascript:window.PAHybridKit && PAHybridKit.callback(类型, "回调名", [参数...]);
 */
public class ParamEncoder {

    /**
     * @return 脚本；回调名为空时返回null
     */
    public static String encodeJs(int type, String callback, Object[] params) {
        if (TextUtils.isEmpty(callback)) {
            return null;
        }
        JSONArray array = new JSONArray();
        if (params != null) {
            for (Object param : params) {
                array.put(toJsonValue(param));
            }
        }
        return "javascript:window.PAHybridKit && PAHybridKit.callback(" + type + "," + JSONObject.quote(callback)
                + "," + array + ");";
    }

    /**
     * JSON对象、数组的文本按对象传递，其他字符串按字符串传递
     */
    private static Object toJsonValue(Object param) {
        if (param == null) {
            return JSONObject.NULL;
        }
        if (param instanceof String) {
            String text = ((String) param).trim();
            try {
                if (text.startsWith("{")) {
                    return new JSONObject(text);
                }
                if (text.startsWith("[")) {
                    return new JSONArray(text);
                }
            } catch (Exception e) {
                // 非JSON数据，按字符串处理
            }
            return param;
        }
        if (param instanceof JSONObject || param instanceof JSONArray || param instanceof Number
                || param instanceof Boolean) {
            return param;
        }
        return String.valueOf(param);
    }
}
