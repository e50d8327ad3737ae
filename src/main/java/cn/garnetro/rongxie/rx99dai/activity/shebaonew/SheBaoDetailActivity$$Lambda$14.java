/*
 * Bridges an X5 ValueCallback to lambda$null$9. It passes the bound activity, a captured string
 * and the value the web view reports.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.ValueCallback;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$14 implements ValueCallback {
    private final SheBaoDetailActivity arg$1;
    private final String arg$2;

    private SheBaoDetailActivity$$Lambda$14(SheBaoDetailActivity sheBaoDetailActivity, String str) {
        this.arg$1 = sheBaoDetailActivity;
        this.arg$2 = str;
    }

    /**
     * Each call builds a new callback holding its own string.
     */
    public static ValueCallback lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity, String str) {
        return new SheBaoDetailActivity$$Lambda$14(sheBaoDetailActivity, str);
    }

    @Override // com.tencent.smtt.sdk.ValueCallback
    public void onReceiveValue(Object obj) {
        // The received value is cast to String; any other type fails here.
        SheBaoDetailActivity.lambda$null$9(this.arg$1, this.arg$2, (String) obj);
    }
}
