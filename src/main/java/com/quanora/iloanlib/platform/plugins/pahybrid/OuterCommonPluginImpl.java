/*
 * Plugin named "OuterCommon" offering page-facing utilities: a loading dialog, TCAgent event
 * tracking, a callback with a device string and loading a relative page URL in the current web
 * view. It keeps the page and its Activity from construction, and loadingBegin and TDOnEvent
 * return early when CommonUtil.isFinish reports the activity done. The loadingBegin overloads
 * funnel into the three-argument form, which defaults the message to "" and the dialog to
 * non-cancelable.
 */
package com.quanora.iloanlib.platform.plugins.pahybrid;

import android.app.Activity;
import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.plugin.absPlugins.AbsBasePlugin;
import com.quanora.framework.pahybrid.utils.UrlUtils;
import com.quanora.framework.pahybrid.webview.IWebPage;
import com.quanora.iloanlib.platform.utils.CommonUtil;
import com.quanora.iloanlib.platform.utils.CustomDialogFactory;
import com.quanora.iloanlib.platform.utils.DeviceInfoUtils;
import com.tendcloud.tenddata.skyeye.TCAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OuterCommonPluginImpl extends AbsBasePlugin {
    private static final String TAG = OuterCommonPluginImpl.class.getSimpleName();

    private Activity activity;
    private IWebPage webPage;

    public OuterCommonPluginImpl(IWebPage mWebPage) {
        super(mWebPage);
        this.webPage = mWebPage;
        // Captured once at construction and used by loadingBegin, TDOnEvent and getTalkingDataMsg.
        activity = mWebPage.getActivity();
    }

    public void loadingBegin() {
        loadingBegin(null, false);
    }

    public void loadingBegin(final String msg) {
        loadingBegin(msg, false);
    }

    public void loadingBegin(final String msg, final boolean cancelable) {
        if (CommonUtil.isFinish(activity)) {
            return;
        }

        // Android views must be shown on the UI thread, so the dialog is posted there rather than
        // created on the calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomDialogFactory.showProcessDialog(activity, msg == null ? "" : msg, cancelable);
            }
        });
    }

    public void TDOnEvent(String eventId, String eventLable, String jsonData) {
        if (CommonUtil.isFinish(activity)) {
            return;
        }

        try {
            PALog.i(TAG, "埋点 eventId=" + eventId + ", eventLable=" + eventLable + ", jsonData=" + jsonData);
            // The event is sent only with a non-empty eventId; both other arguments empty gives
            // onEvent(id), a label alone gives onEvent(id, label), and any jsonData gives the
            // four-argument form even when the label is empty.
            if (!TextUtils.isEmpty(eventId)) {
                if (TextUtils.isEmpty(eventLable) && TextUtils.isEmpty(jsonData)) {
                    TCAgent.onEvent(activity, eventId);
                } else if (!TextUtils.isEmpty(eventLable) && TextUtils.isEmpty(jsonData)) {
                    TCAgent.onEvent(activity, eventId, eventLable);
                } else if (!TextUtils.isEmpty(jsonData)) {
                    // Invalid jsonData throws JSONException here, so the event is not sent and the
                    // exception is only printed.
                    JSONObject jsonObject = new JSONObject(jsonData);
                    Iterator<String> iterator = jsonObject.keys();
                    Map<String, Object> jsonMapData = new HashMap<>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Copies each top-level key into the map, leaving nested objects or arrays
                        // as org.json values; e.g. {"a":1} becomes a map with a -> 1.
                        jsonMapData.put(key, jsonObject.get(key));
                    }
                    TCAgent.onEvent(activity, eventId, eventLable, jsonMapData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getTalkingDataMsg(String callback) {
        String talkData = DeviceInfoUtils.getMerReserved(activity.getApplicationContext());
        // The string from getMerReserved is passed to callJS as-is, not wrapped in a JSON object.
        mWebPage.getWebView().callJS(callback, talkData);
    }

    /**
     * 在当前页加载相对于当前模块的页面。
     */
    public void loadPage(String markUrl, String data) {
        String mid = mWebPage.getActivity().getIntent().getStringExtra("mid");
        // The mid comes from the Activity's launch Intent extra "mid"; if it, the web view or
        // markUrl is null, the call does nothing.
        if (null != mWebPage.getWebView() && null != markUrl
                && null != mWebPage.getActivity() && null != mid) {
            //添加前缀，加载完整路径
            markUrl = UrlUtils.computePath(mid, markUrl);
            // markUrl has first been turned into a full path by UrlUtils.computePath with the
            // module mid, then it is loaded in this page's own web view.
            mWebPage.getWebView().loadUrl(markUrl);
        }
    }

    @Override
    public String getPluginName() {
        return "OuterCommon";
    }
}
