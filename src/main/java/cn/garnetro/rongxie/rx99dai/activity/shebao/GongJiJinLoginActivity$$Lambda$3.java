package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Action1;

/**
 * Action that passes each emitted value to access$15700 without any cast, so any type is accepted
 * here.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$3 implements Action1 {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$3(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$3(gongJiJinLoginActivity);
    }

    public void call(Object obj) {
        GongJiJinLoginActivity.access$15700(this.arg$1, obj);
    }
}
