/*
 * X5 ValueCallback that stores an activity and one WebView. Each value it receives is cast to
 * String and passed with both to SheBaoLoginActivity.onParseBufferValue.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

final class SheBaoLoginActivity$$Lambda$14 implements ValueCallback {
    private final SheBaoLoginActivity activity;
    private final WebView webView;

    private SheBaoLoginActivity$$Lambda$14(SheBaoLoginActivity sheBaoLoginActivity, WebView webView) {
        this.activity = sheBaoLoginActivity;
        this.webView = webView;
    }

    /**
     * The view is stored at creation because the callback itself is not told which view produced
     * the value.
     */
    public static ValueCallback create(SheBaoLoginActivity sheBaoLoginActivity, WebView webView) {
        return new SheBaoLoginActivity$$Lambda$14(sheBaoLoginActivity, webView);
    }

    @Override
    public void onReceiveValue(Object obj) {
        SheBaoLoginActivity.onParseBufferValue(this.activity, this.webView, (String) obj);
    }
}
