package cn.garnetro.rongxie.rx99dai.activity.shebao;

import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

/**
 * Holds a WebView fixed at creation; each call passes that one and the emitted WebView, in this
 * order, to lambda$null$34.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$6 implements Action1 {
    private final GongJiJinDetailActivity arg$1;
    private final WebView arg$2;

    private GongJiJinDetailActivity$$Lambda$6(GongJiJinDetailActivity gongJiJinDetailActivity, WebView webView) {
        this.arg$1 = gongJiJinDetailActivity;
        this.arg$2 = webView;
    }

    public static Action1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity, WebView webView) {
        return new GongJiJinDetailActivity$$Lambda$6(gongJiJinDetailActivity, webView);
    }

    @Override
    public void call(Object obj) {
        GongJiJinDetailActivity.lambda$null$34(this.arg$1, this.arg$2, (WebView) obj);
    }
}
