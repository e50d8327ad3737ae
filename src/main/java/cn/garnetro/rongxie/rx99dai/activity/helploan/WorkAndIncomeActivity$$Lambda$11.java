/*
 * Dialog confirm listener tied to one WorkAndIncomeActivity. On confirm it passes that activity
 * and the clicked view to lambda$onIncomeModified$5. lambdaFactory$ builds a new listener on each
 * call.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

final /* synthetic */ class WorkAndIncomeActivity$$Lambda$11 implements MdDialogUtils.OnDialogConfirmListener {
    /**
     * The listener holds this activity reference for as long as the dialog keeps the listener.
     */
    private final WorkAndIncomeActivity arg$1;

    private WorkAndIncomeActivity$$Lambda$11(WorkAndIncomeActivity workAndIncomeActivity) {
        this.arg$1 = workAndIncomeActivity;
    }

    public static MdDialogUtils.OnDialogConfirmListener lambdaFactory$(WorkAndIncomeActivity workAndIncomeActivity) {
        return new WorkAndIncomeActivity$$Lambda$11(workAndIncomeActivity);
    }

    @Override
    public void onConfirm(View view) {
        WorkAndIncomeActivity.lambda$onIncomeModified$5(this.arg$1, view);
    }
}
