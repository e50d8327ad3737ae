package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Action1;

/**
 * Action1 that forwards each String to access$18300 on the captured activity; a non-String element
 * fails the cast.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$12 implements Action1 {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$12(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$12(gongJiJinDetailActivity);
    }

    @Override
    public void call(Object obj) {
        GongJiJinDetailActivity.access$18300(this.arg$1, (String) obj);
    }
}
