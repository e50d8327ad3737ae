/*
 * Shows a four-column grid of query tiles: the credit-report, social-insurance and housing-fund
 * tiles come first, then the rows the server supplies, then padding up to a full grid row.
 * loadData fetches the tile list. When that request completes, a logged-in user gets the
 * credit-status request, the JS-version check and both city-list requests. Otherwise the adapter
 * is built at once. Status results set the content strings that show or hide each tile's
 * "obtained" badge. The city lists, matched against the saved "city" preference, set the URLs and
 * flags that the click handlers read. An RxBus subscription on code 0 re-runs these loads and runs
 * a twenty-minute timer behind refreshScheduled, which can decide which page the credit tile
 * opens.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CheckZhimaActivity;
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
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CheckCreditRes;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CheckCreditEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ZhengxinJsVerEntity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.net.OkHttpUtilsLisenter;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import com.bumptech.glide.Glide;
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

public class CheckCreditFragment extends BaseFragment {

    /**
     * Backing list that the adapter wraps directly, so list indices are adapter positions;
     * notifyItemChanged calls in handleStatus rely on this.
     */
    private List<CheckCreditRes.RowsBean> rows = new ArrayList<>();
    private AppCompatImageView kefuView;
    private ProgressWheel progressWheel;
    private RecyclerView recyclerView;
    /**
     * Null until setupAdapter runs; the null checks in the status handlers and in the
     * not-logged-in branch keep it from being built more than once per loadData.
     */
    private CommonAdapter<CheckCreditRes.RowsBean> adapter;

    /**
     * These three values come from the decrypted JS-version response and are written inside a map
     * step on a computation thread; openZhengxinReport reads them on a click, and while the check
     * has not returned, zhengxinStatus is null, which sends the user to ZhengxinLoginActivity.
     */
    String zhengxinUrl;
    String zhengxinFlag;
    String zhengxinStatus;
    /**
     * The content strings start as "" so the isEmpty checks in convert work before any status has
     * arrived; handleStatus replaces them with server values or resets them to "".
     */
    String zhengxinContent = "";
    String shebaoContent = "";
    String gongjijinContent = "";
    String zhimafenContent = "";
    /**
     * URL and flag of the matched social-insurance service city; a null URL makes openShebaoPage
     * show the city-unavailable dialog.
     */
    private String shebaoUrl;
    private List<CitySbOrGjjStatusRes.ListBean> shebaoCities = new ArrayList<>();
    private String shebaoFlag;
    /**
     * Housing-fund counterparts of the social-insurance fields, filled by matchGongjijinCity and
     * read by openGongjijinPage.
     */
    private String gongjijinUrl;
    private List<CitySbOrGjjStatusRes.ListBean> gongjijinCities = new ArrayList<>();
    private String gongjijinFlag;
    /**
     * Snapshot of the login state, taken in loadData and on bus events 1 and 2; every click
     * handler branches on it rather than asking RxApplication again.
     */
    boolean loggedIn;
    /**
     * Pending delayed reset of refreshScheduled; unsubscribing it cancels the reset before it
     * fires.
     */
    Subscription timerSubscription;
    private MaterialDialog noticeDialog;
    MaterialDialog cityDialog;
    /**
     * Set true by bus event 17 and cleared after twenty minutes or by events 2 and 18;
     * openZhengxinReport opens ZhengxinBaogaoActivity only while it is true and no flag is set.
     */
    boolean refreshScheduled = false;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The three views found below are held in fields because later asynchronous callbacks
        // toggle the wheel and attach the adapter to the recycler.
        View view = inflater.inflate(R.layout.frag_cha_xingyong, container, false);

        kefuView = (AppCompatImageView) view.findViewById(R.id.iv_zaixian_kefu);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        //需要先显示top栏
        getActivity().findViewById(R.id.rl_main_title).setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void loadData() {

        // Must be read before loadCheckCreditData, because that request's onCompleted chooses its
        // branch from this field.
        loggedIn = RxApplication.getInstance().isLoggedIn();

        loadCheckCreditData();

        // The event subscription is registered after the first load starts, so an event that
        // arrives early can run its loads alongside the initial ones.
        subscribeEvents();
    }

    private void subscribeEvents() {
        //接受事件
        addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(msg -> {

            switch (msg) {
                case 1:
                    // User info is reloaded before loggedIn is read again, so the flag reflects
                    // the refreshed state; then the same four loads as the logged-in onCompleted
                    // path run.
                    RxApplication.getInstance().loadUserInfo();

                    loggedIn = RxApplication.getInstance().isLoggedIn();

                    //加载征信状态
                    loadZhengxinStatus();

                    //检查征信js版本相关信息
                    checkZhengxinJsVersion();

                    //加载社保可查询状态flag
                    loadShebaoFlag();

                    //加载公积金查询状态flag
                    loadGongjijinFlag();

                    break;
                case 2:
                    // Besides reloading the login state, this case drops any scheduled refresh: it
                    // clears the flag and cancels the timer before it reloads only the credit
                    // status.
                    RxApplication.getInstance().loadUserInfo();
                    loggedIn = RxApplication.getInstance().isLoggedIn();
                    refreshScheduled = false;
                    if (timerSubscription != null) {
                        timerSubscription.unsubscribe();
                    }
                    //加载征信状态
                    loadZhengxinStatus();
                    break;
                case 6://重新匹配服务城市
                    // Re-runs matching against the city lists already held, with no network call,
                    // so a new saved city takes effect at once.
                    matchShebaoCity();
                    matchGongjijinCity();
                    break;
                case 15:
                    //检查征信js版本相关信息
                    checkZhengxinJsVersion();
                    //加载征信状态
                    loadZhengxinStatus();
                    break;
                case 16:
                    loadZhengxinStatus();
                    break;
                // Cancelling first keeps at most one pending reset, so a repeated event 17
                // restarts the twenty-minute window instead of stacking timers.
                case 17:
                    //20分钟后又会变回去!
                    if (timerSubscription != null) {
                        timerSubscription.unsubscribe();
                    }
                    // The emitted value is ignored; the delayed emission on an io thread only
                    // serves to set refreshScheduled back to false twenty minutes later.
                    timerSubscription = Observable.just(refreshScheduled)
                            .delay(20, TimeUnit.MINUTES)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(res -> refreshScheduled = false);

                    // Set after subscribing; because the delay is twenty minutes, the reset cannot
                    // run before this assignment.
                    refreshScheduled = true;
                    break;
                case 18:
                    // Clears the flag and cancels the timer without reloading anything.
                    refreshScheduled = false;
                    if (timerSubscription != null) {
                        timerSubscription.unsubscribe();
                    }
                    break;
                case 20:
                case 21:
                    //加载征信状态
                    loadZhengxinStatus();
                    break;
                default:
                    break;
            }
        }));
    }

    //获取查询项目列表
    private void loadCheckCreditData() {

        // Requests the tile list with fixed type, platform and version parameters; work runs on
        // io, results arrive on the main thread, and bindToLifecycle ends the stream with the
        // fragment's lifecycle.
        RetrofitUtils.getInstance().postCheckCredit(RetrofitUtils.getInstance().toMap("type",
                "getgongjudata", "types",
                "android", "banben",
                "1.1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<CheckCreditRes>() {
                    @Override
                    public void onCompleted() {

                        // Branching in onCompleted, not onNext, means handleResult has already
                        // filled rows before any adapter is created from them.
                        if (loggedIn) {//登陆了,加载征信/社保/公积金数据
                            loadZhengxinStatus();

                            checkZhengxinJsVersion();

                            //加载社保可查询状态flag
                            loadShebaoFlag();

                            //加载公积金查询状态flag
                            loadGongjijinFlag();
                        } else {
                            // Without login, no status requests run, so the adapter is built here
                            // and all badges stay hidden because every content string is still "".
                            progressWheel.setVisibility(View.GONE);
                            //未登录,采用默认图标
                            setupAdapter();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // No adapter is created on this path; the grid stays empty until a later
                        // loadZhengxinStatus call builds it.
                        progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onStart() {
                        // onStart runs when the subscription is made, before the request, so the
                        // wheel shows for the whole load.
                        super.onStart();
                        //显示加载进度条
                        progressWheel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(CheckCreditRes checkCreditRes) {
                        handleResult(checkCreditRes);
                    }

                    // Positions 0, 1 and 2 must stay these three empty rows: convert picks the
                    // credit, social-insurance and housing-fund tiles by position, and
                    // handleStatus refreshes those positions directly. Server rows therefore
                    // always start at index 3. rows is only appended to, and within this class
                    // this is reached only through loadData.
                    public void handleResult(CheckCreditRes checkCreditRes) {

                        //强制在第一,第二,第三个位置显示征信/社保/公积金,即使未登录,也是这个
                        rows.add(new CheckCreditRes.RowsBean());
                        rows.add(new CheckCreditRes.RowsBean());
                        rows.add(new CheckCreditRes.RowsBean());

                        //部分渠道隐藏信用卡导入
                        List<CheckCreditRes.RowsBean> rowsT = checkCreditRes.getRows();

                        // For the four listed channel names, any server row whose title contains
                        // the credit-card text is dropped; other channels get every server row.
                        String channelName = RxApplication.getInstance().getChannelName();
                        if (channelName.equals("Baiduyingyong") ||
                                channelName.equals("BaiduSousuo") ||
                                channelName.equals("BD_BTSSZD") ||
                                channelName.equals("BDXXL_2")) {
                            for (CheckCreditRes.RowsBean rowsBean : rowsT) {
                                if (!rowsBean.getTitle().contains("信用卡")) {
                                    rows.add(rowsBean);
                                }
                            }
                        } else {
                            rows.addAll(rowsT);
                        }


                        //补齐占位item,使每行排满4个
                        int size = rows.size();
                        if (size % 4 == 1) {
                            rows.add(new CheckCreditRes.RowsBean());
                            rows.add(new CheckCreditRes.RowsBean());
                            rows.add(new CheckCreditRes.RowsBean());
                        } else if (size % 4 == 2) {
                            rows.add(new CheckCreditRes.RowsBean());
                            rows.add(new CheckCreditRes.RowsBean());
                        } else if (size % 4 == 3) {
                            rows.add(new CheckCreditRes.RowsBean());
                        }
                    }
                });
    }

    private void setupAdapter() {
        // Four columns match the padding in handleResult, so every grid line is full.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new CommonAdapter<CheckCreditRes.RowsBean>(context, R.layout.item_check_credit, rows) {

            @Override
            protected void convert(ViewHolder holder, CheckCreditRes.RowsBean bean, int position) {

                LinearLayout rl_credit = (LinearLayout) holder.getView(R.id.item_credit);
                AppCompatTextView tv_name = (AppCompatTextView) holder.getView(R.id.tv_name);
                AppCompatImageView iv_icon = (AppCompatImageView) holder.getView(R.id.iv_icon);

                switch (position) {
                    case 0:
                        tv_name.setText("征信查询");
                        iv_icon.setImageResource(R.drawable.zhen_zhengxin);

                        // The click only delegates; the page opened is decided at click time from
                        // the current login, status and flag fields, not from values at bind time.
                        rl_credit.setOnClickListener(v -> openZhengxinReport());
                        //显示征信状态  有内容,显示已获取
                        if (!zhengxinContent.isEmpty()) {
                            holder.setText(R.id.tv_huoqu, "已获取");
                            holder.setVisible(R.id.tv_huoqu, true);
                        } else {//无内容,隐藏
                            holder.setText(R.id.tv_huoqu, "");
                            holder.setVisible(R.id.tv_huoqu, false);
                        }
                        break;
                    case 1:
                        tv_name.setText("社保查询");
                        iv_icon.setImageResource(R.drawable.zhen_shebao);

                        // openShebaoQuery reads shebaoContent and shebaoUrl when tapped, so a
                        // later city match changes the result without a rebind.
                        rl_credit.setOnClickListener(v -> openShebaoQuery());
                        //显示社保查询状态  有内容,显示已获取
                        if (!shebaoContent.isEmpty()) {
                            holder.setText(R.id.tv_huoqu, "已获取");
                            holder.setVisible(R.id.tv_huoqu, true);
                        } else {//无内容,隐藏
                            holder.setText(R.id.tv_huoqu, "");
                            holder.setVisible(R.id.tv_huoqu, false);
                        }
                        break;
                    case 2:
                        tv_name.setText("公积金查询");
                        iv_icon.setImageResource(R.drawable.zhen_gongjijin);

                        // Same pattern as the social-insurance tile, with the housing-fund content
                        // and URL.
                        rl_credit.setOnClickListener(v -> openGongjijinPage());

                        //显示公积金状态  有内容,显示已获取
                        if (!gongjijinContent.isEmpty()) {
                            holder.setText(R.id.tv_huoqu, "已获取");
                            holder.setVisible(R.id.tv_huoqu, true);
                        } else {//无内容,隐藏
                            holder.setText(R.id.tv_huoqu, "");
                            holder.setVisible(R.id.tv_huoqu, false);
                        }
                        break;
                    default:
                        // Server rows: type selects in-app pages (0) or link pages (1), and id
                        // picks the special cases inside each.
                        final String title = bean.getTitle();
                        String imageurl = bean.getImageurl();
                        final int id = bean.getId();
                        final int type = bean.getType();
                        final String linkurl;
                        // A row without a title is treated as a placeholder and disabled in the
                        // else branch below.
                        if (title != null) {
                            tv_name.setText(title);
                            //logo
                            Glide.with(mContext).load(imageurl).centerCrop().placeholder(R.drawable.logoshuiyin120).into(iv_icon);
                            //跳转
                            if (type == 0) {
                                // Under type 0, id 13 opens BaiduSerchPoiActivity and id 18 shows
                                // the waiting dialog; any other id gets no click listener in this
                                // branch.
                                if (id == 13) {//百度查询
                                    rl_credit.setOnClickListener(v -> {
                                        if (loggedIn) {
                                            openActivity(mContext, BaiduSerchPoiActivity.class);
                                        } else {
                                            openActivity(mContext, LoginActivity.class);
                                        }
                                    });
                                } else if (id == 18) {

                                    rl_credit.setOnClickListener(v -> showWaitingDialog());


                                }
                            } else if (type == 1) {
                                // The link URL is read only for type 1 rows and is captured,
                                // together with the title, by the lambdas below.
                                linkurl = bean.getLinkurl();

                                // id 16 opens LoanPipeiActivity with the row's title and link, or
                                // the login page when logged out.
                                if (id == 16) {//贷款匹配
                                    rl_credit.setOnClickListener(v -> {
                                                if (loggedIn) {
                                                    Intent intent = new Intent(mContext, LoanPipeiActivity.class);
                                                    intent.putExtra("credit.link_title", title);
                                                    intent.putExtra("credit.link_url", linkurl);
                                                    startActivity(intent);
                                                    getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                                } else {
                                                    openActivity(mContext, LoginActivity.class);
                                                }
                                            }
                                    );
                                } else if (id == 12) {//芝麻评分
                                    //显示芝麻评分  有内容,显示评分
                                    if (!zhimafenContent.isEmpty()) {
                                        // Only the text before the first "(" is shown; for example
                                        // "abc(def)" shows "abc", and a value without "(" is shown
                                        // whole.
                                        holder.setText(R.id.tv_huoqu, zhimafenContent.split("\\(")[0]);
                                        holder.setVisible(R.id.tv_huoqu, true);
                                    } else {//无内容,隐藏
                                        holder.setText(R.id.tv_huoqu, "");
                                        holder.setVisible(R.id.tv_huoqu, false);
                                    }

                                    rl_credit.setOnClickListener(v -> {
                                        if (loggedIn) {
                                            openActivity(mContext, CheckZhimaActivity.class);
                                        } else {
                                            openActivity(mContext, LoginActivity.class);
                                        }
                                    });
                                } else {//其余线上链接
                                    rl_credit.setOnClickListener(v -> {
                                        if (loggedIn) {
                                            Intent intent = new Intent(mContext, CreditLinkUrlActivity.class);
                                            intent.putExtra("credit.link_title", title);
                                            intent.putExtra("credit.link_url", linkurl);
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                        } else {
                                            openActivity(mContext, LoginActivity.class);
                                        }
                                    });

                                }
                            }
                        } else {//占位的item
                            // Disabling the tile keeps padding cells from responding to taps.
                            rl_credit.setEnabled(false);
                        }
                        break;
                }
            }
        };
        // Attaching the adapter is what makes the grid appear; before this, rows may be filled but
        // nothing is drawn.
        recyclerView.setAdapter(adapter);

    }

    //检查征信js版本相关信息
    final void checkZhengxinJsVersion() {
        // The user id is encrypted into the "d" parameter; the response's d field is decrypted to
        // JSON before parsing.
        String uid = RxApplication.getInstance().getProperty("user.userId");
        String dUid = RetrofitUtils.getInstance().encrypt("uid", uid);
        RetrofitUtils.getInstance().postDecryptedAes(RetrofitUtils.getInstance().toMap("type", "getzhengxinJsVersionNew", "d", dUid))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(bindToLifecycle())
                .map(res -> {

                    String s = res.getD();
                    //解密后的json
                    ZhengxinJsVerEntity zhengxinJsVerEntity = GsonUtil.fromJson(RetrofitUtils.getInstance().decrypt(s), ZhengxinJsVerEntity.class);

                    String version = zhengxinJsVerEntity.getVersion();
                    // These fields are assigned as a side effect of the map step, before onNext,
                    // so they are set even if the version compare below does nothing.
                    zhengxinStatus = zhengxinJsVerEntity.getStatus();
                    zhengxinFlag = zhengxinJsVerEntity.getFlag();
                    zhengxinUrl = zhengxinJsVerEntity.getUrl();
                    return version;
                })
                .subscribe(new Subscriber<String>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                               }

                               @Override
                               public void onNext(String latestVersion) {
                                   handleVersion(latestVersion);
                               }

                               public void handleVersion(String latestVersion) {

                                   // The stored version is compared with the server's latest; only
                                   // when they differ is the script text downloaded and saved.
                                   String oldVersion = SpUtils.getString("zhengxin_js_version");
                                   //有新版本时,才请求js,并保存
                                   if (!oldVersion.equals(latestVersion)) {
                                       RetrofitUtils.getInstance().getString("js/zhengxinTips.js",
                                               new OkHttpUtilsLisenter() {
                                                   @Override
                                                   public void onError(Call call, Exception e, int id) {
                                                   }

                                                   @Override
                                                   public void onResponse(String response, int id) {
                                                       //文本文件储存
                                                       FileUtils.writeFile(context, response, "xzjstips.txt", false);
                                                       //保存版本号到sp
                                                       SpUtils.putString2("zhengxin_js_version", latestVersion);
                                                   }

                                                   @Override
                                                   public void onAfter(int id) {
                                                   }

                                                   @Override
                                                   public void onBefore(Request request, int id) {

                                                   }
                                               }
                                       );
                                   }

                               }

                           }
                );

    }

    //加载征信状态
    final void loadZhengxinStatus() {
        //获取用户征信内容
        RetrofitUtils.getInstance().fetchEncryptedRows(buildUserZhengxinParams())
                .compose(bindToLifecycle())
                .map(res -> {
                    String s = res.getD();
                    return RetrofitUtils.getInstance().decrypt(s);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // The wheel is hidden here rather than in loadCheckCreditData when logged
                        // in, since this is the request that completes the first display.
                        progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressWheel.setVisibility(View.GONE);
                        // Builds the adapter on failure too, so a logged-in user still sees the
                        // tiles without badges.
                        if (adapter == null) {
                            setupAdapter();
                        }
                    }

                    @Override
                    public void onNext(String str) {
                        handleStatus(str);
                    }

                    public void handleStatus(String str) {


                        // For a logged-in user the first status result is normally what creates
                        // the adapter.
                        if (adapter == null) {
                            setupAdapter();
                        }

                        // A body containing "Rows" is treated as no stored data: all four content
                        // strings are reset and the three fixed tiles and the id 12 row are
                        // rebound so their badges hide.
                        if (str.contains("Rows")) {
                            zhengxinContent = "";
                            shebaoContent = "";
                            gongjijinContent = "";
                            adapter.notifyItemChanged(0);//取消征信提示文字
                            adapter.notifyItemChanged(1);//取消社保提示文字
                            zhimafenContent = "";
                            // The search starts at index 1 and stops at the first row with id 12;
                            // if none exists, that row is simply not refreshed.
                            for (int i = 1; i < rows.size(); i++) {
                                if (rows.get(i).getId() == 12) {
                                    Logger.e("mZhimafenStrNotify");
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                            adapter.notifyItemChanged(2);//取消结果文字
                            return;
                        }

                        // Only a "suc" result updates state; any other result leaves the content
                        // strings and badges as they were.
                        CheckCreditEntity checkCreditEntity = GsonUtil.fromJson(str, CheckCreditEntity.class);
                        if (checkCreditEntity.getResult().equals("suc")) {

                            zhengxinContent = checkCreditEntity.getZhengxin();
                            shebaoContent = checkCreditEntity.getShebao();
                            gongjijinContent = checkCreditEntity.getGongjijin();
                            zhimafenContent = checkCreditEntity.getZhimafen();
                            // Each tile is rebound only when its new content is non-empty, which
                            // is the case that shows the badge.
                            if (!zhengxinContent.isEmpty()) {
                                adapter.notifyItemChanged(0);
                            }
                            if (shebaoContent != null && !shebaoContent.isEmpty()) {
                                adapter.notifyItemChanged(1);
                            }
                            if (gongjijinContent != null && !gongjijinContent.isEmpty()) {
                                adapter.notifyItemChanged(2);
                            }
                            if (zhimafenContent != null && !zhimafenContent.isEmpty()) {
                                // Same id 12 search as above, so the score row rebinds with the
                                // new score text.
                                for (int i = 1; i < rows.size(); i++) {
                                    if (rows.get(i).getId() == 12) {
                                        adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });

    }

    private String buildUserZhengxinParams() {
        // The login token and the request type are encrypted together into one parameter string.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        return RetrofitUtils.getInstance().encrypt("type", "GetUserZhengxin", "token", token);
    }

    //加载社保服务城市列表并匹配当前城市
    final void loadShebaoFlag() {
        // The result is observed on the main thread, so shebaoCities, shebaoUrl and
        // shebaoFlag are written on the main thread.
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<CitySbOrGjjStatusRes>>() {
                    @Override
                    public Observable<CitySbOrGjjStatusRes> call(ArrayMap<String, String> map) {
                        map.put("type", "getshebaoFlag");
                        map.put("version", "1.2.6");
                        // The version sent here is fixed and matches the one in loadGongjijinFlag.
                        return netService.queryShebaoCityStatus(map);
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
                    public void onNext(CitySbOrGjjStatusRes citySbOrGjjStatusRes) {
                        handleShebao(citySbOrGjjStatusRes);
                    }

                    // The new list replaces the old one, and matching runs at once so the URL and
                    // flag follow the fresh list.
                    public void handleShebao(CitySbOrGjjStatusRes citySbOrGjjStatusRes) {
                        //更新城市列表
                        shebaoCities = citySbOrGjjStatusRes.getList();
                        //根据城市列表匹配出服务城市
                        matchShebaoCity();
                    }
                });

    }

    final void matchShebaoCity() {
        // The saved city is matched by substring: a server city matches when the saved value
        // contains it, for example "Hangzhou City" contains "Hangzhou".
        String city0 = SpUtils.getString("city");
        //根据定位或者切换城市匹配服务城市的链接
        for (CitySbOrGjjStatusRes.ListBean listBean : shebaoCities) {
            String city = listBean.getCity();
            Logger.e("shebao---city--: " + city);
            // The first match wins and stops the loop; each non-matching entry before it sets the
            // URL to null, so no match leaves it null while the flag keeps its old value, and an
            // empty list leaves both unchanged.
            if (city0.contains(city)) {
                shebaoUrl = listBean.getUrl();
                shebaoFlag = listBean.getFlag();
                break;
            } else {
                shebaoUrl = null;
            }
        }
        Logger.e("mShebaoFugaiUrl--- : " + shebaoUrl);
    }

    //加载公积金服务城市列表并匹配当前城市
    final void loadGongjijinFlag() {
        // Observed on the main thread, so gongjijinCities, gongjijinUrl and gongjijinFlag are
        // written on the main thread.
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<CitySbOrGjjStatusRes>>() {
                    @Override
                    public Observable<CitySbOrGjjStatusRes> call(ArrayMap<String, String> map) {
                        map.put("type", "getgongjijinFlag");
                        map.put("version", "1.2.6");
                        return netService.queryGjjCityStatus(map);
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
                    public void onNext(CitySbOrGjjStatusRes citySbOrGjjStatusRes) {
                        handleGongjijin(citySbOrGjjStatusRes);
                    }

                    public void handleGongjijin(CitySbOrGjjStatusRes citySbOrGjjStatusRes) {
                        gongjijinCities = citySbOrGjjStatusRes.getList();
                        matchGongjijinCity();
                    }
                });
    }

    final void matchGongjijinCity() {
        // Uses the same substring rule as matchShebaoCity: first match wins, no match leaves the
        // URL null, and an empty list changes nothing.
        String city0 = SpUtils.getString("city");

        Logger.e("location_-- city :" + city0);

        //根据定位或者切换城市匹配服务城市的链接
        for (CitySbOrGjjStatusRes.ListBean listBean : gongjijinCities) {
            String city = listBean.getCity();
            Logger.e("gongjijin---city--: " + city);
            if (city0.contains(city)) {
                gongjijinUrl = listBean.getUrl();
                gongjijinFlag = listBean.getFlag();
                break;
            } else {
                gongjijinUrl = null;
            }
        }
        Logger.e("mGongjijinFugaiUrl--- : " + gongjijinUrl);
    }

    //根据状态打开征信报告
    final void openZhengxinReport() {
        // Order of checks: login first, then status "0" is required, then a flag opens the server
        // report, else a scheduled refresh opens ZhengxinBaogaoActivity, else the login page
        // opens.
        if (!loggedIn) {//未登录,进入登录界面
            openActivity(context, LoginActivity.class);
        } else {
            // A null status, when the version check has not returned or failed, also leads to
            // ZhengxinLoginActivity.
            if (zhengxinStatus == null || !zhengxinStatus.equals("0")) {
                openActivity(context, ZhengxinLoginActivity.class);
            } else {
                if (zhengxinFlag != null) {//有flag,打开服务端征信报告
                    openZhengxinServiceReport();
                } else if (refreshScheduled) {
                    openActivity(context, ZhengxinBaogaoActivity.class);
                } else {
                    openActivity(context, ZhengxinLoginActivity.class);
                }
            }
        }
    }

    //如果可以查询,则打开社保
    final void openShebaoQuery() {
        // The login check comes first, so openShebaoPage runs only with loggedIn true.
        if (loggedIn) {
            openShebaoPage();
        } else {
            openActivity(context, LoginActivity.class);
        }
    }

    private void openShebaoPage() {
        // Existing content goes to the detail page whatever the city match; the login page needs a
        // matched URL that does not contain "tianjin.js", and anything else shows the city dialog.
        if (!shebaoContent.isEmpty()) {//查看详情的情况
            Intent shebaoDetailIntent = new Intent(context, SheBaoDetailActivity.class);
            shebaoDetailIntent.putExtra("aaa", "aaa");
            startActivity(shebaoDetailIntent);
            getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        } else if (shebaoUrl != null && !shebaoUrl.contains("tianjin.js")) {//显示登陆框
            Intent shebaoLoginIntent = new Intent(context, SheBaoLoginActivity.class);
            // The new-task flag is set only on this intent; the other pages opened here use
            // default flags.
            shebaoLoginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shebaoLoginIntent.putExtra("shebao.LOGIN_URL", shebaoUrl);
            shebaoLoginIntent.putExtra("shebao.LOGIN_FLAG", shebaoFlag);
            startActivity(shebaoLoginIntent);
            getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        } else {//当前城市没有开通服务
            showCityUnavailableDialog();
        }
    }


    //如果可以查询,则打开公积金
    final void openGongjijinPage() {
        if (loggedIn) {
            // Unlike the social-insurance path, the detail page also receives the URL, which can
            // be null when no city matched.
            if (!gongjijinContent.isEmpty()) {//有公积金数据(已获取) 跳转到公积金详情界面
                Intent detailIntent = new Intent(context, GongJiJinDetailActivity.class);
                Logger.d("mGongjijinFugaiUrl详情页面的--->" + gongjijinUrl);
                detailIntent.putExtra("gongjijin.LOGIN_URL", gongjijinUrl);
                detailIntent.putExtra("yemian_biaoji", "1");
                startActivity(detailIntent);
            } else if (gongjijinUrl != null) {//可以查询(有城市) 且无公积金信息 则进入登录界面
                Intent intent = new Intent(context, GongJiJinLoginActivity.class);
                Logger.d("mGongjijinFugaiUrl登录页面的--->" + gongjijinUrl);
                intent.putExtra("gongjijin.LOGIN_URL", gongjijinUrl);
                intent.putExtra("gongjijin.LOGIN_FLAG", gongjijinFlag);
                startActivity(intent);
            } else {//当前城市没有开通服务
                showCityUnavailableDialog();
            }
        } else {
            openActivity(context, LoginActivity.class);
        }
    }

    final void showWaitingDialog() {
        // The dialog is built once and reused, so its text and behavior are fixed at first
        // creation.
        if (noticeDialog == null) {
            noticeDialog = new MaterialDialog(context)
                    .setTitle("提示")
                    .setMessage("敬请期待!\n")
                    .setCanceledOnTouchOutside(true);
            noticeDialog.show();
        } else {
            noticeDialog.show();
        }
    }


    //当前城市未开放,可切换到定位页面
    private void showCityUnavailableDialog() {

        // Built once and reused; its lambdas dismiss the same cityDialog instance.
        if (cityDialog == null) {
            cityDialog = new MaterialDialog(context)
                    .setTitle("提示")
                    .setMessage("您所选择的城市暂未开放,程序员哥哥正在努力开发中^_^")
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("切换城市", v -> {
                        cityDialog.dismiss();
                        Intent intent = new Intent(context, LocationActivity.class);
                        intent.putExtra("isLocation", true);
                        // Request code 101 is the one onActivityResult handles to apply the chosen
                        // city.
                        startActivityForResult(intent, 101);
                        getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                    })
                    .setNegativeButton("确定", v -> cityDialog.dismiss());
            cityDialog.show();
        } else {
            cityDialog.show();
        }
    }

    //更新主页定位数据为最新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result that carries data is processed; anything else is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            final Bundle b;
            if (requestCode == 101) {
                b = data.getExtras();
                String mLocation = b.getString("Location.RESULT");
                //改变tab文字
                ((MainActivity) getActivity()).locationText.setText(mLocation);
                //改变sp城市
                ((MainActivity) getActivity()).setLocation(mLocation);
                //刷新匹配社保城市数据
                RxBus.getInstance().postCode(0, 6);
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hands the flag, script URL and current credit content to FuwuduanZXBaogaoActivity; it is
     * reached only when status is "0" and the flag is set.
     */
    private void openZhengxinServiceReport() {
        Intent intent = new Intent(context, FuwuduanZXBaogaoActivity.class);
        intent.putExtra("zhengxin.jsversion_flag", zhengxinFlag);
        intent.putExtra("zhengxin.jsversion_url", zhengxinUrl);
        intent.putExtra("zhengxin_content_str", zhengxinContent);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //可见时显示标题栏
        if(isVisible()&&isAdded()) {
            getActivity().findViewById(R.id.rl_main_title).setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void releaseViews() {
        // Cancels the pending twenty-minute reset so it cannot fire after the views are released;
        // refreshScheduled keeps its current value.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }

    }
}
