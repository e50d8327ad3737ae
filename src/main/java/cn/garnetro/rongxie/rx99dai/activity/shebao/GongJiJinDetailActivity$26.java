package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.SparseIntArray;

import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Listener for one of several web views, one per URL in urls; each records its page size
 * and total size under its own index.
 */
class GongJiJinDetailActivity$26 implements X5CoreWebView.Listener {
    final GongJiJinDetailActivity activity;
    final String[] urls;

    GongJiJinDetailActivity$26(GongJiJinDetailActivity gongJiJinDetailActivity, String[] urls) {
        this.activity = gongJiJinDetailActivity;
        this.urls = urls;
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String s, boolean z) {
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    public void onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
    }

    @Override
    public void onPageFinished(final WebView view, String s) {
        // evaluateJavascript needs API 19 (KitKat) or later; older systems get a toast and the
        // page is closed.
        if (Build.VERSION.SDK_INT >= 19) {
            view.evaluateJavascript(this.activity.pageJs[1], new ValueCallback() {
                @Override
                public void onReceiveValue(Object o) {
                    String pageSizeStr = (String) o;
                    // The view must already be a key in webViewIndexes, or the unboxing of the
                    // lookup throws.
                    int index = activity.webViewIndexes.get(view);
                    // A script yielding nothing returns the text "null"; this defaults the page
                    // size to 1, so the later division has a nonzero divisor.
                    if (pageSizeStr.equals("null")) {
                        pageSizeStr = "1";
                    } else {
                        // Results come back JSON-encoded, so "\"10\"" becomes "10" before parsing;
                        // other non-numeric text makes parseInt throw.
                        pageSizeStr = pageSizeStr.replace("\"", "");
                    }
                    activity.pageSizes.put(index, Integer.parseInt(pageSizeStr));
                    // Total size is read only inside the page-size callback, so the two values for
                    // one index are stored in this order.
                    view.evaluateJavascript(activity.pageJs[2], new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object o) {
                            String totlesizeStr = (String) o;
                            if (totlesizeStr.equals("null")) {
                                // A missing total defaults to 0, which later gives zero pages for
                                // that view.
                                totlesizeStr = "0";
                            } else {
                                totlesizeStr = totlesizeStr.replace("\"", "");
                            }
                            Logger.e("totlesizeStr----- " + totlesizeStr);
                            activity.totalSizes.put(index, Integer.parseInt(totlesizeStr));
                            if (activity.canStartPaging && activity.pageSizes.size() == urls.length && activity.totalSizes.size() == urls.length) {
                                Logger.e("所有的网页的totlesize和pagesize都放入集合了..");
                                // Clearing the flag lets only the first callback to reach here
                                // start the pipeline below.
                                activity.canStartPaging = false;
                                // Start paging only once page and total sizes are known for every URL
                                Observable.just(activity.pageSizes, activity.totalSizes).buffer(2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).filter(new Func1<List<SparseIntArray>, Boolean>() {
                                    @Override
                                    public Boolean call(List<SparseIntArray> list) {
                                        // Passes only when both arrays hold one entry per URL, for
                                        // example 3 and 3 for three URLs.
                                        return Boolean.valueOf(list.get(0).size() == urls.length && list.get(1).size() == urls.length);
                                    }
                                }).subscribe(new GongJiJinDetailActivity$26$1(GongJiJinDetailActivity$26.this));
                            }
                        }
                    });
                }
            });
        } else {
            ToastUtils.showToast(this.activity, "对不起,您的手机系统版本过低,无法使用此功能!");
            this.activity.closePage();
        }
    }
}
