package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.os.SystemClock;
import android.util.SparseIntArray;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;

import java.util.List;

import rx.Subscriber;

/**
 * Starts page-by-page script runs for every web view once the sizes are known, then sends the
 * indexed views to targetUrl.
 */
class GongJiJinDetailActivity$26$1 extends Subscriber<List<SparseIntArray>> {
    final GongJiJinDetailActivity$26 listener;

    GongJiJinDetailActivity$26$1(GongJiJinDetailActivity$26 listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(List<SparseIntArray> dataLists) {
        // The list is not read; startPageLoads takes the sizes straight from the activity's
        // arrays.
        startPageLoads(dataLists);
    }

    public void startPageLoads(List<SparseIntArray> dataLists) {
        for (int i = 0; i < this.listener.activity.webViewIndexes.size(); i++) {
            final X5CoreWebView webView = this.listener.activity.webViewIndexes.keyAt(i);
            int index = this.listener.activity.webViewIndexes.valueAt(i);
            int pagesize = this.listener.activity.pageSizes.get(index);
            int totalsize = this.listener.activity.totalSizes.get(index);
            if (pagesize == 0) {
                continue;
            }
            // Rounds up: totalsize 23 and pagesize 10 give 2 full pages plus remainder 3, so 3
            // pages; totalsize 0 gives none.
            int duoyu = totalsize % pagesize;
            int pageNum = totalsize / pagesize;
            if (duoyu > 0) {
                pageNum++;
            }
            if (pageNum > 0) {
                for (int j = 0; j < pageNum; j++) {
                    // One thread per page; all sleep the same 500 ms, so the loads for one view
                    // land at nearly the same time rather than spaced out.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SystemClock.sleep(500);
                            // The sleep runs off the UI thread, but the WebView call must be made
                            // on it.
                            listener.activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:" + listener.activity.pageJs[3]);
                                    Logger.e("indexWebView--- " + webView.hashCode());
                                }
                            });
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * Errors are dropped here; no page loads are started.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onCompleted() {
        // Iterates indexedWebViews, a different collection from webViewIndexes used in
        // startPageLoads.
        for (int i = 0; i < this.listener.activity.indexedWebViews.size(); i++) {
            X5CoreWebView indexWebView = this.listener.activity.indexedWebViews.valueAt(i);
            Logger.e("indexWebViewk--- " + indexWebView.hashCode());
            indexWebView.loadUrl(this.listener.activity.targetUrl);
        }
    }
}
