package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Func1;

/**
 * Func1 mapping each String through lambda$null$52 with the captured activity; its return value
 * becomes the next element.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$9 implements Func1 {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$9(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Func1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$9(gongJiJinDetailActivity);
    }

    @Override
    public Object call(Object obj) {
        return GongJiJinDetailActivity.lambda$null$52(this.arg$1, (String) obj);
    }
}
