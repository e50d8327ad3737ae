/*
 * Web view listener that reads two numbers from each finished page and, once all views have
 * reported, runs a script once per page and then sends every view to targetUrl. onPageFinished
 * runs activity.scripts[1] to get a page size and scripts[2] to get a total. Both are stored in
 * the shared pageSizes and totalSizes maps under the index that webViewIndexes holds for that
 * view. Only the first total to arrive schedules a check 8 s later. Once that stream finishes,
 * every view in webViews loads targetUrl.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.SparseIntArray;

import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class SheBaoLoginActivity$21 implements X5CoreWebView.Listener {
    final SheBaoLoginActivity activity;
    /**
     * Only its length is used here, as the number of views that must have reported both sizes
     * before paging starts.
     */
    final String[] texts;

    SheBaoLoginActivity$21(SheBaoLoginActivity activity, String[] strings) {
        this.activity = activity;
        this.texts = strings;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        webView.evaluateJavascript(this.activity.scripts[1], value -> {
            // This is the index under which this view's two sizes are stored.
            int key = SheBaoLoginActivity$21.this.activity.webViewIndexes.get(webView);
            String pageSize;
            // evaluateJavascript reports a JSON-encoded result. A script that yields nothing gives
            // the text null, which counts as page size 1; a string result such as "20" arrives
            // with quotes, which are stripped to give 20. Any other non-numeric text makes
            // parseInt throw.
            if (value.equals("null")) {
                pageSize = "1";
            } else {
                pageSize = value.replace("\"", "");
            }
            SheBaoLoginActivity$21.this.activity.pageSizes.put(key, Integer.parseInt(pageSize));
            Logger.e("pagesize-- " + pageSize);
            // The total is requested only after the page size is stored, so this view's page size
            // is always in the map before its total.
            webView.evaluateJavascript(SheBaoLoginActivity$21.this.activity.scripts[2], totalValue -> collectTotalSize(key, totalValue));
        });
    }

    private void collectTotalSize(int key, String value) {
        String totalSize;
        // A null result is stored as a total of 0, which gives this view zero pages later.
        if (value.equals("null")) {
            totalSize = "0";
        } else {
            totalSize = value.replace("\"", "");
        }
        Logger.e("totlesizeStr----- " + totalSize);
        // Storing the total first means the very first report also counts toward the size check
        // below.
        this.activity.totalSizes.put(key, Integer.parseInt(totalSize));
        // only the first reported total starts the delayed check of all pages
        if (this.activity.isFirstTotalSize) {
            // The flag is cleared before subscribing, so later totals neither start a second check
            // nor extend the 8 s wait.
            this.activity.isFirstTotalSize = false;
            // Both maps go out together as one two-element list after 8 s, and the filter then
            // passes it only if each map holds one entry per element of texts.
            Observable.just(this.activity.pageSizes, this.activity.totalSizes).buffer(2).delay(8L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(this.activity.bindToLifecycle())
                    .filter(sizes -> ((SparseIntArray) sizes.get(0)).size() == texts.length && ((SparseIntArray) sizes.get(1)).size() == texts.length)
                    .subscribe(new Subscriber<List<SparseIntArray>>() {
                        @Override
                        public void onNext(List<SparseIntArray> sizes) {
                            Logger.e("\u6240\u6709\u7684\u7f51\u9875\u7684totlesize\u548cpagesize\u90fd\u653e\u5165\u96c6\u5408\u4e86..");
                            for (int i = 0; i < activity.webViewIndexes.size(); i++) {
                                X5CoreWebView pageWebView = activity.webViewIndexes.keyAt(i);
                                int index = activity.webViewIndexes.valueAt(i);
                                int pageSize = activity.pageSizes.get(index);
                                int pageTotal = activity.totalSizes.get(index);
                                // A page size of 0 would divide by zero below, so that view is
                                // skipped.
                                if (pageSize == 0) {
                                    continue;
                                }
                                // Example: a total of 25 with page size 10 gives 2 remainder 5,
                                // which becomes 3 pages; a total of 0 gives no pages.
                                int remainder = pageTotal % pageSize;
                                int pageCount = pageTotal / pageSize;
                                // a partly filled last page still counts
                                if (remainder > 0) {
                                    pageCount++;
                                }
                                if (pageCount > 0) {
                                    for (int page = 0; page < pageCount; page++) {
                                        // Each page gets its own thread, and each thread sleeps 2
                                        // s independently, so all runs of scripts[3] for this view
                                        // start at about the same time on the UI thread rather
                                        // than 2 s apart.
                                        new Thread(() -> {
                                            SystemClock.sleep(2000L);
                                            activity.runOnUiThread(() -> {
                                                pageWebView.loadUrl("javascript:" + activity.scripts[3]);
                                                Logger.e("indexWebView--- " + pageWebView.hashCode());
                                            });
                                        }).start();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // This runs after onNext, and also when the filter dropped the list,
                            // so every view in webViews loads targetUrl either way.
                            for (int i = 0; i < activity.webViews.size(); i++) {
                                X5CoreWebView indexWebView = activity.webViews.valueAt(i);
                                Logger.e("indexWebViewk--- " + indexWebView.hashCode());
                                indexWebView.loadUrl(activity.targetUrl);
                            }
                        }

                        // Errors are logged; nothing reloads targetUrl.
                        @Override
                        public void onError(Throwable e) {
                            Logger.e(e, "page size check failed");
                        }
                    });
        }
    }

    @Override
    public void onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String s, boolean b) {
    }
}
