/*
 * RxJava Action1 that casts each item to String and passes it, with the activity stored at
 * creation, to SheBaoLoginActivity.onObserverString.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import rx.functions.Action1;

final class SheBaoLoginActivity$$Lambda$5 implements Action1 {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$5(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Action1 create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$5(sheBaoLoginActivity);
    }

    @Override
    public void call(Object obj) {
        // A null item passes the cast and reaches the handler as null.
        SheBaoLoginActivity.onObserverString(this.activity, (String) obj);
    }
}
