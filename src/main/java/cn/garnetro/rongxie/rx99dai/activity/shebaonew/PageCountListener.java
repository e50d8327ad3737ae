/*
 * Collects two numbers from each web view's loaded page through injected JavaScript and, once
 * every view has reported both, starts the next loading step. On page finish it evaluates
 * jsScripts[1] to read a page size and stores it under the view's index. It then evaluates
 * jsScripts[2] to read a total size. Both maps, pageSizes and totalSizes, belong to the activity
 * and are shared by all views. Clearing the activity's collectingSizes flag keeps the handoff to
 * PageLoadSubscriber from repeating while the flag stays false. Below API 19 the feature is
 * refused and the page is closed.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.graphics.Bitmap;
import android.os.Build;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PageCountListener implements X5CoreWebView.Listener {
        final SheBaoDetailActivity activity;
        /**
         * Page identifiers from the activity; only their count is read, as the number of views
         * expected to report both sizes.
         */
        final String[] pages;

        PageCountListener(SheBaoDetailActivity sheBaoDetailActivity, String[] strArr) {
            this.activity = sheBaoDetailActivity;
            this.pages = strArr;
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

        @Override // cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView.Listener
        public void onPageFinished(WebView webView, String str) {
            // The script call with a result callback is only used from API 19 up. Older systems
            // get a toast and the page closes instead.
            if (Build.VERSION.SDK_INT >= 19) {
                webView.evaluateJavascript(this.activity.jsScripts[1], SheBaoDetailActivity$20$$Lambda$1.lambdaFactory$(this, webView, this.pages));
            } else {
                ToastUtils.showToast(this.activity, "对不起,您的手机系统版本过低,无法使用此功能!");
                this.activity.closePage();
            }
        }

        // Stores the page size reported by the page, then asks for its total size
        static void lambda$onPageFinished$0(PageCountListener listener, WebView webView, String[] strArr, String str) {
            int index = listener.activity.webViewIndexes.get(webView);
            // The script result arrives as JSON text, so a string comes wrapped in quotes and a
            // missing value as null. For example, "20" becomes 20 and null becomes a page size of
            // 1. A non-numeric result makes parseInt throw.
            String pageSize = str.equals("null") ? "1" : str.replace("\"", "");
            listener.activity.pageSizes.put(index, Integer.parseInt(pageSize));
            // The total is only requested after the page size is stored, so a view's pageSizes
            // entry is always in place before its totalSizes entry.
            webView.evaluateJavascript(listener.activity.jsScripts[2], SheBaoDetailActivity$20$$Lambda$2.lambdaFactory$(listener, index, strArr));
        }

        /**
         * Stores one view's total size under its index. Null becomes 0 and quotes are stripped, as
         * for the page size.
         */
        static void lambda$onPageFinished$1(PageCountListener listener, int index, String[] strArr, String str) {
            String totalSize;
            if (str.equals("null")) {
                totalSize = "0";
            } else {
                totalSize = str.replace("\"", "");
            }
            Logger.e("totlesizeStr----- " + totalSize);
            listener.activity.totalSizes.put(index, Integer.parseInt(totalSize));
            // The first total that completes both sizes of every view while collectingSizes is
            // true starts the load chain, and clearing the flag keeps later totals to storing
            // their value.
            if (listener.activity.collectingSizes && listener.activity.pageSizes.size() == strArr.length && listener.activity.totalSizes.size() == strArr.length) {
                Logger.e("所有的网页的totlesize和pagesize都放入集合了..");
                listener.activity.collectingSizes = false;
                // The two maps are emitted and buffered into a single two-element list, checked
                // again by the filter on the main thread, and only then handed to
                // PageLoadSubscriber.
                Observable.just(listener.activity.pageSizes, listener.activity.totalSizes).buffer(2).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).compose(listener.activity.bindToLifecycle())
                        .filter(SheBaoDetailActivity$20$$Lambda$3.lambdaFactory$(strArr)).subscribe(new PageLoadSubscriber(listener));
            }
        }
    }
