/*
 * Jump plugin named "BusinessJump" that extends the framework's JumpPluginImpl; most of its
 * overrides pass their arguments to the superclass unchanged. forwardModule builds a PageJumpInfo
 * from the module name and URL, attaches a back-callback key and hands it to WebJumpHelper. The
 * five-argument forwardToNewPage and forwardInCurPage substitute the current page's mid when the
 * given one is empty, before delegating.
 */
package com.quanora.iloanlib.platform.plugins.pahybrid;

import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.entity.PageJumpInfo;
import com.quanora.framework.pahybrid.plugin.impl.JumpPluginImpl;
import com.quanora.framework.pahybrid.webview.IWebPage;
import com.quanora.framework.pahybrid.webview.manager.WebJumpHelper;

/**
 * 页面跳转。
 */
public class BusinessJumpPluginImpl extends JumpPluginImpl {

    private static final String TAG = BusinessJumpPluginImpl.class.getSimpleName();

    public BusinessJumpPluginImpl(IWebPage webPage) {
        super(webPage);
    }

    /**
     * 模块跳转。
     * 参数依次为：模块名(mid)、url、返回回调key
     */
    public void forwardModule(String params, String t, String callBackKey) {
        // Logs all three arguments before the jump is started.
        PALog.i(TAG, "forwardModule  moduleName:" + params + " url:" + t + " callBack:" + callBackKey);
        // The third PageJumpInfo argument is fixed to true for every module jump made through this
        // method.
        PageJumpInfo jumpInfo = new PageJumpInfo(params, t, true);
        // Stores callBackKey on the jump info as its on-back callback.
        jumpInfo.setOnBackCallback(callBackKey);
        // The helper receives the current page and the jump info, with null as its third argument.
        WebJumpHelper.forwardModule(mWebPage, jumpInfo, null);
    }

    @Override
    public void forwardToNewPage(String mid, String url) {
        // Passed through unchanged; unlike the five-argument overload, no mid fallback is applied
        // here.
        super.forwardToNewPage(mid, url);
    }

    @Override
    public void forwardToNewPage(String mid, String url, String ohter) {
        super.forwardToNewPage(mid, url, ohter);
    }

    @Override
    public void forwardToNewPage(String mid, String url, String other, String paramsEntity) {
        super.forwardToNewPage(mid, url, other, paramsEntity);
    }

    @Override
    public void forwardToNewPage(String mid, String url, String other, String paramsEntity, String callBackKey) {
        // An empty or null mid falls back to the current page's mid, e.g. forwardToNewPage("",
        // url, other, params, key) delegates with getWebInfo().getMid() in place of "".
        mid = TextUtils.isEmpty(mid) ? mWebPage.getWebInfo().getMid() : mid;
        super.forwardToNewPage(mid, url, other, paramsEntity, callBackKey);
    }

    @Override
    public void forwardInCurPage(String mid) {
        super.forwardInCurPage(mid);
    }

    @Override
    public void forwardInCurPage(String mid, String url) {
        super.forwardInCurPage(mid, url);
    }

    @Override
    public void forwardInCurPage(String mid, String url, String callBackKey) {
        super.forwardInCurPage(mid, url, callBackKey);
    }

    @Override
    public void forwardInCurPage(String mid, String url, String callBackKey, String other) {

        super.forwardInCurPage(mid, url, callBackKey, other);
    }

    @Override
    public void forwardInCurPage(String mid, String url, String callBackKey, String other, String jump_param) {
        // Same fallback as the five-argument forwardToNewPage: an empty mid is replaced by the
        // current page's mid before delegating.
        mid = TextUtils.isEmpty(mid) ? mWebPage.getWebInfo().getMid() : mid;
        super.forwardInCurPage(mid, url, callBackKey, other, jump_param);
    }

    @Override
    public void back(String mid) {
        super.back(mid);
    }

    @Override
    public void back(String mid, String url) {
        super.back(mid, url);
    }

    @Override
    public void back(String mid, String url, String relativeUrl) {
        super.back(mid, url, relativeUrl);
    }

    @Override
    public void back(String mid, String url, String relativeUrl, String param) {
        super.back(mid, url, relativeUrl, param);
    }

    @Override
    public void loadPage(String mid, String url) {
        super.loadPage(mid, url);
    }

    @Override
    public String getPluginName() {
        return "BusinessJump";
    }
}
