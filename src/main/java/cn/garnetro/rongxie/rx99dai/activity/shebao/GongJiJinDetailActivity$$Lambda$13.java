package cn.garnetro.rongxie.rx99dai.activity.shebao;

import rx.functions.Action1;

/**
 * Action1 passing each element, uncast, with the captured activity to lambda$null$56, so any
 * element type is accepted.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$13 implements Action1 {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$13(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$13(gongJiJinDetailActivity);
    }

    @Override
    public void call(Object obj) {
        GongJiJinDetailActivity.lambda$null$56(this.arg$1, obj);
    }
}
