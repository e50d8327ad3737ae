package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

/**
 * Captures no state, so lambdaFactory$ always returns one shared instance for every caller.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$15 implements Func1 {
    private static final GongJiJinDetailActivity$$Lambda$15 instance = new GongJiJinDetailActivity$$Lambda$15();

    private GongJiJinDetailActivity$$Lambda$15() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // Maps an AesEntity through the static lambda$null$49, without any activity reference.
        return GongJiJinDetailActivity.lambda$null$49((AesEntity) obj);
    }
}
