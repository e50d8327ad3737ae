package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申请信用信息. The credit centre's apply page (tips "601") runs in the web view and the tips' type
 * script picks the verification way on it. The user has the session countdown's time to finish;
 * when the result page (tips "609") shows, its text is logged, the tabs start their 20-minute
 * report window (RxBus 17) and the page closes after a short countdown.
 */
public class HuoquBaogaoActivity extends BaseActivity implements LineBridgeWebView.Listener {
    static final int SESSION_SECONDS = 600;
    static final int RETURN_SECONDS = 5;

    LineBridgeWebView webView;
    AppCompatTextView countdownText;
    String userId;
    String loginName;
    String url;
    String typeJs;
    String extraUrl;
    /**
     * 1 while the first page loads; the 30-second timeout only fires in that state.
     */
    int loadState;
    Subscription timeoutSubscription;
    Subscription countdownSubscription;
    boolean applied;

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_huoqu;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        ((TextView) findView(R.id.tv_titlebar_title)).setText("申请信用信息");
        webView = (LineBridgeWebView) findView(R.id.webView);
        countdownText = (AppCompatTextView) findView(R.id.tv_countdown);
    }

    @Override
    protected void initData() {
        if (!ZhengxinLoginActivity.tipsReady(this)) {
            return;
        }
        showLoadingDialog();
        webView.getSettings().setJavaScriptEnabled(true);
        ZhengxinLoginActivity.readTips(this)
                .map(HuoquBaogaoActivityParseListFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HuoquBaogaoActivityTipsSubscriber(this));
    }

    @Override
    protected void initListeners() {
    }

    static ZhengxinTipsEntity parseList(List list) {
        return ZhengxinLoginActivity.parseTips(list);
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        loadState = 2;
        dismissLoading();
        if (TextUtils.equals(pageUrl, url)) {
            if (!TextUtils.isEmpty(typeJs)) {
                view.loadUrl("javascript:" + typeJs);
            }
            startCountdown(Observable.interval(1, TimeUnit.SECONDS).take(SESSION_SECONDS).map(i -> (int) (SESSION_SECONDS - 1 - i))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HuoquBaogaoActivityCountdownWithNameAction.create(this, "请在规定时间内完成申请,剩余")));
        } else if (!TextUtils.isEmpty(extraUrl) && pageUrl.startsWith(extraUrl)) {
            view.loadUrl("javascript:window.local_obj.showSource(document.body.innerText)");
        }
    }

    private void startCountdown(Subscription subscription) {
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        countdownSubscription = subscription;
        addSubscription(subscription);
    }

    /**
     * The application went through: logged with the result page's text, then back after a countdown.
     */
    void onApplied(String resultText) {
        if (applied) {
            return;
        }
        applied = true;
        showReport(context, userId, loginName, "申请信用信息", "成功", resultText);
        RxBus.getInstance().postCode(0, 17);
        startCountdown(Observable.interval(1, TimeUnit.SECONDS).take(RETURN_SECONDS).map(i -> (int) (RETURN_SECONDS - 1 - i))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HuoquBaogaoActivityCountdownAction.create(this)));
    }

    static void onCountdown(HuoquBaogaoActivity activity, Integer seconds) {
        activity.countdownText.setVisibility(View.VISIBLE);
        activity.countdownText.setText("申请已提交," + seconds + "秒后返回");
        if (seconds == 0) {
            activity.finishWithAnim();
        }
    }

    static void onCountdownWithName(HuoquBaogaoActivity activity, String text, Integer seconds) {
        activity.countdownText.setVisibility(View.VISIBLE);
        activity.countdownText.setText(text + seconds + "秒");
        if (seconds == 0) {
            activity.showMessage(activity.context, "提示", "申请超时,请重新申请!", true);
        }
    }

    static void onDialogConfirm(HuoquBaogaoActivity activity, View view) {
        activity.finishWithAnim();
    }

    void dismissLoading() {
        dismissProgressDialog();
    }

    void showMessage(Context context, String title, String message, boolean finish) {
        if (finish) {
            MdDialogUtils.showConfirmDialog(context, title, message, HuoquBaogaoActivityDialogConfirmListener.create(this));
        } else {
            showConfirmDialog(context, title, message, false);
        }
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

    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String text) {
            runOnUiThread(() -> onApplied(text));
        }
    }
}
