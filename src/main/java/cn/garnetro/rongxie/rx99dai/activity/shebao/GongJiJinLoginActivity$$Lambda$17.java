package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

/**
 * Holds no captured state, so lambdaFactory$ returns one shared instance. Each AesEntity is mapped
 * through access$17500.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$17 implements Func1 {
    private static final GongJiJinLoginActivity$$Lambda$17 instance = new GongJiJinLoginActivity$$Lambda$17();

    private GongJiJinLoginActivity$$Lambda$17() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return GongJiJinLoginActivity.access$17500((AesEntity) obj);
    }
}
