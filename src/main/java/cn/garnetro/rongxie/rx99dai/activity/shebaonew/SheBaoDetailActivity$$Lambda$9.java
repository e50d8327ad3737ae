/*
 * Action1 that passes any emitted object, uncast, together with the bound activity to
 * lambda$null$4.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import rx.functions.Action1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$9 implements Action1 {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$9(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    public static Action1 lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$9(sheBaoDetailActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // No cast is made here, so items of any type reach the static method.
        SheBaoDetailActivity.lambda$null$4(this.arg$1, obj);
    }
}
