package com.quanora.iloanlib.platform.web;

import android.util.AttributeSet;

import com.quanora.framework.pahybrid.webview.BaseWebView;
import com.quanora.framework.pahybrid.webview.IWebPage;

/**
 * SDK页面使用的WebView基类（返回事件onBack等由BaseWebView发给页面）
 */
public abstract class IloanBaseWebView extends BaseWebView {

    public IloanBaseWebView(IWebPage webPage, AttributeSet attrs) {
        super(webPage, attrs);
    }
}
