/*
 * ValueCallback that forwards a received value to lambda$null$11. It passes along the activity,
 * string and web view captured when it was created.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.tencent.smtt.sdk.ValueCallback;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$18 implements ValueCallback {
    private final SheBaoDetailActivity arg$1;
    private final String arg$2;
    private final X5CoreWebView arg$3;

    private SheBaoDetailActivity$$Lambda$18(SheBaoDetailActivity sheBaoDetailActivity, String str, X5CoreWebView x5CoreWebView) {
        this.arg$1 = sheBaoDetailActivity;
        this.arg$2 = str;
        this.arg$3 = x5CoreWebView;
    }

    /**
     * Each call builds its own callback, so results from different views stay tied to the view
     * that produced them.
     */
    public static ValueCallback lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity, String str, X5CoreWebView x5CoreWebView) {
        return new SheBaoDetailActivity$$Lambda$18(sheBaoDetailActivity, str, x5CoreWebView);
    }

    @Override // com.tencent.smtt.sdk.ValueCallback
    public void onReceiveValue(Object obj) {
        // The received value is appended last, cast to String, after the three captured arguments.
        SheBaoDetailActivity.lambda$null$11(this.arg$1, this.arg$2, this.arg$3, (String) obj);
    }
}
