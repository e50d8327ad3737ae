package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import rx.functions.Action1;

/**
 * Action that casts each emitted value to X5CoreWebView and passes it to access$17400. Any other
 * type throws ClassCastException.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$16 implements Action1 {
    private final GongJiJinLoginActivity arg$1;

    private GongJiJinLoginActivity$$Lambda$16(GongJiJinLoginActivity gongJiJinLoginActivity) {
        this.arg$1 = gongJiJinLoginActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity) {
        return new GongJiJinLoginActivity$$Lambda$16(gongJiJinLoginActivity);
    }

    public void call(Object obj) {
        GongJiJinLoginActivity.access$17400(this.arg$1, (X5CoreWebView) obj);
    }
}
