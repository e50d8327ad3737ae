package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Bitmap;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

class GongJiJinDetailActivity$23 implements X5CoreWebView.Listener {
    final GongJiJinDetailActivity activity;
    final String jsplatformType120;

    GongJiJinDetailActivity$23(GongJiJinDetailActivity gongJiJinDetailActivity, String str) {
        this.activity = gongJiJinDetailActivity;
        this.jsplatformType120 = str;
    }

    @Override
    public void onJsAlert(WebView webView, String url, String s1, JsResult jsResult) {
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        Logger.d("-----------------------------新的Listener", new Object[0]);
        // The string must hold at least three "|"-separated parts; fewer throws
        // ArrayIndexOutOfBoundsException at the indexing below.
        String[] split = this.jsplatformType120.split("\\|");
        this.activity.jsStep1 = split[0];
        this.activity.jsStep2 = split[1];
        this.activity.jsStep3 = split[2];
        // Only the first step runs here; jsStep2 and jsStep3 are stored for later use.
        this.activity.hiddenWebView.loadUrl("javascript:" + this.activity.jsStep1);
        // 8 is View.GONE, so the web view keeps working while hidden and takes no layout space.
        this.activity.hiddenWebView.setVisibility(View.GONE);
        // After 5 seconds, load the target page if it has not been loaded yet
        Observable.just(Boolean.valueOf(this.activity.mTypeIsSex)).delay(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                Logger.d("mTypeIsSex--->" + GongJiJinDetailActivity$23.this.activity.mTypeIsSex, new Object[0]);
                // Setting the flag afterwards means targetUrl is loaded here at most once, and not
                // at all if it was already set.
                if (!GongJiJinDetailActivity$23.this.activity.mTypeIsSex) {
                    GongJiJinDetailActivity$23.this.activity.hiddenWebView.loadUrl(GongJiJinDetailActivity$23.this.activity.targetUrl);
                    GongJiJinDetailActivity$23.this.activity.mTypeIsSex = true;
                }
            }
        });
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String s, boolean z) {
    }
}
