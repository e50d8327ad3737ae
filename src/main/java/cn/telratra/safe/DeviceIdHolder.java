package cn.telratra.safe;

/**
 * The device id chosen by DeviceIdStore.syncDeviceId.
 */
public class DeviceIdHolder {
    public String deviceId;
    public String time;
}
