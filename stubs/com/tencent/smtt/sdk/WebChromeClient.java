// Stand-in for the X5 engine's WebChromeClient: Android's chrome callbacks are handed on to the X5-typed methods.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public boolean onJsAlert(android.webkit.WebView view, String url, String message, final android.webkit.JsResult result) {
        return onJsAlert((WebView) view, url, message, new JsResult() {
            @Override
            public void confirm() {
                result.confirm();
            }

            @Override
            public void cancel() {
                result.cancel();
            }
        });
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        onProgressChanged((WebView) view, newProgress);
    }

    @Override
    public void onReceivedTitle(android.webkit.WebView view, String title) {
        onReceivedTitle((WebView) view, title);
    }
}
