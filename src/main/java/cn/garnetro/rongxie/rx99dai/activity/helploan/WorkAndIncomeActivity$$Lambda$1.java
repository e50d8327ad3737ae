/*
 * Func1 that maps each AesEntity.RowsBean to the result of
 * WorkAndIncomeActivity.lambda$getMonthsData$1. It captures no state.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

final /* synthetic */ class WorkAndIncomeActivity$$Lambda$1 implements Func1 {
    /**
     * A single shared instance is enough because nothing is captured, and lambdaFactory$ always
     * returns it.
     */
    private static final WorkAndIncomeActivity$$Lambda$1 instance = new WorkAndIncomeActivity$$Lambda$1();

    private WorkAndIncomeActivity$$Lambda$1() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return WorkAndIncomeActivity.lambda$getMonthsData$1((AesEntity.RowsBean) obj);
    }
}
