/*
 * Runnable that passes a stored X5CoreWebView and string to the static
 * SheBaoLoginActivity.evaluateScript; it holds no reference to the activity.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

final class SheBaoLoginActivity$$Lambda$33 implements Runnable {
    private final X5CoreWebView webView;
    private final String text;

    private SheBaoLoginActivity$$Lambda$33(X5CoreWebView x5CoreWebView, String str) {
        this.webView = x5CoreWebView;
        this.text = str;
    }

    /**
     * Pairs one script string with its view at creation, so one runnable is needed per view and
     * script.
     */
    public static Runnable create(X5CoreWebView x5CoreWebView, String str) {
        return new SheBaoLoginActivity$$Lambda$33(x5CoreWebView, str);
    }

    @Override
    public void run() {
        SheBaoLoginActivity.evaluateScript(this.webView, this.text);
    }
}
