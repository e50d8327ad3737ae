package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * WebViewClient that sends each finished page on to targetUrl after a short pause.
 */
class GongJiJinDetailActivity$9 extends WebViewClient {
    final GongJiJinDetailActivity activity;

    GongJiJinDetailActivity$9(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.activity = gongJiJinDetailActivity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onPageFinished(final WebView webView, String s) {
        super.onPageFinished(webView, s);
        if (s != null && s.equals(activity.targetUrl)) {
            return;
        }
        // Every finished page other than targetUrl itself schedules this. The delay runs off the
        // main thread, so observeOn brings the load back to it.
        Observable.just(webView).delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                webView.loadUrl(activity.targetUrl);
            }
        });
    }
}
