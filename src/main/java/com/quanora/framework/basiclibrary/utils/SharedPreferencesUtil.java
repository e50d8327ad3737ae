package com.quanora.framework.basiclibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名读写SharedPreferences，值的类型随传入的值
 */
public class SharedPreferencesUtil {

    public static void setValue(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * @return 保存的值，未保存时返回defaultValue
     */
    public static Object getValue(Context context, String fileName, String key, Object defaultValue) {
        Object value = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getAll().get(key);
        return value == null ? defaultValue : value;
    }
}
