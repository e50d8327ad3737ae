package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

/**
 * Func1 that passes each AesEntity, with the captured activity, to lambda$initData$23; any other
 * element type fails the cast.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$1 implements Func1 {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$1(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Func1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$1(gongJiJinDetailActivity);
    }

    @Override
    public Object call(Object obj) {
        return GongJiJinDetailActivity.lambda$initData$23(this.arg$1, (AesEntity) obj);
    }
}
