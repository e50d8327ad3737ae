/*
 * RxJava Action1 that stores an activity, a string array and a string. Each item is cast to
 * X5CoreWebView and passed with them to SheBaoLoginActivity.loadPages.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import rx.functions.Action1;

final class SheBaoLoginActivity$$Lambda$25 implements Action1 {
    private final SheBaoLoginActivity activity;
    /**
     * The array is held by reference, not copied, so writes to its elements before the action runs
     * are seen by loadPages.
     */
    private final String[] texts;
    private final String text;

    private SheBaoLoginActivity$$Lambda$25(SheBaoLoginActivity sheBaoLoginActivity, String[] strArr, String str) {
        this.activity = sheBaoLoginActivity;
        this.texts = strArr;
        this.text = str;
    }

    public static Action1 create(SheBaoLoginActivity sheBaoLoginActivity, String[] strArr, String str) {
        return new SheBaoLoginActivity$$Lambda$25(sheBaoLoginActivity, strArr, str);
    }

    @Override
    public void call(Object obj) {
        SheBaoLoginActivity.loadPages(this.activity, this.texts, this.text, (X5CoreWebView) obj);
    }
}
