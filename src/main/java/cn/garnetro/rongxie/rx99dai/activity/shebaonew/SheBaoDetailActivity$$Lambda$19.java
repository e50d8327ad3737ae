/*
 * Runnable that captures a web view and a string, but no activity, and runs lambda$null$12 with
 * them.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$19 implements Runnable {
    private final X5CoreWebView arg$1;
    private final String arg$2;

    private SheBaoDetailActivity$$Lambda$19(X5CoreWebView x5CoreWebView, String str) {
        this.arg$1 = x5CoreWebView;
        this.arg$2 = str;
    }

    public static Runnable lambdaFactory$(X5CoreWebView x5CoreWebView, String str) {
        return new SheBaoDetailActivity$$Lambda$19(x5CoreWebView, str);
    }

    @Override // java.lang.Runnable
    public void run() {
        // The static target gets only the view and the string, in capture order.
        SheBaoDetailActivity.lambda$null$12(this.arg$1, this.arg$2);
    }
}
