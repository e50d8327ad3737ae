package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

/**
 * Dialog confirm listener; the clicked View and the captured activity are passed to access$17200
 * each time the user confirms.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$40 implements MdDialogUtils.OnDialogConfirmListener {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$40(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static MdDialogUtils.OnDialogConfirmListener lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$40(gongJiJinDetailActivity);
    }

    @Override
    public void onConfirm(View view) {
        GongJiJinDetailActivity.access$17200(this.arg$1, view);
    }
}
