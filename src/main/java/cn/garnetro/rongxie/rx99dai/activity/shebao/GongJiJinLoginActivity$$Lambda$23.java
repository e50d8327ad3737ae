package cn.garnetro.rongxie.rx99dai.activity.shebao;

/**
 * Runnable that calls access$19300 on the activity. It runs on whichever thread the runnable is
 * posted to.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$23 implements Runnable {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$23(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static Runnable lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$23(gongJiJinLoginActivity);
    }

    public void run() {
        GongJiJinLoginActivity.access$19300(this.arg$1);
    }
}
