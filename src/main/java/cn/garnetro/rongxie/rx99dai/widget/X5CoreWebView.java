package cn.garnetro.rongxie.rx99dai.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 WebView with JavaScript and DOM storage on, that reports page starts, finishes, history
 * updates and JavaScript alerts to a Listener.
 */
public class X5CoreWebView extends WebView {

    public interface Listener {
        void onPageStarted(WebView webView, String url, Bitmap favicon);

        void onPageFinished(WebView webView, String url);

        /**
         * The alert is confirmed after this returns, so the page goes on.
         */
        void onJsAlert(WebView webView, String url, String message, JsResult jsResult);

        void onUpdateVisitedHistory(WebView webView, String url, boolean isReload);
    }

    public X5CoreWebView(Context context) {
        this(context, null);
    }

    public X5CoreWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /**
     * @param activity the screen showing the page (the callbacks need nothing of it)
     */
    public void setListener(Activity activity, final Listener listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                listener.onUpdateVisitedHistory(view, url, isReload);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                listener.onJsAlert(view, url, message, result);
                result.confirm();
                return true;
            }
        });
    }
}
