/*
 * Observable source bound to one WorkAndIncomeActivity. Each time the observable is subscribed,
 * the subscriber goes to lambda$loadData$3, which decides what is emitted. A second subscription
 * runs that method again.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import rx.Observable;
import rx.Subscriber;

final /* synthetic */ class WorkAndIncomeActivity$$Lambda$3 implements Observable.OnSubscribe {
    private final WorkAndIncomeActivity arg$1;

    private WorkAndIncomeActivity$$Lambda$3(WorkAndIncomeActivity workAndIncomeActivity) {
        this.arg$1 = workAndIncomeActivity;
    }

    public static Observable.OnSubscribe lambdaFactory$(WorkAndIncomeActivity workAndIncomeActivity) {
        return new WorkAndIncomeActivity$$Lambda$3(workAndIncomeActivity);
    }

    @Override
    public void call(Object obj) {
        WorkAndIncomeActivity.lambda$loadData$3(this.arg$1, (Subscriber) obj);
    }
}
