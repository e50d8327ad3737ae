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
    final /* synthetic */ GongJiJinDetailActivity$26 this$1;

    GongJiJinDetailActivity$26$1(GongJiJinDetailActivity$26 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onNext(List<SparseIntArray> dataLists) {
        // The list is not read; startPageLoads takes the sizes straight from the activity's
        // arrays.
        startPageLoads(dataLists);
    }

    public void startPageLoads(List<SparseIntArray> dataLists) {
        for (int i = 0; i < this.this$1.this$0.webViewIndexes.size(); i++) {
            final X5CoreWebView webView = (X5CoreWebView) this.this$1.this$0.webViewIndexes.keyAt(i);
            int index = ((Integer) this.this$1.this$0.webViewIndexes.valueAt(i)).intValue();
            int pagesize = this.this$1.this$0.pageSizes.get(index);
            int totalsize = this.this$1.this$0.totalSizes.get(index);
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
                            this$1.this$0.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:" + this$1.this$0.pageJs[3]);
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
        for (int i = 0; i < this.this$1.this$0.indexedWebViews.size(); i++) {
            X5CoreWebView indexWebView = (X5CoreWebView) this.this$1.this$0.indexedWebViews.valueAt(i);
            Logger.e("indexWebViewk--- " + indexWebView.hashCode());
            indexWebView.loadUrl(this.this$1.this$0.targetUrl);
        }
    }
}
