package com.quanora.framework.basiclibrary.log;

import android.util.Log;

/**
 * SDK日志；IS_SECURITY_LOG为true（安全日志模式）时不输出
 */
public class PALog {

    public static boolean IS_SECURITY_LOG = false;

    public static void d(String tag, String msg) {
        if (!IS_SECURITY_LOG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (!IS_SECURITY_LOG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (!IS_SECURITY_LOG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (!IS_SECURITY_LOG) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
