package cn.garnetro.rongxie.rx99dai.activity.shebao;

/**
 * Runnable that calls access$19200 on the captured activity each time it runs; it carries no other
 * state.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$19 implements Runnable {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$19(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Runnable lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$19(gongJiJinDetailActivity);
    }

    @Override
    public void run() {
        GongJiJinDetailActivity.access$19200(this.arg$1);
    }
}
