/*
 * Adapts lambda$chooseDialog$17 to MdDialogUtils' confirm listener. Pressing confirm in that
 * dialog calls it with the bound activity and the clicked view.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$20 implements MdDialogUtils.OnDialogConfirmListener {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$20(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    /**
     * Each call returns a new listener holding the given activity.
     */
    public static MdDialogUtils.OnDialogConfirmListener lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$20(sheBaoDetailActivity);
    }

    @Override // cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils.OnDialogConfirmListener
    public void onConfirm(View view) {
        SheBaoDetailActivity.lambda$chooseDialog$17(this.arg$1, view);
    }
}
