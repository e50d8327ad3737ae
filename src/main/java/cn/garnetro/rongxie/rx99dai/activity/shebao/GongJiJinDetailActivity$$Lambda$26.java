package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Action1;
import rx.schedulers.TimeInterval;

/**
 * Action1 for TimeInterval ticks; each tick is forwarded to access$20700 on the captured activity.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$26 implements Action1 {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$26(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$26(gongJiJinDetailActivity);
    }

    @Override
    public void call(Object obj) {
        GongJiJinDetailActivity.access$20700(this.arg$1, (TimeInterval) obj);
    }
}
