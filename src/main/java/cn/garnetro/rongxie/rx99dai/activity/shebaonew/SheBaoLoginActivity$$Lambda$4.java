/*
 * RxJava Func1 that casts each item to StringBuffer and returns whatever
 * SheBaoLoginActivity.mapClickBuffer returns for it and the stored activity.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import rx.functions.Func1;

final class SheBaoLoginActivity$$Lambda$4 implements Func1 {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$4(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static Func1 create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$4(sheBaoLoginActivity);
    }

    @Override
    public Object call(Object obj) {
        // An item that is not a StringBuffer fails here with a ClassCastException.
        return SheBaoLoginActivity.mapClickBuffer(this.activity, (StringBuffer) obj);
    }
}
