/*
 * Runs the personal tab: it shows the login state, name, phone and avatar, three verification
 * status texts and an unread-message dot, and turns row taps into activity launches. createView
 * inflates and binds the layout. loadData reads the views, so it needs that binding first.
 * loadData takes a snapshot of the login state, fills the views, subscribes to integer bus events
 * and, when logged in, starts four network loads. Those loads fill fields that the click handlers
 * read later: the zhengxin status, version, flag and URL, and the shebao and gongjijin city URLs
 * and flags matched against the stored city. Results reach the views only through main-thread
 * callbacks, while the city and zhengxin fields are written on background threads and read by
 * later clicks.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.FuwuduanZXBaogaoActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ZhengxinBaogaoActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ZhengxinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.MyApplyActivityNew;
import cn.garnetro.rongxie.rx99dai.activity.mine.kefu.KefuActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.luntan.LuntanXinxiActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.shezhi.SetupActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.tongzhi.MsgNotifyActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.UserDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing.InviteFriendActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebao.GongJiJinLoginActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoDetailActivity;
import cn.garnetro.rongxie.rx99dai.activity.shebaonew.SheBaoLoginActivity;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.dao.GPushPayloadBean;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.UserInfoEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CheckCreditEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinJsVerEntity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.OkhttpBitmapListener;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import okhttp3.Call;
import okhttp3.Request;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MineFragment extends BaseFragment {

    @Bind(R.id.tv_login)
    TextView mTvLogin;
    @Bind(R.id.rl_setup)
    RelativeLayout mRlSetup;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.rl_detail)
    RelativeLayout mRlDetail;
    @Bind(R.id.rl_tuijian)
    RelativeLayout rlTuijian;
    @Bind(R.id.rl_luntan)
    RelativeLayout rlLuntan;
    @Bind(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @Bind(R.id.iv_head_pic)
    CircleImageView mIvHead;
    @Bind(R.id.rl_xiaoxi_tongzhi)
    RelativeLayout mRlXiaoxi;
    /**
     * Shown or hidden only by updateHongdian, according to whether any stored push payload is
     * still unclicked.
     */
    @Bind(R.id.iv_hongdian)
    ImageView mIvHongdian;
    /**
     * These three texts act as state as well as display. onShebaoClick and onGongjijinClick treat
     * a non-empty text as existing data and open the detail page. onZhengxinClick forwards the
     * zhengxin text as an extra.
     */
    @Bind(R.id.tv_zhengxin_zhuangtai)
    AppCompatTextView mTvZhengxinZhuangtai;
    @Bind(R.id.rl_zhengxin)
    RelativeLayout mRlZhengxin;
    @Bind(R.id.tv_shebao_zhuangtai)
    AppCompatTextView mTvShebaoZhuangtai;
    @Bind(R.id.rl_shebao)
    RelativeLayout mRlShebao;
    @Bind(R.id.tv_gongjijin_zhuangtai)
    AppCompatTextView mTvGongjijinZhuangtai;
    @Bind(R.id.rl_gongjijin)
    RelativeLayout mRlGongjijin;

    /**
     * This is a cached copy of RxApplication's login state, refreshed only in loadData and on
     * events 1 and 2. Every click handler reads this copy, not the live state.
     */
    boolean isLoggedIn;
    /**
     * The four zhengxin fields are set only by applyJsVersion. onZhengxinClick branches on whether
     * the status is "0" and whether the flag is null. Before the first response arrives, all four
     * are null.
     */
    private String zhengxinStatus;
    private String zhengxinVersion;
    private String zhengxinFlag;
    private String zhengxinUrl;
    /**
     * The list is replaced wholesale by each shebao response, and matchShebaoCity scans it. It
     * starts empty, so a match before any response changes nothing.
     */
    private List<CitySbOrGjjStatusRes.ListBean> shebaoCityList = new ArrayList<>();
    /**
     * shebaoUrl is null when no city in the list has matched. openShebaoPage uses this to choose
     * between the city-not-open dialog and the login page.
     */
    private String shebaoUrl;
    private String shebaoFlag;
    private List<CitySbOrGjjStatusRes.ListBean> gongjijinCityList = new ArrayList<>();
    private String gongjijinUrl;
    private String gongjijinFlag;
    /**
     * Handle for the 20-minute reset started on event 17. Event 18 cancels it.
     */
    Subscription timerSubscription;
    /**
     * True between event 17 and either event 18 or the delayed reset. While true, onZhengxinClick
     * opens the report page instead of the zhengxin login.
     */
    boolean timerActive = false;
    /**
     * Built on first use by showCityNotOpenDialog and reused on later calls.
     */
    MaterialDialog cityDialog;

    @SuppressLint("InflateParams")
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params of the XML root are not applied here.
        // The returned view is attached by the fragment machinery.
        View view = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, view);
        // Hides a title bar owned by the host activity. onHiddenChanged repeats this whenever the
        // fragment is shown again.
        getActivity().findViewById(R.id.rl_main_title).setVisibility(View.GONE);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void loadData() {
        // Takes the snapshot first, because updateLoginView and the guard below both read it.
        isLoggedIn = RxApplication.getInstance().isLoggedIn();
        updateLoginView();
        updateHongdian();
        subscribeRxBus();
        // When logged out, none of the loads run, so the status texts keep their layout values and
        // the city URLs stay null.
        if (isLoggedIn) {
            loadCreditStatus();         // 加载信用状态
            loadZhengxinJsVersion();
            loadShebaoFlag();
            loadGongjijinFlag();
        }
        // Wired after the loads have started. Until their responses arrive, a click sees null
        // zhengxin and city fields.
        bindClickListeners();
    }

    private void subscribeRxBus() {
        // Events arrive as integer codes on bus channel 0. For example, code 1 reloads the user
        // info, re-reads the login state, redraws the header and repeats all four loads, while
        // code 15 repeats only the zhengxin version and credit loads. Codes not listed fall to
        // default and are ignored.
        addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(integer -> {
            switch (integer) {
                case 1:
                    // Must run before the state is re-read, so that the new snapshot reflects the
                    // reloaded user info.
                    RxApplication.getInstance().loadUserInfo();
                    isLoggedIn = RxApplication.getInstance().isLoggedIn();
                    updateLoginView();
                    loadCreditStatus();
                    loadZhengxinJsVersion();
                    loadShebaoFlag();
                    loadGongjijinFlag();
                    break;
                case 2:
                    RxApplication.getInstance().clearUserInfo();
                    isLoggedIn = RxApplication.getInstance().isLoggedIn();
                    updateLoginView();
                    // After the logout-style clear, only the credit load runs. The zhengxin,
                    // shebao and gongjijin fields keep their last values.
                    loadCreditStatus();
                    break;
                case 3:
                    updateLoginView();
                    break;
                // No network call: the stored city is matched again against the lists already
                // held, so the URLs follow a changed city without refetching.
                case 6:
                    matchShebaoCity();
                    matchGongjijinCity();
                    break;
                case 15:
                    loadZhengxinJsVersion();
                    loadCreditStatus();
                    break;
                case 16:
                case 20:
                case 21:
                    loadCreditStatus();
                    break;
                // Emits one item after 20 minutes on an io thread and then sets the flag back to
                // false. The emitted value itself is ignored. Setting the flag after subscribing
                // is harmless given the delay.
                case 17:
                    // 20分钟后重置标记
                    timerSubscription = Observable.just(timerActive).delay(20L, TimeUnit.MINUTES)
                            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                            .subscribe(active -> timerActive = false);
                    timerActive = true;
                    break;
                case 18:
                    timerActive = false;
                    // The handle is null if event 17 has never arrived, in which case only the
                    // flag is cleared.
                    if (timerSubscription != null) {
                        timerSubscription.unsubscribe();
                    }
                    break;
                // Both codes only re-query the unread-payload table to refresh the red dot.
                case 22:
                case 23:
                    updateHongdian();
                    break;
                default:
                    break;
            }
        }));
    }

    /**
     * 构建信用状态请求参数
     */
    private String buildCreditRequest() {
        // The log line shows only whether a token exists, printing "***" or an empty string, never
        // the token itself.
        String token_user = RxApplication.getInstance().getProperty("user.token_user");
        Logger.e("token.." + (TextUtils.isEmpty(token_user) ? "" : "***"));
        // encrypt takes alternating keys and values, here the request type and the user token.
        return RetrofitUtils.getInstance().encrypt("type", "GetUserZhengxin", "token", token_user);
    }

    /**
     * 加载信用状态
     */
    void loadCreditStatus() {
        // The d field of the response row is decrypted off the main thread. observeOn then moves
        // the result to the main thread before setText is called.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildCreditRequest())
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, String>() {
                    @Override
                    public String call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        return RetrofitUtils.getInstance().decrypt(d);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are swallowed, so a failed request leaves the three status texts as
                    // they were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String decryptedData) {
                        parseCredit(decryptedData);
                    }
                    public void parseCredit(final String decryptedData){
                        // A decrypted string containing "Rows" anywhere is treated as the
                        // non-result shape and blanks all three texts. Any other string is parsed
                        // as a CheckCreditEntity. For example, a reply whose text includes "Rows"
                        // makes the shebao and gongjijin taps behave as if no data exists.
                        if (!decryptedData.contains("Rows")) {
                            CheckCreditEntity creditEntity = GsonUtil.fromJson(decryptedData, CheckCreditEntity.class);
                            // Only a "suc" result updates the texts. Any other result leaves them
                            // unchanged.
                            if (creditEntity.getResult().equals("suc")) {
                                String zhengxin = creditEntity.getZhengxin();
                                String shebao = creditEntity.getShebao();
                                String gongjijin = creditEntity.getGongjijin();
                                // Each text changes only when the server sends a non-empty value,
                                // so an empty field never erases an earlier status.
                                if (null != zhengxin && !zhengxin.isEmpty()) {
                                    mTvZhengxinZhuangtai.setText(zhengxin);
                                }
                                if (null != shebao && !shebao.isEmpty()) {
                                    mTvShebaoZhuangtai.setText(shebao);
                                }
                                if (null != gongjijin && !gongjijin.isEmpty()) {
                                    mTvGongjijinZhuangtai.setText(gongjijin);
                                }
                            }
                        } else {
                            mTvZhengxinZhuangtai.setText("");
                            mTvShebaoZhuangtai.setText("");
                            mTvGongjijinZhuangtai.setText("");
                        }
                    }
                });

    }

    /**
     * 加载信用认证js
     */
    void loadZhengxinJsVersion() {
        String userId = RxApplication.getInstance().getProperty("user.userId");
        // Only the user id is encrypted into d. The request type travels unencrypted in the same
        // map.
        String params = RetrofitUtils.getInstance().encrypt("uid", userId);
        RetrofitUtils.getInstance().postDecryptedAes(RetrofitUtils.getInstance().toMap("type", "getzhengxinJsVersionNew", "d", params))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(this.<AesEntity>bindToLifecycle())
                .map(new Func1<AesEntity, ZhengxinJsVerEntity>() {
                    @Override
                    public ZhengxinJsVerEntity call(AesEntity aesEntity) {
                        String d = aesEntity.getD();
                        return GsonUtil.fromJson(
                                RetrofitUtils.getInstance().decrypt(d),
                                ZhengxinJsVerEntity.class
                        );
                    }
                }).subscribe(new Subscriber<ZhengxinJsVerEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ZhengxinJsVerEntity jsver) {
                applyJsVersion(jsver);
            }
            public void applyJsVersion(final ZhengxinJsVerEntity jsver){
                zhengxinStatus = jsver.getStatus();
                zhengxinVersion = jsver.getVersion();
                zhengxinFlag = jsver.getFlag();
                zhengxinUrl = jsver.getUrl();
                // The tips script is downloaded when no version has been stored or the stored one
                // differs. For example, with "3" stored and "4" received, it downloads the script,
                // writes the file and then stores "4".
                String oldVersion = SpUtils.getString("zhengxin_js_version");
                if (oldVersion.isEmpty() || !zhengxinVersion.equals(oldVersion)) {
                    RetrofitUtils.getInstance().getString("js/zhengxinTips.js", new OkHttpUtilsLisenter() {
                        @Override
                        public void onBefore(Request request, int id) {

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The version is saved only after the response has been written. A
                            // failed download (onError does nothing) therefore stores no version,
                            // and the next call tries again.
                            FileUtils.writeFile(context, response, "xzjstips.txt", false);
                            SpUtils.putString2("zhengxin_js_version", zhengxinVersion);
                        }

                        @Override
                        public void onAfter(int progress) {

                        }
                    });
                }

            }
        });
    }

    /**
     * 加载社保Flag
     */
    void loadShebaoFlag(){
        // The empty map is filled inside flatMap, so with subscribeOn(io) both the map building
        // and the netService call happen on an io thread. The request carries a fixed version
        // string.
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<CitySbOrGjjStatusRes>>() {
                    @Override
                    public Observable<CitySbOrGjjStatusRes> call(ArrayMap<String, String> arr) {
                        arr.put("type", "getshebaoFlag");
                        arr.put("version", "1.2.6");
                        return netService.queryShebaoCityStatus(arr);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(this.<CitySbOrGjjStatusRes>bindToLifecycle())
                .subscribe(new Subscriber<CitySbOrGjjStatusRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CitySbOrGjjStatusRes citySbOrGjjStatusRes) {
                        applyShebaoList(citySbOrGjjStatusRes);
                    }
                    public void applyShebaoList(final CitySbOrGjjStatusRes citySbOrGjjStatusRes){
                        // The whole list is replaced and then matched at once, so shebaoUrl
                        // reflects the new list right away.
                        shebaoCityList = citySbOrGjjStatusRes.getList();
                        matchShebaoCity();
                    }
                });
    }

    /**
     * 比对获取社保城市
     */
    void matchShebaoCity() {
        // A match means the stored city name contains the server's city name. For example, a
        // stored "Hangzhou City" matches a server entry "Hangzhou". The first match wins and stops
        // the loop. Entries checked before a match set the URL to null, but the flag is left
        // alone.
        String city = SpUtils.getString("city");       // 真实城市名
        // With an empty list the body never runs, so shebaoUrl and shebaoFlag keep their earlier
        // values.
        for (CitySbOrGjjStatusRes.ListBean cityBean : shebaoCityList) {
            // 网络获取城市名
            String netCity = cityBean.getCity();
            Logger.e("shebao---city--: " + netCity);
            if (city.contains(netCity)) {
                shebaoUrl = cityBean.getUrl();
                shebaoFlag = cityBean.getFlag();
                break;
            } else {
                shebaoUrl = null;
            }
        }
        Logger.e("mShebaoFugaiUrl--- : " + shebaoUrl);
    }

    /**
     * 加载公积金Flag
     */
    void loadGongjijinFlag(){
        // Same request shape as loadShebaoFlag but with a different type and service method. Here,
        // though, both subscription and handling stay on io threads.
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<CitySbOrGjjStatusRes>>() {
                    @Override
                    public Observable<CitySbOrGjjStatusRes> call(ArrayMap<String, String> arr) {
                        arr.put("type", "getgongjijinFlag");
                        arr.put("version", "1.2.6");
                        return netService.queryGjjCityStatus(arr);
                    }
                }).compose(this.<CitySbOrGjjStatusRes>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<CitySbOrGjjStatusRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CitySbOrGjjStatusRes res) {
                        applyGongjijinList(res);
                    }

                    public void applyGongjijinList(final CitySbOrGjjStatusRes res){
                        // The list is replaced and matched immediately, like the shebao path.
                        gongjijinCityList = res.getList();
                        matchGongjijinCity();
                    }
                })
        ;
    }

    /**
     * Matches the stored city against gongjijinCityList by the same contains rule. The first match
     * sets the URL and flag and stops, and an empty list leaves both untouched.
     */
    void matchGongjijinCity() {
        String city = SpUtils.getString("city");        // 真实城市名
        Logger.e("location_-- city :" + city);
        for (CitySbOrGjjStatusRes.ListBean cityBean : gongjijinCityList) {
            // 网络获取城市名
            String netCity = cityBean.getCity();
            Logger.e("gongjijin---city--: " + netCity);
            if (city.contains(netCity)) {
                gongjijinUrl = cityBean.getUrl();
                gongjijinFlag = cityBean.getFlag();
                break;
            } else {
                gongjijinUrl = null;
            }
        }
        Logger.e("mGongjijinFugaiUrl--- : " + gongjijinUrl);
    }


    private void bindClickListeners() {
        // These three rows go through RxViewUtils.bindClick with the argument 1 rather than
        // through the @OnClick dispatch in onClick.
        RxViewUtils.bindClick(mRlZhengxin, 1, () -> onZhengxinClick());
        RxViewUtils.bindClick(mRlShebao, 1, () -> onShebaoClick());
        RxViewUtils.bindClick(mRlGongjijin, 1, () -> onGongjijinClick());
    }

    /**
     * Decision table: logged out opens LoginActivity. Status "0" with a flag opens
     * FuwuduanZXBaogaoActivity, passing the flag, URL and current status text. Status "0" without
     * a flag opens ZhengxinBaogaoActivity while timerActive is set, otherwise
     * ZhengxinLoginActivity. Any other status, including null before loading, opens
     * ZhengxinLoginActivity.
     */
    void onZhengxinClick() {
        if (isLoggedIn) {
            if (zhengxinStatus != null && zhengxinStatus.equals("0")) {
                if (zhengxinFlag != null) {
                    new IntentUtils.Builder(context).setTargetActivity(FuwuduanZXBaogaoActivity.class)
                            .putString("zhengxin.jsversion_flag", zhengxinFlag)
                            .putString("zhengxin.jsversion_url", zhengxinUrl)
                            .putString("zhengxin_content_str", mTvZhengxinZhuangtai.getText().toString()
                                    .trim()).build().start(true);


                } else {
                    if (timerActive) {
                        openActivity(context, ZhengxinBaogaoActivity.class);

                    } else {
                        openActivity(context, ZhengxinLoginActivity.class);

                    }


                }
            } else {

                openActivity(context, ZhengxinLoginActivity.class);

            }
        } else {
            openActivity(context, LoginActivity.class);

        }
    }

    void onShebaoClick() {
        if (isLoggedIn) {
            openShebaoPage();
        } else {
            openActivity(context, LoginActivity.class);
        }
    }

    private void openShebaoPage() {
        // A non-empty status text, set by loadCreditStatus, is taken to mean the data exists, so
        // the detail page opens without needing a city URL.
        String shebaoDegree = mTvShebaoZhuangtai.getText().toString().trim();
        if (!shebaoDegree.isEmpty()) {
            Intent intent3 = new Intent(context, SheBaoDetailActivity.class);
            intent3.putExtra("aaa", "aaa");
            startActivity(intent3);
            getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        } else {
            // A URL containing "tianjin.js" is handled the same way as no matched city.
            if (shebaoUrl == null || shebaoUrl.contains("tianjin.js")) {
                showCityNotOpenDialog();
            } else {
                Intent intent3 = new Intent(context, SheBaoLoginActivity.class);
                intent3.putExtra("shebao.LOGIN_URL", shebaoUrl);
                intent3.putExtra("shebao.LOGIN_FLAG", shebaoFlag);
                startActivity(intent3);
                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
            }
        }

    }

    void onGongjijinClick() {
        if (isLoggedIn) {
            // Same order as the shebao path: a non-empty status opens the detail page, passing the
            // URL even if it is null. An empty status needs a matched URL for the login page.
            // There is no "tianjin.js" check and no custom transition here.
            String gongjijinDegree = mTvGongjijinZhuangtai.getText().toString().trim();
            if (!gongjijinDegree.isEmpty()) {
                Intent intent2 = new Intent(context, GongJiJinDetailActivity.class);
                Logger.d("mGongjijinFugaiUrl详情页面的--->" + gongjijinUrl);
                intent2.putExtra("gongjijin.LOGIN_URL", gongjijinUrl);
                intent2.putExtra("yemian_biaoji", "1");
                startActivity(intent2);
            } else {
                if (gongjijinUrl == null) {
                    showCityNotOpenDialog();
                } else {
                    Intent intent2 = new Intent(context, GongJiJinLoginActivity.class);
                    Logger.d("mGongjijinFugaiUrl登录页面的--->" + gongjijinUrl);
                    intent2.putExtra("gongjijin.LOGIN_URL", gongjijinUrl);
                    intent2.putExtra("gongjijin.LOGIN_FLAG", gongjijinFlag);
                    startActivity(intent2);
                }
            }
        } else {
            openActivity(context, LoginActivity.class);

        }
    }

    private void showCityNotOpenDialog() {
        // The dialog is built once, with its buttons capturing the fragment. Later calls only show
        // it again.
        if (cityDialog == null) {
            cityDialog = new MaterialDialog(context);
            cityDialog.setTitle("提示")
                    .setMessage("您所选择的城市暂未开放!\n")
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("切换城市", v -> {
                        cityDialog.dismiss();
                        Intent intent = new Intent(context, LocationActivity.class);
                        intent.putExtra("isLocation", true);
                        startActivityForResult(intent, 101);
                        getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                    })
                    .setNegativeButton("确定", v -> {
                        cityDialog.dismiss();
                    });
            cityDialog.show();
        } else {
            cityDialog.show();
        }
    }

    @OnClick({R.id.tv_login, R.id.rl_my_apply, R.id.rl_setup, R.id.rl_kefu, R.id.rl_tuijian
            , R.id.rl_luntan, R.id.rl_detail, R.id.rl_xiaoxi_tongzhi})
    public void onClick(View view) {
        // tv_login and rl_detail both open UserDetailsActivity. rl_kefu and rl_xiaoxi_tongzhi open
        // without a login check, while every other case sends a logged-out user to LoginActivity.
        switch (view.getId()) {
            case R.id.tv_login:
                if (isLoggedIn) {
                    openActivity(context, UserDetailsActivity.class);
                } else {
                    openActivity(context, LoginActivity.class);
                }
                break;
            case R.id.rl_detail:
                if (isLoggedIn) {
                    openActivity(context, UserDetailsActivity.class);
                } else {
                    openActivity(context, LoginActivity.class);
                }
                break;
            case R.id.rl_my_apply:
                if (isLoggedIn) {
                    openActivity(context, MyApplyActivityNew.class);
                } else {
                    openActivity(context, LoginActivity.class);
                }
                break;
            case R.id.rl_luntan:
                if (isLoggedIn) {
                    openActivity(context, LuntanXinxiActivity.class);
                } else {
                    openActivity(context, LoginActivity.class);
                }
                break;
            case R.id.rl_tuijian:
                if (isLoggedIn) {
                    openActivity(context, InviteFriendActivity.class);
                } else {
                    openActivity(context, LoginActivity.class);
                }
                break;
            case R.id.rl_xiaoxi_tongzhi:
                Intent intent1 = new Intent(context, MsgNotifyActivity.class);
                intent1.putExtra("aaa", "aaa");
                startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
            case R.id.rl_kefu:
                openActivity(context, KefuActivity.class);
                break;
            case R.id.rl_setup:
                if (isLoggedIn) {
                    openActivity(context, SetupActivity.class);
                } else {
                    openActivity(context, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * The logged-out branch resets every header view it touches: text, colour, phone visibility
     * and avatar. Header state from an earlier login therefore does not carry over.
     */
    final void updateLoginView() {
        if (isLoggedIn) {
            showUserInfo();
        } else {
            mTvLogin.setText("登录体验更多");
            mTvLogin.setTextColor(getResources().getColor(R.color.colorWhite));
            mTvLogin.setVisibility(View.VISIBLE);
            mTvPhone.setVisibility(View.GONE);
            mIvHead.setImageResource(R.drawable.san_touxian);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showUserInfo() {
        String userName = RxApplication.getInstance().getProperty("user.name");
        String moble = RxApplication.getInstance().getProperty("user.moble");
        Bitmap bitmap = FileUtils.getAvatarBitmap(context);
        // The name view is hidden only when the name is exactly empty. A null name leaves it
        // visible, and setText(null) then shows nothing.
        if (userName != null && userName.equals("")) {
            mTvLogin.setVisibility(View.GONE);
        } else {
            mTvLogin.setVisibility(View.VISIBLE);
        }
        mTvLogin.setText(userName);
        mTvLogin.setTextColor(getResources().getColor(R.color.colorText2));
        mTvPhone.setVisibility(View.VISIBLE);
        mTvPhone.setText(moble);
        // A saved avatar file is used first. Only when none exists is the user info fetched, which
        // downloads and saves the photo.
        if (bitmap != null) {
            mIvHead.setImageBitmap(bitmap);
        } else {
            String type = "GetUserInfo";
            String token = RxApplication.getInstance().getProperty("user.token_user");
            fetchUserInfo(type, token);                                // 请求用户信息
        }
    }

    private void fetchUserInfo(String type, String token) {
        // Pipeline: encrypt type and token, fetch rows, decrypt d into a UserInfoEntity, emit each
        // of its rows, then handle each row on the main thread.
        RetrofitUtils.getInstance().fetchEncryptedRows(RetrofitUtils.getInstance().encrypt("type", type,
                "token", token)).compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity call(AesEntity.RowsBean rowsBean) {
                        String d = rowsBean.getD();
                        return GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(d),
                                UserInfoEntity.class);
                    }
                })
                .flatMap(new Func1<UserInfoEntity, Observable<UserInfoEntity.RowsBean>>() {
                    @Override
                    public Observable<UserInfoEntity.RowsBean> call(UserInfoEntity ratebase) {
                        // Each row is emitted on its own. An empty row list means no alert and no
                        // download, and the avatar stays as set.
                        return Observable.from(ratebase.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UserInfoEntity.RowsBean rowsBean) {
                        showRow(rowsBean);
                    }

                    public void showRow(final UserInfoEntity.RowsBean rowsBean) {
                        String result = rowsBean.getResult();
                        String msg = rowsBean.getMsg();
                        String photourl = rowsBean.getPhoto();
                        // A "token" result shows the server message in an alert and skips the
                        // photo.
                        if (TextUtils.equals(result, "token")) {
                            MdDialogUtils.showAlert(getActivity(), msg);
                        } else if (photourl != null) {
                            Logger.e("photourl -- " + photourl);
                            RetrofitUtils.getInstance().getBitmap(new OkhttpBitmapListener() {
                                @Override
                                public void onBefore(Request request, int id) {

                                }

                                @Override
                                public void onAfter(int progress) {

                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {

                                }

                                @Override
                                public void onResponse(Bitmap response, int id) {
                                    if (response != null) {
                                        // The view may have been unbound by the time the download
                                        // returns, so it is checked before use. The bitmap is
                                        // saved either way, and the next showUserInfo then uses
                                        // the saved file.
                                        if (mIvHead != null) mIvHead.setImageBitmap(response);
                                        FileUtils.saveAvatarBitmap(context, response);
                                    } else if (mIvHead != null) {
                                        mIvHead.setImageResource(R.drawable.san_touxian);
                                    }
                                }
                            }, System.getProperty("rx99dai.imagesSite", "https://images.example/") + photourl);
                        }
                    }
                });
    }


    final void updateHongdian() {
        // Selects stored push payloads whose isclick column equals "0". Any such row shows the
        // dot, and none hides it.
        List<GPushPayloadBean> list = DataSupport.where("isclick = ?", "0").find(GPushPayloadBean.class);
        if (list != null && list.size() != 0) {
            mIvHongdian.setVisibility(View.VISIBLE);
        } else {
            mIvHongdian.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing under the name "MineScreen". onPause ends it, so the two
        // calls must stay paired.
        MobclickAgent.onPageStart("MineScreen");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineScreen");

    }

    @Override
    protected void releaseViews() {
        // Sets the bound fields to null through the ViewBinder's unbind. onDestroyView performs
        // the same unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // getActivity is used only when the fragment is both visible and added, so the host title
        // bar is hidden again whenever this tab reappears.
        if (isVisible() && isAdded()) {
            getActivity().findViewById(R.id.rl_main_title).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
