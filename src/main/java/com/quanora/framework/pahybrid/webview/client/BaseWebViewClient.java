/*
 * Watches page loading for a BaseWebView. Each loaded resource is logged and, when the
 * "isCheckFileMD5" config is enabled, passed to ModulesScaner. When a page finishes, the client
 * turns image loading back on and records the finished URL as the showing URL. The URL is stored
 * only if the view belongs to the top page held by WebManager.
 */
package com.quanora.framework.pahybrid.webview.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.PAConfig;
import com.quanora.framework.pahybrid.manager.ModulesScaner;
import com.quanora.framework.pahybrid.webview.BaseWebView;
import com.quanora.framework.pahybrid.webview.IWebPage;
import com.quanora.framework.pahybrid.webview.manager.WebManager;

public class BaseWebViewClient extends WebViewClient {

    /**
     * log
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 无网络
     */
    public static final String NO_WIFI_HTML = "file:///android_asset/noWifi.html";

    /**
     * 容器
     */
    protected BaseWebView baseWebView;

    public BaseWebViewClient(BaseWebView baseWebView) {
        super();
        this.baseWebView = baseWebView;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        PALog.d("BaseWebViewClient", "URL---->" + url);
        super.onLoadResource(view, url);
        // The config value is compared ignoring case, so "TRUE" also enables the check. A missing
        // or any other value skips it.
        if ("true".equalsIgnoreCase(PAConfig.getConfig("isCheckFileMD5"))) {
            ModulesScaner.getInstance().onLoadResource(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Errors are only logged; no error page is loaded here.
        PALog.d("onReceivedError", "errorCode " + errorCode + "description " + description + "failingUrl " + failingUrl);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // If automatic image loading was switched off earlier, it is switched back on once the
        // page has finished.
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        updateCurShowingUrl(view, url);
    }

    /**
     * 更新正在展示的url
     *
     * @param view
     * @param url
     */
    private void updateCurShowingUrl(WebView view, String url) {
        boolean isMatch = false;
        /***npe 加保护***/
        IWebPage webPage = WebManager.getInstance().getTopWebPage();
        // A URL finishing in a WebView other than the top page's is ignored, and a missing top
        // page is guarded against.
        if (webPage != null && webPage.getWebView() == view) isMatch = true;

        if (isMatch) {
            webPage.getWebInfo().setUrlShowing(url);
        }

    }

}
