/*
 * Holds the JSON key strings the collectors write under. In the code shown, nameKey, versionKey
 * and vendorKey name each sensor's fields. appNameKey and insTimeKey name each installed app's
 * fields, and the sensor-type keys fill CollectUtils.sensorTypeKeys. cpuHdKey names the hardware
 * line from /proc/cpuinfo. Every field is public static and not final, so reassigning one changes
 * the key for all later writes. Keys already written are not affected.
 */
package cn.telratra.safe;

public class DeviceKeys {

    /**
     * The naming style is mixed: some keys are camelCase and others use underscores, such as
     * net_type and client_mac. Callers must use these literal values exactly, not a normalized
     * form.
     */
    public static String clientNoKey = "clientNo";
    public static String networkOperatorKey = "networkOperator";
    public static String netTypeKey = "net_type";
    public static String phoneNoKey = "phoneNo";
    public static String clientIpKey = "clientIp";
    public static String clientMacKey = "client_mac";
    public static String simSerialKey = "simSerial";
    public static String currentTimeKey = "currentTime";
    public static String wifiIpKey = "wifiIp";
    public static String wifiSidKey = "wifi_sid";
    public static String wifiAllSidKey = "wifi_all_sid";
    public static String imsiIdKey = "imsiId";
    public static String imeiIdKey = "imeiId";
    public static String deviceIdKey = "deviceId";
    public static String locationKey = "location";
    public static String nameKey = "name";
    public static String versionKey = "version";
    public static String vendorKey = "vendor";
    /**
     * These sensor keys are the values in CollectUtils.sensorTypeKeys, one per Sensor.TYPE_*
     * constant.
     */
    public static String accelerometerKey = "accelerometer";
    public static String clientSensorInfoKey = "clientSensorInfo";
    public static String sensorsKey = "sensors";
    public static String magneticFieldKey = "magneticField";
    public static String orientationKey = "orientation";
    public static String gyroscopeKey = "gyroscope";
    public static String lightKey = "light";
    public static String pressureKey = "pressure";
    public static String temperatureKey = "temperature";
    public static String proximityKey = "proximity";
    public static String gravityKey = "gravity";
    public static String linearAccelerationKey = "linearAcceleration";
    public static String vectorRotationKey = "vectorRotation";
    public static String clientAppListKey = "clientAppList";
    public static String appNameKey = "appName";
    public static String insTimeKey = "insTime";
    public static String blueMacKey = "blueMac";
    public static String wifiMacKey = "wifiMac";
    public static String batStatusKey = "batStatus";
    public static String chargingKey = "charging";
    public static String fullKey = "full";
    public static String unknownKey = "unknown";
    public static String dischargingKey = "discharging";
    public static String isBatUsageKey = "isBatUsage";
    public static String batLevelKey = "batLevel";
    public static String contactsKey = "contacts";
    public static String humidityKey = "humidity";
    public static String rotationKey = "rotation";
    public static String deviceInfoKey = "device_info";
    public static String sysNameKey = "sysName";

    /**
     * These three keys use underscores, unlike the camelCase keys above.
     */
    public static String androidKey = "android";
    public static String knownPipesKey = "known_pipes";
    public static String knownQemuDriversKey = "known_qemu_drivers";
    public static String knownFilesKey = "known_files";


    public static String boardKey = "board";
    public static String bootloaderKey = "bootloader";
    public static String brandKey = "brand";
    public static String deviceKey = "device";
    public static String hardwareKey = "hardware";
    public static String modelKey = "model";
    public static String productKey = "product";
    public static String rootKey = "root";
    public static String sdkVersionKey = "sdk_version";
    public static String andSdkKey = "and_sdk";
    public static String pinKey = "pin";
    public static String cellnoKey = "cellno";
    public static String templateKey = "template";


    public static String manufacturerKey = "manufacturer";
    public static String systemVersionKey = "systemVersion";


    public static String scrBriKey = "scr_bri";
    public static String bLastChangeKey = "b_last_change";
    /**
     * This key uses the dotted "cpu." prefix, matching the literal cpu.* keys that CpuInfo writes.
     * Changing it splits the CPU fields across two naming schemes.
     */
    public static String cpuHdKey = "cpu.hd";


}
