package cn.garnetro.rongxie.rx99dai.activity.shebao;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

final /* synthetic */ class GongJiJinDetailActivity$$Lambda$36 implements Runnable {
    private final X5CoreWebView arg$1;
    private final String arg$2;

    private GongJiJinDetailActivity$$Lambda$36(X5CoreWebView x5CoreWebView, String str) {
        this.arg$1 = x5CoreWebView;
        this.arg$2 = str;
    }

    public static Runnable lambdaFactory$(X5CoreWebView x5CoreWebView, String str) {
        return new GongJiJinDetailActivity$$Lambda$36(x5CoreWebView, str);
    }

    @Override
    public void run() {
        // Loads the captured script as a javascript: URL so the page runs it; WebView calls belong
        // on the UI thread.
        this.arg$1.loadUrl("javascript:" + this.arg$2);
    }
}
