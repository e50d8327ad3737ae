/*
 * Wraps ZhengxinBaogaoActivity.onDialogConfirm as an MdDialogUtils confirm listener. create binds
 * the activity, and each onConfirm forwards that activity and the clicked View to the static
 * handler, so the handler needs no reference of its own.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

final class ZhengxinBaogaoActivityDialogConfirmListener implements MdDialogUtils.OnDialogConfirmListener {
    private final ZhengxinBaogaoActivity activity;

    private ZhengxinBaogaoActivityDialogConfirmListener(ZhengxinBaogaoActivity activity) {
        this.activity = activity;
    }

    public static MdDialogUtils.OnDialogConfirmListener create(
            ZhengxinBaogaoActivity activity) {
        return new ZhengxinBaogaoActivityDialogConfirmListener(activity);
    }

    @Override
    public void onConfirm(View arg0) {
        ZhengxinBaogaoActivity.onDialogConfirm(activity, arg0);
    }
}
