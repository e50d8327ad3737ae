/*
 * Runnable run on each per-page worker thread. It calls PageLoadSubscriber's step that sleeps 500
 * ms and then posts the script run for the captured web view to the UI thread.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

final /* synthetic */ class SheBaoDetailActivity$20$1$$Lambda$1 implements Runnable {
    private final PageLoadSubscriber arg$1;
    private final X5CoreWebView arg$2;

    private SheBaoDetailActivity$20$1$$Lambda$1(PageLoadSubscriber subscriber, X5CoreWebView x5CoreWebView) {
        this.arg$1 = subscriber;
        this.arg$2 = x5CoreWebView;
    }

    public static Runnable lambdaFactory$(PageLoadSubscriber subscriber, X5CoreWebView x5CoreWebView) {
        return new SheBaoDetailActivity$20$1$$Lambda$1(subscriber, x5CoreWebView);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Blocks this worker thread for the sleep, so it must never be run on the UI thread.
        PageLoadSubscriber.lambda$loadPages$0(this.arg$1, this.arg$2);
    }
}
