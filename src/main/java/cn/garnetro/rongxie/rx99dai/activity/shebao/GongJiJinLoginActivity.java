package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoJsRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoUserLoginSucRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.schedulers.TimeInterval;

/**
 * 公积金登录. The city's script (gongjijin.LOGIN_URL, or looked up by city when the starter passed
 * none) describes the fund site's login: its page runs hidden in mWebView and its Custom items
 * become a native form. Logging in fills the page through each item's onclick snippet ("{0}" is
 * the value), then the page text is polled: a keyWords word means success, an errorAndroid word a
 * failed login. After success the page is sent to the server ("gongjijinlogin"), and every data
 * source is fetched in turn by its type and its result sent ("gongjijindata"); then the detail
 * page opens.
 * (GongJiJinLoginActivity$5, $8 and $21 are taken, so this class holds no anonymous classes.)
 */
public class GongJiJinLoginActivity extends BaseActivity implements X5CoreWebView.Listener {
    static final String TEXT_JS = "document.body.innerText";
    static final String HTML_JS = "document.documentElement.outerHTML";
    static final int REQUEST_CITY = 101;

    String mFirstJsPart;
    String mSecondJsPart;
    String mThirdJsPart;
    X5CoreWebView mBackgroundWebView;
    boolean mTypeIsSex;
    String mTargetUrl;
    boolean mDataSourceError;
    String[] mJsParts;
    X5CoreWebView mWebView;
    List<ShebaoJsRes.DataSourceBean> mDataSourceList;
    /**
     * The data source being fetched; -1 while no data is fetched.
     */
    int mDataSourceIndex = -1;
    String mFollowUpJs;
    Subscription mIntervalSubscription;
    String mPollingUrl;

    private LinearLayout contentLayout;
    private LinearLayout bottomLayout;
    private AppCompatTextView cityText;
    String loginUrl;
    String city;
    String token;
    ShebaoJsRes.LoginBean login;
    /**
     * The form's items in the server's order, each with its input view.
     */
    final Map<ShebaoJsRes.LoginBean.CustomBean, View> itemViews = new LinkedHashMap<>();
    boolean loginSubmitted;
    String loginHtml;
    Subscription checkSubscription;
    Subscription collectSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongjijin_login;
    }

    @Override
    protected void initViews() {
        ((TextView) findView(R.id.tv_titlebar_title)).setText("公积金查询");
        findView(R.id.iv_back).setOnClickListener(GongJiJinLoginActivity$$Lambda$1.lambdaFactory$(this));
        contentLayout = (LinearLayout) findView(R.id.ll_login_content);
        bottomLayout = (LinearLayout) findView(R.id.ll_bottom_content);
        cityText = (AppCompatTextView) findView(R.id.tv_city);
        mWebView = (X5CoreWebView) findView(R.id.webView_login);
        mBackgroundWebView = (X5CoreWebView) findView(R.id.webView_background);
    }

    @Override
    protected void initData() {
        token = RxApplication.getInstance().getProperty("user.token_user");
        loadLoginPage(getIntent().getStringExtra("gongjijin.LOGIN_URL"), SpUtils.getString("city"));
    }

    @Override
    protected void initListeners() {
        cityText.setOnClickListener(v -> new IntentUtils.Builder(this).setTargetActivity(LocationSheBaoAndGongJiJinActivity.class).build().startForResult(REQUEST_CITY));
        findView(R.id.tv_forget_pwd).setOnClickListener(v -> new IntentUtils.Builder(this).setTargetActivity(ForgetPasswordActivity.class)
                .putString("gongjijin.LOGIN_URL", loginUrl).build().start(true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another city needs its own script, which is looked up again.
        if (requestCode == REQUEST_CITY && resultCode == RESULT_OK) {
            contentLayout.removeAllViews();
            bottomLayout.removeAllViews();
            itemViews.clear();
            loadLoginPage(null, data.getStringExtra("Location.RESULT"));
        }
    }

    /**
     * Without a script url (push starts, a password change), the city's url comes from the
     * fund-city list.
     */
    private void loadLoginPage(String url, String city) {
        this.city = city;
        cityText.setText(city);
        showProgressDialog("加载中...");
        Observable<String> urlSource = url != null ? Observable.just(url)
                : netService.queryGjjCityStatus(RetrofitUtils.getInstance().toMap("type", "getgongjijinFlag", "version", "1.2.6")).map(this::matchCityUrl);
        addSubscription(urlSource.flatMap(scriptUrl -> {
                    loginUrl = scriptUrl;
                    return netService.getShebaoJs(scriptUrl);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ShebaoJsRes>bindToLifecycle())
                .subscribe(this::showLoginForm, GongJiJinLoginActivity$$Lambda$14.lambdaFactory$(this)));
    }

    /**
     * The first city name contained in the stored city wins; none gives an empty url.
     */
    String matchCityUrl(CitySbOrGjjStatusRes res) {
        CitySbOrGjjStatusRes.ListBean bean = ShebaoPages.cityEntry(res, city);
        return bean == null ? "" : bean.getUrl();
    }

    private void showLoginForm(ShebaoJsRes res) {
        login = res.getLogin();
        mDataSourceList = res.getDataSource();
        if ("1".equals(login.getMaintenance())) {
            dismissProgressDialog();
            MdDialogUtils.showConfirmDialog(this, "提示", "当地公积金系统维护中,请稍后再试!", GongJiJinLoginActivity$$Lambda$40.lambdaFactory$(this));
            return;
        }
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
                value.setOnClickListener(GongJiJinLoginActivity$$Lambda$2.lambdaFactory$(this, choices, value));
                itemViews.put(item, value);
                break;
            case "button":
                AppCompatButton button = ShebaoPages.addButton(this, bottomLayout, item);
                button.setOnClickListener(GongJiJinLoginActivity$$Lambda$12.lambdaFactory$(this));
                itemViews.put(item, button);
                break;
            default:
                break;
        }
    }

    static void access$15400(GongJiJinLoginActivity activity, View view) {
        if (activity.mDataSourceIndex >= 0) {
            MdDialogUtils.showConfirmDialog(activity, "提示", "正在获取公积金数据,确定退出吗?", GongJiJinLoginActivity$$Lambda$37.lambdaFactory$(activity));
        } else {
            activity.finishWithAnim();
        }
    }

    static void access$15500(GongJiJinLoginActivity activity, List choices, AppCompatTextView valueView, View view) {
        ShebaoPages.showChoices(activity, choices, GongJiJinLoginActivity$$Lambda$41.lambdaFactory$(activity, valueView));
    }

    static void access$15600(GongJiJinLoginActivity activity, AppCompatTextView valueView, DialogPlus dialog, Object item, View view, int position) {
        ShebaoPages.choose(valueView, dialog, item);
    }

    /**
     * 登录 clicked: with every field filled, the login script is built and run.
     */
    static void access$16900(GongJiJinLoginActivity activity, View view) {
        if (!ShebaoPages.allFilled(activity, activity.itemViews)) {
            return;
        }
        Observable.just(new StringBuffer())
                .map(GongJiJinLoginActivity$$Lambda$4.lambdaFactory$(activity))
                .subscribe(GongJiJinLoginActivity$$Lambda$5.lambdaFactory$(activity));
    }

    static String access$15900(GongJiJinLoginActivity activity, StringBuffer script) {
        return ShebaoPages.loginScript(activity.itemViews, script);
    }

    static void access$16000(GongJiJinLoginActivity activity, String script) {
        activity.showProgressDialog("登录中...");
        activity.loginSubmitted = true;
        activity.mWebView.loadUrl("javascript:" + script);
        activity.stopCheck();
        activity.checkSubscription = ShebaoPages.ticks(activity, 2, GongJiJinLoginActivity$$Lambda$6.lambdaFactory$(activity));
        ShebaoPages.loginTimeout(activity, activity.login.getTimeout()).subscribe(GongJiJinLoginActivity$$Lambda$7.lambdaFactory$(activity));
    }

    static void access$16100(GongJiJinLoginActivity activity, TimeInterval tick) {
        Observable.just(activity.mWebView).subscribe(GongJiJinLoginActivity$$Lambda$39.lambdaFactory$(activity));
    }

    static void access$16200(GongJiJinLoginActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(HTML_JS, GongJiJinLoginActivity$$Lambda$34.lambdaFactory$(activity));
    }

    /**
     * The login page after submitting: a keyWords word is success, an errorAndroid word an error.
     */
    static void access$17800(GongJiJinLoginActivity activity, String html) {
        if (html == null || activity.checkSubscription == null) {
            return;
        }
        if (ShebaoPages.containsAny(html, activity.login.getKeyWords()) != null) {
            activity.stopCheck();
            activity.loginHtml = html;
            activity.submitLogin();
            return;
        }
        String error = ShebaoPages.containsAny(html, activity.login.getErrorAndroid());
        if (error != null) {
            activity.stopCheck();
            activity.dismissProgressDialog();
            MdDialogUtils.showConfirmDialog(activity, "登录失败", error, GongJiJinLoginActivity$$Lambda$38.lambdaFactory$(activity));
        }
    }

    /**
     * The login timeout: still unresolved means the site did not answer.
     */
    static void access$16300(GongJiJinLoginActivity activity, Boolean timedOut) {
        if (activity.checkSubscription != null) {
            activity.stopCheck();
            activity.dismissProgressDialog();
            MdDialogUtils.showConfirmDialog(activity, "提示", "登录超时,请重试!", GongJiJinLoginActivity$$Lambda$38.lambdaFactory$(activity));
        }
    }

    static void access$16500(GongJiJinLoginActivity activity, View view) {
        activity.runOnUiThread(GongJiJinLoginActivity$$Lambda$21.lambdaFactory$(activity));
    }

    /**
     * The login page again, for another try.
     */
    static void access$18300(GongJiJinLoginActivity activity) {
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
        String d = RetrofitUtils.getInstance().encrypt(ShebaoPages.loginParams(itemViews, token, city, "gongjijinlogin", loginHtml));
        addSubscription(netService.submitGjjAes(RetrofitUtils.getInstance().toMap("type", "gongjijinlogin", "d", d))
                .map(GongJiJinLoginActivity$$Lambda$15.lambdaFactory$())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GongJiJinLoginActivity$$Lambda$3.lambdaFactory$(this), GongJiJinLoginActivity$$Lambda$14.lambdaFactory$(this)));
    }

    static ShebaoUserLoginSucRes access$17300(AesEntity aesEntity) {
        return ShebaoPages.decryptResult(aesEntity);
    }

    static ShebaoUserLoginSucRes access$17500(AesEntity aesEntity) {
        return ShebaoPages.decryptResult(aesEntity);
    }

    static ShebaoUserLoginSucRes access$17600(AesEntity aesEntity) {
        return ShebaoPages.decryptResult(aesEntity);
    }

    static ShebaoUserLoginSucRes access$19200(AesEntity aesEntity) {
        return ShebaoPages.decryptResult(aesEntity);
    }

    static void access$15700(GongJiJinLoginActivity activity, Object result) {
        if ("suc".equals(((ShebaoUserLoginSucRes) result).getResult())) {
            activity.mDataSourceIndex = 0;
            activity.runDataSource();
        } else {
            activity.dismissProgressDialog();
            MdDialogUtils.showConfirmDialog(activity, "提示", "登录信息提交失败,请重新登录!", GongJiJinLoginActivity$$Lambda$13.lambdaFactory$(activity));
        }
    }

    static void access$17000(GongJiJinLoginActivity activity, View view) {
        activity.finishWithAnim();
    }

    static void access$15800(GongJiJinLoginActivity activity, View view) {
        activity.finishWithAnim();
    }

    static void access$17200(GongJiJinLoginActivity activity, View view) {
        activity.finishWithAnim();
    }

    static void access$17100(GongJiJinLoginActivity activity, Object error) {
        Logger.d("gongjijin----------" + error, new Object[0]);
        activity.dismissProgressDialog();
        ToastUtils.showToast(activity, "网络出错,请重新打开!");
    }

    /**
     * Fetches data source mDataSourceIndex by its type; after the last one the server is told and
     * the detail page opens.
     */
    void runDataSource() {
        stopCollect();
        if (mDataSourceList == null || mDataSourceIndex >= mDataSourceList.size()) {
            addSubscription(netService.submitGjjAes(RetrofitUtils.getInstance().toMap("type", "gongjijinfinish",
                    "d", RetrofitUtils.getInstance().encrypt("token", token, "city", city, "type", "gongjijinfinish")))
                    .map(GongJiJinLoginActivity$$Lambda$18.lambdaFactory$())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> runOnUiThread(GongJiJinLoginActivity$$Lambda$23.lambdaFactory$(this)), GongJiJinLoginActivity$$Lambda$14.lambdaFactory$(this)));
            return;
        }
        ShebaoJsRes.DataSourceBean source = mDataSourceList.get(mDataSourceIndex);
        showProgressDialog("正在获取公积金数据(" + (mDataSourceIndex + 1) + "/" + mDataSourceList.size() + ")...");
        mTargetUrl = source.getUrl();
        switch (String.valueOf(source.getType())) {
            case "11":
                // The page runs the source's inside script, then its onload script, and is
                // reloaded every 2 s while the data is read.
                mFollowUpJs = source.getOnloadJS();
                mPollingUrl = source.getUrl();
                mDataSourceError = false;
                netService.queryGjjDataSource(RetrofitUtils.getInstance().toMap("type", "getgongjijintime",
                        "d", RetrofitUtils.getInstance().encrypt("token", token, "city", city, "datatype", source.getType())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GongJiJinLoginActivity$8(this));
                startCollect(GongJiJinLoginActivity$$Lambda$35.lambdaFactory$(this));
                break;
            case "120":
                // The JS holds three "|"-separated steps, run in the background view.
                mTypeIsSex = false;
                mSecondJsPart = null;
                mBackgroundWebView.setListener(this, new GongJiJinLoginActivity$5(this, source.getJS()));
                mBackgroundWebView.loadUrl(source.getUrl());
                startCollect(GongJiJinLoginActivity$$Lambda$20.lambdaFactory$(this));
                break;
            case "10":
                // Every finished page is followed by the target page again.
                mWebView.setWebViewClient(new GongJiJinLoginActivity$21(this));
                mWebView.loadUrl(source.getUrl());
                startCollect(GongJiJinLoginActivity$$Lambda$31.lambdaFactory$(this));
                break;
            default:
                Observable.just(mWebView).delay(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(GongJiJinLoginActivity$$Lambda$10.lambdaFactory$(this));
                startCollect(GongJiJinLoginActivity$$Lambda$28.lambdaFactory$(this));
                break;
        }
        // A source that yields nothing within its timeout is reported and skipped.
        addSubscription(ShebaoPages.sourceTimeout(mDataSourceIndex, source.getTimeout())
                .subscribe(i -> {
                    if (mDataSourceIndex == i) {
                        skipDataSource(source);
                    }
                }));
    }

    private void skipDataSource(ShebaoJsRes.DataSourceBean source) {
        addSubscription(netService.submitGjjAes(RetrofitUtils.getInstance().toMap("type", "gongjijindataerror",
                "d", RetrofitUtils.getInstance().encrypt("token", token, "city", city, "type", "gongjijindataerror",
                        "datatype", source.getType(), "error", mDataSourceError ? "1" : "0")))
                .map(GongJiJinLoginActivity$$Lambda$22.lambdaFactory$())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> Logger.d("gongjijindataerror---" + ((ShebaoUserLoginSucRes) result).getResult(), new Object[0]),
                        e -> Logger.d("gongjijindataerror---" + e, new Object[0])));
        mDataSourceIndex++;
        runDataSource();
    }

    void startCollect(Action1 tick) {
        collectSubscription = ShebaoPages.ticks(this, 3, tick);
    }

    void stopCollect() {
        if (collectSubscription != null) {
            collectSubscription.unsubscribe();
            collectSubscription = null;
        }
        if (mIntervalSubscription != null) {
            mIntervalSubscription.unsubscribe();
            mIntervalSubscription = null;
        }
    }

    String currentJs() {
        return mDataSourceList.get(mDataSourceIndex).getJS();
    }

    static void access$16700(GongJiJinLoginActivity activity, X5CoreWebView view) {
        view.loadUrl(activity.mTargetUrl);
    }

    static void access$19000(GongJiJinLoginActivity activity, TimeInterval tick) {
        Observable.just(activity.mWebView).subscribe(GongJiJinLoginActivity$$Lambda$29.lambdaFactory$(activity));
    }

    static void access$19100(GongJiJinLoginActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.currentJs(), GongJiJinLoginActivity$$Lambda$27.lambdaFactory$(activity));
    }

    static void access$18900(GongJiJinLoginActivity activity, String value) {
        activity.onDataCollected(value);
    }

    static void access$17900(GongJiJinLoginActivity activity, TimeInterval tick) {
        Observable.just(activity.mWebView).subscribe(GongJiJinLoginActivity$$Lambda$36.lambdaFactory$(activity));
    }

    /**
     * The server's script parts for this source; the first reads the data.
     */
    static void access$18000(GongJiJinLoginActivity activity, X5CoreWebView view) {
        if (activity.mJsParts != null) {
            view.evaluateJavascript(activity.mJsParts[0], GongJiJinLoginActivity$$Lambda$19.lambdaFactory$(activity));
        }
    }

    static void access$17700(GongJiJinLoginActivity activity, String value) {
        activity.onDataCollected(value);
    }

    static void access$18100(GongJiJinLoginActivity activity, TimeInterval tick) {
        Observable.just(activity.mBackgroundWebView).subscribe(GongJiJinLoginActivity$$Lambda$33.lambdaFactory$(activity));
    }

    static void access$18200(GongJiJinLoginActivity activity, X5CoreWebView view) {
        if (activity.mSecondJsPart != null) {
            view.evaluateJavascript(activity.mSecondJsPart, GongJiJinLoginActivity$$Lambda$25.lambdaFactory$(activity));
        }
    }

    /**
     * The second step tells whether the data page is there; the third then reads it.
     */
    static void access$18400(GongJiJinLoginActivity activity, String ready) {
        if (ShebaoPages.hasValue(ready)) {
            activity.mBackgroundWebView.evaluateJavascript(activity.mThirdJsPart, GongJiJinLoginActivity$$Lambda$30.lambdaFactory$(activity));
        }
    }

    static void access$18500(GongJiJinLoginActivity activity, String value) {
        activity.onDataCollected(value);
    }

    static void access$18600(GongJiJinLoginActivity activity, TimeInterval tick) {
        Observable.just(activity.mWebView).subscribe(GongJiJinLoginActivity$$Lambda$32.lambdaFactory$(activity));
    }

    static void access$18700(GongJiJinLoginActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.currentJs(), GongJiJinLoginActivity$$Lambda$26.lambdaFactory$(activity));
    }

    static void access$18800(GongJiJinLoginActivity activity, String value) {
        activity.onDataCollected(value);
    }

    void onDataCollected(String value) {
        if (!ShebaoPages.hasValue(value) || collectSubscription == null) {
            return;
        }
        stopCollect();
        // The "10" type's reloading client is replaced by the page listener again.
        mWebView.setListener(this, this);
        addSubscription(netService.submitGjjAes(RetrofitUtils.getInstance().toMap("type", "gongjijindata",
                "d", RetrofitUtils.getInstance().encrypt("token", token, "city", city, "type", "gongjijindata",
                        "datatype", mDataSourceList.get(mDataSourceIndex).getType(), "HtmlValue", value)))
                .map(GongJiJinLoginActivity$$Lambda$17.lambdaFactory$())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GongJiJinLoginActivity$$Lambda$8.lambdaFactory$(this), GongJiJinLoginActivity$$Lambda$14.lambdaFactory$(this)));
    }

    static void access$16400(GongJiJinLoginActivity activity, Object result) {
        activity.mDataSourceIndex++;
        activity.runDataSource();
    }

    /**
     * All data is in: the tabs refresh their status and the detail page replaces this one.
     */
    static void access$19300(GongJiJinLoginActivity activity) {
        activity.dismissProgressDialog();
        activity.mDataSourceIndex = -1;
        RxBus.getInstance().postCode(0, 21);
        new IntentUtils.Builder(activity).setTargetActivity(GongJiJinDetailActivity.class)
                .putString("gongjijin.LOGIN_URL", activity.loginUrl)
                .putString("yemian_biaoji", "1")
                .build().startAndFinish(true);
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
        long wait = TextUtils.isEmpty(login.getYzmLoadingTime()) ? 0 : Long.parseLong(login.getYzmLoadingTime());
        Observable.just(mWebView).delay(wait, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<X5CoreWebView>bindToLifecycle())
                .subscribe(GongJiJinLoginActivity$$Lambda$11.lambdaFactory$(this));
    }

    static void access$16800(GongJiJinLoginActivity activity, X5CoreWebView view) {
        List<String> scripts = new ArrayList<>();
        for (ShebaoJsRes.LoginBean.CustomBean item : activity.itemViews.keySet()) {
            if (!TextUtils.isEmpty(item.getOnload())) {
                scripts.add(item.getOnload());
            }
        }
        Observable.from(scripts).subscribe(GongJiJinLoginActivity$$Lambda$9.lambdaFactory$(activity, view));
    }

    static void access$16600(GongJiJinLoginActivity activity, WebView view, String script) {
        view.loadUrl("javascript:" + script);
    }

    @Override
    public void onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // The site's alerts are its login errors.
        if (loginSubmitted && checkSubscription != null) {
            stopCheck();
            dismissProgressDialog();
            MdDialogUtils.showConfirmDialog(this, "登录失败", message, GongJiJinLoginActivity$$Lambda$38.lambdaFactory$(this));
        }
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Observable.just(mWebView, mBackgroundWebView).subscribe(GongJiJinLoginActivity$$Lambda$24.lambdaFactory$(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Observable.just(mWebView, mBackgroundWebView).subscribe(GongJiJinLoginActivity$$Lambda$16.lambdaFactory$(this));
    }

    static void access$19400(GongJiJinLoginActivity activity, X5CoreWebView view) {
        view.onResume();
    }

    static void access$17400(GongJiJinLoginActivity activity, X5CoreWebView view) {
        view.onPause();
    }

    @Override
    protected void releaseResources() {
        stopCheck();
        stopCollect();
    }
}
