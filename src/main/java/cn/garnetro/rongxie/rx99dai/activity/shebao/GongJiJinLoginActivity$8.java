package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.entity.ShebaoDataSourceRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoJsRes;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Subscriber for the data source request. On success it runs the current source's scripts and then
 * starts polling; on error it only flags the failure.
 */
class GongJiJinLoginActivity$8 extends Subscriber {
    final /* synthetic */ GongJiJinLoginActivity activity;

    GongJiJinLoginActivity$8(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.activity = gongJiJinLoginActivity;
    }

    public void onNext(Object obj) {
        handleDataSource((ShebaoDataSourceRes) obj);
    }

    public void onCompleted() {
    }

    public void onError(Throwable th) {
        // The flag is the only trace of the failure kept on the activity. No script is run and
        // polling does not start.
        this.activity.mDataSourceError = true;
        Logger.d("getgongjijintime----------" + th.toString(), new Object[0]);
    }

    public void handleDataSource(ShebaoDataSourceRes shebaoDataSourceRes) {
        String js = shebaoDataSourceRes.getJs();
        // The bar is escaped because split takes a regex. A null script from the response throws
        // NullPointerException before any script runs.
        this.activity.mJsParts = js.split("\\|");
        // mDataSourceIndex must be a valid index into mDataSourceList. The follow-up script runs
        // only inside this callback, so it always runs after the inside script finishes.
        this.activity.mWebView.evaluateJavascript(((ShebaoJsRes.DataSourceBean) this.activity.mDataSourceList.get(this.activity.mDataSourceIndex)).getInside(), new ValueCallback() {
            public void onReceiveValue(Object obj) {
                activity.mWebView.evaluateJavascript(activity.mFollowUpJs, new ValueCallback() {
                    public void onReceiveValue(Object obj) {
                        // Any earlier polling is cancelled before a new one starts. Without this,
                        // calling it repeatedly would stack parallel reload loops on the same
                        // WebView.
                        if (activity.mIntervalSubscription != null) {
                            activity.mIntervalSubscription.unsubscribe();
                        }
                        // reload the polling page every two seconds
                        activity.mIntervalSubscription = Observable.interval(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).timeInterval().subscribe(new Action1() {
                            public void call(Object obj) {
                                Logger.d("--timeInterval----getgongjijintime--------->platformType11Logic", new Object[0]);
                                // Each tick waits another 500 ms, so the first reload comes about
                                // 2.5 s after the follow-up script and later ones about every 2 s.
                                // loadUrl is moved back to the main thread.
                                Observable.just(activity.mWebView).delay(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
                                    public void call(Object obj) {
                                        activity.mWebView.loadUrl(activity.mPollingUrl);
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
