/*
 * Action1 bound to one WorkAndIncomeActivity. It takes each emitted UserInfoEntity.RowsBean and
 * hands it, with the activity, to lambda$loadData$2.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;

import rx.functions.Action1;

final /* synthetic */ class WorkAndIncomeActivity$$Lambda$2 implements Action1 {
    private final WorkAndIncomeActivity arg$1;

    private WorkAndIncomeActivity$$Lambda$2(WorkAndIncomeActivity workAndIncomeActivity) {
        this.arg$1 = workAndIncomeActivity;
    }

    public static Action1 lambdaFactory$(WorkAndIncomeActivity workAndIncomeActivity) {
        return new WorkAndIncomeActivity$$Lambda$2(workAndIncomeActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a RowsBean.
        WorkAndIncomeActivity.lambda$loadData$2(this.arg$1, (UserInfoEntity.RowsBean) obj);
    }
}
