package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

/**
 * 信用报告. Opened while a requested report is being produced: the credit centre's report page
 * (tips "501") runs in the web view. When its text holds the report title, the report is there:
 * the tabs end their report window (RxBus 18) and refresh the status (RxBus 21). Otherwise the
 * page is reloaded after a countdown.
 */
public class ZhengxinBaogaoActivity extends ZhengxinPageActivity {
    static final String REPORT_MARK = "个人信用报告";
    static final int RELOAD_SECONDS = 30;

    String url;
    /**
     * True while the first page loads; the 30-second timeout only fires in that state.
     */
    boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_baogao;
    }

    @Override
    protected void initViews() {
        initPage("信用报告", v -> finishWithAnim());
    }

    @Override
    protected void initData() {
        if (!startLoading()) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        loadTips(ZhengxinBaogaoActivityParseListFunc.getInstance(), new ZhengxinBaogaoActivityTipsSubscriber(this));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        loading = false;
        dismissLoading();
        view.loadUrl(SHOW_SOURCE_JS);
    }

    void onPageText(String text) {
        if (text != null && text.contains(REPORT_MARK)) {
            countdownText.setVisibility(View.GONE);
            showReport(context, SpUtils.getString("zhengxin.USERID"), SpUtils.getString("zhengxin.LOGINNAME"), "获取信用报告", "成功", "");
            RxBus.getInstance().postCode(0, 18);
            RxBus.getInstance().postCode(0, 21);
        } else {
            addSubscription(countdown(RELOAD_SECONDS, ZhengxinBaogaoActivityCountdownAction.create(this)));
        }
    }

    static void onCountdown(ZhengxinBaogaoActivity activity, Integer seconds) {
        activity.countdownText.setVisibility(View.VISIBLE);
        activity.countdownText.setText("报告生成中," + seconds + "秒后自动刷新");
        if (seconds == 0) {
            activity.webView.loadUrl(activity.url);
        }
    }

    @Override
    MdDialogUtils.OnDialogConfirmListener finishListener() {
        return ZhengxinBaogaoActivityDialogConfirmListener.create(this);
    }

    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String text) {
            runOnUiThread(() -> onPageText(text));
        }
    }
}
