package com.quanora.framework.pahybrid.plugin.absPlugins;

import android.webkit.JavascriptInterface;

import com.quanora.framework.pahybrid.webview.IWebPage;

public abstract class AbsJumpPlugin extends AbsBasePlugin {

    public AbsJumpPlugin(IWebPage webPage) {
        super(webPage);
    }

    /**
     * @param mid                页面的ID
     * @param url                页面的URL
     * @param title              打开新的页面时的标题
     * @param param              额外自定义的参数
     * @param onBackCallback     页面返回时的回调
     */
    @JavascriptInterface
    public abstract void forwardToNewPage(String mid, String url, String title, String param, String onBackCallback);


    /**
     * @param mid                页面的ID
     * @param  url               相对URL地址
     * @param  title             打开的新页面的显示标题
     * @param  param             额外自定义的参数
     * @param  onBackCallback    页面返回时回调
     */
    @JavascriptInterface
    public abstract void forwardInCurPage(String mid, String url, String title, String param, String onBackCallback);


    /**
     * @brief                     返回到指定的页面
     * @param mid                页面的ID
     * @param url                相对URL地址
     * @param param              返回时额外的参数（可包含exitSDK及onCloseSDKCallback）
     * @param onBackCallback     页面返回时的回调
     */
    @JavascriptInterface
    public abstract void back(String mid, String url, String param, String onBackCallback);


    /**
     * 在当前WEB容器中打开页面的url
     *
     * @param url
     * @param param
     */
    @JavascriptInterface
    public abstract void loadPage(String url, String param);
}
