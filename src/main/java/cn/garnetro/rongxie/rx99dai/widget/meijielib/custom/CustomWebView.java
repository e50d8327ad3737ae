package cn.garnetro.rongxie.rx99dai.widget.meijielib.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Frame holding one WebView (JavaScript and DOM storage on) that fills it; getWebView gives the
 * WebView to load pages in.
 */
public class CustomWebView extends FrameLayout {
    private final WebView webView;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
