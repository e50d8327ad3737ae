package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Action1;
import rx.schedulers.TimeInterval;

/**
 * Interval tick action that casts each TimeInterval and passes it to access$18600. It keeps the
 * activity reachable while subscribed.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$31 implements Action1 {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$31(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$31(gongJiJinLoginActivity);
    }

    public void call(Object obj) {
        GongJiJinLoginActivity.access$18600(this.arg$1, (TimeInterval) obj);
    }
}
