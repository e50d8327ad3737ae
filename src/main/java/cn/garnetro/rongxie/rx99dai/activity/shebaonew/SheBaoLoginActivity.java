package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.ForgetPasswordActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.ShebaoPages;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoJsRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoUserLoginSucRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.shebao.ShebaoTimeEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 社保登录. Started with the city's script url (shebao.LOGIN_URL). After the site-status check
 * ("getshebaotime") the script's login page runs hidden and its Custom items become a native form;
 * logging in fills the page through the items' onclick snippets ("{0}" is the value) and polls the
 * page text: a keyWords word is success, an errorAndroid word a failed login. Where the site wants
 * its own captcha first (yzmNeedLoading "1"), the page is shown in a dialog. After success the
 * page goes to the server ("shebaologin"), each data source is read by its type and sent
 * ("shebaodata"), the account is bound ("shebaofinish") and the detail page opens.
 * (SheBaoLoginActivity$7, $20 and $21 are taken, so this class holds no anonymous classes.)
 */
public class SheBaoLoginActivity extends BaseActivity implements X5CoreWebView.Listener {
    static final String TEXT_JS = "document.body.innerText";

    String jsUrl;
    String targetUrl;
    String[] scripts;
    final ArrayMap<X5CoreWebView, Integer> webViewIndexes = new ArrayMap<>();
    final SparseIntArray pageSizes = new SparseIntArray();
    final SparseIntArray totalSizes = new SparseIntArray();
    boolean isFirstTotalSize = true;
    final SparseArray<X5CoreWebView> webViews = new SparseArray<>();

    private LinearLayout contentLayout;
    private LinearLayout bottomLayout;
    private FrameLayout pageContainer;
    X5CoreWebView mWebView;
    String city;
    String token;
    ShebaoJsRes.LoginBean login;
    List<ShebaoJsRes.DataSourceBean> dataSources;
    /**
     * The data source being read; -1 while no data is read.
     */
    int dataSourceIndex = -1;
    /**
     * Page views of the current paging source that have not delivered yet.
     */
    int pendingPages;
    final Map<ShebaoJsRes.LoginBean.CustomBean, View> itemViews = new LinkedHashMap<>();
    boolean loginSubmitted;
    String loginHtml;
    Subscription checkSubscription;
    Subscription collectSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shebao_login;
    }

    @Override
    protected void initViews() {
        ((TextView) findView(R.id.tv_titlebar_title)).setText("社保查询");
        findView(R.id.iv_back).setOnClickListener(SheBaoLoginActivity$$Lambda$17.create(this));
        contentLayout = (LinearLayout) findView(R.id.ll_login_content);
        bottomLayout = (LinearLayout) findView(R.id.ll_bottom_content);
        pageContainer = (FrameLayout) findView(R.id.fl_page_webviews);
        mWebView = (X5CoreWebView) findView(R.id.webView_login);
    }

    @Override
    protected void initData() {
        jsUrl = getIntent().getStringExtra("shebao.LOGIN_URL");
        city = SpUtils.getString("city");
        token = RxApplication.getInstance().getProperty("user.token_user");
        ((TextView) findView(R.id.tv_city)).setText(city);
        findView(R.id.tv_forget_pwd).setOnClickListener(SheBaoLoginActivity$$Lambda$1.create(this, jsUrl));
        showProgressDialog("加载中...");
        // 社保网站状态: a "fail" result carries the site's maintenance notice.
        addSubscription(netService.queryShebaoTime(RetrofitUtils.getInstance().toMap("type", "getshebaotime", "city", city))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ShebaoTimeEntity>bindToLifecycle())
                .subscribe(status -> {
                    if ("fail".equals(status.getResult())) {
                        dismissProgressDialog();
                        showConfirmDialog(this, "提示", status.getMsg(), true);
                    } else {
                        runOnUiThread(SheBaoLoginActivity$$Lambda$21.create(this));
                    }
                }, SheBaoLoginActivity$$Lambda$20.create(this)));
    }

    @Override
    protected void initListeners() {
    }

    /**
     * The status could not be read; the login is tried all the same.
     */
    static void onWZStatusError(SheBaoLoginActivity activity, Object error) {
        Logger.d("getshebaotime----------" + error, new Object[0]);
        activity.runOnUiThread(SheBaoLoginActivity$$Lambda$21.create(activity));
    }

    static void onWZStatusDone(SheBaoLoginActivity activity) {
        activity.addSubscription(activity.netService.getShebaoJs(activity.jsUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<ShebaoJsRes>bindToLifecycle())
                .subscribe(activity::showLoginForm, SheBaoLoginActivity$$Lambda$7.create(activity)));
    }

    static void handleString(SheBaoLoginActivity activity, Object error) {
        Logger.d("shebao----------" + error, new Object[0]);
        activity.dismissProgressDialog();
        ToastUtils.showToast(activity, "网络出错,请重新打开!");
    }

    private void showLoginForm(ShebaoJsRes res) {
        login = res.getLogin();
        dataSources = res.getDataSource();
        for (ShebaoJsRes.LoginBean.CustomBean item : login.getCustom()) {
            addFormItem(item);
        }
        if (!TextUtils.isEmpty(login.getTips())) {
            ShebaoPages.addText(this, contentLayout, login.getTips());
        }
        mWebView.setListener(this, this);
        mWebView.loadUrl(login.getUrl());
    }

    private void addFormItem(ShebaoJsRes.LoginBean.CustomBean item) {
        switch (item.getType()) {
            case "input":
            case "password":
                itemViews.put(item, ShebaoPages.addInput(this, contentLayout, item));
                break;
            case "select":
                List<String> choices = ShebaoPages.choices(item);
                AppCompatTextView value = ShebaoPages.addSelect(this, contentLayout, item);
                value.setOnClickListener(SheBaoLoginActivity$$Lambda$2.create(this, choices, value));
                itemViews.put(item, value);
                break;
            case "text":
                // A link item, such as the site's password reset.
                ShebaoPages.addText(this, contentLayout, item.getName()).setOnClickListener(SheBaoLoginActivity$$Lambda$1.create(this, jsUrl));
                break;
            case "button":
                AppCompatButton button = ShebaoPages.addButton(this, bottomLayout, item);
                button.setOnClickListener(SheBaoLoginActivity$$Lambda$3.create(this));
                itemViews.put(item, button);
                break;
            default:
                break;
        }
    }

    static void onTextItemClick(SheBaoLoginActivity activity, String scriptUrl, View view) {
        new IntentUtils.Builder(activity).setTargetActivity(ForgetPasswordActivity.class)
                .putString("gongjijin.LOGIN_URL", scriptUrl).build().start(true);
    }

    static void onTextListClick(SheBaoLoginActivity activity, List choices, AppCompatTextView valueView, View view) {
        ShebaoPages.showChoices(activity, choices, SheBaoLoginActivity$$Lambda$36.create(valueView));
    }

    static void onTextListItemClick(AppCompatTextView valueView, DialogPlus dialog, Object item, View view, int position) {
        ShebaoPages.choose(valueView, dialog, item);
    }

    static void onCloseClick(SheBaoLoginActivity activity, View view) {
        activity.finishWithAnim();
    }

    /**
     * 登录 clicked: with every field filled, the login script is built and run.
     */
    static void onListenerClick(SheBaoLoginActivity activity, View view) {
        if (!ShebaoPages.allFilled(activity, activity.itemViews)) {
            return;
        }
        Observable.just(new StringBuffer())
                .map(SheBaoLoginActivity$$Lambda$4.create(activity))
                .subscribe(SheBaoLoginActivity$$Lambda$5.create(activity));
    }

    static String mapClickBuffer(SheBaoLoginActivity activity, StringBuffer script) {
        return ShebaoPages.loginScript(activity.itemViews, script);
    }

    static void onObserverString(SheBaoLoginActivity activity, String script) {
        activity.showProgressDialog("登录中...");
        activity.loginSubmitted = true;
        activity.mWebView.loadUrl("javascript:" + script);
        if ("1".equals(activity.login.getYzmNeedLoading())) {
            activity.showPageDialog();
        }
        activity.stopCheck();
        activity.checkSubscription = ShebaoPages.ticks(activity, 2, tick -> activity.mWebView.evaluateJavascript(TEXT_JS, text -> activity.checkLogin(text)));
        ShebaoPages.loginTimeout(activity, activity.login.getTimeout()).subscribe(SheBaoLoginActivity$$Lambda$6.create(activity));
    }

    /**
     * The site's own page in a dialog, for the captcha it asks before the login goes through.
     */
    void showPageDialog() {
        dismissProgressDialog();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setVisibility(View.VISIBLE);
        MdDialogUtils.newBuilder(this).setTitle("请在网页中完成验证").setView(mWebView).setPositiveButton("完成", null)
                .setOnDismissListener(SheBaoLoginActivity$$Lambda$18.create(this, mWebView))
                .show();
    }

    static void onDialogDismiss(SheBaoLoginActivity activity, WebView webView, DialogInterface dialog) {
        Observable.just(webView).subscribe(SheBaoLoginActivity$$Lambda$19.create());
        webView.setVisibility(View.INVISIBLE);
        activity.pageContainer.addView(webView);
        activity.showProgressDialog("登录中...");
    }

    static void releaseWebView(WebView webView) {
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    void checkLogin(String text) {
        if (text == null || checkSubscription == null) {
            return;
        }
        loginHtml = text;
        Observable.just(text).map(page -> ShebaoPages.containsAny(page, login.getKeyWords()) != null)
                .subscribe(SheBaoLoginActivity$$Lambda$8.create(this));
    }

    static void onResultBoolean(SheBaoLoginActivity activity, Boolean success) {
        if (success) {
            activity.stopCheck();
            activity.submitLogin();
            return;
        }
        String error = ShebaoPages.containsAny(activity.loginHtml, activity.login.getErrorAndroid());
        if (error != null) {
            activity.loginFailed(error);
        }
    }

    /**
     * The login timeout: still unresolved means the site did not answer.
     */
    static void onObserverBoolean(SheBaoLoginActivity activity, Boolean timedOut) {
        if (activity.checkSubscription != null) {
            activity.loginFailed("登录超时,请重试!");
        }
    }

    void loginFailed(String message) {
        stopCheck();
        dismissProgressDialog();
        MdDialogUtils.showConfirmDialog(this, "登录失败", message, SheBaoLoginActivity$$Lambda$15.create(this));
    }

    static void onRecognizeConfirm(SheBaoLoginActivity activity, View view) {
        activity.runOnUiThread(SheBaoLoginActivity$$Lambda$26.create(activity));
    }

    static void reloadLoginPage(SheBaoLoginActivity activity) {
        activity.loginSubmitted = false;
        activity.mWebView.setListener(activity, activity);
        activity.mWebView.loadUrl(activity.login.getUrl());
    }

    void stopCheck() {
        if (checkSubscription != null) {
            checkSubscription.unsubscribe();
            checkSubscription = null;
        }
    }

    /**
     * The account and the logged-in page go to the server.
     */
    void submitLogin() {
        String d = RetrofitUtils.getInstance().encrypt(ShebaoPages.loginParams(itemViews, token, city, "shebaologin", loginHtml));
        addSubscription(netService.postShebaoAes(RetrofitUtils.getInstance().toMap("type", "shebaologin", "d", d))
                .map(SheBaoLoginActivity$$Lambda$22.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SheBaoLoginActivity$$Lambda$9.create(this), SheBaoLoginActivity$$Lambda$7.create(this)));
    }

    static ShebaoUserLoginSucRes decryptEntity(AesEntity aesEntity) {
        return ShebaoPages.decryptResult(aesEntity);
    }

    /**
     * The reply to the encrypted binding request, read the same way.
     */
    static ShebaoUserLoginSucRes encryptEntity(AesEntity aesEntity) {
        return decryptEntity(aesEntity);
    }

    static void onResultObject(SheBaoLoginActivity activity, Object result) {
        if ("suc".equals(((ShebaoUserLoginSucRes) result).getResult())) {
            activity.dataSourceIndex = 0;
            activity.runDataSource();
        } else {
            activity.dismissProgressDialog();
            activity.showConfirmDialog(activity, "提示", "登录信息提交失败,请重新登录!", true);
        }
    }

    /**
     * Reads data source dataSourceIndex by its type; after the last one the account is bound.
     */
    void runDataSource() {
        stopCollect();
        if (dataSources == null || dataSourceIndex >= dataSources.size()) {
            addSubscription(netService.postShebaoAes(RetrofitUtils.getInstance().toMap("type", "shebaofinish",
                    "d", RetrofitUtils.getInstance().encrypt("token", token, "city", city, "type", "shebaofinish")))
                    .map(SheBaoLoginActivity$$Lambda$23.create())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SheBaoLoginActivity$$Lambda$35.create(this), SheBaoLoginActivity$$Lambda$7.create(this)));
            return;
        }
        showProgressDialog("正在获取社保数据(" + (dataSourceIndex + 1) + "/" + dataSources.size() + ")...");
        Observable.just(mWebView).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<X5CoreWebView>bindToLifecycle())
                .subscribe(SheBaoLoginActivity$$Lambda$34.create(this));
        // A source that yields nothing within its timeout is skipped.
        addSubscription(ShebaoPages.sourceTimeout(dataSourceIndex, currentSource().getTimeout())
                .subscribe(i -> {
                    if (dataSourceIndex == i) {
                        onLoginResultSource(this, i);
                    }
                }));
    }

    ShebaoJsRes.DataSourceBean currentSource() {
        return dataSources.get(dataSourceIndex);
    }

    static void loadWebType(SheBaoLoginActivity activity, WebView webView) {
        ShebaoJsRes.DataSourceBean source = activity.currentSource();
        activity.targetUrl = source.getUrl();
        switch (String.valueOf(source.getType())) {
            case "2":
                // Paging: one view per "|"-separated page url, the JS holding the data, page-size,
                // total and next-page scripts.
                String[] urls = source.getUrl().split("\\|");
                activity.targetUrl = urls[0];
                Observable.just((X5CoreWebView) webView).subscribe(SheBaoLoginActivity$$Lambda$25.create(activity, urls, source.getJS()));
                break;
            case "3":
                // The data page's url is read from the source's page first.
                Observable.just(webView).subscribe(SheBaoLoginActivity$$Lambda$11.create(activity));
                break;
            case "9":
                // The target page is loaded 1.5 s after every other finished page.
                activity.mWebView.setListener(activity, new SheBaoLoginActivity$20(activity));
                webView.loadUrl(source.getUrl());
                activity.startCollect(SheBaoLoginActivity$$Lambda$28.create(activity));
                break;
            default:
                // The logged-in page leads on to the target page.
                activity.mWebView.setListener(activity, new SheBaoLoginActivity$7(activity));
                webView.loadUrl(source.getUrl());
                activity.startCollect(SheBaoLoginActivity$$Lambda$27.create(activity));
                break;
        }
    }

    static void loadFY(SheBaoLoginActivity activity, WebView webView) {
        webView.loadUrl(activity.currentSource().getUrl());
        Observable.just(webView).delay(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<WebView>bindToLifecycle())
                .subscribe(view -> view.evaluateJavascript(activity.currentSource().getOnloadJS(), SheBaoLoginActivity$$Lambda$13.create(activity)));
    }

    static void onFYResultUrl(SheBaoLoginActivity activity, String url) {
        if (ShebaoPages.hasValue(url)) {
            activity.targetUrl = url.replace("\"", "");
            Observable.just(activity.mWebView).subscribe(SheBaoLoginActivity$$Lambda$12.create(activity));
        }
    }

    static void loadFK(SheBaoLoginActivity activity, WebView webView) {
        webView.loadUrl(activity.targetUrl);
        activity.startCollect(SheBaoLoginActivity$$Lambda$27.create(activity));
    }

    void startCollect(Action1 read) {
        collectSubscription = Observable.interval(3, TimeUnit.SECONDS).map(tick -> mWebView)
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<X5CoreWebView>bindToLifecycle())
                .subscribe(read);
    }

    void stopCollect() {
        if (collectSubscription != null) {
            collectSubscription.unsubscribe();
            collectSubscription = null;
        }
    }

    static void onWebTypeFirst(SheBaoLoginActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.currentSource().getJS(), SheBaoLoginActivity$$Lambda$14.create(activity, view));
    }

    static void onWebTypeSecond(SheBaoLoginActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.currentSource().getJS(), SheBaoLoginActivity$$Lambda$14.create(activity, view));
    }

    /**
     * Builds the page views: each is indexed, listened to by SheBaoLoginActivity$21, added and
     * loaded; 15 s later each reads its data.
     */
    static void loadPages(SheBaoLoginActivity activity, String[] urls, String js, X5CoreWebView first) {
        activity.scripts = js.split("\\|");
        activity.webViewIndexes.clear();
        activity.webViews.clear();
        activity.pageSizes.clear();
        activity.totalSizes.clear();
        activity.isFirstTotalSize = true;
        activity.pendingPages = urls.length;
        for (int i = 0; i < urls.length; i++) {
            X5CoreWebView view = i == 0 ? first : new X5CoreWebView(activity);
            activity.webViewIndexes.put(view, i);
            activity.webViews.put(i, view);
            view.setListener(activity, new SheBaoLoginActivity$21(activity, urls));
            if (i > 0) {
                activity.runOnUiThread(SheBaoLoginActivity$$Lambda$31.create(activity, view));
            }
            activity.runOnUiThread(SheBaoLoginActivity$$Lambda$24.create(activity, view, urls[i]));
        }
        activity.addSubscription(Observable.timer(15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    for (int i = 0; i < activity.webViews.size(); i++) {
                        activity.runOnUiThread(SheBaoLoginActivity$$Lambda$32.create(activity, activity.webViews.valueAt(i)));
                    }
                }));
    }

    static void onPageWebViewReady(SheBaoLoginActivity activity, X5CoreWebView view) {
        activity.pageContainer.addView(view);
    }

    static void loadUrlInWebView(SheBaoLoginActivity activity, X5CoreWebView view, String url) {
        view.loadUrl(url);
    }

    static void onPageWebViewLoaded(SheBaoLoginActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.scripts[0], SheBaoLoginActivity$$Lambda$14.create(activity, view));
    }

    /**
     * A read result: page views deliver once, even empty; the other sources are polled until they
     * deliver.
     */
    static void onParseBufferValue(SheBaoLoginActivity activity, WebView view, String value) {
        boolean page = activity.webViewIndexes.containsKey(view);
        if (!ShebaoPages.hasValue(value)) {
            if (page) {
                onParseBufferResult(activity, view, activity.currentSource().getType(), null);
            }
            return;
        }
        if (!page) {
            if (activity.collectSubscription == null) {
                return;
            }
            activity.stopCollect();
        }
        String type = activity.currentSource().getType();
        activity.addSubscription(activity.netService.postShebaoAes(RetrofitUtils.getInstance().toMap("type", "shebaodata",
                "d", RetrofitUtils.getInstance().encrypt("token", activity.token, "city", activity.city, "type", "shebaodata",
                        "datatype", type, "HtmlValue", value)))
                .map(SheBaoLoginActivity$$Lambda$22.create())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SheBaoLoginActivity$$Lambda$16.create(activity, view, type), SheBaoLoginActivity$$Lambda$7.create(activity)));
    }

    static void onParseBufferResult(SheBaoLoginActivity activity, WebView view, String type, Object result) {
        if (activity.webViewIndexes.containsKey(view) && --activity.pendingPages > 0) {
            return;
        }
        Observable.just(activity.dataSourceIndex).subscribe(SheBaoLoginActivity$$Lambda$10.create(activity));
    }

    /**
     * Data source done (or given up): on to the next one.
     */
    static void onLoginResultSource(SheBaoLoginActivity activity, Object index) {
        if (activity.dataSourceIndex != (Integer) index) {
            return;
        }
        activity.stopCollect();
        for (int i = 0; i < activity.webViews.size(); i++) {
            Observable.just((WebView) activity.webViews.valueAt(i)).filter(view -> view != activity.mWebView)
                    .subscribe(SheBaoLoginActivity$$Lambda$19.create());
        }
        activity.webViewIndexes.clear();
        activity.webViews.clear();
        activity.mWebView.setListener(activity, activity);
        activity.dataSourceIndex++;
        activity.runDataSource();
    }

    /**
     * The account is bound: the tabs refresh their status and the detail page replaces this one.
     */
    static void onBindUserId(SheBaoLoginActivity activity, Object result) {
        activity.dismissProgressDialog();
        activity.dataSourceIndex = -1;
        RxBus.getInstance().postCode(0, 21);
        new IntentUtils.Builder(activity).setTargetActivity(SheBaoDetailActivity.class)
                .putString("aaa", "aaa").build().startAndFinish(true);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (loginSubmitted) {
            return;
        }
        dismissProgressDialog();
        // The items' onload scripts prepare the page (e.g. a captcha) once it is there.
        for (ShebaoJsRes.LoginBean.CustomBean item : itemViews.keySet()) {
            if (!TextUtils.isEmpty(item.getOnload())) {
                runOnUiThread(SheBaoLoginActivity$$Lambda$33.create(mWebView, item.getOnload()));
            }
        }
    }

    static void evaluateScript(X5CoreWebView view, String script) {
        view.loadUrl("javascript:" + script);
    }

    @Override
    public void onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // The site's alerts are its login errors.
        if (loginSubmitted && checkSubscription != null) {
            loginFailed(message);
        }
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        runOnUiThread(SheBaoLoginActivity$$Lambda$29.create(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        runOnUiThread(SheBaoLoginActivity$$Lambda$30.create(this));
    }

    static void resumeWebViews(SheBaoLoginActivity activity) {
        activity.mWebView.onResume();
        for (int i = 0; i < activity.webViews.size(); i++) {
            activity.webViews.valueAt(i).onResume();
        }
    }

    static void pauseWebViews(SheBaoLoginActivity activity) {
        activity.mWebView.onPause();
        for (int i = 0; i < activity.webViews.size(); i++) {
            activity.webViews.valueAt(i).onPause();
        }
    }

    @Override
    protected void releaseResources() {
        stopCheck();
        stopCollect();
    }
}
