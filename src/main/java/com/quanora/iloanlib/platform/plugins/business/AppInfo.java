/*
 * Exposes app facts to web pages as a hybrid plugin named "AppInfo". Each public method gathers a
 * value from a helper (version, login source, or a stored count plus the network type), packs it
 * into a JSONObject and passes the JSON text to the named JavaScript callback through the page's
 * web view. The plugin keeps no state of its own beyond what the base class holds.
 */
package com.quanora.iloanlib.platform.plugins.business;

import android.text.TextUtils;

import com.quanora.framework.basiclibrary.utils.SharedPreferencesUtil;
import com.quanora.iloanlib.platform.activity.BaseWebActivity;
import com.quanora.iloanlib.platform.plugins.pahybrid.BusinessBasePlugin;
import com.quanora.iloanlib.platform.utils.AESUtils;
import com.quanora.iloanlib.platform.utils.CommonUtil;
import com.quanora.iloanlib.platform.utils.DeviceInfoUtils;
import com.quanora.iloanlib.platform.utils.FindMalicAppInfoWork;
import com.quanora.iloanlib.platform.utils.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用信息。
 */
public class AppInfo extends BusinessBasePlugin {
    public AppInfo(BaseWebActivity activity) {
        super(activity);
    }

    @Override
    public String getPluginName() {
        return "AppInfo";
    }

    /**
     * 获取App版本号。
     * <p>
     * 出入参数说明：
     * 《versionNum》    String    App版本号
     */
    public void getVersionInfo(String callBack) {
        String version = CommonUtil.getVersion(mWebPage.getActivity());
        JSONObject object = new JSONObject();
        try {
            object.put("versionNum", version);
            // The callback is inside the try, so if a put throws JSONException the page gets no
            // reply at all.
            mWebPage.getWebView().callJS(callBack, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取App渠道信息。
     * 《sourceType》  String    固定为SDK
     * 《source》      String    APP来源渠道号
     */
    public void getSourceInfo(String callBack) {
        try {
            String source = LoginManager.getInstance().getSource();
            JSONObject object = new JSONObject();
            // sourceType is the fixed text "SDK" whatever source LoginManager returns.
            object.put("sourceType", "SDK");
            object.put("source", source);
            mWebPage.getWebView().callJS(callBack, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取恶意APP数量及网络连接类型。
     * <p>
     * 出入参数说明：
     * 《maliciousAppCnt》  String   恶意APP数量，无记录时为"0"
     * 《connectionType》   String   网络连接类型
     */
    public void getmaliciousAppCnt(String callBack) {
        JSONObject obj = new JSONObject();
        try {
            String connectionType = DeviceInfoUtils.getNetworkType(activity);
            // Reads the count from FindMalicAppInfoWork's preference file and key as a String,
            // defaulting to "0" when no entry exists; the value is decrypted before it is
            // reported.
            String maliciousAppCount = (String) SharedPreferencesUtil.getValue(activity, FindMalicAppInfoWork.UPLOAD_MALICE_INFO, FindMalicAppInfoWork.UPLOAD_NUMBER, "0");
            String decryptCount = AESUtils.decrypt(maliciousAppCount);
            // An empty decrypt result is reported as "0" rather than an empty string.
            obj.put("maliciousAppCnt", TextUtils.isEmpty(decryptCount)?"0":decryptCount);
            obj.put("connectionType", connectionType);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Sending from finally means the page is answered even after a JSONException, possibly
            // with only some of the two keys set.
            mWebPage.getWebView().callJS(callBack, obj.toString());
        }
    }
}
