package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Bitmap;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.ShebaoUserLoginSucRes;
import cn.garnetro.rongxie.rx99dai.entity.UserSheBaoStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.schedulers.TimeInterval;

/**
 * 公积金详情. Shows the fund data the server keeps ("getgongjijinuser": data page, update time, and
 * the stored login to the fund site with its data sources). 更新 refreshes in place: the site's
 * login page runs hidden with the stored login script, its text is polled for the keyWords /
 * error words, and after the login each data source is read by its type and sent
 * ("gongjijindata"); "gongjijinfinish" closes the update and the page reloads. A failed stored
 * login, or no stored data, leads to GongJiJinLoginActivity, whose script url comes from the
 * starter (gongjijin.LOGIN_URL) or, for push starts, from the fund-city list.
 * (GongJiJinDetailActivity$6, $9, $23, $25 and $26 are taken, so this class holds no anonymous
 * classes.)
 */
public class GongJiJinDetailActivity extends BaseActivity implements X5CoreWebView.Listener {
    static final String TEXT_JS = "document.body.innerText";
    static final String HTML_JS = "document.documentElement.outerHTML";

    boolean loadFailed;
    String[] dataSourceJs;
    X5CoreWebView mainWebView;
    List<UserSheBaoStatusRes.DataSourceBean> dataSources;
    /**
     * The data source being read; -1 while no update runs.
     */
    int dataSourceIndex = -1;
    String afterInsideJs;
    Subscription pollSubscription;
    String pollUrl;
    String targetUrl;
    String jsStep1;
    String jsStep2;
    String jsStep3;
    X5CoreWebView hiddenWebView;
    boolean mTypeIsSex;
    /**
     * The paging scripts: data, page size, total, next page.
     */
    String[] pageJs;
    final ArrayMap<X5CoreWebView, Integer> webViewIndexes = new ArrayMap<>();
    final SparseArray<X5CoreWebView> indexedWebViews = new SparseArray<>();
    final SparseIntArray pageSizes = new SparseIntArray();
    final SparseIntArray totalSizes = new SparseIntArray();
    boolean canStartPaging = true;

    private X5CoreWebView detailWebView;
    private FrameLayout pageContainer;
    private AppCompatTextView updateTimeText;
    String loginUrl;
    String token;
    String city;
    UserSheBaoStatusRes status;
    boolean loggingIn;
    Subscription checkSubscription;
    Subscription collectSubscription;
    final SparseArray<String> pageResults = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongjijin_detail;
    }

    @Override
    protected void initViews() {
        ((TextView) findView(R.id.tv_titlebar_title)).setText("公积金详情");
        findView(R.id.iv_back).setOnClickListener(v -> closePage());
        findView(R.id.tv_refresh).setOnClickListener(v -> init_before_login());
        findView(R.id.tv_relogin).setOnClickListener(v -> openLogin());
        detailWebView = (X5CoreWebView) findView(R.id.webView_detail);
        mainWebView = (X5CoreWebView) findView(R.id.webView_main);
        hiddenWebView = (X5CoreWebView) findView(R.id.webView_hidden);
        pageContainer = (FrameLayout) findView(R.id.fl_page_webviews);
        updateTimeText = (AppCompatTextView) findView(R.id.tv_update_time);
    }

    @Override
    protected void initData() {
        token = RxApplication.getInstance().getProperty("user.token_user");
        city = SpUtils.getString("city");
        loginUrl = getIntent().getStringExtra("gongjijin.LOGIN_URL");
        if (loginUrl == null) {
            addSubscription(netService.queryGjjCityStatus(RetrofitUtils.getInstance().toMap("type", "getgongjijinFlag", "version", "1.2.6"))
                    .map(GongJiJinDetailActivity$$Lambda$11.lambdaFactory$(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GongJiJinDetailActivity$$Lambda$12.lambdaFactory$(this), GongJiJinDetailActivity$$Lambda$3.lambdaFactory$(this)));
        }
        loadStatus();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * The first city name contained in the stored city wins; none gives an empty url.
     */
    static String lambda$null$53(GongJiJinDetailActivity activity, CitySbOrGjjStatusRes res) {
        CitySbOrGjjStatusRes.ListBean bean = ShebaoPages.cityEntry(res, activity.city);
        return bean == null ? "" : bean.getUrl();
    }

    static void access$18300(GongJiJinDetailActivity activity, String url) {
        activity.loginUrl = url;
    }

    void openLogin() {
        if (TextUtils.isEmpty(loginUrl)) {
            ToastUtils.showToast(this, "当前城市暂未开通公积金查询!");
            return;
        }
        new IntentUtils.Builder(this).setTargetActivity(GongJiJinLoginActivity.class)
                .putString("gongjijin.LOGIN_URL", loginUrl).build().startAndFinish(true);
    }

    private String userParams(String type, String... more) {
        return ShebaoPages.userParams(token, city, type, more);
    }

    void loadStatus() {
        addSubscription(netService.queryGjjAes(RetrofitUtils.getInstance().toMap("type", "getgongjijinuser", "d", userParams("getgongjijinuser")))
                .map(GongJiJinDetailActivity$$Lambda$1.lambdaFactory$(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Object>bindToLifecycle())
                .subscribe(GongJiJinDetailActivity$$Lambda$2.lambdaFactory$(this), GongJiJinDetailActivity$$Lambda$3.lambdaFactory$(this)));
    }

    static UserSheBaoStatusRes lambda$initData$23(GongJiJinDetailActivity activity, AesEntity aesEntity) {
        return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(aesEntity.getD()), UserSheBaoStatusRes.class);
    }

    static void lambda$null$25(GongJiJinDetailActivity activity, Object result) {
        activity.status = (UserSheBaoStatusRes) result;
        activity.dataSources = activity.status.getDataSource();
        activity.updateTimeText.setText("更新时间: " + (activity.status.getTime() == null ? "--" : activity.status.getTime()));
        String info = activity.status.getUserInfo();
        Observable.just(TextUtils.isEmpty(info) ? "" : info)
                .map(GongJiJinDetailActivity$$Lambda$9.lambdaFactory$(activity))
                .subscribe(GongJiJinDetailActivity$$Lambda$10.lambdaFactory$(activity));
    }

    static String lambda$null$52(GongJiJinDetailActivity activity, String info) {
        return info.isEmpty() ? "<p>暂无公积金数据,请重新登录查询</p>" : info;
    }

    static void access$17900(GongJiJinDetailActivity activity, String body) {
        ShebaoPages.showHtml(activity.detailWebView, body);
    }

    static void lambda$null$27(GongJiJinDetailActivity activity, Object error) {
        Logger.d("gongjijindetail----------" + error, new Object[0]);
        activity.dismissProgressDialog();
        ToastUtils.showToast(activity, "网络出错,请稍后重试!");
    }

    /**
     * 更新: the stored login runs on the fund site's login page.
     */
    void init_before_login() {
        if (status == null || TextUtils.isEmpty(status.getLoginUrl()) || TextUtils.isEmpty(status.getJs())) {
            openLogin();
            return;
        }
        runOnUiThread(GongJiJinDetailActivity$$Lambda$22.lambdaFactory$(this));
    }

    static void lambda$init_before_login$42(GongJiJinDetailActivity activity) {
        activity.showProgressDialog("正在登录公积金网站...");
        activity.loggingIn = true;
        activity.mainWebView.setListener(activity, activity);
        activity.mainWebView.loadUrl(activity.status.getLoginUrl());
        int timeout = TextUtils.isEmpty(activity.status.getTimeout()) ? 30 : Integer.parseInt(activity.status.getTimeout());
        activity.addSubscription(Observable.just(Boolean.TRUE).delay(timeout, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    if (activity.loggingIn) {
                        activity.stopCheck();
                        activity.dismissProgressDialog();
                        MdDialogUtils.showConfirmDialog(activity, "提示", "更新超时,请稍后重试!", GongJiJinDetailActivity$$Lambda$40.lambdaFactory$(activity));
                    }
                }));
    }

    static void access$17200(GongJiJinDetailActivity activity, View view) {
        activity.closePage();
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    /**
     * The login page is there: the stored script logs in and the text is polled.
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        if (!loggingIn || checkSubscription != null) {
            return;
        }
        webView.loadUrl("javascript:" + status.getJs());
        checkSubscription = ShebaoPages.ticks(this, 2, GongJiJinDetailActivity$$Lambda$38.lambdaFactory$(this));
    }

    static void access$18000(GongJiJinDetailActivity activity, TimeInterval tick) {
        Observable.just(activity.mainWebView).subscribe(GongJiJinDetailActivity$$Lambda$39.lambdaFactory$(activity));
    }

    static void access$18100(GongJiJinDetailActivity activity, X5CoreWebView view) {
        activity.check_login();
    }

    void check_login() {
        mainWebView.evaluateJavascript(TEXT_JS, GongJiJinDetailActivity$$Lambda$20.lambdaFactory$(this));
    }

    static void lambda$check_login$40(GongJiJinDetailActivity activity, String text) {
        if (text == null || !activity.loggingIn) {
            return;
        }
        if (ShebaoPages.containsAny(text, activity.status.getKeyWords()) != null) {
            activity.stopCheck();
            activity.loggingIn = false;
            activity.mainWebView.evaluateJavascript(HTML_JS, GongJiJinDetailActivity$$Lambda$23.lambdaFactory$(activity));
            return;
        }
        String error = ShebaoPages.containsAny(text, activity.status.getErrorAndroid());
        if (error != null) {
            activity.stopCheck();
            activity.loggingIn = false;
            activity.dismissProgressDialog();
            MdDialogUtils.showConfirmDialog(activity, "登录失败", error + ",请重新登录!", GongJiJinDetailActivity$$Lambda$41.lambdaFactory$(activity));
        }
    }

    /**
     * The stored account no longer logs in: the login page replaces this one.
     */
    static void lambda$check_login$41(GongJiJinDetailActivity activity, View view) {
        activity.openLogin();
    }

    /**
     * Logged in: the page goes to the server, then the data sources are read.
     */
    static void lambda$null$39(GongJiJinDetailActivity activity, String html) {
        activity.addSubscription(activity.netService.submitGjjAes(RetrofitUtils.getInstance().toMap("type", "gongjijinlogin",
                "d", activity.userParams("gongjijinlogin", "HtmlValue", html)))
                .map(GongJiJinDetailActivity$$Lambda$15.lambdaFactory$())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if ("suc".equals(((ShebaoUserLoginSucRes) result).getResult())) {
                        activity.dataSourceIndex = 0;
                        activity.runDataSource();
                    } else {
                        activity.dismissProgressDialog();
                        MdDialogUtils.showConfirmDialog(activity, "提示", "更新失败,请稍后重试!", GongJiJinDetailActivity$$Lambda$37.lambdaFactory$(activity));
                    }
                }, GongJiJinDetailActivity$$Lambda$3.lambdaFactory$(activity)));
    }

    static void lambda$null$46(GongJiJinDetailActivity activity, View view) {
        activity.closePage();
    }

    static ShebaoUserLoginSucRes lambda$null$49(AesEntity aesEntity) {
        return ShebaoPages.decryptResult(aesEntity);
    }

    static ShebaoUserLoginSucRes lambda$null$50(AesEntity aesEntity) {
        return lambda$null$49(aesEntity);
    }

    void stopCheck() {
        if (checkSubscription != null) {
            checkSubscription.unsubscribe();
            checkSubscription = null;
        }
    }

    void startCollect(Action1 tick) {
        collectSubscription = ShebaoPages.ticks(this, 3, tick);
    }

    void stopCollect() {
        if (collectSubscription != null) {
            collectSubscription.unsubscribe();
            collectSubscription = null;
        }
        if (pollSubscription != null) {
            pollSubscription.unsubscribe();
            pollSubscription = null;
        }
    }

    UserSheBaoStatusRes.DataSourceBean currentSource() {
        return dataSources.get(dataSourceIndex);
    }

    /**
     * Reads data source dataSourceIndex by its type; after the last one the update is closed.
     */
    void runDataSource() {
        stopCollect();
        mainWebView.setListener(this, this);
        if (dataSources == null || dataSourceIndex >= dataSources.size()) {
            addSubscription(netService.submitGjjAes(RetrofitUtils.getInstance().toMap("type", "gongjijinfinish", "d", userParams("gongjijinfinish")))
                    .map(GongJiJinDetailActivity$$Lambda$16.lambdaFactory$())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GongJiJinDetailActivity$$Lambda$13.lambdaFactory$(this), GongJiJinDetailActivity$$Lambda$3.lambdaFactory$(this)));
            return;
        }
        UserSheBaoStatusRes.DataSourceBean source = currentSource();
        showProgressDialog("正在更新公积金数据(" + (dataSourceIndex + 1) + "/" + dataSources.size() + ")...");
        targetUrl = TextUtils.isEmpty(source.getUrlAndroid()) ? source.getUrl() : source.getUrlAndroid();
        switch (String.valueOf(source.getType())) {
            case "11":
                // The page runs the inside script and its onload script, then is reloaded every 2 s.
                pollUrl = targetUrl;
                afterInsideJs = source.getOnloadJS();
                loadFailed = false;
                mainWebView.loadUrl(targetUrl);
                Observable.just((WebView) mainWebView).delay(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(GongJiJinDetailActivity$$Lambda$4.lambdaFactory$(this));
                startCollect(GongJiJinDetailActivity$$Lambda$21.lambdaFactory$(this));
                break;
            case "120":
                // The JS holds three "|"-separated steps, run in the hidden view.
                mTypeIsSex = false;
                jsStep2 = null;
                hiddenWebView.setListener(this, new GongJiJinDetailActivity$23(this, source.getJS()));
                hiddenWebView.loadUrl(targetUrl);
                startCollect(GongJiJinDetailActivity$$Lambda$29.lambdaFactory$(this));
                break;
            case "9":
                mainWebView.setListener(this, new GongJiJinDetailActivity$25(this));
                mainWebView.loadUrl(targetUrl);
                startCollect(GongJiJinDetailActivity$$Lambda$33.lambdaFactory$(this));
                break;
            case "10":
                mainWebView.setWebViewClient(new GongJiJinDetailActivity$9(this));
                mainWebView.loadUrl(targetUrl);
                startCollect(GongJiJinDetailActivity$$Lambda$26.lambdaFactory$(this));
                break;
            case "2":
                loadPages(targetUrl.split("\\|"), source.getJS());
                break;
            default:
                Observable.just((WebView) mainWebView).subscribe(GongJiJinDetailActivity$$Lambda$8.lambdaFactory$(this));
                startCollect(GongJiJinDetailActivity$$Lambda$33.lambdaFactory$(this));
                break;
        }
        // A source that yields nothing within its timeout is skipped.
        addSubscription(ShebaoPages.sourceTimeout(dataSourceIndex, source.getTimeout())
                .subscribe(i -> {
                    if (dataSourceIndex == i) {
                        nextDataSource();
                    }
                }));
    }

    void nextDataSource() {
        releasePages();
        dataSourceIndex++;
        runDataSource();
    }

    static void lambda$null$41(GongJiJinDetailActivity activity, WebView view) {
        view.loadUrl(activity.targetUrl);
    }

    static void lambda$null$28(GongJiJinDetailActivity activity, WebView view) {
        activity.netService.queryGjjDataSource(RetrofitUtils.getInstance().toMap("type", "getgongjijintime",
                "d", activity.userParams("getgongjijintime", "datatype", activity.currentSource().getType())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GongJiJinDetailActivity$6(activity));
    }

    static void access$19800(GongJiJinDetailActivity activity, TimeInterval tick) {
        Observable.just(activity.mainWebView).subscribe(GongJiJinDetailActivity$$Lambda$31.lambdaFactory$(activity));
    }

    /**
     * The first of the server's scripts for this source reads the data.
     */
    static void access$19900(GongJiJinDetailActivity activity, X5CoreWebView view) {
        if (activity.dataSourceJs != null) {
            view.evaluateJavascript(activity.dataSourceJs[0], GongJiJinDetailActivity$$Lambda$25.lambdaFactory$(activity));
        }
    }

    static void lambda$null$44(GongJiJinDetailActivity activity, String value) {
        activity.onDataCollected(value);
    }

    static void access$20300(GongJiJinDetailActivity activity, TimeInterval tick) {
        Observable.just(activity.hiddenWebView).subscribe(GongJiJinDetailActivity$$Lambda$30.lambdaFactory$(activity));
    }

    static void access$20400(GongJiJinDetailActivity activity, X5CoreWebView view) {
        if (activity.jsStep2 != null) {
            view.evaluateJavascript(activity.jsStep2, GongJiJinDetailActivity$$Lambda$28.lambdaFactory$(activity));
        }
    }

    /**
     * The second step tells whether the data page is there; the third then reads it.
     */
    static void lambda$null$35(GongJiJinDetailActivity activity, String ready) {
        if (ShebaoPages.hasValue(ready)) {
            activity.hiddenWebView.evaluateJavascript(activity.jsStep3, GongJiJinDetailActivity$$Lambda$32.lambdaFactory$(activity));
        }
    }

    static void lambda$null$31(GongJiJinDetailActivity activity, String value) {
        activity.onDataCollected(value);
    }

    static void access$19600(GongJiJinDetailActivity activity, TimeInterval tick) {
        Observable.just(activity.mainWebView).subscribe(GongJiJinDetailActivity$$Lambda$34.lambdaFactory$(activity));
    }

    static void lambda$null$45(GongJiJinDetailActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.currentSource().getJS(), GongJiJinDetailActivity$$Lambda$24.lambdaFactory$(activity));
    }

    static void access$20700(GongJiJinDetailActivity activity, TimeInterval tick) {
        Observable.just(activity.mainWebView).subscribe(GongJiJinDetailActivity$$Lambda$27.lambdaFactory$(activity));
    }

    static void lambda$null$47(GongJiJinDetailActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.currentSource().getJS(), GongJiJinDetailActivity$$Lambda$24.lambdaFactory$(activity));
    }

    static void lambda$null$43(GongJiJinDetailActivity activity, String value) {
        activity.onDataCollected(value);
    }

    void onDataCollected(String value) {
        if (!ShebaoPages.hasValue(value) || collectSubscription == null) {
            return;
        }
        stopCollect();
        uploadData(value);
    }

    void uploadData(String value) {
        addSubscription(netService.submitGjjAes(RetrofitUtils.getInstance().toMap("type", "gongjijindata",
                "d", userParams("gongjijindata", "datatype", currentSource().getType(), "HtmlValue", value)))
                .map(GongJiJinDetailActivity$$Lambda$15.lambdaFactory$())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> nextDataSource(), GongJiJinDetailActivity$$Lambda$3.lambdaFactory$(this)));
    }

    /**
     * Paging: one view per page url, each counting its pages through GongJiJinDetailActivity$26;
     * 15 s later each view's data is read.
     */
    void loadPages(String[] urls, String js) {
        pageJs = js.split("\\|");
        canStartPaging = true;
        targetUrl = urls[0];
        for (int i = 0; i < urls.length; i++) {
            X5CoreWebView view = new X5CoreWebView(this);
            pageContainer.addView(view);
            webViewIndexes.put(view, i);
            indexedWebViews.put(i, view);
            view.setListener(this, new GongJiJinDetailActivity$26(this, urls));
            runOnUiThread(GongJiJinDetailActivity$$Lambda$17.lambdaFactory$(this, view, urls[i]));
        }
        addSubscription(Observable.from(webViewIndexes.keySet()).delay(15, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(GongJiJinDetailActivity$$Lambda$35.lambdaFactory$(this)));
    }

    static void access$18900(GongJiJinDetailActivity activity, X5CoreWebView view, String url) {
        view.loadUrl(url);
    }

    static void lambda$null$36(GongJiJinDetailActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.pageJs[0], value -> {
            Integer index = activity.webViewIndexes.get(view);
            if (index == null) {
                return;
            }
            boolean empty = !ShebaoPages.hasValue(value);
            if (empty) {
                // Nothing on this page: the site is moved on to its next page.
                activity.runOnUiThread(GongJiJinDetailActivity$$Lambda$36.lambdaFactory$(view, activity.pageJs[3]));
            }
            activity.pageResults.put(index, empty ? "" : value);
            if (activity.pageResults.size() == activity.webViewIndexes.size()) {
                activity.runOnUiThread(GongJiJinDetailActivity$$Lambda$18.lambdaFactory$(activity));
            }
        });
    }

    /**
     * All pages delivered: sent as one value.
     */
    static void access$19100(GongJiJinDetailActivity activity) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < activity.pageResults.size(); i++) {
            all.append(activity.pageResults.valueAt(i));
        }
        activity.uploadData(all.toString());
    }

    void releasePages() {
        for (int i = 0; i < pageContainer.getChildCount(); i++) {
            Observable.just((X5CoreWebView) pageContainer.getChildAt(i)).subscribe(GongJiJinDetailActivity$$Lambda$14.lambdaFactory$(this));
        }
        pageContainer.removeAllViews();
        webViewIndexes.clear();
        indexedWebViews.clear();
        pageSizes.clear();
        totalSizes.clear();
        pageResults.clear();
    }

    static void lambda$null$57(GongJiJinDetailActivity activity, X5CoreWebView view) {
        ShebaoPages.stopPage(view);
    }

    static void lambda$null$56(GongJiJinDetailActivity activity, Object result) {
        activity.runOnUiThread(GongJiJinDetailActivity$$Lambda$19.lambdaFactory$(activity));
    }

    /**
     * The update is closed: the tabs refresh their status and the stored data is shown anew.
     */
    static void access$19200(GongJiJinDetailActivity activity) {
        activity.dismissProgressDialog();
        activity.dataSourceIndex = -1;
        activity.mainWebView.setListener(activity, activity);
        ToastUtils.showToast(activity, "公积金数据已更新");
        RxBus.getInstance().postCode(0, 21);
        activity.loadStatus();
    }

    @Override
    public void onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        if (loggingIn) {
            stopCheck();
            loggingIn = false;
            dismissProgressDialog();
            MdDialogUtils.showConfirmDialog(this, "登录失败", message, GongJiJinDetailActivity$$Lambda$41.lambdaFactory$(this));
        }
    }

    @Override
    public void onUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        Observable.just((WebView) hiddenWebView).subscribe(GongJiJinDetailActivity$$Lambda$5.lambdaFactory$(this, mainWebView));
    }

    @Override
    protected void onPause() {
        super.onPause();
        Observable.just((WebView) hiddenWebView).subscribe(GongJiJinDetailActivity$$Lambda$6.lambdaFactory$(this, mainWebView));
    }

    static void lambda$null$32(GongJiJinDetailActivity activity, WebView main, WebView hidden) {
        main.onResume();
        hidden.onResume();
    }

    static void lambda$null$34(GongJiJinDetailActivity activity, WebView main, WebView hidden) {
        main.onPause();
        hidden.onPause();
    }

    static void lambda$null$37(GongJiJinDetailActivity activity, WebView main, WebView hidden) {
        main.stopLoading();
        hidden.stopLoading();
    }

    /**
     * Closes the page; also used when the system cannot run the page scripts.
     */
    void closePage() {
        finishWithAnim();
    }

    @Override
    protected void releaseResources() {
        stopCheck();
        stopCollect();
        releasePages();
        Observable.just((WebView) hiddenWebView).subscribe(GongJiJinDetailActivity$$Lambda$7.lambdaFactory$(this, mainWebView));
    }
}
