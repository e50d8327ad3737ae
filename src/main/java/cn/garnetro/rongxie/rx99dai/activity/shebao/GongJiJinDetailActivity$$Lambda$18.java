package cn.garnetro.rongxie.rx99dai.activity.shebao;

/**
 * Runnable that calls access$18900's neighbour access$19100 on the captured activity each time it
 * runs; it carries no other state.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$18 implements Runnable {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$18(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Runnable lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$18(gongJiJinDetailActivity);
    }

    @Override
    public void run() {
        GongJiJinDetailActivity.access$19100(this.arg$1);
    }
}
