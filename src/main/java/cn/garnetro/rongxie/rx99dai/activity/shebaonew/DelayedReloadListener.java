/*
 * Each time a page finishes loading in an X5 web view, the listener reloads the activity's pageUrl
 * into that same view 1.5 seconds later. The delay runs through RxJava: the view is emitted,
 * delayed, moved to the main thread and bound to the activity lifecycle before the reload step
 * runs. The other three listener callbacks do nothing.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.graphics.Bitmap;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class DelayedReloadListener implements X5CoreWebView.Listener {
        /**
         * Owning activity; it supplies both the URL to reload and the lifecycle binding for the
         * pending delay.
         */
        final SheBaoDetailActivity activity;

        DelayedReloadListener(SheBaoDetailActivity sheBaoDetailActivity) {
            this.activity = sheBaoDetailActivity;
        }

        @Override // cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView.Listener
        public void onPageFinished(WebView webView, String str) {
            // Reload the detail page 1.5 seconds after this page has finished
            Observable.just(webView).delay(1500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.activity.bindToLifecycle()).subscribe(SheBaoDetailActivity$19$$Lambda$1.lambdaFactory$(this));
        }

        /**
         * Runs as the subscriber body on the main thread. It reads pageUrl when the delay ends,
         * not when the page finished.
         */
        static void lambda$onPageFinished$0(DelayedReloadListener listener, WebView webView) {
            webView.loadUrl(listener.activity.pageUrl);
        }

        @Override // cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView.Listener
        public void onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        }

        @Override // cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView.Listener
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        }

        @Override // cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView.Listener
        public void onUpdateVisitedHistory(WebView webView, String str, boolean z) {
        }
    }
