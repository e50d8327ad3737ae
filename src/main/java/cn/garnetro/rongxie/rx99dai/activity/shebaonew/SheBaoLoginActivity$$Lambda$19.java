/*
 * Stateless RxJava Action1 that casts each item to a WebView and passes it to
 * SheBaoLoginActivity.releaseWebView.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

final class SheBaoLoginActivity$$Lambda$19 implements Action1 {
    /**
     * Nothing is stored, so a single shared instance is enough and create always returns it.
     */
    private static final SheBaoLoginActivity$$Lambda$19 instance = new SheBaoLoginActivity$$Lambda$19();

    private SheBaoLoginActivity$$Lambda$19() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        SheBaoLoginActivity.releaseWebView((WebView) obj);
    }
}
