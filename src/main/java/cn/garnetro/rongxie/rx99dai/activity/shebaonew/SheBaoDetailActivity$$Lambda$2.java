/*
 * Action1 bound to one activity that passes each emitted WebView to lambda$getSheBaoHtml$4.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

final /* synthetic */ class SheBaoDetailActivity$$Lambda$2 implements Action1 {
    private final SheBaoDetailActivity arg$1;

    private SheBaoDetailActivity$$Lambda$2(SheBaoDetailActivity sheBaoDetailActivity) {
        this.arg$1 = sheBaoDetailActivity;
    }

    public static Action1 lambdaFactory$(SheBaoDetailActivity sheBaoDetailActivity) {
        return new SheBaoDetailActivity$$Lambda$2(sheBaoDetailActivity);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The cast fails with ClassCastException if the stream emits anything other than a
        // WebView.
        SheBaoDetailActivity.lambda$getSheBaoHtml$4(this.arg$1, (WebView) obj);
    }
}
