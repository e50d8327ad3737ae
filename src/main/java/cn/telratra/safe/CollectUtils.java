/*
 * Gathers device and app details: every hardware sensor, installed packages with their first
 * install time, Wi-Fi DHCP, IP and MAC data, the Android ID, and this app's package name and
 * version. Each method is static and works on its own, with no shared mutable state. Most methods
 * catch failures and return null, an empty string or a partly filled JSON array instead of
 * throwing. The two methods that take no Context read it from CollectClient.getContext(), so that
 * context must be available before they are called.
 */
package cn.telratra.safe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectUtils {

    private static String TAG = CollectUtils.class.getSimpleName();

    /**
     * Raw map from Sensor.TYPE_* int constants (autoboxed to Integer keys) to DeviceKeys names. It
     * is filled once by the static block when the class loads.
     */
    private static HashMap sensorTypeKeys = new HashMap();

    static {
        sensorTypeKeys.put(Sensor.TYPE_ACCELEROMETER, DeviceKeys.accelerometerKey);
        sensorTypeKeys.put(Sensor.TYPE_AMBIENT_TEMPERATURE, DeviceKeys.temperatureKey);
        sensorTypeKeys.put(Sensor.TYPE_GRAVITY, DeviceKeys.gravityKey);
        sensorTypeKeys.put(Sensor.TYPE_GYROSCOPE, DeviceKeys.gyroscopeKey);
        sensorTypeKeys.put(Sensor.TYPE_LIGHT, DeviceKeys.lightKey);
        sensorTypeKeys.put(Sensor.TYPE_LINEAR_ACCELERATION, DeviceKeys.linearAccelerationKey);
        sensorTypeKeys.put(Sensor.TYPE_PRESSURE, DeviceKeys.pressureKey);
        sensorTypeKeys.put(Sensor.TYPE_PROXIMITY, DeviceKeys.proximityKey);
        sensorTypeKeys.put(Sensor.TYPE_RELATIVE_HUMIDITY, DeviceKeys.humidityKey);
        sensorTypeKeys.put(Sensor.TYPE_ORIENTATION, DeviceKeys.orientationKey);
        sensorTypeKeys.put(Sensor.TYPE_ROTATION_VECTOR, DeviceKeys.vectorRotationKey);
        sensorTypeKeys.put(Sensor.TYPE_MAGNETIC_FIELD, DeviceKeys.magneticFieldKey);
    }

    /**
     * 获取手机传感器数据
     */
    public static JSONArray collectSensors(Context context) {
        JSONArray sensorsArray = new JSONArray();
        SensorManager sensorManager = (SensorManager) context
                .getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ALL lists every sensor. The array gets a sensor's object only if all three puts
        // succeed, because the array put sits inside the try.
        List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
        for (int i = 0; i < sensors.size(); i++) {
            Sensor sensor = sensors.get(i);
            JSONObject sensorObj = new JSONObject();
            try {
                sensorObj.put(DeviceKeys.nameKey, sensor.getName());
                sensorObj.put(DeviceKeys.versionKey, sensor.getVersion());
                sensorObj.put(DeviceKeys.vendorKey, sensor.getVendor());
                sensorsArray.put(sensorObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return sensorsArray;
    }

    /**
     * 获取手机安装的app（不含com.android开头的包）
     */
    public static JSONArray collectInstalledApps(Context ctx) {
        final PackageManager pm = ctx.getPackageManager();
        // get a list of installed apps.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);

        JSONArray apps = new JSONArray();

        for (int j = 0; j < packageInfoList.size(); j++) {
            PackageInfo packageInfo = packageInfoList.get(j);
            String name = packageInfo.packageName;
            // firstInstallTime is in milliseconds since the epoch.
            long fit = packageInfo.firstInstallTime;
            // This uses contains, not startsWith, so a package with "com.android" anywhere in its
            // name is skipped too. For example, "org.example.com.android.tool" is dropped.
            if (name.contains("com.android")) {
                continue;
            }
            JSONObject obj = new JSONObject();
            try {
                obj.put(DeviceKeys.appNameKey, name);
                obj.put(DeviceKeys.insTimeKey, fit);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This put is outside the try, so an object whose puts failed part way is still added
            // to the array.
            apps.put(obj);
        }
        return apps;
    }

    /**
     * 获取wifi的DHCP信息，失败时返回null
     */
    public static DhcpInfo getDhcpInfo2(Context context) {
        DhcpInfo dhcpInfo;
        DhcpInfo returnDhcpInfo = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            dhcpInfo = wifiManager.getDhcpInfo();
            returnDhcpInfo = dhcpInfo;
        } catch (Exception e) {
            // returnDhcpInfo is still null here, because its assignment comes after getDhcpInfo.
            // So any exception makes the method return null.
            dhcpInfo = returnDhcpInfo;
        }
        return dhcpInfo;
    }

    public static String getLocalIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Returns null whenever Wi-Fi is enabled. Otherwise it returns the text of the first
            // non-loopback IPv4 address found on any interface, or null if there is none or the
            // interface listing throws SocketException.
            if (wifiManager.isWifiEnabled()) {
                return null;
            }
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // The Inet4Address check skips every IPv6 address, so an interface with only
                    // IPv6 addresses yields nothing.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log2.error("getLocalIpAddress", ex);
        }
        return null;
    }

    /**
     * 获取本机wifi的IP
     */
    public static String getWifiIp(Context context) {
        String ipaddress = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            // Returns "" when Wi-Fi is off. Any exception also ends in "", because ipaddress stays
            // null and is replaced below.
            if (!wifiManager.isWifiEnabled()) {
                return "";
            }
            WifiInfo info = wifiManager.getConnectionInfo();
            int ip = info.getIpAddress();
            // The int holds the first octet in its lowest byte. For example, 0x0101A8C0 gives
            // 192.168.1.1. The & 0xFF on each shift removes sign extension, so an octet of 128 or
            // more prints correctly.
            ipaddress = (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "."
                    + (ip >> 24 & 0xFF);
        } catch (Exception e) {
        }
        if (ipaddress == null) {
            ipaddress = "";
        }
        return ipaddress;
    }

    public static String getWifiMac(Context context) {
        String mac = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo info = wifiManager.getConnectionInfo();
            // A null MAC or any exception from the Wi-Fi service gives "".
            mac = info.getMacAddress();
        } catch (Exception e) {
        }
        if (mac == null) {
            mac = "";
        }
        return mac;
    }

    public static String getAndroidId(Context context) {
        String androidId = Settings.Secure
                .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null Android ID is turned into "", so callers never get null.
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    public static String getPackageName2() {
        // This depends on CollectClient already holding a context. If getContext() returns null,
        // this call throws.
        return CollectClient.getContext().getPackageName();

    }

    public static String getVersionName() {
        String appVersionName = "";
        try {
            PackageInfo pi =
                    CollectClient.getContext().getPackageManager().getPackageInfo(CollectClient.getContext().getPackageName(),
                            0);
            appVersionName = pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup of this app's own package gives the string "error", not an empty
            // string.
            appVersionName = "error";
        }
        return appVersionName;
    }

}
