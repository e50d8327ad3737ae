package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.view.View;

/**
 * Click listener that hands the clicked view to the activity's access$16900 handler. It keeps the
 * activity reachable while registered.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$12 implements View.OnClickListener {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$12(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static View.OnClickListener lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$12(gongJiJinLoginActivity);
    }

    public void onClick(View view) {
        GongJiJinLoginActivity.access$16900(this.arg$1, view);
    }
}
