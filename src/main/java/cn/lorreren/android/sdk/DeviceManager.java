package cn.lorreren.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import cn.lorreren.android.sdk.entity.UdidCollector;
import cn.lorreren.android.sdk.installed.InstalledPackageScanner;

/**
 * Device info of the SDK: the stable device id that UdidCollector keeps, and the installed packages.
 */
public class DeviceManager {
    private static InstalledPackageScanner scanner;

    /** Makes sure a device id exists (UdidCollector stores it) and scans the installed packages. */
    public static synchronized void init(Context context) {
        UdidCollector.fetchUdid(context);
        scanner = new InstalledPackageScanner(context);
    }

    /** JSON with the device id and the number of installed packages. */
    public static synchronized String getDeviceInfo(Context context) {
        if (scanner == null) {
            init(context);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("udid", context.getSharedPreferences("fmUdid_prefs", Context.MODE_PRIVATE).getString("fmUdid", null));
            info.put("packages", scanner.installedPackages.size());
        } catch (JSONException e) {
            return null;
        }
        return info.toString();
    }

    public static synchronized void finishDeviceInfo() {
        scanner = null;
    }
}
