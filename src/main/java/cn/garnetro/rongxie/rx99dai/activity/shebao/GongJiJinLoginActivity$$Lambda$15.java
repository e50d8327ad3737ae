package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

/**
 * Holds no captured state, so lambdaFactory$ returns one shared instance. Each AesEntity is mapped
 * through access$17300.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$15 implements Func1 {
    private static final GongJiJinLoginActivity$$Lambda$15 instance = new GongJiJinLoginActivity$$Lambda$15();

    private GongJiJinLoginActivity$$Lambda$15() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return GongJiJinLoginActivity.access$17300((AesEntity) obj);
    }
}
