/*
 * Serves page requests that store, read, remove and clear two kinds of string values: key/value
 * data kept through the AppGlobal singleton, and named config entries kept by a WebCacheDao taken
 * from FinanceDBController. Each method logs the request, runs the store operation, then replies
 * by passing a JavaScript callback name to callJS on the page's web view. The two setters reply on
 * both outcomes and add WebViewErrorCode.UNKNOWN on failure. getData, getLocalData and removeData
 * always reply. clearData, removeLocalData, clearLocalData and clearAppointData reply only when
 * the store reports success, so on failure the page gets no reply.
 */
package com.quanora.framework.pahybrid.plugin.impl;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.AppGlobal;
import com.quanora.framework.pahybrid.db.FinanceDBController;
import com.quanora.framework.pahybrid.db.WebCacheDao;
import com.quanora.framework.pahybrid.plugin.absPlugins.AbsDataPstPlugin;
import com.quanora.framework.pahybrid.webview.IWebPage;

import org.json.JSONArray;
import org.json.JSONException;

public class DataPstPluginImpl extends AbsDataPstPlugin {

    private static final String TAG = "DataPstPluginImpl";

    /**
     * Fetched once per plugin instance, when the instance is created, and used by all the
     * local-data methods.
     */
    private final WebCacheDao mWebCacheDao = FinanceDBController.getInstance().getWebCacheDao();

    public DataPstPluginImpl(IWebPage webPage) {
        super(webPage);
    }

    /**
     * 设置键值对相关联的值
     *
     * @param key
     * @param value
     * @param onOkCallback
     */
    @Override
    public void setData(String key, String value, String onOkCallback) {
        PALog.i(TAG, "setData name:" + key + " value:" + value + " callback:" + onOkCallback);
        // When AppGlobal accepts the value, the callback gets an empty result and a null error;
        // when it refuses, the error is "001" (UNKNOWN).
        if (AppGlobal.getInstance().setData(key, value)) {
            mWebPage.getWebView().callJS(onOkCallback, "", null);
        } else {
            mWebPage.getWebView().callJS(onOkCallback, "", WebViewErrorCode.UNKNOWN);
        }
    }

    /**
     * 根据键值key查询对应的value cookie
     *
     * @param key
     * @param onOkCallback
     */
    @Override
    public void getData(String key, String onOkCallback) {
        PALog.i(TAG, "getData name:" + key + " callback:" + onOkCallback);
        // The stored value goes back as it is, through the two-argument callJS, with no error code
        // even when the key is absent.
        String cookie = AppGlobal.getInstance().getData(key);
        mWebPage.getWebView().callJS(onOkCallback, cookie);

    }

    /**
     * 根据键值key删除对应的value cookie
     *
     * @param key
     * @param onOkCallback
     */
    @Override
    public void removeData(String key, String onOkCallback) {
        PALog.i(TAG, "removeData name:" + key + " callback:" + onOkCallback);
        // The outcome of the removal is not checked, so the empty reply below is sent whether or
        // not the key existed.
        AppGlobal.getInstance().removeData(key);
        mWebPage.getWebView().callJS(onOkCallback, "");
    }

    /**
     * 清空cookie列表
     *
     * @param onOkCallback
     */
    @Override
    public void clearData(String onOkCallback) {
        PALog.i(TAG, "clearData callback:" + onOkCallback);
        // The callback runs only when AppGlobal reports the clear succeeded.
        if (AppGlobal.getInstance().clearData()) {
            mWebPage.getWebView().callJS(onOkCallback, "");
        }
    }

    @Override
    public void setLocalData(String name, String value, String onOkCallback) {
        PALog.i(TAG, "setLocalData name:" + name + " value:" + value + " callback:" + onOkCallback);
        // Same reply pattern as setData: an empty result with a null error on success, and "001"
        // when updateConfig returns false.
        if (mWebCacheDao.updateConfig(name, value)) {
            mWebPage.getWebView().callJS(onOkCallback, "", null);
        } else {
            mWebPage.getWebView().callJS(onOkCallback, "", WebViewErrorCode.UNKNOWN);
        }

    }

    @Override
    public void getLocalData(String name, String onOkCallback) {
        PALog.i(TAG, "getLocalData name:" + name + " callback:" + onOkCallback);
        // The value from the cache goes to the callback unchanged, whether or not the name is
        // present.
        String configValue = mWebCacheDao.getConfig(name);
        mWebPage.getWebView().callJS(onOkCallback, configValue);
    }

    @Override
    public void removeLocalData(String name, String onOkCallback) {
        PALog.i(TAG, "removeLocalData name:" + name + " callback:" + onOkCallback);
        // The callback runs only when removeConfig reports success.
        if (mWebCacheDao.removeConfig(name)) {
            mWebPage.getWebView().callJS(onOkCallback, "");
        }
    }

    /**
     * The parameter holds the callback name, not a key. clearAppointData also calls this method
     * when its keep-list is empty.
     */
    @Override
    public void clearLocalData(String name) {
        PALog.i(TAG, "clearLocalData callback:" + name);
        if (mWebCacheDao.clear()) {
            mWebPage.getWebView().callJS(name, "");
        }
    }

    @Override
    public void clearAppointData(String data, String onCallback) {
        PALog.i(TAG, "clearAppointData callback:" + onCallback);
        final JSONArray jsonArray;
        try {
            // Text that does not parse as a JSON array throws JSONException; it is logged and the
            // method ends with no callback.
            jsonArray = new JSONArray(data);
            if (jsonArray == null) {
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PALog.w(TAG, "clearAppointData传入的data不是一个json数组");
            return;
        }
        // An empty array such as "[]" names nothing to keep, so every config entry is cleared and
        // onCallback is replied to, through clearLocalData.
        if (jsonArray.length() == 0) {
            clearLocalData(onCallback);
        } else {
            // Each element is turned into a string with optString, so ["token", 5] becomes the
            // names "token" and "5".
            String[] params = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                params[i] = jsonArray.optString(i);
            }

            // The listed names are kept and all other config entries are removed; the reply goes
            // out only when the DAO reports success.
            if (mWebCacheDao.removeConfigExcept(params)) {
                mWebPage.getWebView().callJS(onCallback, "");
            }
        }
    }

    @Override
    public String getPluginName() {
        // Fixed name "DataPst" for this plugin.
        return "DataPst";
    }
}
