package com.quanora.framework.pahybrid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quanora.framework.pahybrid.AppGlobal;

/**
 * 框架自身的偏好设置（文件pahybrid.preferences），使用AppGlobal的应用上下文
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "pahybrid.preferences";

    private static SharedPreferences getPreferences() {
        Context context = AppGlobal.getInstance().getApplicationContext();
        return context == null ? null : context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveLongVal(String key, long value) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public static long getLongVal(String key, long defaultValue) {
        SharedPreferences preferences = getPreferences();
        return preferences == null ? defaultValue : preferences.getLong(key, defaultValue);
    }
}
