/*
 * Action1 that runs DelayedReloadListener's reload step for each WebView the delayed stream emits.
 * It keeps the listener it was created for.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.WebView;

import rx.functions.Action1;

final /* synthetic */ class SheBaoDetailActivity$19$$Lambda$1 implements Action1 {
    private final DelayedReloadListener arg$1;

    private SheBaoDetailActivity$19$$Lambda$1(DelayedReloadListener listener) {
        this.arg$1 = listener;
    }

    public static Action1 lambdaFactory$(DelayedReloadListener listener) {
        return new SheBaoDetailActivity$19$$Lambda$1(listener);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // The listener supplies the activity whose pageUrl is loaded into the emitted view.
        DelayedReloadListener.lambda$onPageFinished$0(this.arg$1, (WebView) obj);
    }
}
