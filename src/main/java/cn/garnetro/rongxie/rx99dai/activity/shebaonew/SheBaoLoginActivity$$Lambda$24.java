/*
 * Runnable that calls SheBaoLoginActivity.loadUrlInWebView with the activity, X5CoreWebView and
 * string stored at creation.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

final class SheBaoLoginActivity$$Lambda$24 implements Runnable {
    private final SheBaoLoginActivity activity;
    private final X5CoreWebView webView;
    private final String text;

    private SheBaoLoginActivity$$Lambda$24(SheBaoLoginActivity sheBaoLoginActivity, X5CoreWebView x5CoreWebView, String str) {
        this.activity = sheBaoLoginActivity;
        this.webView = x5CoreWebView;
        this.text = str;
    }

    /**
     * The view and string are bound when this is called, so running the runnable later uses
     * exactly these values, not any newer ones.
     */
    public static Runnable create(SheBaoLoginActivity sheBaoLoginActivity, X5CoreWebView x5CoreWebView, String str) {
        return new SheBaoLoginActivity$$Lambda$24(sheBaoLoginActivity, x5CoreWebView, str);
    }

    @Override
    public void run() {
        SheBaoLoginActivity.loadUrlInWebView(this.activity, this.webView, this.text);
    }
}
