/*
 * RxJava Action1 that passes each item, without casting it, with the stored activity to
 * SheBaoLoginActivity.handleString.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import rx.functions.Action1;

final class SheBaoLoginActivity$$Lambda$7 implements Action1 {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$7(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Action1 create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$7(sheBaoLoginActivity);
    }

    @Override
    public void call(Object obj) {
        // Despite the handler's name, no String cast happens here.
        SheBaoLoginActivity.handleString(this.activity, obj);
    }
}
