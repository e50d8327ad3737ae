package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * What the credit centre's pages (login, apply, questions, report, forgotten login name) share:
 * the page in a LineBridgeWebView read from the cached tips script, the title bar, the loading
 * dialog, the message dialogs and logs, the countdowns and the web view's lifecycle.
 */
abstract class ZhengxinPageActivity extends BaseActivity implements LineBridgeWebView.Listener {
    /**
     * Hands the page's text to the "local_obj" bridge's showSource.
     */
    static final String SHOW_SOURCE_JS = "javascript:window.local_obj.showSource(document.body.innerText)";

    LineBridgeWebView webView;
    AppCompatTextView countdownText;
    /**
     * 1 while the first page loads; the 30-second timeout only fires in that state.
     */
    int loadState;
    Subscription timeoutSubscription;
    /**
     * The countdown that startCountdown replaces.
     */
    Subscription countdownSubscription;

    /**
     * The title bar, the web view and the countdown line of the page layouts.
     */
    void initPage(String title, View.OnClickListener backListener) {
        findView(R.id.iv_back).setOnClickListener(backListener);
        ((TextView) findView(R.id.tv_titlebar_title)).setText(title);
        webView = (LineBridgeWebView) findView(R.id.webView);
        countdownText = (AppCompatTextView) findView(R.id.tv_countdown);
    }

    /**
     * False (and the page closing) while the tips script is missing; else the loading dialog shows.
     */
    boolean startLoading() {
        if (!ZhengxinLoginActivity.tipsReady(this)) {
            return false;
        }
        showLoadingDialog();
        return true;
    }

    /**
     * The tips script, read off the main thread, through parse to the page's subscriber.
     */
    void loadTips(Func1 parse, Subscriber subscriber) {
        ZhengxinLoginActivity.readTips(this)
                .map(parse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    static ZhengxinTipsEntity parseList(List list) {
        return ZhengxinLoginActivity.parseTips(list);
    }

    /**
     * Ticks seconds - 1 down to 0, one a second, on the main thread.
     */
    Subscription countdown(int seconds, Action1 tick) {
        return Observable.interval(1, TimeUnit.SECONDS).take(seconds).map(i -> (int) (seconds - 1 - i))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick);
    }

    /**
     * A countdown in place of the running one.
     */
    void startCountdown(Action1 tick, int seconds) {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        countdownSubscription = countdown(seconds, tick);
        addSubscription(countdownSubscription);
    }

    static void onDialogConfirm(ZhengxinPageActivity activity, View view) {
        activity.finishWithAnim();
    }

    void dismissLoading() {
        dismissProgressDialog();
    }

    /**
     * With finish, confirming the dialog closes the page through finishListener.
     */
    void showMessage(Context context, String title, String message, boolean finish) {
        if (finish) {
            MdDialogUtils.showConfirmDialog(context, title, message, finishListener());
        } else {
            showConfirmDialog(context, title, message, false);
        }
    }

    MdDialogUtils.OnDialogConfirmListener finishListener() {
        return v -> finishWithAnim();
    }

    void showReport(Context context, String userId, String loginName, String zxType, String status, String errorLog) {
        reportLog(context, userId, loginName, zxType, status, errorLog);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {
        dismissLoading();
        showMessage(context, "提示", message, false);
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void releaseResources() {
        if (timeoutSubscription != null) {
            timeoutSubscription.unsubscribe();
        }
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
    }
}
