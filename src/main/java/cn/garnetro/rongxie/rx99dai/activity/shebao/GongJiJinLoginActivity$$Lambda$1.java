package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.view.View;

/**
 * Click listener that hands the clicked view to the activity's access$15400 handler. It keeps the
 * activity reachable for as long as it stays registered.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$1 implements View.OnClickListener {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$1(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static View.OnClickListener lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$1(gongJiJinLoginActivity);
    }

    public void onClick(View view) {
        GongJiJinLoginActivity.access$15400(this.arg$1, view);
    }
}
