/*
 * Action1 bound to one WorkAndIncomeActivity. It passes each emitted Boolean, still boxed, to
 * lambda$loadData$7.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import rx.functions.Action1;

final /* synthetic */ class WorkAndIncomeActivity$$Lambda$7 implements Action1 {
    private final WorkAndIncomeActivity arg$1;

    private WorkAndIncomeActivity$$Lambda$7(WorkAndIncomeActivity workAndIncomeActivity) {
        this.arg$1 = workAndIncomeActivity;
    }

    public static Action1 lambdaFactory$(WorkAndIncomeActivity workAndIncomeActivity) {
        return new WorkAndIncomeActivity$$Lambda$7(workAndIncomeActivity);
    }

    @Override
    public void call(Object obj) {
        // The value is passed as a Boolean object, so a null emission reaches the handler as null;
        // it is not unboxed here.
        WorkAndIncomeActivity.lambda$loadData$7(this.arg$1, (Boolean) obj);
    }
}
