/*
 * Sends a view on to activity.targetUrl each time it finishes a different page. The load is
 * delayed by 2 s only when activity.jsUrl contains chengdu.js.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.graphics.Bitmap;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Web view listener that sends the view on to targetUrl after each finished page load other than targetUrl itself.
 */
class SheBaoLoginActivity$7 implements X5CoreWebView.Listener {
    final SheBaoLoginActivity activity;

    SheBaoLoginActivity$7(SheBaoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        Logger.e("soureurl=" + s);
        // Returning when the page is targetUrl itself stops the redirect from looping. Every other
        // finished page, including intermediate redirects, triggers another load.
        if (s != null && s.equals(this.activity.targetUrl)) {
            return;
        }
        if (this.activity.jsUrl.contains("chengdu.js")) {
            // The delayed load runs on the main thread, and bindToLifecycle drops it if the
            // activity's lifecycle ends within the 2 s.
            Observable.just(webView).delay(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.activity.bindToLifecycle()).subscribe(objectWebView -> objectWebView.loadUrl(SheBaoLoginActivity$7.this.activity.targetUrl));
        } else {
            // Without the delay, targetUrl loads at once from inside the finish callback. jsUrl
            // must be non-null at this point, or the contains check throws.
            webView.loadUrl(this.activity.targetUrl);
        }
    }

    @Override
    public void onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String s, boolean b) {
    }
}
