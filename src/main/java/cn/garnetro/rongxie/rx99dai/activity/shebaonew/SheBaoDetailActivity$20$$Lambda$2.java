/*
 * Receives the total-size result of jsScripts[2] and passes it to PageCountListener's second
 * callback. The view's index and the page array captured at creation go with it.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.ValueCallback;

final /* synthetic */ class SheBaoDetailActivity$20$$Lambda$2 implements ValueCallback {
    private final PageCountListener arg$1;
    /**
     * The index was already resolved from the web view, so the total is stored under the same key
     * as that view's page size.
     */
    private final int arg$2;
    private final String[] arg$3;

    private SheBaoDetailActivity$20$$Lambda$2(PageCountListener listener, int i, String[] strArr) {
        this.arg$1 = listener;
        this.arg$2 = i;
        this.arg$3 = strArr;
    }

    public static ValueCallback lambdaFactory$(PageCountListener listener, int i, String[] strArr) {
        return new SheBaoDetailActivity$20$$Lambda$2(listener, i, strArr);
    }

    @Override // com.tencent.smtt.sdk.ValueCallback
    public void onReceiveValue(Object obj) {
        PageCountListener.lambda$onPageFinished$1(this.arg$1, this.arg$2, this.arg$3, (String) obj);
    }
}
