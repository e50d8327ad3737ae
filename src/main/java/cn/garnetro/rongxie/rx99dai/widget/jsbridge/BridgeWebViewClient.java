package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Puts the page side of the bridge into every page once it has loaded. Screens that subclass it
 * call super.onPageFinished.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BridgeWebView.BRIDGE_JS, null);
    }
}
