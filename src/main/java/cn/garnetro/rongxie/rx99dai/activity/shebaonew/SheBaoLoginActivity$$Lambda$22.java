/*
 * Stateless RxJava Func1 that casts each item to AesEntity and returns whatever
 * SheBaoLoginActivity.decryptEntity returns for it.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;

import rx.functions.Func1;

final class SheBaoLoginActivity$$Lambda$22 implements Func1 {
    /**
     * Nothing is stored, so one shared instance serves every caller.
     */
    private static final SheBaoLoginActivity$$Lambda$22 instance = new SheBaoLoginActivity$$Lambda$22();

    private SheBaoLoginActivity$$Lambda$22() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return SheBaoLoginActivity.decryptEntity((AesEntity) obj);
    }
}
