package cn.telratra.safe;

import android.util.Log;

/**
 * Logging of the collection code; silent unless enabled.
 */
public class Log2 {
    private static final String TAG = "Safe";
    public static boolean enabled = false;

    public static void log(String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void error(String tag, Throwable t) {
        if (enabled) Log.e(tag, String.valueOf(t), t);
    }
}
