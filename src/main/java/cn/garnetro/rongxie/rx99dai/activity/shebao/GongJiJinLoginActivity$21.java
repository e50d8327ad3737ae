package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Web client that reloads the activity's target page once any page finishes loading.
 */
class GongJiJinLoginActivity$21 extends WebViewClient {
    final /* synthetic */ GongJiJinLoginActivity activity;

    GongJiJinLoginActivity$21(GongJiJinLoginActivity gongJiJinLoginActivity) {
        super();
        this.activity = gongJiJinLoginActivity;
    }

    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    public void onPageFinished(WebView webView,String url) {
        super.onPageFinished(webView,url);
        if (TextUtils.equals(url, activity.mTargetUrl)) {
            return;
        }
        // The 500 ms delay runs off the main thread, but loadUrl must run on the WebView's own
        // main thread. mTargetUrl is read when the delay ends, not when the page finished.
        Observable.just(webView).delay(500, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public void call(Object o) {
                webView.loadUrl(activity.mTargetUrl);
            }
        });
    }
}
