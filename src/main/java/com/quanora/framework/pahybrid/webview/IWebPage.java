package com.quanora.framework.pahybrid.webview;

import android.app.Activity;

import com.quanora.framework.pahybrid.entity.PageJumpInfo;
import com.quanora.framework.pahybrid.entity.WebPageInfo;
import com.quanora.framework.pahybrid.plugin.IPluginFactory;

/**
 * 承载一个BaseWebView的页面
 */
public interface IWebPage {

    Activity getActivity();

    BaseWebView getWebView();

    WebPageInfo getWebInfo();

    IPluginFactory getPluginFactory();

    /**
     * 在新页面中打开
     */
    void openNewPage(PageJumpInfo pageJumpInfo);

    /**
     * 关闭页面
     */
    void close();
}
