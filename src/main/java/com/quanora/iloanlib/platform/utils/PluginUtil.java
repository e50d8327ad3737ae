/*
 * Constants and helpers shared by the plugin layer. It holds identifiers and version strings,
 * callback flags, relative server paths and statistics event ids. Small builders turn a user
 * record or key/value pairs into JSON strings for the web side. The pair helpers nest a value as
 * an object when it parses as a JSON object, and otherwise store it as a string.
 */
package com.quanora.iloanlib.platform.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.PAConfig;
import com.quanora.iloanlib.platform.components.login.dto.UserDTO;

import org.json.JSONException;
import org.json.JSONObject;

public class PluginUtil {
    private static final String TAG = PluginUtil.class.getSimpleName();

    /**
     * 插件名称
     */
    public final static String pluginName = "ILoanPlugin";
    /**
     * 插件apk名称
     */
    public final static String apkName = "ILoanPlugin.apk";
    /**
     * 平台标志
     */
    public final static String PLATFORM = "kaipule_sdk";

    /**
     * Fixed in code, unlike the values that getSdkVersionName and getSdkVersionCode read from
     * PAConfig at runtime.
     */
    public static final String version = "3.0.1";

    public static final String versionCode = "301";

    public static final String PACKAGE_DATE = "20170411";

    /**
     * Returns whatever PAConfig holds for this key. No default is applied here.
     */
    public static String getSdkVersionName() {
        return PAConfig.getConfig("sdkVersionName");
    }

    public static String getSdkVersionCode() {
        return PAConfig.getConfig("sdkVersionCode");
    }

    /**
     * 处理token过期
     */
    public static void dealTimeOut(Activity activity, String msg) {
        // Handles an expired token by showing the dialog from CustomDialogFactory with the given
        // message.
        CustomDialogFactory.tokenOutTimeDialog(activity, msg);
    }

    /**
     * 获取标准的web回调结构, 格式如下:<br>
     * {<br>
     * code : String,//处理状态码 <br>
     * msg : String, //描述 <br>
     * result : Object //返回结果对象<br>
     * }
     *
     * @throws JSONException
     */
    public static JSONObject getstandardJSResponse(String code, String msg, JSONObject result) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        // With org.json, putting a null value removes the key, so a null result produces an object
        // with only code and msg.
        o.put("result", result);
        return o;
    }

    /**
     * 解析UserDTO转成json字符串
     */
    public static String parseUserDTO2Json(UserDTO userDTO) {
        // A null user gives null, and so does a JSONException during building, so callers must
        // check for null either way.
        if (userDTO == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Any getter that returns null leaves its key out, since put with a null value removes
            // the mapping.
            jsonObject.put("custName", userDTO.getCustName());
            jsonObject.put("account", userDTO.getAccount());
            jsonObject.put("msgCnt", userDTO.getMsgCnt());
            jsonObject.put("token", userDTO.getToken());
            jsonObject.put("custId", userDTO.getCustId());
            jsonObject.put("mobile", userDTO.getMobile());
            jsonObject.put("city", userDTO.getCity());
            jsonObject.put("cityName", userDTO.getCityName());
            jsonObject.put("sysDate", userDTO.getSysDate());
            jsonObject.put("ad", userDTO.getAd());
            jsonObject.put("paPayToken", userDTO.getPaPayToken());
            jsonObject.put("platform", userDTO.getPlatform());
            jsonObject.put("accountId", userDTO.getAccountId());
            jsonObject.put("mark", userDTO.getMark());
            jsonObject.put("Id", userDTO.getId());
            jsonObject.put("pointsSwitch", userDTO.getPointsSwitch());
            jsonObject.put("isOrangebankCust", userDTO.getIsOrangebankCust());
            jsonObject.put("InvitationCode", userDTO.getInvitationCode());
            jsonObject.put("isNew", userDTO.getIsNew());
            jsonObject.put("machineId", userDTO.getMachineId());
            // Key spelling does not always follow the getter, e.g. CurVer is filled from
            // getVersion. Renaming a key changes the JSON that receivers read.
            jsonObject.put("CurVer", userDTO.getVersion());
            jsonObject.put("MachineSN", userDTO.getMachineSN());

            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析一对 K/V
     */
    public static String parseValueParisToJson(String k1, String v1) {
        // Passes a null second key, which addPairsToJson skips, e.g. ("a", "1") gives {"a":"1"}.
        return parseParisToJson(k1, v1, null, null);
    }

    /**
     * 解析二对 K/V
     */
    public static String parseParisToJson(String k1, String v1, String k2, String v2) {
        // Example: ("a", "{\"b\":1}", "c", null) gives {"a":{"b":1},"c":""}, since the first value
        // parses as an object and the null becomes an empty string.
        JSONObject jsonObject = new JSONObject();
        addPairsToJson(jsonObject, k1, v1);
        addPairsToJson(jsonObject, k2, v2);
        String json = jsonObject.toString();
        return json;
    }


    /**
     * 添加 K/V 到 json
     */
    public static void addPairsToJson(JSONObject jsonObject, String k, String v) {
        // A null target or an empty key is ignored without error.
        if (jsonObject == null || TextUtils.isEmpty(k)) {
            return;
        }
        try {
            Object object = null;
            if (isJson(v)) {
                object = new JSONObject(v);
            } else {
                // A null value is stored as "", so the key is still present.
                object = v == null ? "" : v;
            }
            jsonObject.put(k, object);
        } catch (JSONException e) {
            PALog.i(TAG, "转换json数据异常" + e.getMessage());
        }
    }

    /**
     * Only JSON objects count. Arrays such as "[1]", plain text and null return false and are
     * stored as strings.
     */
    private static boolean isJson(String str) {
        try {
            if (str != null) {
                new JSONObject(str);
                return true;
            }
        } catch (JSONException e) {

        }
        return false;
    }


    /**
     * 绑定本地回调标识
     */
    public static final int BUND_PAONE_FD_RESULT = 2002;

    //获取到token回调标识
    public static final int GET_TOKEN_BY_CODE_URL_FLAG = 2001;
    //获取到paPayKey回调标识
    public static final int GET_PAPAY_KEY_URL_FLAG = 2003;

    /**
     * Belongs to the 2001 to 2006 callback id range. Values must stay distinct among ids that one
     * handler compares against msg.what.
     */
    public static final int ENCRYPTION_REQUEST_MSG_URL_FLAG = 2004;

    public static final int BOUND_ONEQIANBAO_DISCONNECTED_URL_FLAG = 2005;

    public static final int SEND_TOKEN_CODE_URL_FLAG_V2 = 2006;
    /**
     * 上传监听标识
     */
    public static final int CONTACTS_FLAG = 1112;
    public static final int FACE_FLAG = 4371;

    /**
     * 联网
     */
    // 获取paPayKey
    public final static String GET_PAPAY_KEY_URL = "/pay/queryPaPayKey.do";

    // 通过code获取token接口
    public final static String SEND_TOKEN_CODE_URL_V2 = "/V2/pay/savePayToken.do";

    // 静默登录接口
    public final static String SILENT_REGISTER_AND_LOGIN_URL = "/common/sdkRegister.do";

    // 静默登录后修改MachineId接口
    public final static String CHANGE_MACHINEID_BY_OTPVALIDATE = "/V2/login/changeMachineIdByOtpValidate.do";

    //java加密请求参数
    public final static String ENCRYPTION_REQUEST_MSG_URL = "/V2/business/encryptionRequestMsg.do";

    //获取验证码接口
    public final static String GET_SMS_CHECK_CODE_URL = "/common/getSMSOtp.do";

    /**
     * Paths here are relative and begin with a slash, so they are appended directly to a base URL,
     * the way the upload thread appends its own path to getIpHttpsUrl.
     */
    public final static String COLLECT_DATA = "/connectPa/appDataTransfer.do";

    //统计
    //功能启动
    public static final String SDK_START_UP_EVENT_ID = "00-启动";
    //登录
    public final static String LOGIN_EVENT_ID = "01-登录";
}
