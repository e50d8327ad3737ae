package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

/**
 * 申请信用信息. The credit centre's apply page (tips "601") runs in the web view and the tips' type
 * script picks the verification way on it. The user has the session countdown's time to finish;
 * when the result page (tips "609") shows, its text is logged, the tabs start their 20-minute
 * report window (RxBus 17) and the page closes after a short countdown.
 */
public class HuoquBaogaoActivity extends ZhengxinPageActivity {
    static final int SESSION_SECONDS = 600;
    static final int RETURN_SECONDS = 5;

    String userId;
    String loginName;
    String url;
    String typeJs;
    String extraUrl;
    boolean applied;

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_huoqu;
    }

    @Override
    protected void initViews() {
        initPage("申请信用信息", v -> finishWithAnim());
    }

    @Override
    protected void initData() {
        if (!startLoading()) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        loadTips(HuoquBaogaoActivityParseListFunc.getInstance(), new HuoquBaogaoActivityTipsSubscriber(this));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        loadState = 2;
        dismissLoading();
        if (TextUtils.equals(pageUrl, url)) {
            if (!TextUtils.isEmpty(typeJs)) {
                view.loadUrl("javascript:" + typeJs);
            }
            startCountdown(HuoquBaogaoActivityCountdownWithNameAction.create(this, "请在规定时间内完成申请,剩余"), SESSION_SECONDS);
        } else if (!TextUtils.isEmpty(extraUrl) && pageUrl.startsWith(extraUrl)) {
            view.loadUrl(SHOW_SOURCE_JS);
        }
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
        startCountdown(HuoquBaogaoActivityCountdownAction.create(this), RETURN_SECONDS);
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

    @Override
    MdDialogUtils.OnDialogConfirmListener finishListener() {
        return HuoquBaogaoActivityDialogConfirmListener.create(this);
    }

    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String text) {
            runOnUiThread(() -> onApplied(text));
        }
    }
}
