/*
 * Func1 bound to one activity that maps each emitted String through lambda$getSheBaoHtml$5 and
 * returns what that produces.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import rx.functions.Func1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$3 implements Func1 {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$3(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    public static Func1 lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$3(sheBaoDetailActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The cast fails with ClassCastException if the stream emits anything other than a String.
        return SheBaoDetailActivity.lambda$getSheBaoHtml$5(this.arg$1, (String) obj);
    }
}
