package cn.telratra.safe;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gathers the device data (DeviceKeys names) for each prepared event and hands it, zipped and Base64-encoded
 * (ZipStringCodec), to the event's listener once collection is started. collectEncrypted gives the same data
 * encrypted with CryptoUtil.
 */
class DataCollector {
    private static final String TAG = "DC";
    private static DataCollector instance;

    private final Set<String> events = new LinkedHashSet<>();
    private final Map<String, ICollectDataListener> listeners = new HashMap<>();
    private final Map<String, String> recorded = new LinkedHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private boolean started;

    static synchronized DataCollector getInstance() {
        if (instance == null) {
            instance = new DataCollector();
        }
        return instance;
    }

    synchronized void start() {
        started = true;
        BatteryMonitor.getInstance().register();
        for (String event : events) {
            collectFor(event);
        }
    }

    synchronized void stop() {
        started = false;
        BatteryMonitor.getInstance().unregister();
    }

    synchronized void prepareEvent(String event) {
        if (events.add(event)) {
            collectFor(event);
        }
    }

    synchronized void removeEvent(String event) {
        events.remove(event);
        listeners.remove(event);
    }

    synchronized void setEventListener(String event, ICollectDataListener listener) {
        listeners.put(event, listener);
        collectFor(event);
    }

    synchronized void setEventValue(String name, String data) {
        recorded.put(name, data);
    }

    synchronized void setEventTag(String key, String value) {
        recorded.put(key, value);
    }

    synchronized void setEventNote(String key, String value) {
        recorded.put(key, value);
    }

    String collectEncrypted(String type, String alias) {
        Context context = CollectClient.getContext();
        byte[] encrypted = CryptoUtil.aesEncrypt(context, alias, collect(context, type).toString());
        return encrypted == null ? null : Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /** Runs the collection of a prepared event with a listener on the worker, once started. */
    private void collectFor(final String event) {
        final ICollectDataListener listener = listeners.get(event);
        if (!started || listener == null || !events.contains(event)) {
            return;
        }
        final Context context = CollectClient.getContext();
        worker.execute(() -> listener.collectComplete(ZipStringCodec.compress(collect(context, event).toString())));
    }

    private JSONObject collect(Context context, String event) {
        JSONObject data = new JSONObject();
        try {
            data.put("event", event);
            data.put(DeviceKeys.currentTimeKey, DateUtils.getCurrentTime());
            data.put(DeviceKeys.imeiIdKey, TelephonyInfo.getDeviceId(context));
            data.put(DeviceKeys.imsiIdKey, TelephonyInfo.getSubscriberId(context));
            data.put(DeviceKeys.simSerialKey, TelephonyInfo.getSimSerial(context));
            data.put(DeviceKeys.networkOperatorKey, TelephonyInfo.getNetworkOperator(context));
            data.put(DeviceKeys.phoneNoKey, TelephonyInfo.getPhoneNumber(context));
            data.put(DeviceKeys.netTypeKey, TelephonyInfo.getNetworkTypeName(context));
            data.put(DeviceKeys.deviceIdKey, CollectUtils.getAndroidId(context));
            data.put(DeviceKeys.clientIpKey, CollectUtils.getLocalIpAddress(context));
            data.put(DeviceKeys.wifiIpKey, CollectUtils.getWifiIp(context));
            data.put(DeviceKeys.wifiMacKey, CollectUtils.getWifiMac(context));
            data.put(DeviceKeys.blueMacKey, BluetoothUtils.getBluetoothAddress());
            data.put(DeviceKeys.sensorsKey, CollectUtils.collectSensors(context));
            data.put(DeviceKeys.clientAppListKey, CollectUtils.collectInstalledApps(context));
            BatteryInfo battery = BatteryMonitor.getInstance().getInfo();
            if (battery != null) {
                data.put(DeviceKeys.batLevelKey, battery.level);
                data.put(DeviceKeys.batStatusKey, battery.status);
            }
            JSONObject device = new JSONObject();
            device.put(DeviceKeys.brandKey, Build.BRAND);
            device.put(DeviceKeys.modelKey, Build.MODEL);
            device.put(DeviceKeys.deviceKey, Build.DEVICE);
            device.put(DeviceKeys.boardKey, Build.BOARD);
            device.put(DeviceKeys.hardwareKey, Build.HARDWARE);
            device.put(DeviceKeys.productKey, Build.PRODUCT);
            device.put(DeviceKeys.bootloaderKey, Build.BOOTLOADER);
            device.put(DeviceKeys.sdkVersionKey, Build.VERSION.SDK_INT);
            device.put(DeviceKeys.manufacturerKey, Build.MANUFACTURER);
            device.put(DeviceKeys.systemVersionKey, Build.VERSION.RELEASE);
            data.put(DeviceKeys.deviceInfoKey, device);
            data.put(DeviceKeys.scrBriKey, DeviceUtils.getScreenBrightnessPercent(context));
            CpuInfo.collectCpuInfo(data);
            DebugDetector.collectDebugInfo(data);
            synchronized (this) {
                for (Map.Entry<String, String> e : recorded.entrySet()) {
                    data.put(e.getKey(), e.getValue());
                }
            }
        } catch (JSONException e) {
            Log2.error(TAG, e);
        }
        return data;
    }
}
