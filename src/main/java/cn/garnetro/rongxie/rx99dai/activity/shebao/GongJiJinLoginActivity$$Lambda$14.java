package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Action1;

/**
 * Action that passes each emitted value to access$17100 without any cast, so any type is accepted
 * here.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$14 implements Action1 {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$14(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$14(gongJiJinLoginActivity);
    }

    public void call(Object obj) {
        GongJiJinLoginActivity.access$17100(this.arg$1, obj);
    }
}
