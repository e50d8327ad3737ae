package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatTextView;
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
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 信用报告. Opened while a requested report is being produced: the credit centre's report page
 * (tips "501") runs in the web view. When its text holds the report title, the report is there:
 * the tabs end their report window (RxBus 18) and refresh the status (RxBus 21). Otherwise the
 * page is reloaded after a countdown.
 */
public class ZhengxinBaogaoActivity extends BaseActivity implements LineBridgeWebView.Listener {
    static final String REPORT_MARK = "个人信用报告";
    static final int RELOAD_SECONDS = 30;

    LineBridgeWebView webView;
    AppCompatTextView countdownText;
    String url;
    /**
     * True while the first page loads; the 30-second timeout only fires in that state.
     */
    boolean loading;
    Subscription timeoutSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_baogao;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        ((TextView) findView(R.id.tv_titlebar_title)).setText("信用报告");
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
                .map(ZhengxinBaogaoActivityParseListFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZhengxinBaogaoActivityTipsSubscriber(this));
    }

    @Override
    protected void initListeners() {
    }

    static ZhengxinTipsEntity parseList(List list) {
        return ZhengxinLoginActivity.parseTips(list);
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        loading = false;
        dismissLoading();
        view.loadUrl("javascript:window.local_obj.showSource(document.body.innerText)");
    }

    void onPageText(String text) {
        if (text != null && text.contains(REPORT_MARK)) {
            countdownText.setVisibility(View.GONE);
            showReport(context, SpUtils.getString("zhengxin.USERID"), SpUtils.getString("zhengxin.LOGINNAME"), "获取信用报告", "成功", "");
            RxBus.getInstance().postCode(0, 18);
            RxBus.getInstance().postCode(0, 21);
        } else {
            addSubscription(Observable.interval(1, TimeUnit.SECONDS).take(RELOAD_SECONDS).map(i -> (int) (RELOAD_SECONDS - 1 - i))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ZhengxinBaogaoActivityCountdownAction.create(this)));
        }
    }

    static void onCountdown(ZhengxinBaogaoActivity activity, Integer seconds) {
        activity.countdownText.setVisibility(View.VISIBLE);
        activity.countdownText.setText("报告生成中," + seconds + "秒后自动刷新");
        if (seconds == 0) {
            activity.webView.loadUrl(activity.url);
        }
    }

    static void onDialogConfirm(ZhengxinBaogaoActivity activity, View view) {
        activity.finishWithAnim();
    }

    void dismissLoading() {
        dismissProgressDialog();
    }

    void showMessage(Context context, String title, String message, boolean finish) {
        if (finish) {
            MdDialogUtils.showConfirmDialog(context, title, message, ZhengxinBaogaoActivityDialogConfirmListener.create(this));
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
            runOnUiThread(() -> onPageText(text));
        }
    }
}
