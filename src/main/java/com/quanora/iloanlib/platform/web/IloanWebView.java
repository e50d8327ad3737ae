package com.quanora.iloanlib.platform.web;

import com.quanora.iloanlib.platform.activity.BaseWebActivity;

/**
 * SDK网页页面（BaseWebActivity）中的WebView
 */
public class IloanWebView extends IloanBaseWebView {

    public IloanWebView(BaseWebActivity activity) {
        super(activity, null);
    }
}
