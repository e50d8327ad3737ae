/*
 * Exposes the static lambda$getYangLaoGeRenCount$7 as a Func1 that maps each AesEntity without any
 * captured state.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$10 implements Func1 {

    /**
     * Nothing is captured, so every lambdaFactory$ call returns this one shared instance.
     */
    private static final SheBaoDetailActivity$$Lambda$10 instance = new SheBaoDetailActivity$$Lambda$10();

    private SheBaoDetailActivity$$Lambda$10() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        return SheBaoDetailActivity.lambda$getYangLaoGeRenCount$7((AesEntity) obj);
    }
}
