/*
 * RxJava Action1 that casts each item to X5CoreWebView and passes it, with the activity stored at
 * creation, to SheBaoLoginActivity.onWebTypeSecond.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import rx.functions.Action1;

final class SheBaoLoginActivity$$Lambda$28 implements Action1 {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$28(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Action1 create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$28(sheBaoLoginActivity);
    }

    @Override
    public void call(Object obj) {
        // An item that is not an X5CoreWebView fails here with a ClassCastException.
        SheBaoLoginActivity.onWebTypeSecond(this.activity, (X5CoreWebView) obj);
    }
}
