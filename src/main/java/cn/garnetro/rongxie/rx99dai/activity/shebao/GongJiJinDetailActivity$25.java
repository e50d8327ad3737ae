package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Bitmap;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Listener that sends whichever page has just finished on to targetUrl after a pause.
 */
class GongJiJinDetailActivity$25 implements X5CoreWebView.Listener {
    final GongJiJinDetailActivity activity;

    GongJiJinDetailActivity$25(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.activity = gongJiJinDetailActivity;
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String s, boolean z) {
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        Logger.e("type9---starturl---" + s);
    }

    @Override
    public void onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
    }

    @Override
    public void onPageFinished(final WebView webView, String s) {
        // Every finished page other than targetUrl itself schedules this. The delay runs off the
        // main thread, so observeOn brings the load back to it.
        if (s != null && s.equals(this.activity.targetUrl)) {
            return;
        }
        Observable.just(webView).delay(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                ((WebView) o).loadUrl(GongJiJinDetailActivity$25.this.activity.targetUrl);
            }
        });
    }
}
