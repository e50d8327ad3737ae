package com.quanora.iloanlib.platform.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.telratra.safe.TelephonyInfo;

import com.quanora.iloanlib.api.Initializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

    /**
     * 网络连接类型：WIFI、移动网络的制式（如LTE）或NONE
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        return TelephonyInfo.getNetworkTypeName(context);
    }

    /**
     * 统计用的设备信息（设备号与设备指纹），JSON字符串
     */
    public static String getMerReserved(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("deviceId", Initializer.getInstance().getDeviceId(context));
            obj.put("deviceInfo", Initializer.getInstance().getTDDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }
}
