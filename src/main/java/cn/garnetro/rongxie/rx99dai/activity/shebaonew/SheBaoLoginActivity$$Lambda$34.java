/*
 * RxJava Action1 that casts each item to a Tencent X5 WebView and passes it, with the activity
 * stored at creation, to SheBaoLoginActivity.loadWebType.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

final class SheBaoLoginActivity$$Lambda$34 implements Action1 {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$34(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Action1 create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$34(sheBaoLoginActivity);
    }

    @Override
    public void call(Object obj) {
        // An item of any other type fails here with a ClassCastException.
        SheBaoLoginActivity.loadWebType(this.activity, (WebView) obj);
    }
}
