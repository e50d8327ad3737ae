/*
 * Packages a call to lambda$clickRandomPage$12 with an activity, a web view and a string as a
 * Runnable, so the call can be run later or on another thread.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$12 implements Runnable {
    private final SheBaoDetailActivity arg$1;
    private final X5CoreWebView arg$2;
    private final String arg$3;

    private SheBaoDetailActivity$$Lambda$12(SheBaoDetailActivity sheBaoDetailActivity, X5CoreWebView x5CoreWebView, String str) {
        this.arg$1 = sheBaoDetailActivity;
        this.arg$2 = x5CoreWebView;
        this.arg$3 = str;
    }

    /**
     * Each call builds a new instance, since each instance holds its own three arguments.
     */
    public static Runnable lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity, X5CoreWebView x5CoreWebView, String str) {
        return new SheBaoDetailActivity$$Lambda$12(sheBaoDetailActivity, x5CoreWebView, str);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Passes the arguments in the order they were captured: activity, view, then string.
        SheBaoDetailActivity.lambda$clickRandomPage$12(this.arg$1, this.arg$2, this.arg$3);
    }
}
