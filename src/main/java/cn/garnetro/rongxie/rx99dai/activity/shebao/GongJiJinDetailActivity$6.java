package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.entity.ShebaoDataSourceRes;
import cn.garnetro.rongxie.rx99dai.entity.UserSheBaoStatusRes;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.TimeInterval;

/**
 * Receives the data-source script, runs the inside and follow-up scripts in the main web view,
 * then starts polling pollUrl.
 */
class GongJiJinDetailActivity$6 extends Subscriber<ShebaoDataSourceRes> {
    final GongJiJinDetailActivity activity;

    GongJiJinDetailActivity$6(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.activity = gongJiJinDetailActivity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // The flag is the only trace of a failed fetch; no retry is made here.
        this.activity.loadFailed = true;
        Logger.d("getgongjijintime----------" + e.toString(), new Object[0]);
    }

    @Override
    public void onNext(ShebaoDataSourceRes dataSourceEntity) {
        String it = dataSourceEntity.getJs();
        // The script is stored split on "|"; an empty string yields a single empty element.
        this.activity.dataSourceJs = it.split("\\|");
        // dataSourceIndex must be a valid position in dataSources, or get() throws.
        this.activity.mainWebView.evaluateJavascript(((UserSheBaoStatusRes.DataSourceBean) this.activity.dataSources.get(this.activity.dataSourceIndex)).getInside(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // Running afterInsideJs from inside the first callback ensures it starts only
                // after the inside script has returned.
                activity.mainWebView.evaluateJavascript(activity.afterInsideJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (activity.pollSubscription != null) {
                            activity.pollSubscription = null;
                        }
                        // Reload the page every 2 seconds
                        activity.pollSubscription = Observable.interval(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).timeInterval().subscribe(new Action1<TimeInterval<Long>>() {
                            @Override
                            public void call(TimeInterval<Long> LongTimeInterval) {
                                Logger.d("--timeInterval----getgongjijintime--------->platformType11Logic", new Object[0]);
                                // Each tick waits a further 500 ms before reloading, so reloads
                                // fall 2 s apart, each offset by 0.5 s.
                                Observable.just(activity.mainWebView).delay(500, TimeUnit.MILLISECONDS).subscribe(new Action1<WebView>() {
                                    @Override
                                    public void call(WebView webView) {
                                        activity.mainWebView.loadUrl(activity.pollUrl);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }
}
