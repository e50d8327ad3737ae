package cn.garnetro.rongxie.rx99dai.widget.meijielib.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets the page of a bound WebView call handlers registered by name:
 * WebViewBridge.callHandler(name, data, callback). The call reaches the handler on the main
 * thread, and the handler's answer is passed to the page's callback. Calls of unregistered names
 * are dropped.
 */
public class WebViewBridge {
    /**
     * Page side, put into each page once it has loaded. It fires WebViewBridgeReady on the
     * document once the bridge can be used.
     */
    static final String BRIDGE_JS = "(function(){if(window.WebViewBridge)return;"
            + "var callbacks={},seq=0;"
            + "window.WebViewBridge={"
            + "callHandler:function(name,data,callback){var id='';if(callback){id='cb'+(++seq);callbacks[id]=callback;}"
            + "AndroidWebViewBridge.callHandler(name,data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);},"
            + "_reply:function(id,data){var f=callbacks[id];delete callbacks[id];if(f)f(data);}};"
            + "document.dispatchEvent(new Event('WebViewBridgeReady'));})();";

    private final BridgeInterface bridgeInterface;
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;

    public WebViewBridge(BridgeInterface bridgeInterface) {
        this.bridgeInterface = bridgeInterface;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void bindWebView(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "AndroidWebViewBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    /**
     * Called by the page (on the JavaScript thread).
     *
     * @param callbackId id of the page's callback, empty when the page gave none
     */
    @JavascriptInterface
    public void callHandler(final String name, final String data, final String callbackId) {
        mainHandler.post(() -> {
            BridgeHandler handler = handlers.get(name);
            if (handler != null) {
                handler.handler(data, response -> reply(callbackId, response), bridgeInterface);
            }
        });
    }

    private void reply(final String callbackId, final String data) {
        if (callbackId.isEmpty()) {
            return;
        }
        mainHandler.post(() -> webView.evaluateJavascript("WebViewBridge._reply(" + JSONObject.quote(callbackId) + ","
                + JSONObject.quote(data) + ")", null));
    }
}
