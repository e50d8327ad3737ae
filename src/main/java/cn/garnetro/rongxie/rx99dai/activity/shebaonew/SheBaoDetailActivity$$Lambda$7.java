/*
 * Func1 bound to one activity that maps each emitted CitySbOrGjjStatusRes through
 * lambda$getCitySbOrGjjStatus$1.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;

import rx.functions.Func1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$7 implements Func1 {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$7(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    public static Func1 lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$7(sheBaoDetailActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Returns whatever the static method produces. A stream item of another type fails the
        // cast.
        return SheBaoDetailActivity.lambda$getCitySbOrGjjStatus$1(this.arg$1, (CitySbOrGjjStatusRes) obj);
    }
}
