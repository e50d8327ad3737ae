package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;

/**
 * 找回登录名. The credit centre's page for it (tips "201") runs in the web view. On its result page
 * (tips "204") the tips' script hands the found name to the "local_obj" bridge; the name is stored
 * for the login page, shown, and the page goes back to the login after a countdown. Reaching the
 * centre's login page (tips "202") also goes back. The help link opens the tips page ("107").
 */
public class ZhengxinForgetLoginnameUi extends ZhengxinPageActivity {
    static final int RETURN_SECONDS = 5;

    String url;
    String loginUrl;
    String forgetUrl;
    String checkUrl;
    String tipsUrl;
    String backUserNameJs;

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_forget;
    }

    @Override
    protected void initViews() {
        initPage("找回登录名", v -> finishWithAnim());
        findView(R.id.tv_add_more).setOnClickListener(v -> webView.loadUrl(tipsUrl));
    }

    @Override
    protected void initData() {
        if (!startLoading()) {
            return;
        }
        loadTips(ZhengxinForgetLoginnameUiParseListFunc.getInstance(), new ZhengxinForgetLoginnameUiTipsSubscriber(this));
    }

    @Override
    protected void initListeners() {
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
        addSubscription(countdown(RETURN_SECONDS, ZhengxinForgetLoginnameUiCountdownAction.create(this, userId, loginName, "找回登录名")));
    }

    static void onCountdown(ZhengxinForgetLoginnameUi ui, String userId, String loginName, String title, Integer seconds) {
        ui.countdownText.setVisibility(View.VISIBLE);
        ui.countdownText.setText(title + "成功,您的登录名: " + loginName + "\n" + seconds + "秒后返回登录");
        if (seconds == 0) {
            ui.showReport(ui.context, userId, loginName, title, "成功", "");
            ui.finishWithAnim();
        }
    }

    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String loginName) {
            runOnUiThread(() -> onNameFound(loginName));
        }
    }
}
