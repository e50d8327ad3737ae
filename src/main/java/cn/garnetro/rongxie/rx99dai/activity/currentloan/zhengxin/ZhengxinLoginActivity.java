package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinTipsEntity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 征信中心登录. The credit centre's login page (tips "202") runs in the web view; a script hooked on
 * its form reports the login name through the "local_obj" bridge. Once a page after the login
 * page has loaded, the user counts as logged in: the name is stored for the other credit pages,
 * the tabs refresh their status (RxBus 20), and the apply, question and report pages open from
 * the bottom bar. The forgotten-login-name page opens at any time.
 */
public class ZhengxinLoginActivity extends ZhengxinPageActivity implements View.OnClickListener {
    /**
     * The tips script the fragments download ("getzhengxinJsVersionNew") into the files dir.
     */
    static final String TIPS_FILE = "xzjstips.txt";
    /**
     * Calls local_obj.onLogin with the first text field when the login form is submitted.
     */
    static final String LOGIN_HOOK_JS = "(function(){var f=document.forms[0];if(f){f.addEventListener('submit',function(){"
            + "var n=f.querySelector('input[type=text]');window.local_obj.onLogin(n?n.value:'');});}})()";

    private ImageView backIcon;
    private AppCompatTextView forgetText;
    private AppCompatTextView applyText;
    private AppCompatTextView questText;
    private AppCompatTextView reportText;
    private AppCompatTextView helpText;
    String loginUrl;
    String loginName;
    boolean loggedIn;

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_login;
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findView(R.id.iv_back);
        ((TextView) findView(R.id.tv_titlebar_title)).setText("征信中心登录");
        webView = (LineBridgeWebView) findView(R.id.webView);
        forgetText = (AppCompatTextView) findView(R.id.tv_forget_loginname);
        applyText = (AppCompatTextView) findView(R.id.tv_apply_report);
        questText = (AppCompatTextView) findView(R.id.tv_choice_quest);
        reportText = (AppCompatTextView) findView(R.id.tv_zhengxin_report);
        helpText = (AppCompatTextView) findView(R.id.tv_zhengxin_help);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initData() {
        if (!startLoading()) {
            return;
        }
        readTips(this).map(ZhengxinLoginActivity::parseTips)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ZhengxinTipsEntity>bindToLifecycle())
                .subscribe(tips -> {
                    loginUrl = tips.get_$202();
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
                    webView.setListener(this, this);
                    webView.setScroll(true);
                    webView.loadUrl(loginUrl);
                }, e -> {
                    dismissProgressDialog();
                    showConfirmDialog(context, "错误", "加载失败,请重新打开!", true);
                });
    }

    @Override
    protected void initListeners() {
        backIcon.setOnClickListener(this);
        forgetText.setOnClickListener(this);
        applyText.setOnClickListener(this);
        questText.setOnClickListener(this);
        reportText.setOnClickListener(this);
        helpText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.tv_forget_loginname:
                startActivityWithAnim(this, ZhengxinForgetLoginnameUi.class);
                break;
            case R.id.tv_zhengxin_help:
                new IntentUtils.Builder(context).setTargetActivity(HelpDetailsActivity.class).putString("zhengxin.help", "1").build().start(true);
                break;
            default:
                // The credit pages behind these entries need the credit centre's login session.
                if (!loggedIn) {
                    ToastUtils.showToast(this, "请先登录征信中心!");
                } else if (v.getId() == R.id.tv_apply_report) {
                    startActivityWithAnim(this, HuoquBaogaoActivity.class);
                } else if (v.getId() == R.id.tv_choice_quest) {
                    startActivityWithAnim(this, ChoiceQuestActivity.class);
                } else if (v.getId() == R.id.tv_zhengxin_report) {
                    startActivityWithAnim(this, ZhengxinBaogaoActivity.class);
                }
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        dismissProgressDialog();
        if (TextUtils.equals(url, loginUrl)) {
            view.loadUrl("javascript:" + LOGIN_HOOK_JS);
        } else if (!loggedIn && !TextUtils.isEmpty(loginName)) {
            // The form was submitted and the centre moved on from its login page.
            loggedIn = true;
            String userId = RxApplication.getInstance().getProperty("user.userId");
            SpUtils.putString2("zhengxin.USERID", userId);
            SpUtils.putString2("zhengxin.LOGINNAME", loginName);
            reportLog(context, userId, loginName, "登录", "成功", "");
            RxBus.getInstance().postCode(0, 20);
            ToastUtils.showToast(this, "登录成功");
        }
    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {
        // The centre reports wrong passwords and codes by alert; the login has to be repeated.
        dismissProgressDialog();
        loginName = null;
        ToastUtils.showToast(this, message);
        reportLog(context, RxApplication.getInstance().getProperty("user.userId"), "", "登录", "错误", message);
    }

    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void onLogin(String name) {
            loginName = name;
        }
    }

    /**
     * The zhengxin pages all run on the cached tips script. When it is missing, the tabs are asked
     * to fetch it again (RxBus 15) and the page closes.
     */
    static boolean tipsReady(BaseActivity activity) {
        if (new File(activity.getFilesDir(), TIPS_FILE).exists()) {
            return true;
        }
        RxBus.getInstance().postCode(0, 15);
        activity.showConfirmDialog(activity, "提示", "征信数据正在更新,请稍后重新打开!", true);
        return false;
    }

    /**
     * Emits the lines of the cached tips script.
     */
    static Observable<List<String>> readTips(Context context) {
        return Observable.fromCallable(() -> {
            List<String> lines = new ArrayList<>();
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(context.getFilesDir(), TIPS_FILE)), "UTF-8"));
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    lines.add(line);
                }
            } finally {
                reader.close();
            }
            return lines;
        });
    }

    /**
     * The tips script is one JSON object keyed by page numbers ("202", "501", ...).
     */
    static ZhengxinTipsEntity parseTips(List<String> lines) {
        return GsonUtil.fromJson(TextUtils.join("\n", lines), ZhengxinTipsEntity.class);
    }
}
