package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

/**
 * Runnable holding the activity, a web view and a string fixed at creation; each run passes all
 * three, in that order, to access$18900.
 */
final /* synthetic */ class GongJiJinDetailActivity$$Lambda$17 implements Runnable {
    private final GongJiJinDetailActivity arg$1;
    private final X5CoreWebView arg$2;
    private final String arg$3;

    private GongJiJinDetailActivity$$Lambda$17(GongJiJinDetailActivity gongJiJinDetailActivity, X5CoreWebView x5CoreWebView, String str) {
        this.arg$1 = gongJiJinDetailActivity;
        this.arg$2 = x5CoreWebView;
        this.arg$3 = str;
    }

    public static Runnable lambdaFactory$(GongJiJinDetailActivity gongJiJinDetailActivity, X5CoreWebView x5CoreWebView, String str) {
        return new GongJiJinDetailActivity$$Lambda$17(gongJiJinDetailActivity, x5CoreWebView, str);
    }

    @Override
    public void run() {
        GongJiJinDetailActivity.access$18900(this.arg$1, this.arg$2, this.arg$3);
    }
}
