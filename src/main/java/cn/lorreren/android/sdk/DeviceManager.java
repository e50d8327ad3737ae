package cn.lorreren.android.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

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

    /** JSON with the device id and the names of the installed packages (without the scanner's excluded ones). */
    public static synchronized String getDeviceInfo(Context context) {
        if (scanner == null) {
            init(context);
        }
        JSONObject info = new JSONObject();
        try {
            info.put("udid", context.getSharedPreferences("fmUdid_prefs", Context.MODE_PRIVATE).getString("fmUdid", null));
            JSONArray packages = new JSONArray();
            List<String> excluded = Arrays.asList(scanner.excludedPackages);
            for (Object p : scanner.installedPackages) {
                String name = ((PackageInfo) p).packageName;
                if (!excluded.contains(name)) {
                    packages.put(name);
                }
            }
            info.put("packages", packages);
        } catch (JSONException e) {
            return null;
        }
        return info.toString();
    }

    public static synchronized void finishDeviceInfo() {
        scanner = null;
    }
}
