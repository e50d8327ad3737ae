/*
 * Runnable that PageLoadSubscriber's sleep step posts to the UI thread. It runs jsScripts[3] in
 * the captured web view through the subscriber's final step.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

final /* synthetic */ class SheBaoDetailActivity$20$1$$Lambda$2 implements Runnable {
    private final PageLoadSubscriber arg$1;
    private final X5CoreWebView arg$2;

    private SheBaoDetailActivity$20$1$$Lambda$2(PageLoadSubscriber subscriber, X5CoreWebView x5CoreWebView) {
        this.arg$1 = subscriber;
        this.arg$2 = x5CoreWebView;
    }

    public static Runnable lambdaFactory$(PageLoadSubscriber subscriber, X5CoreWebView x5CoreWebView) {
        return new SheBaoDetailActivity$20$1$$Lambda$2(subscriber, x5CoreWebView);
    }

    @Override // java.lang.Runnable
    public void run() {
        // Runs on the UI thread, where web view calls are made.
        PageLoadSubscriber.lambda$null$1(this.arg$1, this.arg$2);
    }
}
