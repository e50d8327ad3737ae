package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

/**
 * Dialog confirm callback that hands the confirming view to access$17200. It keeps the activity
 * reachable for as long as the dialog holds it.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$37 implements MdDialogUtils.OnDialogConfirmListener {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$37(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static MdDialogUtils.OnDialogConfirmListener lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$37(gongJiJinLoginActivity);
    }

    @Override
    public void onConfirm(View view) {
        GongJiJinLoginActivity.access$17200(this.arg$1, view);
    }
}
