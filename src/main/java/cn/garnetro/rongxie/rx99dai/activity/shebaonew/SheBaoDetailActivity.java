package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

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
import cn.garnetro.rongxie.rx99dai.activity.shebao.ShebaoPages;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.UserSheBaoStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.sdk.WebView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 社保详情. Shows what the server keeps of the user's social insurance ("getshebaohtml": the data
 * page, the update time, and the payment-detail pages with their scripts) and the pension account
 * ("getyanglaogeren"); the fund's contribution count comes from "getgjjgerencount".
 * 缴费明细 reads the payment-detail pages live, in the site session of the last login: every
 * page url gets a view, PageCountListener learns its page size and total and the pages are
 * stepped through, then each view's data script is read and the results shown together.
 * 更新 logs in again: the city's script url is looked up and SheBaoLoginActivity replaces this page.
 */
public class SheBaoDetailActivity extends BaseActivity {
    static final String TITLE_JS = "document.title";

    String pageUrl;
    /**
     * The payment pages' scripts: data, page size, total, next page.
     */
    String[] jsScripts;
    final ArrayMap<X5CoreWebView, Integer> webViewIndexes = new ArrayMap<>();
    final SparseIntArray pageSizes = new SparseIntArray();
    final SparseIntArray totalSizes = new SparseIntArray();
    boolean collectingSizes = true;
    final SparseArray<X5CoreWebView> indexedWebViews = new SparseArray<>();

    private X5CoreWebView detailWebView;
    private FrameLayout pageContainer;
    private AppCompatTextView updateTimeText;
    private AppCompatTextView yanglaoText;
    private AppCompatTextView gjjCountText;
    String token;
    String city;
    String[] pageUrls;
    final SparseArray<String> pageResults = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shebao_detail;
    }

    @Override
    protected void initViews() {
        ((TextView) findView(R.id.tv_titlebar_title)).setText("社保详情");
        findView(R.id.iv_back).setOnClickListener(v -> closePage());
        findView(R.id.tv_refresh).setOnClickListener(v -> chooseDialog());
        findView(R.id.tv_jiaofei_mingxi).setOnClickListener(v -> jiaoFeiMingXi());
        detailWebView = (X5CoreWebView) findView(R.id.webView_detail);
        pageContainer = (FrameLayout) findView(R.id.fl_page_webviews);
        updateTimeText = (AppCompatTextView) findView(R.id.tv_update_time);
        yanglaoText = (AppCompatTextView) findView(R.id.tv_yanglao_geren);
        gjjCountText = (AppCompatTextView) findView(R.id.tv_gjj_count);
    }

    @Override
    protected void initData() {
        token = RxApplication.getInstance().getProperty("user.token_user");
        city = SpUtils.getString("city");
        getSheBaoHtml();
        getYangLaoGeRen();
        getGjjGeRenCount();
    }

    @Override
    protected void initListeners() {
    }

    private String userParams(String type) {
        return ShebaoPages.userParams(token, city, type);
    }

    void getSheBaoHtml() {
        Observable.just(detailWebView).subscribe(SheBaoDetailActivity$$Lambda$2.lambdaFactory$(this));
        addSubscription(netService.queryShebaoAes(RetrofitUtils.getInstance().toMap("type", "getshebaohtml", "d", userParams("getshebaohtml")))
                .map(SheBaoDetailActivity$$Lambda$1.lambdaFactory$(this))
                .map(SheBaoDetailActivity$$Lambda$3.lambdaFactory$(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SheBaoDetailActivity$$Lambda$4.lambdaFactory$(this), SheBaoDetailActivity$$Lambda$9.lambdaFactory$(this)));
    }

    static void lambda$getSheBaoHtml$4(SheBaoDetailActivity activity, WebView view) {
        ShebaoPages.showHtml(view, "<p>加载中...</p>");
    }

    /**
     * The stored status: its pages and scripts are kept for 缴费明细, its data page is passed on.
     */
    static String lambda$getSheBaoHtml$3(SheBaoDetailActivity activity, AesEntity aesEntity) {
        UserSheBaoStatusRes status = GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(aesEntity.getD()), UserSheBaoStatusRes.class);
        if (!TextUtils.isEmpty(status.getUrl()) && !TextUtils.isEmpty(status.getJs())) {
            activity.pageUrls = status.getUrl().split("\\|");
            activity.pageUrl = activity.pageUrls[0];
            activity.jsScripts = status.getJs().split("\\|");
        }
        activity.runOnUiThread(() -> activity.updateTimeText.setText("更新时间: " + (status.getTime() == null ? "--" : status.getTime())));
        return status.getUserInfo() == null ? "" : status.getUserInfo();
    }

    static String lambda$getSheBaoHtml$5(SheBaoDetailActivity activity, String userInfo) {
        return userInfo.isEmpty() ? "<p>暂无社保数据,请点击右上角更新</p>" : userInfo;
    }

    static void lambda$null$6(SheBaoDetailActivity activity, String body) {
        ShebaoPages.showHtml(activity.detailWebView, body);
    }

    static void lambda$null$4(SheBaoDetailActivity activity, Object error) {
        Logger.d("shebaodetail----------" + error, new Object[0]);
        activity.dismissProgressDialog();
        ToastUtils.showToast(activity, "网络出错,请稍后重试!");
    }

    void getYangLaoGeRen() {
        addSubscription(netService.queryShebaoAes(RetrofitUtils.getInstance().toMap("type", "getyanglaogeren", "d", userParams("getyanglaogeren")))
                .map(SheBaoDetailActivity$$Lambda$10.lambdaFactory$())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SheBaoDetailActivity$$Lambda$5.lambdaFactory$(this), SheBaoDetailActivity$$Lambda$9.lambdaFactory$(this)));
    }

    static String lambda$getYangLaoGeRenCount$7(AesEntity aesEntity) {
        return RetrofitUtils.getInstance().decrypt(aesEntity.getD());
    }

    static void lambda$getYangLaoGeRen$0(SheBaoDetailActivity activity, Object info) {
        activity.yanglaoText.setText(String.valueOf(info));
    }

    void getGjjGeRenCount() {
        addSubscription(netService.queryGjjAes(RetrofitUtils.getInstance().toMap("type", "getgjjgerencount", "d", userParams("getgjjgerencount")))
                .map(SheBaoDetailActivity$$Lambda$11.lambdaFactory$())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> gjjCountText.setText("公积金缴存: " + count + "个月"), SheBaoDetailActivity$$Lambda$9.lambdaFactory$(this)));
    }

    static String lambda$getGjjGeRenCount$8(AesEntity aesEntity) {
        return RetrofitUtils.getInstance().decrypt(aesEntity.getD());
    }

    void chooseDialog() {
        MdDialogUtils.showConfirmDialog(this, "更新社保数据", "更新需要重新登录社保网站,确定更新吗?", SheBaoDetailActivity$$Lambda$20.lambdaFactory$(this));
    }

    static void lambda$chooseDialog$17(SheBaoDetailActivity activity, View view) {
        activity.getCitySbOrGjjStatus();
    }

    void getCitySbOrGjjStatus() {
        showProgressDialog("加载中...");
        addSubscription(netService.queryShebaoCityStatus(RetrofitUtils.getInstance().toMap("type", "getshebaoFlag", "version", "1.2.6"))
                .map(SheBaoDetailActivity$$Lambda$7.lambdaFactory$(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SheBaoDetailActivity$$Lambda$8.lambdaFactory$(this), SheBaoDetailActivity$$Lambda$9.lambdaFactory$(this)));
    }

    /**
     * The first city name contained in the stored city wins; none gives an empty url.
     */
    static String lambda$getCitySbOrGjjStatus$1(SheBaoDetailActivity activity, CitySbOrGjjStatusRes res) {
        CitySbOrGjjStatusRes.ListBean bean = ShebaoPages.cityEntry(res, activity.city);
        return bean == null ? "" : bean.getUrl() + "\n" + bean.getFlag();
    }

    static void lambda$null$3(SheBaoDetailActivity activity, String urlAndFlag) {
        activity.dismissProgressDialog();
        if (urlAndFlag.isEmpty()) {
            ToastUtils.showToast(activity, "当前城市暂未开通社保查询!");
            return;
        }
        String[] parts = urlAndFlag.split("\n");
        new IntentUtils.Builder(activity).setTargetActivity(SheBaoLoginActivity.class)
                .putString("shebao.LOGIN_URL", parts[0])
                .putString("shebao.LOGIN_FLAG", parts.length > 1 ? parts[1] : "")
                .build().startAndFinish(true);
    }

    void jiaoFeiMingXi() {
        if (pageUrls == null) {
            MdDialogUtils.showConfirmDialog(this, "提示", "暂无缴费明细,请先更新社保数据!", SheBaoDetailActivity$$Lambda$21.lambdaFactory$(this));
            return;
        }
        clickRandomPage();
    }

    static void lambda$jiaoFeiMingXi$18(SheBaoDetailActivity activity, View view) {
        activity.getCitySbOrGjjStatus();
    }

    /**
     * The first payment page is opened (and reloaded after every finish) to see whether the site
     * session still holds; its title tells.
     */
    void clickRandomPage() {
        showProgressDialog("正在读取缴费明细...");
        releasePages();
        X5CoreWebView first = new X5CoreWebView(this);
        pageContainer.addView(first);
        first.setListener(this, new DelayedReloadListener(this));
        runOnUiThread(SheBaoDetailActivity$$Lambda$12.lambdaFactory$(this, first, pageUrl));
        Observable.just((WebView) first).delay(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<WebView>bindToLifecycle())
                .subscribe(SheBaoDetailActivity$$Lambda$6.lambdaFactory$(this));
    }

    static void lambda$clickRandomPage$12(SheBaoDetailActivity activity, X5CoreWebView view, String url) {
        view.loadUrl(url);
    }

    static void lambda$null$2(SheBaoDetailActivity activity, WebView view) {
        view.evaluateJavascript(TITLE_JS, SheBaoDetailActivity$$Lambda$14.lambdaFactory$(activity, activity.pageUrl));
    }

    /**
     * A login page instead of the payment page means the session is gone.
     */
    static void lambda$null$9(SheBaoDetailActivity activity, String url, String title) {
        X5CoreWebView first = (X5CoreWebView) activity.pageContainer.getChildAt(0);
        if (title == null || title.contains("登录")) {
            activity.dismissProgressDialog();
            activity.releasePages();
            MdDialogUtils.showConfirmDialog(activity, "提示", "社保网站登录已过期,请更新社保数据!", SheBaoDetailActivity$$Lambda$21.lambdaFactory$(activity));
            return;
        }
        Observable.just(first).subscribe(SheBaoDetailActivity$$Lambda$13.lambdaFactory$(activity, activity.pageUrls, url));
    }

    /**
     * One indexed view per page url, the first reused; each counts its pages through
     * PageCountListener. The data is read 15 s later.
     */
    static void lambda$null$10(SheBaoDetailActivity activity, String[] urls, String firstUrl, X5CoreWebView first) {
        activity.collectingSizes = true;
        for (int i = 0; i < urls.length; i++) {
            X5CoreWebView view = i == 0 ? first : new X5CoreWebView(activity);
            if (i > 0) {
                activity.pageContainer.addView(view);
            }
            activity.webViewIndexes.put(view, i);
            activity.indexedWebViews.put(i, view);
            view.setListener(activity, new PageCountListener(activity, urls));
            activity.runOnUiThread(SheBaoDetailActivity$$Lambda$12.lambdaFactory$(activity, view, i == 0 ? firstUrl : urls[i]));
        }
        activity.addSubscription(Observable.from(activity.webViewIndexes.keySet()).delay(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SheBaoDetailActivity$$Lambda$15.lambdaFactory$(activity)));
    }

    static void lambda$clickRandomPage$13(SheBaoDetailActivity activity, X5CoreWebView view) {
        view.evaluateJavascript(activity.jsScripts[0], SheBaoDetailActivity$$Lambda$18.lambdaFactory$(activity, "mingxi", view));
    }

    static void lambda$null$11(SheBaoDetailActivity activity, String type, X5CoreWebView view, String value) {
        Integer index = activity.webViewIndexes.get(view);
        if (index == null) {
            return;
        }
        boolean empty = value == null || value.equals("null") || value.equals("\"\"");
        if (empty) {
            // Nothing on this page: the site is moved on to its next page for a later read.
            activity.runOnUiThread(SheBaoDetailActivity$$Lambda$19.lambdaFactory$(view, activity.jsScripts[3]));
        }
        activity.pageResults.put(index, empty ? "" : unquote(value));
        if (activity.pageResults.size() == activity.webViewIndexes.size()) {
            activity.runOnUiThread(SheBaoDetailActivity$$Lambda$17.lambdaFactory$(activity));
        }
    }

    static String unquote(String value) {
        return value.startsWith("\"") && value.endsWith("\"") ? GsonUtil.fromJson(value, String.class) : value;
    }

    static void lambda$null$12(X5CoreWebView view, String script) {
        view.loadUrl("javascript:" + script);
    }

    /**
     * All pages delivered: shown together, and the page views let go.
     */
    static void lambda$null$16(SheBaoDetailActivity activity) {
        StringBuilder body = new StringBuilder("<h4>缴费明细</h4>");
        for (int i = 0; i < activity.pageResults.size(); i++) {
            body.append(activity.pageResults.valueAt(i));
        }
        ShebaoPages.showHtml(activity.detailWebView, body.toString());
        activity.dismissProgressDialog();
        activity.releasePages();
    }

    void releasePages() {
        for (int i = 0; i < pageContainer.getChildCount(); i++) {
            Observable.just((X5CoreWebView) pageContainer.getChildAt(i)).subscribe(SheBaoDetailActivity$$Lambda$16.lambdaFactory$(this));
        }
        pageContainer.removeAllViews();
        webViewIndexes.clear();
        indexedWebViews.clear();
        pageSizes.clear();
        totalSizes.clear();
        pageResults.clear();
    }

    static void lambda$clickRandomPage$14(SheBaoDetailActivity activity, X5CoreWebView view) {
        ShebaoPages.stopPage(view);
    }

    /**
     * Closes the page; also used when the system cannot run the page scripts.
     */
    void closePage() {
        finishWithAnim();
    }

    @Override
    protected void releaseResources() {
        releasePages();
    }
}
