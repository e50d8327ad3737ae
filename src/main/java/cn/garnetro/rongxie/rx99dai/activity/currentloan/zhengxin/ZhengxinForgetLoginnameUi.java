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
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 找回登录名. The credit centre's page for it (tips "201") runs in the web view. On its result page
 * (tips "204") the tips' script hands the found name to the "local_obj" bridge; the name is stored
 * for the login page, shown, and the page goes back to the login after a countdown. Reaching the
 * centre's login page (tips "202") also goes back. The help link opens the tips page ("107").
 */
public class ZhengxinForgetLoginnameUi extends BaseActivity implements LineBridgeWebView.Listener {
    static final int RETURN_SECONDS = 5;

    LineBridgeWebView webView;
    AppCompatTextView countdownText;
    String url;
    String loginUrl;
    String forgetUrl;
    String checkUrl;
    String tipsUrl;
    String backUserNameJs;
    /**
     * 1 while the first page loads; the 30-second timeout only fires in that state.
     */
    int loadState;
    Subscription timeoutSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_forget;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_back).setOnClickListener(v -> finishWithAnim());
        ((TextView) findView(R.id.tv_titlebar_title)).setText("找回登录名");
        webView = (LineBridgeWebView) findView(R.id.webView);
        countdownText = (AppCompatTextView) findView(R.id.tv_countdown);
        findView(R.id.tv_add_more).setOnClickListener(v -> webView.loadUrl(tipsUrl));
    }

    @Override
    protected void initData() {
        if (!ZhengxinLoginActivity.tipsReady(this)) {
            return;
        }
        showLoadingDialog();
        ZhengxinLoginActivity.readTips(this)
                .map(ZhengxinForgetLoginnameUiParseListFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ZhengxinForgetLoginnameUiTipsSubscriber(this));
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
        if (!TextUtils.isEmpty(checkUrl) && pageUrl.startsWith(checkUrl) && !TextUtils.isEmpty(backUserNameJs)) {
            view.loadUrl("javascript:" + backUserNameJs);
        } else if (!TextUtils.isEmpty(loginUrl) && pageUrl.startsWith(loginUrl)) {
            finishWithAnim();
        }
    }

    void onNameFound(String loginName) {
        SpUtils.putString2("zhengxin.LOGINNAME", loginName);
        String userId = RxApplication.getInstance().getProperty("user.userId");
        addSubscription(Observable.interval(1, TimeUnit.SECONDS).take(RETURN_SECONDS).map(i -> (int) (RETURN_SECONDS - 1 - i))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ZhengxinForgetLoginnameUiCountdownAction.create(this, userId, loginName, "找回登录名")));
    }

    static void onCountdown(ZhengxinForgetLoginnameUi ui, String userId, String loginName, String title, Integer seconds) {
        ui.countdownText.setVisibility(View.VISIBLE);
        ui.countdownText.setText(title + "成功,您的登录名: " + loginName + "\n" + seconds + "秒后返回登录");
        if (seconds == 0) {
            ui.showReport(ui.context, userId, loginName, title, "成功", "");
            ui.finishWithAnim();
        }
    }

    void dismissLoading() {
        dismissProgressDialog();
    }

    void showMessage(Context context, String title, String message, boolean finish) {
        showConfirmDialog(context, title, message, finish);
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
        public void showSource(String loginName) {
            runOnUiThread(() -> onNameFound(loginName));
        }
    }
}
