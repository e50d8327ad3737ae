/*
 * Checks an online configuration reply and only logs the result: text containing "code" must parse
 * as JSON with a "tmx" object holding a "tmx_switch" value, or a failure is logged; nothing is
 * stored.
 */
package com.quanora.iloanlib.platform.utils;

import android.content.Context;

import com.quanora.framework.basiclibrary.log.PALog;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigureUtils {
    public static void setting(Context context, String property) {
        // Text without "code" is logged as failure together with the text itself; a null property
        // throws NullPointerException.
        if (property.contains("code")) {
            try {
                JSONObject jsonObject = new JSONObject(property);
                // getJSONObject and getString throw JSONException when a key is missing or has the
                // wrong type, which leads to the failure log.
                jsonObject = jsonObject.getJSONObject("tmx");
                String tmx_switch = jsonObject.getString("tmx_switch");
                PALog.d("ConfigureUtils", "在線配置成功");
            } catch (JSONException e) {
                e.printStackTrace();
                PALog.e("ConfigureUtils", "在線配置失敗");
            }
        } else {
            PALog.e("ConfigureUtils", "在線配置失敗" + "reason:" + property);
        }
    }
}
