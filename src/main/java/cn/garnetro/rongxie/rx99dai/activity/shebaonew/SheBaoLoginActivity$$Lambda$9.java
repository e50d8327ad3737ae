/*
 * RxJava Action1 that passes each emitted item, without casting it, to
 * SheBaoLoginActivity.onResultObject along with the activity stored at creation.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import rx.functions.Action1;

final class SheBaoLoginActivity$$Lambda$9 implements Action1 {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$9(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Action1 create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$9(sheBaoLoginActivity);
    }

    @Override
    public void call(Object obj) {
        // The handler receives whatever the stream emits and does any type check itself.
        SheBaoLoginActivity.onResultObject(this.activity, obj);
    }
}
