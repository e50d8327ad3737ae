package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;

import rx.functions.Func1;

/**
 * Func1 mapping each CitySbOrGjjStatusRes through lambda$null$53, bound to the captured activity;
 * its return value becomes the next element.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$11 implements Func1 {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$11(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Func1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$11(gongJiJinDetailActivity);
    }

    @Override
    public Object call(Object obj) {
        return GongJiJinDetailActivity.lambda$null$53(this.arg$1, (CitySbOrGjjStatusRes) obj);
    }
}
