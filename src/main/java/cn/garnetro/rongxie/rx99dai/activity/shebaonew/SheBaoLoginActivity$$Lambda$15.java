/*
 * Confirm listener for an MdDialogUtils dialog. It passes the confirming view, with the activity
 * stored at creation, to SheBaoLoginActivity.onRecognizeConfirm.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

final class SheBaoLoginActivity$$Lambda$15 implements MdDialogUtils.OnDialogConfirmListener {
    private final SheBaoLoginActivity activity;

    private SheBaoLoginActivity$$Lambda$15(SheBaoLoginActivity sheBaoLoginActivity) {
        this.activity = sheBaoLoginActivity;
    }

    /**
     * Each call builds a new listener, and that listener keeps the activity referenced for as long
     * as the dialog holds it.
     */
    public static MdDialogUtils.OnDialogConfirmListener create(SheBaoLoginActivity sheBaoLoginActivity) {
        return new SheBaoLoginActivity$$Lambda$15(sheBaoLoginActivity);
    }

    @Override
    public void onConfirm(View view) {
        SheBaoLoginActivity.onRecognizeConfirm(this.activity, view);
    }
}
