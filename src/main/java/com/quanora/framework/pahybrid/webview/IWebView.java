package com.quanora.framework.pahybrid.webview;

import android.webkit.WebBackForwardList;

import org.json.JSONObject;

/**
 * 框架使用的WebView能力：回调JS、注入插件、历史记录
 */
public interface IWebView {

    void onBack(String callbackId, String state, String jsonStr);

    void callJS(String callbackId, String jsonObj);

    void callJS(String callbackId, String state, String jsonStr);

    void callJS(String callbackId, JSONObject jsonObj);

    void callJS(String callbackId, Object[] obs);

    void callJS(int type, String callbackId, Object[] obs);

    void addPlugins();

    boolean canGoBackOrForward(int steps);

    void goBackOrForward(int steps);

    WebBackForwardList copyBackForwardList();
}
