/*
 * Receives the collected sizes and drives page loading for every web view. onNext works out each
 * view's page count. For each page it starts a thread that waits half a second and then runs
 * jsScripts[3] in that view on the UI thread. onCompleted then loads pageUrl into every view in
 * indexedWebViews. Because the threads wait 500 ms, those pageUrl loads are issued before the
 * scripts run. All sizes are read from the activity's maps, not from the emitted list.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.os.SystemClock;
import android.util.SparseIntArray;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;

class PageLoadSubscriber extends Subscriber<List<SparseIntArray>> {
             final PageCountListener listener;

            PageLoadSubscriber(PageCountListener pageCountListener) {
                this.listener = pageCountListener;
            }

            @Override // rx.Observer
            public void onCompleted() {
                int i = 0;
                // Walks indexedWebViews by position, so each registered view gets one pageUrl load
                // whatever its key.
                while (i < this.listener.activity.indexedWebViews.size()) {
                    X5CoreWebView x5CoreWebView = this.listener.activity.indexedWebViews.valueAt(i);
                    Logger.e("indexWebViewk--- " + x5CoreWebView.hashCode());
                    x5CoreWebView.loadUrl(this.listener.activity.pageUrl);
                    i++;
                }
            }

            @Override // rx.Observer
            public void onError(Throwable th) {
                Logger.e(th, "page size load failed");
            }

            /**
             * The list argument is ignored; every value comes from webViewIndexes, pageSizes and
             * totalSizes. A view with a page size of 0 is skipped, which also keeps the division
             * below from failing.
             */
            public void loadPages(List<SparseIntArray> list) {
                for (int i = 0; i < this.listener.activity.webViewIndexes.size(); i++) {
                    X5CoreWebView x5CoreWebView = this.listener.activity.webViewIndexes.keyAt(i);
                    int index = this.listener.activity.webViewIndexes.valueAt(i);
                    int pageSize = this.listener.activity.pageSizes.get(index);
                    int pageTotal = this.listener.activity.totalSizes.get(index);
                    if (pageSize == 0) {
                        continue;
                    }
                    // Number of pages: total size divided by page size, rounded up
                    int remainder = pageTotal % pageSize;
                    int pageCount = pageTotal / pageSize;
                    if (remainder > 0) {
                        pageCount++;
                    }
                    // A total of 0 gives no pages, so no thread starts for that view.
                    if (pageCount > 0) {
                        for (int page = 0; page < pageCount; page++) {
                            // One thread per page, all started together. Each sleeps 500 ms on its
                            // own, so a view's scripts land at about the same moment rather than
                            // spaced apart.
                            new Thread(SheBaoDetailActivity$20$1$$Lambda$1.lambdaFactory$(this, x5CoreWebView)).start();
                        }
                    }
                }
            }

            @Override // rx.Observer
            public void onNext(List<SparseIntArray> list) {
                loadPages(list);
            }

            /**
             * Runs on a worker thread, so the sleep keeps the UI thread free. runOnUiThread moves
             * the web view call back to that thread.
             */
            static void lambda$loadPages$0(PageLoadSubscriber subscriber, X5CoreWebView x5CoreWebView) {
                SystemClock.sleep(500L);
                subscriber.listener.activity.runOnUiThread(SheBaoDetailActivity$20$1$$Lambda$2.lambdaFactory$(subscriber, x5CoreWebView));
            }

            /**
             * Runs jsScripts[3] by loading it as a javascript: URL, which returns no result.
             */
            static void lambda$null$1(PageLoadSubscriber subscriber, X5CoreWebView x5CoreWebView) {
                x5CoreWebView.loadUrl("javascript:" + subscriber.listener.activity.jsScripts[3]);
                Logger.e("indexWebView--- " + x5CoreWebView.hashCode());
            }
        }
