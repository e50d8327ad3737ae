/*
 * Wraps lambda$getSheBaoHtml$3 as an RxJava Func1 bound to one activity, so a pipeline can map
 * each AesEntity through it.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$1 implements Func1 {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$1(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    public static Func1 lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$1(sheBaoDetailActivity);
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything but an AesEntity.
        return SheBaoDetailActivity.lambda$getSheBaoHtml$3(this.arg$1, (AesEntity) obj);
    }
}
