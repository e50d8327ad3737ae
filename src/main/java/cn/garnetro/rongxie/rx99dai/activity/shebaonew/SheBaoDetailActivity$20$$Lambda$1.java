/*
 * Receives the page-size result of jsScripts[1] for one web view. It hands that result to
 * PageCountListener's first callback, together with the listener, that view and the page array.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

final /* synthetic */ class SheBaoDetailActivity$20$$Lambda$1 implements ValueCallback {
    private final PageCountListener arg$1;
    private final WebView arg$2;
    private final String[] arg$3;

    private SheBaoDetailActivity$20$$Lambda$1(PageCountListener listener, WebView webView, String[] strArr) {
        this.arg$1 = listener;
        this.arg$2 = webView;
        this.arg$3 = strArr;
    }

    /**
     * Capturing the view lets the callback look up which index the result belongs to.
     */
    public static ValueCallback lambdaFactory$(PageCountListener listener, WebView webView, String[] strArr) {
        return new SheBaoDetailActivity$20$$Lambda$1(listener, webView, strArr);
    }

    @Override // com.tencent.smtt.sdk.ValueCallback
    public void onReceiveValue(Object obj) {
        PageCountListener.lambda$onPageFinished$0(this.arg$1, this.arg$2, this.arg$3, (String) obj);
    }
}
