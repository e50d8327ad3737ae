/*
 * Static helpers that read SIM, line and network details from TelephonyManager and return them as
 * strings. Every getter except getNetworkTypeName turns a failure into an empty string. That
 * failure can be a missing service, a thrown exception or a null value. getNetworkTypeName maps
 * the current radio technology code to a readable label.
 */
package cn.telratra.safe;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 取得手机基本信息
 */
public class TelephonyInfo {

    /**
     * Used only by the log line in getNetworkOperator.
     */
    private static final String TAG = TelephonyInfo.class.getSimpleName();

    /**
     * imsi
     */
    public static String getSubscriberId(Context context) {
        TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String subscriberId = null;
        try {
            // Any exception is swallowed, for example a SecurityException when the phone-state
            // permission is missing. A null manager also lands here as a NullPointerException,
            // leaving the value null.
            subscriberId = systemService.getSubscriberId();
        } catch (Exception e) {
        }
        // By this point a null manager has already been handled by the catch, so the result is
        // non-null either way.
        if (subscriberId == null || systemService == null) {
            subscriberId = "";
        }
        return subscriberId;
    }


    /**
     * IMEI
     */
    public static String getDeviceId(Context context) {
        TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            // Failure or a null result ends as an empty string below, so callers never receive
            // null.
            deviceId = systemService.getDeviceId();
        } catch (Exception e) {
        }

        if (deviceId == null || systemService == null) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * SIM卡序列号
     */
    public static String getSimSerial(Context context) {
        TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String simSerialNumber = null;
        try {
            // Without a SIM or permission the call throws or returns null, and both cases become
            // an empty string.
            simSerialNumber = systemService.getSimSerialNumber();

        } catch (Exception e) {
        }
        if (simSerialNumber == null || systemService == null) {
            simSerialNumber = "";
        }
        return simSerialNumber;
    }


    /**
     * 运营商
     */
    public static String getNetworkOperator(Context context) {
        Log2.log(TAG, "get NetOperator from java");
        TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String item = "";
        // Unlike the other getters, this one checks for a null manager before calling it.
        if (systemService == null) {
            item = "";
        } else {
            try {
                // The result is the numeric MCC followed by the MNC, for example "12345" for MCC
                // 123 and MNC 45. It can be empty when the device is not registered on a network.
                item = systemService.getNetworkOperator();
            } catch (Exception e) {
            }
            if (item == null || systemService == null) {
                item = "";
            }
        }
        return item;
    }

    /**
     * 手机号码
     */
    public static String getPhoneNumber(Context context) {
        TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String line1Number = null;
        try {
            // Many SIMs do not store the number, so an empty or null result is common, and null
            // becomes an empty string.
            line1Number = systemService.getLine1Number();

        } catch (Exception e) {
        }
        if (systemService == null || line1Number == null) {
            line1Number = "";
        }
        return line1Number;
    }


    /**
     * Nothing here is caught, so a null manager or an exception from getNetworkType reaches the
     * caller.
     */
    public static String getNetworkTypeName(Context context) {

        // Codes without a case, such as the 5G NR code 20, keep this default and read the same as
        // NETWORK_TYPE_UNKNOWN.
        String typeName = "UNKNOWN";

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        switch (tm.getNetworkType()) {

            /** Network type is unknown */
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                typeName = "UNKNOWN";
                break;
            /** Current network is GPRS */
            case TelephonyManager.NETWORK_TYPE_GPRS:
                typeName = "GPRS";
                break;
            /** Current network is EDGE */
            case TelephonyManager.NETWORK_TYPE_EDGE:
                typeName = "EDGE";//2G
                break;
            /** Current network is UMTS */
            case TelephonyManager.NETWORK_TYPE_UMTS:
                typeName = "UMTS";
                break;
            /** Current network is TD_SCDMA (Time Division Synchronous Code Division Multiple Access) */
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                typeName = "TD_SCDMA";//3G
                break;
            /** Current network is HSDPA */
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                typeName = "HSDPA";//3.5G
                break;
            /** Current network is HSUPA */
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                typeName = "HSUPA";//3.5G
                break;
            /** Current network is HSPA */
            case TelephonyManager.NETWORK_TYPE_HSPA:
                typeName = "HSPA";//3.5G
                break;
            /** Current network is CDMA: Either IS95A or IS95B*/
            case TelephonyManager.NETWORK_TYPE_CDMA:
                typeName = "CDMA";//2G
                break;
            /** Current network is EVDO revision 0*/
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                // The EVDO and eHRPD labels carry a "CDMA - " prefix because they are CDMA-family
                // data technologies.
                typeName = "CDMA - EvDo rev. 0";
                break;
            /** Current network is EVDO revision A*/
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                typeName = "CDMA - EvDo rev. A";//3G
                break;
            /** Current network is 1xRTT*/
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                typeName = "CDMA - 1xRTT";
                break;
            /** Current network is iDEN*/
            case TelephonyManager.NETWORK_TYPE_IDEN:
                typeName = "iDEN";
                break;
            /** Current network is eHRPD*/
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                typeName = "CDMA - eHRPD";
                break;
            /** Current network is EVDO revision B*/
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                typeName = "CDMA - EvDo rev. B";
                break;
            /** Current network is LTE // 4G */
            case TelephonyManager.NETWORK_TYPE_LTE:
                typeName = "LTE";
                break;
            /** Current network is HSPA+*/
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                // HSPA+ gets a label distinct from HSPA, so callers can tell the two apart.
                typeName = "HSPA+";
                break;
            /** Current network is GSM*/
            case TelephonyManager.NETWORK_TYPE_GSM:
                typeName = "GSM";
                break;
            /** Current network is IWLAN*/
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                // IWLAN means data is carried over Wi-Fi rather than a cellular radio.
                typeName = "IWLAN";
                break;
            default:
                break;
        }

        return typeName;
    }


}
