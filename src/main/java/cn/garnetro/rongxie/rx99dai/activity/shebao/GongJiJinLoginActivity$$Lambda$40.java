package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

/**
 * Dialog confirm callback that hands the confirming view to access$15800. It keeps the activity
 * reachable for as long as the dialog holds it.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$40 implements MdDialogUtils.OnDialogConfirmListener {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$40(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static MdDialogUtils.OnDialogConfirmListener lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$40(gongJiJinLoginActivity);
    }

    @Override
    public void onConfirm(View view) {
        GongJiJinLoginActivity.access$15800(this.arg$1, view);
    }
}
