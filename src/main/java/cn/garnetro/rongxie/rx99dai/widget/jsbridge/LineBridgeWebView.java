package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

/**
 * BridgeWebView that also reports page starts, finishes, history updates and JavaScript alerts to
 * a Listener.
 */
public class LineBridgeWebView extends BridgeWebView {

    public interface Listener extends AdvancedWebView.JsAlertLister {
        void onPageFinished(WebView webView, String url);

        void onPageStarted(String url, Bitmap favicon);

        void doUpdateVisitedHistory(WebView webView, String url, boolean isReload);
    }

    public LineBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Activity activity, final Listener listener) {
        setListener(activity, (JsAlertLister) listener);
        setWebViewClient(new BridgeWebViewClient(this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinished(view, url);
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                listener.doUpdateVisitedHistory(view, url, isReload);
            }
        });
    }
}
