package cn.garnetro.rongxie.rx99dai.activity.shebao;

import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

/**
 * Action1 that forwards each WebView to lambda$null$28 with the captured activity; other element
 * types fail the cast.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$4 implements Action1 {
    private final GongJiJinDetailActivity arg$1;

    private GongJiJinDetailActivity$$Lambda$4(GongJiJinDetailActivity gongJiJinDetailActivity) {
        this.arg$1 = gongJiJinDetailActivity;
    }

    public static Action1 lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity) {
        return new GongJiJinDetailActivity$$Lambda$4(gongJiJinDetailActivity);
    }

    @Override
    public void call(Object obj) {
        GongJiJinDetailActivity.lambda$null$28(this.arg$1, (WebView) obj);
    }
}
