/*
 * Action1 that passes each emitted X5CoreWebView to lambda$null$10, together with an activity, a
 * string array and a string captured at creation.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import rx.functions.Action1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$13 implements Action1 {
    private final SheBaoDetailActivity arg$1;
    private final String[] arg$2;
    private final String arg$3;

    private SheBaoDetailActivity$$Lambda$13(SheBaoDetailActivity sheBaoDetailActivity, String[] strArr, String str) {
        this.arg$1 = sheBaoDetailActivity;
        this.arg$2 = strArr;
        this.arg$3 = str;
    }

    /**
     * Returns a new instance per call, because the captured array and string differ between uses.
     */
    public static Action1 lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity, String[] strArr, String str) {
        return new SheBaoDetailActivity$$Lambda$13(sheBaoDetailActivity, strArr, str);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The emitted item is cast to X5CoreWebView; any other type fails with ClassCastException.
        SheBaoDetailActivity.lambda$null$10(this.arg$1, this.arg$2, this.arg$3, (X5CoreWebView) obj);
    }
}
