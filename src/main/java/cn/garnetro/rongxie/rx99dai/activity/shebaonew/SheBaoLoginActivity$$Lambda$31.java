/*
 * Runnable that calls SheBaoLoginActivity.onPageWebViewReady with the activity and the
 * X5CoreWebView stored at creation.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

final class SheBaoLoginActivity$$Lambda$31 implements Runnable {
    private final SheBaoLoginActivity activity;
    private final X5CoreWebView webView;

    private SheBaoLoginActivity$$Lambda$31(SheBaoLoginActivity sheBaoLoginActivity, X5CoreWebView x5CoreWebView) {
        this.activity = sheBaoLoginActivity;
        this.webView = x5CoreWebView;
    }

    /**
     * The specific view is bound here, so a delayed or posted run still acts on the view it was
     * made for, not on another view of the activity.
     */
    public static Runnable create(SheBaoLoginActivity sheBaoLoginActivity, X5CoreWebView x5CoreWebView) {
        return new SheBaoLoginActivity$$Lambda$31(sheBaoLoginActivity, x5CoreWebView);
    }

    @Override
    public void run() {
        SheBaoLoginActivity.onPageWebViewReady(this.activity, this.webView);
    }
}
