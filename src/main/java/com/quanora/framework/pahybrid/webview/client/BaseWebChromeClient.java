/*
 * Routes JavaScript prompt calls from the page to native code. onJsPrompt checks the default value
 * first and the message second. A default value starting with "pahybridkit" goes through
 * handleLoadResource. That method either registers dynamic plugins or forwards the URL to Bridge.
 * A message starting with "call" goes to the held InvokeNativeForCallProtocol instance, whose
 * plugin table is filled through addJavascriptInterfaceSafe. Any other prompt falls through to the
 * default WebChromeClient behaviour.
 */
package com.quanora.framework.pahybrid.webview.client;

import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.quanora.framework.basiclibrary.log.PALog;
import com.quanora.framework.pahybrid.bridge.Bridge;
import com.quanora.framework.pahybrid.plugin.IPlugin;
import com.quanora.framework.pahybrid.utils.ParamDecoder;
import com.quanora.framework.pahybrid.utils.UrlParse;
import com.quanora.framework.pahybrid.webview.BaseWebView;

import java.util.Map;

public class BaseWebChromeClient extends WebChromeClient {

    private final String TAG = BaseWebChromeClient.class.getName();
    private BaseWebView baseWebView;

    public BaseWebChromeClient(BaseWebView baseWebView) {
        this.baseWebView = baseWebView;
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                         WebStorage.QuotaUpdater quotaUpdater) {
        // Grants twice the size the cache asked for; for example a 5 MB request sets a 10 MB
        // quota.
        quotaUpdater.updateQuota(requiredStorage * 2);
    }

    /**
     * This one instance holds the plugin table. Plugins registered through
     * addJavascriptInterfaceSafe are found by the callNative calls made from onJsPrompt only
     * because both use this same object.
     */
    private InvokeNativeForCallProtocol invokeNativeForCallProtocol = InvokeNativeForCallProtocol.getInstance();

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        boolean re;
        PALog.i(TAG, "h5调用native的onJsPrompt方法， 传入的url是:" + url + " 传入的message是:"
                + message);
        // The default value is checked before the message, so a prompt that matches both prefixes
        // is treated as a pahybridkit URL.
        if (isCustomProtocol(defaultValue)) {
            handleLoadResource(defaultValue);
            re = true;
            // The prompt is confirmed with no value, and the return value of handleLoadResource is
            // ignored.
            result.confirm();
        } else if (isCallProtocol(message)) {
            String res = invokeNativeForCallProtocol.callNative(view, message);
            re = true;
            result.confirm(res);
        } else {
            re = super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return re;
    }

    /**
     * Returns true only when the URL's protocol is not standard and its decoded protocol type is
     * exactly "pahybridkit"; every other URL returns false.
     */
    public boolean handleLoadResource(String url) {
        boolean isNormalUrl = false;

        String protocol = UrlParse.getProtocol(url);
        if (!UrlParse.isStandardProtocol(protocol)) {
            // 1、分析参数
            Map<String, String> paramsMap = ParamDecoder
                    .decodeUrl(url);
            String protocolType = paramsMap
                    .get(ParamDecoder.PROTOCOL_TYPE);
            // An unknown protocol type is only logged, and the method returns false.
            if (!"pahybridkit".equals(protocolType)) {
                PALog.d(TAG,
                        "This protocol is not support.---->"
                                + protocolType);
            } else {
                // 2、调用native方法
                if ("event.domEvent".equals(paramsMap
                        .get(ParamDecoder.PLUGIN_NAME))
                        && "onPAHybridKitJSReady".equals(paramsMap
                        .get(ParamDecoder.FUNCTION_NAME))) {
                    // js加载完毕后再注册接口, sdk这边才可register接口
                    //添加动态扫描插件
                    baseWebView.addDynamicPlugins();
                } else {
                    // Every pahybridkit call except the JS-ready event is forwarded to Bridge for
                    // this client's web view.
                    jsCallNative(baseWebView, url);
                }
                isNormalUrl = true;
            }
        }
        return isNormalUrl;
    }

    /**
     * js调用本地方法
     */
    public void jsCallNative(BaseWebView webList, String url) {
        Bridge.getInstance().jsCallNative(webList, url);
    }

    /**
     * 注册插件，供call://协议调用
     */
    public void addJavascriptInterfaceSafe(IPlugin object, String name) {
        invokeNativeForCallProtocol.addJavascriptInterfaceSafe(object, name);
    }

    private boolean isCustomProtocol(String url) {
        boolean isCustomProtocol = false;
        if (TextUtils.isEmpty(url)) {
            isCustomProtocol = false;
        } else {
            // An empty or null value never counts as a pahybridkit URL.
            isCustomProtocol = url.startsWith("pahybridkit");
        }

        return isCustomProtocol;
    }

    private boolean isCallProtocol(String message) {
        boolean isCallProtocol = false;
        if (TextUtils.isEmpty(message)) {
            isCallProtocol = false;
        } else {
            isCallProtocol = message.startsWith("call");
        }
        return isCallProtocol;
    }

}
