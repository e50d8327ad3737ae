package cn.lorreren.android.sdk.installed;

import android.util.Log;

/**
 * Logging of the device-info collectors; silent unless debugEnabled.
 */
public class SdkLog {
    public static boolean debugEnabled = false;

    public static void debug(String tag, String msg) {
        if (debugEnabled) Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
