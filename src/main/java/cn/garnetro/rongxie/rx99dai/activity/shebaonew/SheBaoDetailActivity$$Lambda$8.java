/*
 * Action1 that passes each emitted String, together with the bound activity, to lambda$null$3.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import rx.functions.Action1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$8 implements Action1 {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$8(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    public static Action1 lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$8(sheBaoDetailActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A non-String item fails the cast with ClassCastException.
        SheBaoDetailActivity.lambda$null$3(this.arg$1, (String) obj);
    }
}
