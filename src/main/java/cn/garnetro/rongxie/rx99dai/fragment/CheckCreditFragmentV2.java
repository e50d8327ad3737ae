/*
 * Drives a credit-tools screen made of tiles for the credit report, social insurance, housing
 * fund, loan matching, card services, car tools and nearby-place searches. createView caches the
 * views, then loadData fetches four things when the user is logged in: the credit-report status,
 * the credit-report script version, the social-insurance city list and the housing-fund city list.
 * RxBus events with code 0 refresh this state later, for example on login, logout or a city
 * change, and they also run a 20-minute credit-report timer. The click handlers read the shared
 * fields (loggedIn, the three content strings, the matched URLs and flags, reportPending) to pick
 * which activity to open. Those fields change as responses and events arrive, so a click shows
 * whatever state has loaded so far.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.FuwuduanZXBaogaoActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ZhengxinBaogaoActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ZhengxinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.xinyong.BaiduSerchPoiActivity;
import cn.garnetro.rongxie.rx99dai.activity.xinyong.CreditLinkUrlActivity;
import cn.garnetro.rongxie.rx99dai.activity.xinyong.LoanPipeiActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CheckCreditEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinJsVerEntity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.ViewClicklistener;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 查信用
 */
public class CheckCreditFragmentV2 extends BaseFragment {

    /**
     * Holds only the 20-minute timer started by event 17. It is cancelled by events 2 and 18, by a
     * new event 17, and by releaseViews.
     */
    Subscription subscription;
    /**
     * Built on the first call to showCityNotOpenDialog and reused after that, so the dialog and
     * its buttons are created only once.
     */
    MaterialDialog dialog;

    private AppCompatImageView onlineServiceIcon;//在线客服
    private LinearLayout zhengxinLayout;//征信
    private AppCompatTextView zhengxinStatusText;
    private LinearLayout shebaoLayout;//社保
    private AppCompatTextView shebaoStatusText;
    private LinearLayout gongjijinLayout;//公积金
    private AppCompatTextView gongjijinStatusText;
    private LinearLayout daikuanPipeiLayout;//贷款匹配
    private LinearLayout kajihuoLayout;//卡激活
    private LinearLayout kajinduLayout;//卡进度
    private LinearLayout fujinYinhangLayout;//附近银行
    private LinearLayout chegujiaLayout;//车估价
    private LinearLayout cheweizhangLayout;//车违章
    private LinearLayout chediyaLayout;//车抵押
    private LinearLayout chesunguzhiLayout;//车损估值
    private LinearLayout tingchechangLayout;
    private LinearLayout jiayouzhanLayout;
    private LinearLayout fangdaiJisuanqiLayout;

    /**
     * Filled by loadZhengxinStatus. A non-empty value shows the matching status label, and for
     * social insurance or housing fund it sends clicks to the detail page instead of the login
     * page.
     */
    private String zhengxinContent = "";
    private String shebaoContent = "";
    private String gongjijinContent = "";
    /**
     * Snapshot of the login state, set in loadData and again on events 1 and 2. Every login-gated
     * click handler checks this field rather than asking the application.
     */
    boolean loggedIn;

    /**
     * Taken from the matched city entry and passed on to the social-insurance or housing-fund
     * login activity.
     */
    private String shebaoFlag;//社保标志
    private String gongjijinFlag;//公积金标志

    /**
     * These start empty, so matching does nothing before the first response arrives. Each response
     * replaces the whole list.
     */
    private List<CitySbOrGjjStatusRes.ListBean> shebaoList = new ArrayList<>();
    private List<CitySbOrGjjStatusRes.ListBean> gongjijinList = new ArrayList<>();
    /**
     * Null after a non-empty list finds no matching city. The click handlers then show the
     * city-not-open dialog instead of opening a login page.
     */
    private String gongjijinUrl;
    private String shebaoUrl;

    /**
     * Set as a side effect of loadZhengxinJsVersion. A status of "0" together with a non-null flag
     * routes credit-report clicks to FuwuduanZXBaogaoActivity with this flag and URL.
     */
    String zhengxinUrl, zhengxinStatus, zhengxinFlag;
    /**
     * True for 20 minutes after event 17, and cleared by the timer or by events 18 or 2. It
     * matters only when the status is "0" and the flag is null: it then picks
     * ZhengxinBaogaoActivity over ZhengxinLoginActivity.
     */
    boolean reportPending = false;//征信状态计时中

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_zhushou, container, false);
        onlineServiceIcon = (AppCompatImageView) view.findViewById(R.id.iv_zaixian_kefu);
        zhengxinLayout = (LinearLayout) view.findViewById(R.id.ll_zhengxin);
        zhengxinStatusText = (AppCompatTextView) view.findViewById(R.id.tv_huoqu_zx);
        shebaoLayout = (LinearLayout) view.findViewById(R.id.ll_shebao);
        shebaoStatusText = (AppCompatTextView) view.findViewById(R.id.tv_huoqu_sb);
        gongjijinLayout = (LinearLayout) view.findViewById(R.id.ll_gongjijin);
        gongjijinStatusText = (AppCompatTextView) view.findViewById(R.id.tv_huoqu_gjj);
        daikuanPipeiLayout = (LinearLayout) view.findViewById(R.id.ll_daikuanpipei);
        kajihuoLayout = (LinearLayout) view.findViewById(R.id.ll_kajihuo);
        kajinduLayout = (LinearLayout) view.findViewById(R.id.ll_kajindu);
        fujinYinhangLayout = (LinearLayout) view.findViewById(R.id.ll_fujinyinhang);
        chegujiaLayout = (LinearLayout) view.findViewById(R.id.ll_chegujia);
        cheweizhangLayout = (LinearLayout) view.findViewById(R.id.ll_cheweizhang);
        chediyaLayout = (LinearLayout) view.findViewById(R.id.ll_chediya);
        chesunguzhiLayout = (LinearLayout) view.findViewById(R.id.ll_chesunguzhi);
        tingchechangLayout = (LinearLayout) view.findViewById(R.id.ll_tingchechang);
        jiayouzhanLayout = (LinearLayout) view.findViewById(R.id.ll_jiayouzhan);
        fangdaiJisuanqiLayout = (LinearLayout) view.findViewById(R.id.ll_fangdai_jisuanqi);

        // The host's main title bar is made visible here and again in onHiddenChanged, so it
        // reappears whenever this screen is shown.
        getActivity().findViewById(R.id.rl_main_title).setVisibility(View.VISIBLE); // 显示主页标题栏

        LinearLayout daikuanBar2Layout = (LinearLayout) view.findViewById(R.id.ll_daikuan_bar2);
        switch (RxApplication.getInstance().getChannelName()) {
            case "Baiduyingyong"://百度应用
            case "BaiduSousuo"://百度搜索
            case "BD_BTSSZD":
                break;
            case "BDXXL_2"://信息流
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    protected void releaseViews() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void loadData() {
        loggedIn = RxApplication.getInstance().isLoggedIn();
        if (loggedIn) {
            loadZhengxinStatus();
            loadZhengxinJsVersion();
            loadShebaoFlag();
            loadGongjijinFlag();
        }

        subscribeRxBus();
        bindClickListeners();
    }

    /**
     * Listens for Integer codes on RxBus channel 0 and registers the subscription through
     * addSubscription. Codes handled: 1 login, 2 logout, 6 location changed, 15 reload report
     * version and status, 17 start the report window, 18 end it, 20 and 21 reload the status. Any
     * other code is ignored.
     */
    private void subscribeRxBus() {
        addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(integer -> {
            switch (integer) {
                case 1:// 登录成功通知
                    // User info is reloaded before loggedIn is read, so the flag reflects the
                    // newly logged-in account before the four loads start.
                    RxApplication.getInstance().loadUserInfo();
                    loggedIn = RxApplication.getInstance().isLoggedIn();
                    loadZhengxinStatus();
                    loadZhengxinJsVersion();
                    loadShebaoFlag();
                    loadGongjijinFlag();
                    break;
                case 2:// 退出登录通知
                    RxApplication.getInstance().loadUserInfo();
                    loggedIn = RxApplication.getInstance().isLoggedIn();
                    // The pending window and its timer are cleared so the logged-out session does
                    // not inherit the previous user's state. Only the status is reloaded, which
                    // resets or keeps the labels depending on the response.
                    reportPending = false;
                    if (subscription != null) {
                        subscription.unsubscribe();
                    }
                    loadZhengxinStatus();
                    break;
                case 6: // 地理位置更新
                {
                    // Re-matches the already loaded lists against the newly saved city and makes
                    // no request. onActivityResult posts this code after the user picks a city.
                    matchShebaoCity();
                    matchGongjijinCity();
                }
                break;
                case 15: {
                    loadZhengxinJsVersion();
                    loadZhengxinStatus();
                }
                break;
                case 17: // 征信状态计时器 20分钟
                    //延迟 20分钟执行
                    if (subscription != null) {
                        subscription.unsubscribe();
                    }
                    // The emitted value is ignored, and only the delay matters. The subscriber
                    // runs on an io thread and just resets the flag.
                    subscription = Observable.just(reportPending)
                            .delay(20, TimeUnit.MINUTES)
                            .subscribeOn(Schedulers.io()) //调度线程为线程池
                            .observeOn(Schedulers.io()) //指定观察者在什么调度器上面执行
                            .subscribe(aBoolean -> {
                                reportPending = false;
                            });
                    // Set after the timer is scheduled. A 20-minute delay cannot fire before this
                    // line runs.
                    reportPending = true;
                    break;
                case 18: {
                    reportPending = false;
                    if (subscription != null) {
                        subscription.unsubscribe();
                    }
                }
                break;
                case 20:
                case 21: {
                    loadZhengxinStatus();
                }
                break;
                default:
                    break;
            }
        }));
    }

    /**
     * Binds each of the fourteen tiles to one handler through RxViewUtils.bindClick. The
     * clickAction variable is reused for each binding.
     */
    private void bindClickListeners() {
        ViewClicklistener clickAction;
        clickAction = () -> onZhengxinClick();
        RxViewUtils.bindClick(zhengxinLayout, 1, clickAction);
        clickAction = () -> onShebaoClick();
        RxViewUtils.bindClick(shebaoLayout, 1, clickAction);
        clickAction = () -> onGongjijinClick();
        RxViewUtils.bindClick(gongjijinLayout, 1, clickAction);
        clickAction = () -> onLoanPipeiClick();
        RxViewUtils.bindClick(daikuanPipeiLayout, 1, clickAction);
        clickAction = () -> onCreditCardActivateClick();
        RxViewUtils.bindClick(kajihuoLayout, 1, clickAction);
        clickAction = () -> onCreditCardProgressClick();
        RxViewUtils.bindClick(kajinduLayout, 1, clickAction);
        clickAction = () -> onNearbyBankClick();
        RxViewUtils.bindClick(fujinYinhangLayout, 1, clickAction);
        clickAction = () -> onUsedCarClick();
        RxViewUtils.bindClick(chegujiaLayout, 1, clickAction);
        clickAction = () -> onTrafficViolationClick();
        RxViewUtils.bindClick(cheweizhangLayout, 1, clickAction);
        clickAction = () -> onCarLoanCalcClick();
        RxViewUtils.bindClick(chediyaLayout, 1, clickAction);
        clickAction = () -> onCarDamageClick();
        RxViewUtils.bindClick(chesunguzhiLayout, 1, clickAction);
        clickAction = () -> onParkingClick();
        RxViewUtils.bindClick(tingchechangLayout, 1, clickAction);
        clickAction = () -> onGasStationClick();
        RxViewUtils.bindClick(jiayouzhanLayout, 1, clickAction);
        clickAction = () -> onHouseLoanCalcClick();
        RxViewUtils.bindClick(fangdaiJisuanqiLayout, 1, clickAction);
    }

    /**
     * 加载征信js版本
     */
    final void loadZhengxinJsVersion() {
        // The property key concatenates to "user.userId". The id is encrypted into the d parameter
        // of the request.
        String uid = RxApplication.getInstance().getProperty("user" + ".userId");
        String dParams = RetrofitUtils.getInstance().encrypt("uid", uid);
        // On the computation thread, the map step decrypts and parses the reply. As a side effect
        // it stores the status, flag and URL read by onZhengxinClick, then emits only the version
        // string. Failures are ignored, so the fields keep their earlier values.
        RetrofitUtils.getInstance().postDecryptedAes(RetrofitUtils.getInstance().toMap("type", "getzhengxinJsVersionNew", "d", dParams))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(bindToLifecycle())
                .map(aesEntity -> {
                    String decrypt = RetrofitUtils.getInstance().decrypt(aesEntity.getD());
                    ZhengxinJsVerEntity zhengxinJsVerEntity = GsonUtil.fromJson(decrypt, ZhengxinJsVerEntity.class);
                    String version = zhengxinJsVerEntity.getVersion();
                    zhengxinStatus = zhengxinJsVerEntity.getStatus();
                    zhengxinFlag = zhengxinJsVerEntity.getFlag();
                    zhengxinUrl = zhengxinJsVerEntity.getUrl();
                    return version;
                }).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String version) {
                // The tips script is downloaded only when the server version differs from the
                // stored one. The version is saved only after the file is written, so a failed
                // download retries on the next call.
                if (!SpUtils.getString("zhengxin_js_version").equals(version)) {
                    RetrofitUtils.getInstance().getString("js/zhengxinTips.js", new OkHttpUtilsLisenter() {
                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        @Override
                        public void onAfter(int id) {
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The downloaded script is stored in the file xzjstips.txt. The new
                            // version is recorded right after.
                            FileUtils.writeFile(context, response, "xzjstips.txt", false);
                            SpUtils.putString2("zhengxin_js_version", version);
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载征信状态
     */
    final void loadZhengxinStatus() {
        // The request is built from the token parameters and the reply is decrypted. Results are
        // observed on the main thread because onNext changes label visibility. Errors are ignored.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildZhengxinStatusParams())
                .compose(bindToLifecycle())
                .map(data -> RetrofitUtils.getInstance().decrypt(data.getD()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String s) {
                        // A decrypted body containing "Rows" counts as no data. All three contents
                        // are cleared and all three labels hidden, so later clicks go to the login
                        // pages.
                        if (s.contains("Rows")) {
                            zhengxinContent = "";
                            shebaoContent = "";
                            gongjijinContent = "";
                            zhengxinStatusText.setVisibility(View.GONE);
                            shebaoStatusText.setVisibility(View.GONE);
                            gongjijinStatusText.setVisibility(View.GONE);
                        } else {
                            CheckCreditEntity checkCreditEntity = GsonUtil.fromJson(s, CheckCreditEntity.class);
                            // Only a "suc" result updates the contents. Any other result leaves
                            // the fields and labels as they were.
                            if (checkCreditEntity.getResult().equals("suc")) {
                                zhengxinContent = checkCreditEntity.getZhengxin();
                                shebaoContent = checkCreditEntity.getShebao();
                                gongjijinContent = checkCreditEntity.getGongjijin();

                                // In this branch a label is only made visible when its content is
                                // non-empty. A label already visible stays visible even if its
                                // content comes back empty.
                                if (!zhengxinContent.isEmpty()) {
                                    zhengxinStatusText.setVisibility(View.VISIBLE);
                                }
                                if (shebaoContent != null && !shebaoContent.isEmpty()) {
                                    shebaoStatusText.setVisibility(View.VISIBLE);
                                }
                                if (gongjijinContent != null && !gongjijinContent.isEmpty()) {
                                    gongjijinStatusText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Encrypts the request type and the user token. A missing token becomes an empty string, so a
     * logged-out call still sends a token field.
     */
    private String buildZhengxinStatusParams() {
        String token = RxApplication.getInstance().getProperty("user.token_user");
        String type = "GetUserZhengxin";
        token = token == null ? "" : token;

        return RetrofitUtils.getInstance().encrypt("type", type, "token", token);
    }

    /**
     * 查询社保是否缓存该城市数据
     */
    final void loadShebaoFlag() {
        // The parameter map is filled inside flatMap, so it is built only when the chain is
        // subscribed on the io scheduler. onNext and matchShebaoCity run on the main
        // thread.
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<CitySbOrGjjStatusRes>>() {
                    @Override
                    public Observable<CitySbOrGjjStatusRes> call(ArrayMap<String, String> params) {
                        // The request type selects the social-insurance city list. The map is
                        // filled only when the chain is subscribed.
                        params.put("type", "getshebaoFlag");
                        params.put("version", "1.2.6");
                        return netService.queryShebaoCityStatus(params);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<CitySbOrGjjStatusRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CitySbOrGjjStatusRes response) {
                        // The list is replaced, then matched at once against the saved city, which
                        // sets shebaoUrl and shebaoFlag.
                        shebaoList = response.getList();
                        matchShebaoCity();
                    }
                });
    }

    /**
     * 根据城市展示是否有社保功能
     */
    final void matchShebaoCity() {
        // Scans the list in order. The first entry whose city name is contained in the saved city
        // wins. Example: saved "天津市" and entry "天津" match, so that entry's URL and flag are stored
        // and the loop stops.
        String city = SpUtils.getString("city");
        String cityname;
        for (CitySbOrGjjStatusRes.ListBean shebaoCityEntity : shebaoList) {
            cityname = shebaoCityEntity.getCity();
            Logger.e("shebao---city--: " + cityname);
            //有城市对应的社保
            if (city.contains(cityname)) {
                shebaoUrl = shebaoCityEntity.getUrl();
                shebaoFlag = shebaoCityEntity.getFlag();
                break;
            } else {
                // Each non-matching entry before a match sets the URL to null, so after a
                // non-empty list the URL is null only when nothing matched. An empty list leaves
                // the URL unchanged, and the flag is never cleared.
                shebaoUrl = null;
            }
        }
        Logger.e("mShebaoFugaiUrl--- : " + shebaoUrl);
    }

    /**
     * 查询公积金是否缓存该城市数据
     */
    final void loadGongjijinFlag() {
        // As in loadShebaoFlag, the result is observed on the main thread, so matchGongjijinCity
        // runs there.
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<CitySbOrGjjStatusRes>>() {
                    @Override
                    public Observable<CitySbOrGjjStatusRes> call(ArrayMap<String, String> params) {
                        // Same request shape as loadShebaoFlag, but the type selects the
                        // housing-fund city list.
                        params.put("type", "getgongjijinFlag");
                        params.put("version", "1.2.6");
                        return netService.queryGjjCityStatus(params);
                    }
                })
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CitySbOrGjjStatusRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CitySbOrGjjStatusRes response) {
                        // The whole list is replaced, then matched against the saved city to set
                        // gongjijinUrl and gongjijinFlag.
                        gongjijinList = response.getList();
                        matchGongjijinCity();
                    }
                });
    }

    /**
     * 根据城市展示是否有公积金功能
     */
    final void matchGongjijinCity() {
        // Uses the same first-substring-match rule as matchShebaoCity. The URL is set to null for
        // entries that do not match, and the flag keeps its last matched value.
        String city = SpUtils.getString("city");
        Logger.e("location_-- city :" + city);
        String cityname;
        for (CitySbOrGjjStatusRes.ListBean gongjijinCityEntity : gongjijinList) {
            cityname = gongjijinCityEntity.getCity();
            Logger.e("gongjijin---city--: " + cityname);
            //有城市对应的公积金
            if (city.contains(cityname)) {
                gongjijinUrl = gongjijinCityEntity.getUrl();
                gongjijinFlag = gongjijinCityEntity.getFlag();
                break;
            } else {
                gongjijinUrl = null;
            }
        }
        Logger.e("mGongjijinFugaiUrl--- : " + gongjijinUrl);
    }

    /**
     * 征信
     */
    final void onZhengxinClick() {
        // Routing: a logged-out user goes to login. Status "0" with a flag goes to the server
        // report page with the flag, URL and content. Status "0" without a flag goes to the report
        // page during the pending window, otherwise to the credit-report login. Any other or null
        // status goes to the credit-report login.
        if (loggedIn) {
            if ((zhengxinStatus != null) && (zhengxinStatus.equals("0"))) {
                if (zhengxinFlag != null) {
                    new IntentUtils.Builder(context)
                            .setTargetActivity(FuwuduanZXBaogaoActivity.class)
                            .putString("zhengxin.jsversion_flag", zhengxinFlag)
                            .putString("zhengxin.jsversion_url", zhengxinUrl)
                            .putString("zhengxin_content_str", zhengxinContent)
                            .build()
                            .start(true);
                } else {
                    if (reportPending) {
                        new IntentUtils.Builder(context)
                                .setTargetActivity(ZhengxinBaogaoActivity.class)
                                .build()
                                .start(true);
                    } else {
                        new IntentUtils.Builder(context)
                                .setTargetActivity(ZhengxinLoginActivity.class)
                                .build()
                                .start(true);
                    }
                }
            } else { //其它状态 到登录页面
                new IntentUtils.Builder(context)
                        .setTargetActivity(ZhengxinLoginActivity.class)
                        .build()
                        .start(true);
            }
        } else {
            openLoginActivity();
        }
    }

    /**
     * 社保
     */
    final void onShebaoClick() {
        // Login-gated. A logged-in user is sent through openShebaoDetail, which chooses between
        // the detail page, the login page and the dialog.
        if (loggedIn) {
            openShebaoDetail();
        } else {
            openLoginActivity();
        }
    }

    //打开社保详情页面
    private void openShebaoDetail() {
        // Cached content wins, so the detail page opens even when no city matched. Without
        // content, a null URL or one containing "tianjin.js" shows the city-not-open dialog.
        // Otherwise the login page opens with the matched URL and flag.
        if (shebaoContent != null && !shebaoContent.isEmpty()) {              //社保缓存不为空，跳转社保详情页面
            new IntentUtils.Builder(context)
                    .setTargetActivity(SheBaoDetailActivity.class)
                    .putString("aaa", "aaa")
                    .build()
                    .start(true);
        } else {
            if (shebaoUrl == null || shebaoUrl.contains("tianjin.js")) { //shebaoUrl 为空 或者 shebaoUrl 包含 tianjin.js
                showCityNotOpenDialog();
            } else {
                new IntentUtils.Builder(context)
                        .setTargetActivity(SheBaoLoginActivity.class)
                        .putString("shebao.LOGIN_URL", shebaoUrl)
                        .putString("shebao.LOGIN_FLAG", shebaoFlag)
                        .build()
                        .start(true);
            }
        }
    }

    /**
     * 贷款匹配
     */
    final void onLoanPipeiClick() {
        // Opens loan matching for a logged-in user, otherwise the login page.
        if (loggedIn) {
            new IntentUtils.Builder(context)
                    .setTargetActivity(LoanPipeiActivity.class)
                    .build()
                    .start(true);
        } else {
            openLoginActivity();
        }
    }

    /**
     * 卡激活
     */
    final void onCreditCardActivateClick() {
        // The link is the host from the rx99dai.appHostSite system property, or a built-in
        // default, followed by the card-list page with the activation query.
        if (loggedIn) {
            new IntentUtils.Builder(context)
                    .setTargetActivity(CreditLinkUrlActivity.class)
                    .putString("credit.link_title", "信用卡激活")
                    .putString("credit.link_url", System.getProperty("rx99dai.appHostSite", "http://app-host.example/") + "xyk/xyklist.aspx?chaxuntype=kajihuo")
                    .build()
                    .start(true);
        } else {
            openLoginActivity();
        }

    }

    /**
     * 卡进度
     */
    final void onCreditCardProgressClick() {
        // Same as card activation, but the query asks for the card-progress list.
        if (loggedIn) {
            new IntentUtils.Builder(context)
                    .setTargetActivity(CreditLinkUrlActivity.class)
                    .putString("credit.link_title", "信用卡进度")
                    .putString("credit.link_url", System.getProperty("rx99dai.appHostSite", "http://app-host.example/") + "xyk/xyklist.aspx?chaxuntype=kajindu")
                    .build()
                    .start(true);
        } else {
            openLoginActivity();
        }
    }

    /**
     * 附近银行
     */
    final void onNearbyBankClick() {
        // Opens the map search with the keyword "银行". Login is required.
        if (loggedIn) {
            new IntentUtils.Builder(context)
                    .setTargetActivity(BaiduSerchPoiActivity.class)
                    .putString("baidu.local.title", "附近银行")
                    .putString("baidu.local.poi", "银行")
                    .build()
                    .start(true);
        } else {
            openLoginActivity();
        }
    }

    /**
     * 二手车估价
     */
    final void onUsedCarClick() {
        // Shows a toast only and opens no screen.
        ToastUtils.showToast(context, "二手车估价点击了");
    }

    /**
     * 车违章
     */
    final void onTrafficViolationClick() {
        // Shows a toast only and opens no screen.
        ToastUtils.showToast(context, "车违章点击了");
    }

    /**
     * 车贷计算器
     */
    final void onCarLoanCalcClick() {
        // Builds the car-loan calculator link from the same host property and opens it in
        // CreditLinkUrlActivity for a logged-in user.
        if (loggedIn) {
            new IntentUtils.Builder(context)
                    .setTargetActivity(CreditLinkUrlActivity.class)
                    .putString("credit.link_title", "车贷计算器")
                    .putString("credit.link_url", System.getProperty("rx99dai.appHostSite", "https://app-host.example/") + "jisuanqi/chedai.htm?")
                    .build()
                    .start(true);
        } else {
            openLoginActivity();
        }
    }

    /**
     * 车损估值
     */
    final void onCarDamageClick() {
        // Builds the car-damage valuation link from the host property. Login is required.
        if (loggedIn) {
            new IntentUtils.Builder(context)
                    .setTargetActivity(CreditLinkUrlActivity.class)
                    .putString("credit.link_title", "车损估值")
                    .putString("credit.link_url", System.getProperty("rx99dai.appHostSite", "http://app-host.example/") + "Html/CheSun/index.html?1=1")
                    .build()
                    .start(true);
        } else {
            openLoginActivity();
        }
    }

    /**
     * 停车场
     */
    final void onParkingClick() {
        // Unlike most tiles, this one opens the parking map search without checking loggedIn.
        new IntentUtils.Builder(context)
                .setTargetActivity(BaiduSerchPoiActivity.class)
                .putString("baidu.local.title", "附近停车场")
                .putString("baidu.local.poi", "停车场")
                .build()
                .start(true);
    }

    /**
     * 加油站
     */
    final void onGasStationClick() {
        // Opens the gas-station map search. Like parking, it does not check loggedIn.
        new IntentUtils.Builder(context)
                .setTargetActivity(BaiduSerchPoiActivity.class)
                .putString("baidu.local.title", "附近加油站")
                .putString("baidu.local.poi", "加油站")
                .build()
                .start(true);
    }

    /**
     * 房贷计算器
     */
    final void onHouseLoanCalcClick() {
        // Builds the mortgage calculator link from the host property. Login is required.
        if (loggedIn) {
            new IntentUtils.Builder(context)
                    .setTargetActivity(CreditLinkUrlActivity.class)
                    .putString("credit.link_title", "房贷计算器")
                    .putString("credit.link_url", System.getProperty("rx99dai.appHostSite", "http://app-host.example/") + "jisuanqi/fangdai.htm?")
                    .build()
                    .start(true);
        } else {
            openLoginActivity();
        }
    }

    /**
     * Shared target for every login-gated handler here except onGongjijinClick.
     */
    private void openLoginActivity() {
        new IntentUtils.Builder(context)
                .setTargetActivity(LoginActivity.class)
                .build()
                .start(true);
    }

    /**
     * 公积金
     */
    final void onGongjijinClick() {
        // Cached content opens the detail page and passes the URL even if it is null. Without
        // content, a null URL or one containing "hengyang.js" shows the city-not-open dialog.
        // Otherwise the login page opens with the URL and flag.
        if (loggedIn) {
            if ((gongjijinContent != null) && !gongjijinContent.isEmpty()) {
                Intent intent = new Intent(context, GongJiJinDetailActivity.class);
                Logger.d("mGongjijinFugaiUrl详情页面的--->" + gongjijinUrl);
                intent.putExtra("gongjijin.LOGIN_URL", gongjijinUrl);
                intent.putExtra("yemian_biaoji", "1");
                startActivity(intent);
            } else {
                if (gongjijinUrl == null || gongjijinUrl.contains("hengyang.js")) {
                    showCityNotOpenDialog();
                } else {
                    Intent intent = new Intent(context, GongJiJinLoginActivity.class);
                    Logger.d("mGongjijinFugaiUrl登录页面的--->" + gongjijinUrl);
                    intent.putExtra("gongjijin.LOGIN_URL", gongjijinUrl);
                    intent.putExtra("gongjijin.LOGIN_FLAG", gongjijinFlag);
                    startActivity(intent);
                }
            }
        } else {
            // Not logged in opens the login page through openActivity rather than
            // openLoginActivity.
            openActivity(context, LoginActivity.class);
        }
    }

    /**
     * 提示该城市没有开通
     */
    private void showCityNotOpenDialog() {
        // "切换城市" closes the dialog and opens LocationActivity for request 101, which
        // onActivityResult handles. "确定" only closes it.
        if (dialog == null) {
            dialog = new MaterialDialog(context)
                    .setTitle("提示")
                    .setMessage("您所选择的城市暂未开放,敬请期待!\n")
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("切换城市", view -> {
                        dialog.dismiss();
                        //调转选择城市界面
                        new IntentUtils.Builder(context)
                                .setTargetActivity(LocationActivity.class)
                                .putBoolean("isLocation", true)
                                .build()
                                .startForResult(101);
                    })
                    .setNegativeButton("确定", view -> dialog.dismiss());
            dialog.show();
        } else {
            dialog.show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with RESULT_OK and a data intent are handled. super is called only in that
        // case.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 101: {
                    // The host activity must be MainActivity, or the cast throws
                    // ClassCastException. The chosen city updates its label and stored location.
                    String message = data.getExtras().getString("Location.RESULT");
                    ((MainActivity) getActivity()).locationText.setText(message);
                    ((MainActivity) getActivity()).setLocation(message);
                    // Posts code 6 on channel 0. This fragment's own subscription receives it and
                    // re-matches both city lists.
                    RxBus.getInstance().postCode(0, 6);
                }
                break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the main title bar is made visible
        // again.
        if (this.isVisible() && this.isAdded()) {
            getActivity().findViewById(R.id.rl_main_title).setVisibility(View.VISIBLE);
        }
    }

}
