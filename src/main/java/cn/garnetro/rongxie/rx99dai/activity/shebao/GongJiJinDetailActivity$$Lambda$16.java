package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

/**
 * Captures no state, so lambdaFactory$ always returns one shared instance for every caller.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$16 implements Func1 {
    private static final GongJiJinDetailActivity$$Lambda$16 instance = new GongJiJinDetailActivity$$Lambda$16();

    private GongJiJinDetailActivity$$Lambda$16() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Maps an AesEntity through the static lambda$null$50, without any activity reference.
        return GongJiJinDetailActivity.lambda$null$50((AesEntity) obj);
    }
}
