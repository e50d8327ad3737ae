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
 * Web view listener that sends the view on to targetUrl after each finished load of another page.
 */
class SheBaoLoginActivity$20 implements X5CoreWebView.Listener {
    final SheBaoLoginActivity activity;

    SheBaoLoginActivity$20(SheBaoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        Logger.e("type9---starturl---" + s);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // Loads targetUrl 1.5 s later on the main thread; bindToLifecycle drops the pending load
        // if the activity's lifecycle ends first. Every finished page other than targetUrl schedules this again.
        if (s != null && s.equals(this.activity.targetUrl)) {
            return;
        }
        Observable.just(webView).delay(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.activity.bindToLifecycle()).subscribe(objectWebView -> objectWebView.loadUrl(SheBaoLoginActivity$20.this.activity.targetUrl));
    }

    @Override
    public void onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String s, boolean b) {
    }
}
