/*
 * Action1 bound to one WorkAndIncomeActivity. It hands each emitted ArrayList, untyped, to
 * lambda$loadData$4 together with the activity.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import java.util.ArrayList;

import rx.functions.Action1;

final /* synthetic */ class WorkAndIncomeActivity$$Lambda$4 implements Action1 {
    private final WorkAndIncomeActivity arg$1;

    private WorkAndIncomeActivity$$Lambda$4(WorkAndIncomeActivity workAndIncomeActivity) {
        this.arg$1 = workAndIncomeActivity;
    }

    public static Action1 lambdaFactory$(WorkAndIncomeActivity workAndIncomeActivity) {
        return new WorkAndIncomeActivity$$Lambda$4(workAndIncomeActivity);
    }

    @Override
    public void call(Object obj) {
        // The raw ArrayList cast checks only the list type; element types are checked only when
        // the handler reads them.
        WorkAndIncomeActivity.lambda$loadData$4(this.arg$1, (ArrayList) obj);
    }
}
