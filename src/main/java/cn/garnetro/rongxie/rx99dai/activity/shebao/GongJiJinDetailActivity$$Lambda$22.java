package cn.garnetro.rongxie.rx99dai.activity.shebao;

/**
 * Runnable that calls lambda$init_before_login$42 on the captured activity each time it runs; it
 * carries no other state.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$22 implements Runnable {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$22(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Runnable lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$22(gongJiJinDetailActivity);
    }

    @Override
    public void run() {
        GongJiJinDetailActivity.lambda$init_before_login$42(this.arg$1);
    }
}
