/*
 * RxJava Action1 that stores an activity, a WebView and a string when it is built. For each
 * emitted item it calls SheBaoLoginActivity.onParseBufferResult with all three plus the item,
 * without casting it.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

final class SheBaoLoginActivity$$Lambda$16 implements Action1 {
    private final SheBaoLoginActivity activity;
    private final WebView webView;
    private final String text;

    private SheBaoLoginActivity$$Lambda$16(SheBaoLoginActivity sheBaoLoginActivity, WebView webView, String str) {
        this.activity = sheBaoLoginActivity;
        this.webView = webView;
        this.text = str;
    }

    /**
     * The view and string are fixed per instance, so each view and string pair needs its own
     * action.
     */
    public static Action1 create(SheBaoLoginActivity sheBaoLoginActivity, WebView webView, String str) {
        return new SheBaoLoginActivity$$Lambda$16(sheBaoLoginActivity, webView, str);
    }

    @Override
    public void call(Object obj) {
        SheBaoLoginActivity.onParseBufferResult(this.activity, this.webView, this.text, obj);
    }
}
