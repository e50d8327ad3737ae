/*
 * Static wrapper over one private SharedPreferences file named config. init must run before any
 * getter or setter, since they use prefs directly. Later init calls keep the first instance.
 * Missing keys read as false, an empty string or -1.
 */
package cn.garnetro.rongxie.rx99dai.utils.filerelated;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpUtils{
    private static final String PREFS_NAME = "config";
    private static SharedPreferences prefs;

    public static void init(Context context){
        if(prefs == null)
            prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean2(String key, boolean value){
        // commit writes synchronously on the calling thread, and its success flag is ignored.
        prefs.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key){
        return prefs.getBoolean(key, false);
    }

    public static void putString2(String key, String value){
        prefs.edit().putString(key, value).commit();
    }

    public static String getString(String key){
        return prefs.getString(key, "");
    }

    public static void putInt2(String key, int value){
        prefs.edit().putInt(key, value).commit();
    }

    public static int getInt(String key){
        // A stored -1 reads the same as a missing key.
        return prefs.getInt(key, -1);
    }

}
