package com.tendcloud.tenddata.skyeye;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** Network type and carrier of the device. */
final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();

    static DeviceInfo getInstance() {
        return INSTANCE;
    }

    /** ConnectivityManager's type of the active network, -1 without one. */
    int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }

    String getCarrier(Context context) {
        String name = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
        return name == null || name.length() == 0 ? "unknown" : name;
    }
}
