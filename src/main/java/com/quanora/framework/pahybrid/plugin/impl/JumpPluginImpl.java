/*
 * Turns page navigation requests into PageJumpInfo objects and hands them to WebJumpHelper.
 * forwardToNewPage and forwardInCurPage differ only in the open-with-new-page flag. back can
 * instead finish all activities and destroy the SDK when its param asks for it. loadPage resolves
 * a URL against the hosting activity's "mid" extra and loads it in the current web view. The
 * shorter overloads fill each omitted argument with EMPTY and delegate step by step to the
 * full-argument forms.
 */
package com.quanora.framework.pahybrid.plugin.impl;

import android.text.TextUtils;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.entity.PageJumpInfo;
import com.quanora.framework.pahybrid.plugin.absPlugins.AbsJumpPlugin;
import com.quanora.framework.pahybrid.utils.UrlUtils;
import com.quanora.framework.pahybrid.webview.IWebPage;
import com.quanora.framework.pahybrid.webview.manager.WebJumpHelper;
import com.quanora.framework.pahybrid.webview.manager.WebManager;
import com.quanora.iloanlib.api.SDKExternalAPI;
import com.quanora.iloanlib.platform.utils.ActivityHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpPluginImpl extends AbsJumpPlugin {

    /**
     * Default used for every omitted argument, and also the value back compares param against.
     */
    protected static final String EMPTY = "";

    public JumpPluginImpl(IWebPage webPage) {
        super(webPage);
    }

    /**
     * @param url 相对URL地址
     * @param callback
     */
    public void forwardToNewPage(String url, String callback) {
        // Chain example: forwardToNewPage("a.html", "cb") passes param = "", then title = "", then
        // mid = "", and so ends at the five-argument form with only url and callback set.
        forwardToNewPage(url, EMPTY, callback);
    }

    public void forwardToNewPage(String url, String param, String callback) {
        forwardToNewPage(url, EMPTY, param, callback);
    }

    public void forwardToNewPage(String url, String title, String param, String callback) {
        forwardToNewPage(EMPTY, url, title, param, callback);
    }

    /**
     *
     * @param mid
     *            页面的ID
     * @param url
     *            相对URL地址
     * @param title
     *            打开新的页面的标题
     * @param param
     *            额外自定义的参数
     * @param callback
     *            页面返回时的回调
     */
    @Override
    public void forwardToNewPage(String mid, String url, String title, String param, String callback) {
        PageJumpInfo info = new PageJumpInfo(mid, url);
        info.setTitle(title);
        info.setOnBackCallback(callback);
        info.setExtraData(param);
        // Setting this to true is the only difference from forwardInCurPage, which sets false.
        info.setOpenWithNewPage(true);
        WebJumpHelper.forward(mWebPage, info);
    }

    /**
     * @param url
     *            相对URL地址
     */

    public void forwardInCurPage(String url) {
        // Every step of this chain adds one EMPTY value, so a bare url ends with mid, title, param
        // and callback all set to "".
        forwardInCurPage(url, EMPTY);
    }

    public void forwardInCurPage(String url, String title) {
        forwardInCurPage(EMPTY, url, title);
    }

    public void forwardInCurPage(String mid, String url, String title) {
        forwardInCurPage(mid, url, title, EMPTY);
    }

    public void forwardInCurPage(String mid, String url, String title, String param) {
        forwardInCurPage(mid, url, title, param, EMPTY);
    }

    /**
     *
     * @param mid
     *            页面的ID
     * @param url
     *            相对URL地址
     * @param title
     *            打开新的页面的标题
     * @param param
     *            额外自定义的参数
     * @param callback
     *            页面返回时的回调
     */
    @Override
    public void forwardInCurPage(String mid, String url, String title, String param, String callback) {
        PageJumpInfo info = new PageJumpInfo(mid, url);
        info.setTitle(title);
        info.setOnBackCallback(callback);
        info.setExtraData(param);
        // false makes WebJumpHelper treat this as navigation within the current page instead of a
        // new one.
        info.setOpenWithNewPage(false);
        WebJumpHelper.forward(mWebPage, info);
    }

    /**
     * Leads to back("", url, "", ""), so mid is later taken from the current page's web info when
     * that is available.
     */
    public void back(String url) {
        back(url, EMPTY);
    }

    public void back(String url, String callback) {
        back(url, EMPTY, callback);
    }

    public void back(String url, String param, String callback) {
        back(EMPTY, url, param, callback);
    }

    /**
     *
     * @param mid
     *            页面的ID
     * @param url
     *            相对URL地址
     * @param param
     *            返回时额外的参数,可提供“exitSDK”参数：
     *                  是否关闭sdk, 1 为关闭， 其他为不关闭
     *            以及其他参数：onCloseSDKCallback 关闭SDK时的回调
     * @param callback
     *            页面返回时的回调
     */
    @Override
    public void back(String mid, String url, String param, String callback) {
        // 如果结束整个sdk tag为：exitSDK, 值为 1
        if (param != null && !EMPTY.equals(param)) {
            try {
                // param must be a JSON object. If it isn't, the exception is printed and the
                // ordinary back navigation below still runs. optString turns both 1 and "1" into
                // "1", so either form of exitSDK triggers the shutdown.
                JSONObject paramObj = new JSONObject(param);
                if ("1".equals(paramObj.optString("exitSDK"))) {
                    // onCloseSDKCallback is forwarded as JSON text only when it is a JSON object;
                    // any other form, or absence, sends "".
                    JSONObject onCloseSDKCallbackObj = paramObj.optJSONObject("onCloseSDKCallback");
                    // All activities are finished before the SDK is destroyed, and the return
                    // skips the page-level back entirely.
                    ActivityHolder.getInstance().finishAllActivity();
                    SDKExternalAPI.getInstance().destroySelf(onCloseSDKCallbackObj != null ? onCloseSDKCallbackObj.toString() : "");
                    return;// 关闭所有window，无需在做什么操作
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // An empty or null mid falls back to the mid of the current page's web info, when the page
        // and its info exist.
        if (TextUtils.isEmpty(mid) && mWebPage != null && mWebPage.getWebInfo() != null) {
            mid = mWebPage.getWebInfo().getMid();
        }
        PageJumpInfo info = new PageJumpInfo(mid, url);
        info.setOnBackCallback(callback);
        info.setExtraData(param);

        // This records the URL showing at this moment together with param, before
        // WebJumpHelper.back is issued.
        WebJumpHelper.cacheReferAndData(WebManager.getInstance().getShowingUrl(), param);
        PALog.d("back", "返回的mid=" + mid + "     返回的相对URL：" + url );
        WebJumpHelper.back(info);
    }

    /**
     *  根据当前页面的mid计算相对URL的路径，并在当前WebView中加载。
     */
    @Override
    public void loadPage(String url, String param) {
        // The parent mid comes from the "mid" extra of the hosting activity's intent.
        String parentMid = mWebPage.getActivity().getIntent().getStringExtra("mid");
        // Nothing is loaded when the web view, url or parent mid is missing; otherwise
        // UrlUtils.computePath resolves url against the parent mid.
        if(mWebPage.getWebView() != null && url != null && mWebPage.getActivity() != null && parentMid != null) {
            mWebPage.getWebView().loadUrl(UrlUtils.computePath(parentMid, url));
        }
    }

    @Override
    public String getPluginName() {
        // Fixed name "Jump" for this plugin.
        return "Jump";
    }
}
