package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import rx.functions.Action1;

/**
 * Action1 that forwards each X5CoreWebView to lambda$null$47 with the captured activity; other
 * element types fail the cast.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$27 implements Action1 {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$27(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$27(gongJiJinDetailActivity);
    }

    @Override
    public void call(Object obj) {
        GongJiJinDetailActivity.lambda$null$47(this.arg$1, (X5CoreWebView) obj);
    }
}
