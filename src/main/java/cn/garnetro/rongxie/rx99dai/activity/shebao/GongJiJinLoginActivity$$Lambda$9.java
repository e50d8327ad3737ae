package cn.garnetro.rongxie.rx99dai.activity.shebao;

import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

/**
 * Captures the WebView when built, so every emitted string is applied to that same view. This
 * holds even if the activity later swaps its views.
 */
final /* synthetic */ class GongJiJinLoginActivity$$Lambda$9 implements Action1 {
    private final GongJiJinLoginActivity arg$1;
    private final WebView arg$2;

    private GongJiJinLoginActivity$$Lambda$9(GongJiJinLoginActivity gongJiJinLoginActivity, WebView webView) {
        this.arg$1 = gongJiJinLoginActivity;
        this.arg$2 = webView;
    }

    public static Action1 lambdaFactory$(GongJiJinLoginActivity gongJiJinLoginActivity, WebView webView) {
        return new GongJiJinLoginActivity$$Lambda$9(gongJiJinLoginActivity, webView);
    }

    public void call(Object obj) {
        GongJiJinLoginActivity.access$16600(this.arg$1, this.arg$2, (String) obj);
    }
}
