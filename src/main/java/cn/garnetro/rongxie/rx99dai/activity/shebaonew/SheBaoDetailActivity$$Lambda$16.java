/*
 * Action1 bound to one activity that passes each emitted X5CoreWebView to
 * lambda$clickRandomPage$14.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import rx.functions.Action1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$16 implements Action1 {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$16(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    public static Action1 lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$16(sheBaoDetailActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The cast fails with ClassCastException if the stream emits anything other than an
        // X5CoreWebView.
        SheBaoDetailActivity.lambda$clickRandomPage$14(this.arg$1, (X5CoreWebView) obj);
    }
}
