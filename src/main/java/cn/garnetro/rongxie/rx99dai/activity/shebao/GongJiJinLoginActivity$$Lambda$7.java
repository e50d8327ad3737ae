package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Action1;

/**
 * Action that casts each emitted value to Boolean and passes it to access$16300. Any other type
 * throws ClassCastException.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$7 implements Action1 {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$7(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$7(gongJiJinLoginActivity);
    }

    public void call(Object obj) {
        GongJiJinLoginActivity.access$16300(this.arg$1, (Boolean) obj);
    }
}
