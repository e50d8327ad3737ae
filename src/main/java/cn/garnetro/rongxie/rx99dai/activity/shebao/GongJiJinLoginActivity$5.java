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

/**
 * Listener that, on each finished page, splits data into three script parts, runs the first in the
 * background view, and later loads the target page once.
 */
class GongJiJinLoginActivity$5 implements X5CoreWebView.Listener {
    final /* synthetic */ GongJiJinLoginActivity activity;
    final /* synthetic */ String data;

    GongJiJinLoginActivity$5(GongJiJinLoginActivity gongJiJinLoginActivity, String str) {
        this.activity = gongJiJinLoginActivity;
        this.data = str;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    }

    @Override
    public void onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String str, boolean z) {
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Logger.d("-----------------------------新的Listener", new Object[0]);
        // The bar is escaped because split takes a regex. Data needs at least two bars. For
        // example "a|b|c" gives three parts, while "a|b" throws ArrayIndexOutOfBoundsException on
        // split[2]. Parts after the third are ignored.
        String[] split = this.data.split("\\|");
        this.activity.mFirstJsPart = split[0];
        this.activity.mSecondJsPart = split[1];
        this.activity.mThirdJsPart = split[2];
        this.activity.mBackgroundWebView.loadUrl("javascript:" + this.activity.mFirstJsPart);
        // 8 is View.GONE, so the background view keeps running scripts without taking any layout
        // space.
        this.activity.mBackgroundWebView.setVisibility(View.GONE);
        // The emitted Boolean is never used. mTypeIsSex is read again after five seconds, and
        // setting it to true means only the first page finish to reach this point loads
        // mTargetUrl.
        Observable.just(Boolean.valueOf(this.activity.mTypeIsSex)).delay(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            public void call(Object obj) {
                Logger.d("mTypeIsSex--->" + activity.mTypeIsSex, new Object[0]);
                if (!activity.mTypeIsSex) {
                    activity.mBackgroundWebView.loadUrl(activity.mTargetUrl);
                    activity.mTypeIsSex = true;
                }
            }
        });
    }
}
