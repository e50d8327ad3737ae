/*
 * Wraps HuoquBaogaoActivity.onDialogConfirm as an MdDialogUtils confirm listener. create binds the
 * activity, and onConfirm forwards it together with the clicked View to that static method, so the
 * handler needs no reference of its own.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

final class HuoquBaogaoActivityDialogConfirmListener implements MdDialogUtils.OnDialogConfirmListener {
    private final HuoquBaogaoActivity activity;

    private HuoquBaogaoActivityDialogConfirmListener(HuoquBaogaoActivity activity) {
        this.activity = activity;
    }

    public static MdDialogUtils.OnDialogConfirmListener create(HuoquBaogaoActivity activity) {
        return new HuoquBaogaoActivityDialogConfirmListener(activity);
    }

    @Override
    public void onConfirm(View arg0) {
        HuoquBaogaoActivity.onDialogConfirm(activity, arg0);
    }
}
