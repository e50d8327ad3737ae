package cn.garnetro.rongxie.rx99dai.activity.shebao;

/**
 * Runnable that calls access$18300 on the activity. It runs on whichever thread the runnable is
 * posted to.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$21 implements Runnable {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$21(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static Runnable lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$21(gongJiJinLoginActivity);
    }

    public void run() {
        GongJiJinLoginActivity.access$18300(this.arg$1);
    }
}
