/*
 * Dialog confirm listener that captures a WorkAndIncomeActivity and a boolean flag when
 * lambdaFactory$ is called. On confirm it passes both, with the clicked view, to
 * lambda$showForceCardTDialog$8.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

final /* synthetic */ class WorkAndIncomeActivity$$Lambda$8 implements MdDialogUtils.OnDialogConfirmListener {
    private final WorkAndIncomeActivity arg$1;
    /**
     * The flag is fixed when the listener is built. Each dialog keeps the value it was created
     * with, even if the state it came from changes later.
     */
    private final boolean arg$2;

    private WorkAndIncomeActivity$$Lambda$8(WorkAndIncomeActivity workAndIncomeActivity, boolean z) {
        this.arg$1 = workAndIncomeActivity;
        this.arg$2 = z;
    }

    public static MdDialogUtils.OnDialogConfirmListener lambdaFactory$(WorkAndIncomeActivity workAndIncomeActivity, boolean z) {
        return new WorkAndIncomeActivity$$Lambda$8(workAndIncomeActivity, z);
    }

    @Override
    public void onConfirm(View view) {
        WorkAndIncomeActivity.lambda$showForceCardTDialog$8(this.arg$1, this.arg$2, view);
    }
}
