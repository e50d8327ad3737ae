/*
 * X5 ValueCallback that casts the value it receives to String and passes it, with the activity
 * stored at creation, to SheBaoLoginActivity.onFYResultUrl.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.ValueCallback;

final class SheBaoLoginActivity$$Lambda$13 implements ValueCallback {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$13(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    public static ValueCallback create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$13(sheBaoLoginActivity);
    }

    @Override
    public void onReceiveValue(Object obj) {
        // A null value passes the cast and reaches the handler as null.
        SheBaoLoginActivity.onFYResultUrl(this.activity, (String) obj);
    }
}
