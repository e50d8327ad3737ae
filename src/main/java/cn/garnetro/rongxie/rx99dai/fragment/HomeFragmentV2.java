/*
 * Builds a home screen fragment with a pull-to-refresh container, a four-column grid of credit
 * tool tiles, a scroll-locked list of hot loan products and a shebao query row, and fills them
 * from several network requests. loadData starts the tool-row request, a login-status request for
 * logged-out users, the home product request and an RxBus listener. For a logged-in user,
 * completion of the tool-row request chains the credit status, zhengxin script version, shebao and
 * gongjijin city lists and the shebao tip. Responses land in shared fields that the tile and row
 * click handlers read to pick which activity to open, and integer codes on RxBus channel 0 re-run
 * subsets of these loads.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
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
import cn.garnetro.rongxie.rx99dai.adapter.CurrentLoanAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.CitySbOrGjjStatusRes;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.AesEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CheckCreditRes;
import cn.garnetro.rongxie.rx99dai.entity.extbase.shebao.ToolAddressEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CheckCreditEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ShouyeDataV2Entity;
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
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;
import cn.garnetro.rongxie.rx99dai.widget.circlerefresh.CircleRefreshLayout;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.materialdialog.MaterialDialog;

import okhttp3.Call;
import okhttp3.Request;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds all screen state in fields that are written by network callbacks, some of which run off
 * the main thread, and read later by click handlers and adapter binding.
 */
public class HomeFragmentV2 extends BaseFragment {
    /**
     * City name returned by LocationActivity in onActivityResult; it is pushed on to MainActivity
     * and is not read anywhere else here.
     */
    private String location;
    /**
     * Its refresh listener is set in initListeners, and finishRefreshDelayed ends the spinning
     * animation.
     */
    private CircleRefreshLayout refreshLayout;


    /**
     * Reset to the bare label when logged out or when loadCreditStatus finds no stored data;
     * loadShebaoTip appends a tip to that label.
     */
    private AppCompatTextView shebaoInfoText;
    private LinearLayout shebaoQueryLayout;
    /**
     * Shebao payload from loadCreditStatus. Once non-empty, openShebao goes straight to the detail
     * screen instead of the login flow. It starts as an empty string so isEmpty checks work before
     * the first load.
     */
    private String shebaoData = "";
    /**
     * gongjijin payload with the same role. Non-empty shows the badge on grid tile 1 and makes a
     * tap open the detail screen.
     */
    String gongjijinData = "";
    /**
     * Raw zhima value from loadCreditStatus. Only the part before the first "(" is shown on the
     * tile whose row id is 12.
     */
    String zhimaScore = "";
    /**
     * Filled by loadShebaoFlag and searched by matchShebaoCity. It stays empty until that request
     * answers, so matching before then changes nothing.
     */
    private List<CitySbOrGjjStatusRes.ListBean> shebaoCities = new ArrayList<>();

    /**
     * gongjijin counterpart, filled by loadGongjijinFlag and searched by matchGongjijinCity.
     */
    private List<CitySbOrGjjStatusRes.ListBean> gongjijinCities = new ArrayList<>();


    //标记“手动刷新”还是“自动刷新”
    private boolean refreshing = false;

    /**
     * Shown in loadCreditTools.onStart for non-manual loads. It is hidden by loadCreditTools when
     * the user is logged out or the request fails, and otherwise by loadCreditStatus.
     */
    private ProgressWheel progressWheel;
    /**
     * Cached login state, read in loadData and again on RxBus codes 1 and 2. Every tile click
     * handler checks it to route logged-out users to LoginActivity.
     */
    boolean loggedIn;

    private RecyclerView hotRecyclerView;

    /**
     * Replaced by each home data response. The click listener in showHotProducts indexes into
     * whatever list is current at tap time.
     */
    List<ShouyeDataV2Entity.HotproBean> hotProducts = new ArrayList<>();
    private CurrentLoanAdapter currentLoanAdapter;

    /**
     * Set to true by RxBus code 17. It goes back to false on code 18 or when a timer fires 20
     * minutes later. onZhengxinClick uses it to choose the report screen over the zhengxin login
     * screen.
     */
    boolean zhengxinReported = false;


    /**
     * Non-empty shows the badge on tile 0, and the value is passed as an extra to the server
     * report screen.
     */
    String zhengxinContent = "";
    private RecyclerView creditRecyclerView;

    /**
     * Grid backing list. Positions 0 and 1 are blank beans reserved for the fixed zhengxin and
     * gongjijin tiles, then come the server rows, then blank padding up to a multiple of 4.
     */
    private List<CheckCreditRes.RowsBean> creditItems = new ArrayList<>();

    /**
     * Stays null until setupCreditAdapter runs, which is why every loadCreditStatus path builds it
     * on demand before notifying.
     */
    private CommonAdapter<CheckCreditRes.RowsBean> creditAdapter;

    private AppCompatImageView kefuImage;

    private AppCompatTextView switchCityText;

    /**
     * Zero-based page of six hot products currently scrolled to. showNextHotPage wraps it back to
     * 0 after the last page.
     */
    private int hotPageIndex = 0;


    /**
     * Left empty; all loading starts from loadData.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view field that later methods use. initListeners and the network callbacks
        // dereference these views mostly without null checks, so they rely on this having run
        // first.
        View view = inflater.inflate(R.layout.frag_cur_loan_new, container, false);
        refreshLayout = (CircleRefreshLayout) view.findViewById(R.id.refresh_layout);
        shebaoInfoText = (AppCompatTextView) view.findViewById(R.id.tv_shebao_xinxi);
        shebaoQueryLayout = (LinearLayout) view.findViewById(R.id.ll_sb_chaxun);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        hotRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_remen);
        creditRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        kefuImage = (AppCompatImageView) view.findViewById(R.id.iv_kefu);
        switchCityText = (AppCompatTextView) view.findViewById(R.id.tv_huanyipi);
        return view;
    }

    @Override
    protected void loadData() {
        // Read once before the requests start, so the callbacks below branch on the login state at
        // load time.
        loggedIn = RxApplication.getInstance().isLoggedIn();
        // The completion of this request cascades into the per-user loads, so it drives most of
        // the screen's data.
        loadCreditTools();
        // Login status is only fetched for logged-out users; logged-in users get theirs refreshed
        // through RxBus codes instead.
        if (!loggedIn) {
            loadLoginStatus();
        }
        loadHomeData();
        // The event handling below exists only after the first loadData call.
        subscribeEvents();
    }

    /**
     * Fetches a tip string for the shebao row. A failed request is ignored and leaves the text as
     * it was. It is called after loadCreditTools completes for a logged-in user and when
     * loadCreditStatus finds shebao data.
     */
    private void loadShebaoTip() {
        String token = RxApplication.getInstance().getProperty("user.token_user");
        // Uses a plain OkHttp post instead of RetrofitUtils, against a base address read from a
        // system property that has a built-in default.
        OkHttpUtils.post()
                .url(System.getProperty("rx99dai.apiSite", "https://api.example/") + "GetToolAddress.aspx")
                .addParams("type", "GetTooltipInformation")
                .addParams("token", token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showShebaoTip(response, id);
                    }

                    // Parses the response and replaces the label only when the tip is non-empty;
                    // an empty tip keeps the earlier text.
                    public void showShebaoTip(String response, int id) {
                        ToolAddressEntity result = GsonUtil.fromJson(response, ToolAddressEntity.class);
                        String shebaotishi = result.getShebaotishi();
                        if (!shebaotishi.isEmpty()) {
                            shebaoInfoText.setText("最近缴纳\n" + shebaotishi);
                        }
                    }
                });
    }

    /**
     * Handle to the 20-minute reset timer started by code 17, kept so that code 18 can cancel it.
     */
    Subscription timerSubscription;

    /**
     * Listens for integer codes on RxBus channel 0 and re-runs the matching group of loads. The
     * subscription is registered through addSubscription.
     */
    private void subscribeEvents() {
        addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(new Action1() {
            @Override
            public void call(Object params) {
                int type = (int) params;
                switch (type) {
                    // Code 1 refreshes user info and login state, then reloads the full logged-in
                    // set: credit status, zhengxin script version, and the shebao and gongjijin
                    // city lists.
                    case 1:
                        RxApplication.getInstance().loadUserInfo();
                        loggedIn = RxApplication.getInstance().isLoggedIn();
                        loadCreditStatus();
                        loadZhengxinJsVersion();
                        loadShebaoFlag();
                        loadGongjijinFlag();
                        break;
                    // Code 2 also refreshes user info and login state, but then re-fetches only
                    // login status and credit status.
                    case 2:
                        RxApplication.getInstance().loadUserInfo();
                        loggedIn = RxApplication.getInstance().isLoggedIn();
                        loadLoginStatus();
                        loadCreditStatus();
                        break;
                    // Code 6 re-runs city matching on the lists already loaded, using the stored
                    // city. onActivityResult posts this code after the user picks a city.
                    case 6:
                        matchShebaoCity();
                        matchGongjijinCity();
                        break;
                    // Code 15 refreshes zhengxin version info before credit status. Both are
                    // independent requests, so their responses can arrive in either order.
                    case 15:
                        loadZhengxinJsVersion();
                        loadCreditStatus();
                        break;
                    // Codes 16, 20 and 21 share a plain credit status reload.
                    case 16:
                    case 20:
                    case 21:
                        loadCreditStatus();
                        break;
                    // Code 17 schedules the expiry: 20 minutes later, on the io scheduler, the
                    // flag goes back to false. The emitted value is ignored by the callback.
                    case 17:
                        timerSubscription = Observable.just(zhengxinReported)
                                .delay(20, TimeUnit.MINUTES)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(new Action1() {
                                    @Override
                                    public void call(Object o) {
                                        zhengxinReported = false;
                                    }
                                });
                        // Set after scheduling the timer. Given the 20-minute delay, the reset
                        // cannot run before this assignment.
                        zhengxinReported = true;
                        break;
                    // Code 18 clears the flag at once and cancels a pending expiry timer, if one
                    // exists.
                    case 18:
                        zhengxinReported = false;
                        if (timerSubscription != null) {
                            timerSubscription.unsubscribe();
                        }
                        break;
                    default:
                        break;
                }
            }
        }));
    }

    /**
     * Fetches the tool rows and rebuilds creditItems. On completion it either chains the per-user
     * loads (logged in) or shows the grid without user data (logged out).
     */
    private void loadCreditTools() {
        // The request parameters are fixed: a request type, a platform string and a version
        // string.
        Map<String, String> credentialMap = RetrofitUtils.getInstance().toMap("type", "getgongjudata", "types", "android", "banben", "1.1");
        RetrofitUtils.getInstance().postCheckCredit(credentialMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CheckCreditRes>bindToLifecycle())
                .subscribe(new Subscriber<CheckCreditRes>() {

                    @Override
                    public void onNext(CheckCreditRes result) {
                        handleCreditRes(result);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Manual pulls skip the spinner because the refresh layout already shows
                        // progress. initListeners sets refreshing before it calls this method.
                        if (!refreshing && progressWheel != null) {
                            progressWheel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The spinner stays visible here; loadCreditStatus hides it and builds the
                        // adapter when its own response or error arrives.
                        if (loggedIn) {
                            loadCreditStatus();
                            loadZhengxinJsVersion();
                            loadShebaoFlag();
                            loadGongjijinFlag();
                            loadShebaoTip();
                        } else {
                            // Logged-out path: nothing else will build the grid, so the adapter is
                            // created here with the label reset and no badges.
                            progressWheel.setVisibility(View.GONE);
                            shebaoInfoText.setText("最近缴纳");
                            setupCreditAdapter();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The grid is not built on this path; a later loadCreditStatus builds it
                        // on demand.
                        progressWheel.setVisibility(View.GONE);
                    }

                    // Rebuilds creditItems in place. The two placeholders go first, then the
                    // filtered or full rows, then padding.
                    public void handleCreditRes(CheckCreditRes result) {
                        creditItems.clear();
                        // These two blank beans keep indexes 0 and 1 for the fixed tiles;
                        // setupCreditAdapter ignores bean data at those positions.
                        creditItems.add(new CheckCreditRes.RowsBean());
                        creditItems.add(new CheckCreditRes.RowsBean());
                        List<CheckCreditRes.RowsBean> rows = result.getRows();
                        String channelName = RxApplication.getInstance().getChannelName();
                        // For these four channel names, rows whose title contains the fixed
                        // keyword are dropped; every other channel keeps all rows.
                        if (channelName.equals("Baiduyingyong") ||
                                channelName.equals("BaiduSousuo") ||
                                channelName.equals("BD_BTSSZD") ||
                                channelName.equals("BDXXL_2")) {
                            for (CheckCreditRes.RowsBean bean : rows) {
                                String title = bean.getTitle();
                                boolean contain = title.contains("信用卡");
                                if (!contain) {
                                    creditItems.add(bean);
                                }
                            }
                        } else {
                            creditItems.addAll(rows);
                        }
                        // Pads to a multiple of 4 so the last grid row is full. Example: 2
                        // placeholders plus 7 rows give 9, and 9 % 4 == 1, so three blanks are
                        // added for 12. A size already divisible by 4 gets none.
                        int size = creditItems.size();
                        if (size % 4 == 1) {
                            creditItems.add(new CheckCreditRes.RowsBean());
                            creditItems.add(new CheckCreditRes.RowsBean());
                            creditItems.add(new CheckCreditRes.RowsBean());
                        } else if (size % 4 == 2) {
                            creditItems.add(new CheckCreditRes.RowsBean());
                            creditItems.add(new CheckCreditRes.RowsBean());
                        } else if (size % 4 == 3) {
                            creditItems.add(new CheckCreditRes.RowsBean());
                        }
                    }
                });
    }

    private void setupCreditAdapter() {
        // The span count of 4 matches the padding applied in handleCreditRes.
        creditRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Binds by adapter position: positions 0 and 1 are fixed tiles, and every other position
        // reads title, icon, id and type from its bean.
        creditAdapter = new CommonAdapter<CheckCreditRes.RowsBean>(context, R.layout.item_check_credit, creditItems) {
            @Override
            protected void convert(ViewHolder holder, CheckCreditRes.RowsBean itemData, final int position) {
                LinearLayout itemCreditLayout = holder.getView(R.id.item_credit);
                AppCompatTextView titleText = holder.getView(R.id.tv_name);
                AppCompatImageView img_icon = holder.getView(R.id.iv_icon);
                switch (position) {
                    case 0:
                        titleText.setText("征信查询");
                        img_icon.setImageResource(R.drawable.zhen_zhengxin);
                        itemCreditLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onZhengxinClick();
                            }
                        });
                        // The badge is shown with fixed text when zhengxinContent is non-empty.
                        // Otherwise it is cleared and hidden, so a recycled holder does not keep a
                        // stale badge.
                        if (!zhengxinContent.isEmpty()) {
                            holder.setText(R.id.tv_huoqu, "已获取");
                            holder.setVisible(R.id.tv_huoqu, true);
                        } else {
                            holder.setText(R.id.tv_huoqu, "");
                            holder.setVisible(R.id.tv_huoqu, false);
                        }
                        break;
                    case 1:
                        titleText.setText("公积金查询");
                        img_icon.setImageResource(R.drawable.zhen_gongjijin);
                        itemCreditLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onGongjijinClick();
                            }
                        });
                        // Same badge rule for tile 1, driven by gongjijinData.
                        if (!gongjijinData.isEmpty()) {
                            holder.setText(R.id.tv_huoqu, "已获取");
                            holder.setVisible(R.id.tv_huoqu, true);
                        } else {
                            holder.setText(R.id.tv_huoqu, "");
                            holder.setVisible(R.id.tv_huoqu, false);
                        }
                        break;
                    // Server rows and padding beans.
                    default:
                        final String title = itemData.getTitle();
                        final String imageUrl = itemData.getImageurl();
                        final int id = itemData.getId();
                        int type = itemData.getType();
                        // Padding beans have a null title and take the else branch: disabled, with
                        // no icon load and no listener.
                        if (title != null) {
                            titleText.setText(title);
                            Glide.with(mContext).load(imageUrl).centerCrop().placeholder(R.drawable.logoshuiyin120).into(img_icon);
                            // Rows of type 1 carry a link URL. Ids 16 and 12 have their own
                            // routes, and every other id opens the generic link screen.
                            if (type == 1) {
                                final String linkurl = itemData.getLinkurl();
                                // Id 16 opens LoanPipeiActivity with the row's title and link and
                                // the custom transition; logged-out users go to login.
                                if (id == 16) {
                                    itemCreditLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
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
                                    });
                                } else if (id == 12) {
                                    // The badge shows only the text before the first "(": "650(x)"
                                    // shows "650", and a value without "(" is shown whole.
                                    boolean isZhimaEmpty = zhimaScore.isEmpty();
                                    if (!isZhimaEmpty) {
                                        String scores = zhimaScore.split("\\(")[0];
                                        holder.setText(R.id.tv_huoqu, scores);
                                        holder.setVisible(R.id.tv_huoqu, true);
                                    } else {
                                        holder.setText(R.id.tv_huoqu, "");
                                        holder.setVisible(R.id.tv_huoqu, false);
                                    }
                                    itemCreditLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (loggedIn) {
                                                openActivity(mContext, CheckZhimaActivity.class);
                                            } else {
                                                openActivity(mContext, LoginActivity.class);
                                            }
                                        }
                                    });
                                } else {
                                    // Any other type-1 id opens CreditLinkUrlActivity with the
                                    // same title and link extras.
                                    itemCreditLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (loggedIn) {
                                                Intent intent = new Intent(mContext, CreditLinkUrlActivity.class);
                                                intent.putExtra("credit.link_title", title);
                                                intent.putExtra("credit.link_url", linkurl);
                                                startActivity(intent);
                                                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                                            } else {
                                                openActivity(mContext, LoginActivity.class);
                                            }
                                        }
                                    });
                                }
                            } else if (type == 0) {
                                // Type 0: id 13 opens the nearby POI search with a fixed title and
                                // keyword, and id 18 shows the coming-soon dialog. Other type-0
                                // ids, and types other than 0 and 1, get no listener.
                                if (id == 13) {
                                    itemCreditLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (loggedIn) {
                                                new IntentUtils.Builder(mContext)
                                                        .setTargetActivity(BaiduSerchPoiActivity.class)
                                                        .putString("baidu.local.title", "附近银行")
                                                        .putString("baidu.local.poi", "银行")
                                                        .build()
                                                        .start(true);
                                            } else {
                                                HomeFragmentV2.this.openActivity(mContext, LoginActivity.class);
                                            }
                                        }
                                    });
                                } else if (id == 18) {
                                    itemCreditLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showComingSoonDialog();
                                        }
                                    });
                                }
                            }
                        } else {
                            itemCreditLayout.setEnabled(false);
                        }
                        break;
                }
            }
        };
        // Replaces any adapter set earlier, so every call rebinds the whole grid.
        creditRecyclerView.setAdapter(creditAdapter);
    }

    private MaterialDialog comingSoonDialog;

    /**
     * Builds the dialog on first use and reuses it afterward; both branches end by showing it.
     */
    final void showComingSoonDialog() {
        if (comingSoonDialog == null) {
            comingSoonDialog = new MaterialDialog(context)
                    .setTitle("提示")
                    .setMessage("敬请期待!\n")
                    .setCanceledOnTouchOutside(true);
            comingSoonDialog.show();
        } else {
            comingSoonDialog.show();
        }
    }

    /**
     * Fetches the shebao city list and immediately matches the stored city against it. The result
     * is handled on the computation scheduler, and errors are dropped, leaving the previous list.
     */
    final void loadShebaoFlag() {
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<CitySbOrGjjStatusRes>>() {
                    @Override
                    public Observable<CitySbOrGjjStatusRes> call(ArrayMap<String, String> arg) {
                        // A fresh ArrayMap is built per call inside flatMap, so repeated calls do
                        // not share parameters.
                        arg.put("type", "getshebaoFlag");
                        arg.put("version", "1.2.6");
                        return HomeFragmentV2.this.netService.queryShebaoCityStatus(arg);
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
                    public void onNext(CitySbOrGjjStatusRes arg) {
                        handleShebaoFlag(arg);
                    }

                    public void handleShebaoFlag(CitySbOrGjjStatusRes cityList) {
                        // Replaces the list and matches at once, so shebaoUrl reflects the new
                        // list.
                        shebaoCities = cityList.getList();
                        matchShebaoCity();
                    }
                });
    }

    private String shebaoUrl;
    private String shebaoFlag;
    private String gongjijinUrl;
    private String gongjijinFlag;

    /**
     * Picks the first entry whose city is a substring of the stored city: a stored "Xcity" matches
     * an entry "X". Each non-matching entry before a hit sets shebaoUrl to null, and a hit copies
     * both url and flag. With no hit the url ends null while the flag keeps its old value; an
     * empty list changes neither.
     */
    final void matchShebaoCity() {
        String city = SpUtils.getString("city");
        for (CitySbOrGjjStatusRes.ListBean bean : shebaoCities) {
            String cityStr = bean.getCity();
            Logger.e("shebao---city--: " + cityStr);
            if (city.contains(cityStr)) {
                shebaoUrl = bean.getUrl();
                shebaoFlag = bean.getFlag();
                break;
            } else {
                shebaoUrl = null;
            }
        }
        Logger.e("mShebaoFugaiUrl--- : " + shebaoUrl);
    }

    /**
     * Same flow as loadShebaoFlag for gongjijin, except the result is handled on the io scheduler.
     */
    final void loadGongjijinFlag() {
        Observable.just(new ArrayMap<String, String>())
                .flatMap(new Func1<ArrayMap<String, String>, Observable<CitySbOrGjjStatusRes>>() {
                    @Override
                    public Observable<CitySbOrGjjStatusRes> call(ArrayMap<String, String> arrayMap) {
                        arrayMap.put("type", "getgongjijinFlag");
                        arrayMap.put("version", "1.2.6");
                        return HomeFragmentV2.this.netService.queryGjjCityStatus(arrayMap);
                    }
                })
                .compose(this.<CitySbOrGjjStatusRes>bindToLifecycle())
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
                    public void onNext(CitySbOrGjjStatusRes arg) {
                        handleGongjijinFlag(arg);

                    }

                    public void handleGongjijinFlag(CitySbOrGjjStatusRes cityList) {
                        gongjijinCities = cityList.getList();
                        matchGongjijinCity();
                    }
                });
    }

    /**
     * Same first-substring-match rule as matchShebaoCity, writing gongjijinUrl and gongjijinFlag.
     */
    final void matchGongjijinCity() {
        String city = SpUtils.getString("city");
        Logger.e("location_-- city :" + city);
        for (CitySbOrGjjStatusRes.ListBean bean : gongjijinCities) {
            String cityStr = bean.getCity();
            Logger.e("gongjijin---city--: " + cityStr);
            if (city.contains(cityStr)) {
                gongjijinUrl = bean.getUrl();
                gongjijinFlag = bean.getFlag();
                break;
            } else {
                gongjijinUrl = null;
            }
        }
        Logger.e("mGongjijinFugaiUrl--- : " + gongjijinUrl);
    }

    /**
     * Logged out goes to login. With status "0", a non-null flag opens the server report; a null
     * flag opens the report screen if zhengxinReported is set, and the zhengxin login otherwise.
     * Any other status, including null before loadZhengxinJsVersion answers, opens the zhengxin
     * login.
     */
    final void onZhengxinClick() {
        if (loggedIn) {
            if (zhengxinStatus != null && zhengxinStatus.equals("0")) {
                if (zhengxinFlag != null) {
                    openServerZhengxinReport();
                } else {
                    if (zhengxinReported) {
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


    final void onShebaoClick() {
        if (loggedIn) {
            openShebao();
        } else {
            openActivity(context, LoginActivity.class);
        }
    }

    /**
     * Existing data wins, then a covered city, then the not-open dialog. A URL containing the
     * excluded script name is treated the same as no URL.
     */
    private void openShebao() {
        if (!shebaoData.isEmpty()) {
            Intent intent = new Intent(context, SheBaoDetailActivity.class);
            intent.putExtra("aaa", "aaa");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
        } else {
            if (shebaoUrl != null && !shebaoUrl.contains("tianjin.js")) {
                Intent intent = new Intent(context, SheBaoLoginActivity.class);
                intent.putExtra("shebao.LOGIN_URL", shebaoUrl);
                intent.putExtra("shebao.LOGIN_FLAG", shebaoFlag);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
            } else {
                showCityNotOpenDialog();
            }
        }
    }

    /**
     * Same priority as openShebao. The detail screen also receives the matched URL and a page
     * marker of "1", which can be null if no city matched.
     */
    final void onGongjijinClick() {
        if (loggedIn) {
            if (!gongjijinData.isEmpty()) {
                Intent intent = new Intent(context, GongJiJinDetailActivity.class);
                Logger.d("mGongjijinFugaiUrl详情页面的--->" + gongjijinUrl);
                intent.putExtra("gongjijin.LOGIN_URL", gongjijinUrl);
                intent.putExtra("yemian_biaoji", "1");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
            } else {
                if (gongjijinUrl != null) {
                    Intent intent = new Intent(context, GongJiJinLoginActivity.class);
                    Logger.d("mGongjijinFugaiUrl登录页面的--->" + gongjijinUrl);
                    intent.putExtra("gongjijin.LOGIN_URL", gongjijinUrl);
                    intent.putExtra("gongjijin.LOGIN_FLAG", gongjijinFlag);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                } else {
                    showCityNotOpenDialog();
                }
            }
        } else {
            openActivity(context, LoginActivity.class);
        }
    }

    /**
     * Built on first use. Its own buttons reference it to dismiss.
     */
    MaterialDialog cityNotOpenDialog;

    /**
     * The positive button opens LocationActivity for a result with request code 101, which
     * onActivityResult handles; the negative button only dismisses.
     */
    private void showCityNotOpenDialog() {
        if (cityNotOpenDialog == null) {
            cityNotOpenDialog = new MaterialDialog(context)
                    .setTitle("提示")
                    .setMessage("您所选择的城市暂未开放!\n")
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("切换城市", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cityNotOpenDialog.dismiss();
                            Intent intent = new Intent(context, LocationActivity.class);
                            intent.putExtra("isLocation", true);
                            startActivityForResult(intent, 101);
                            getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                        }
                    })
                    .setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cityNotOpenDialog.dismiss();
                        }
                    });
            cityNotOpenDialog.show();
        } else {
            cityNotOpenDialog.show();
        }
    }


    /**
     * Fetches a login-related type value and stores it on the application through setTypeUser.
     * Schedulers.immediate runs onNext on the io thread that delivered the response, and errors
     * are ignored.
     */
    final void loadLoginStatus() {
        Map<String, String> credentialMap = RetrofitUtils.getInstance().toMap("type", "getshishidaidenglustatus");
        RetrofitUtils.getInstance().postBaseBean(credentialMap).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean result) {
                        handleLoginStatus(result);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleLoginStatus(BaseBean baseBean) {
                        RxApplication.getInstance().setTypeUser(baseBean.getResult());
                    }
                });
    }

    /**
     * Filled by loadZhengxinJsVersion. Status and flag drive onZhengxinClick; flag and url are
     * passed to the server report screen. All stay null until the first response.
     */
    private String zhengxinStatus;
    private String zhengxinFlag;
    private String zhengxinVersion;
    private String zhengxinUrl;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listeners need the view fields bound in createView.
        initListeners();
    }

    /**
     * Sends the encrypted user id, decrypts the response, stores the four zhengxin fields, and
     * refreshes the cached tips script when the stored version differs.
     */
    final void loadZhengxinJsVersion() {
        String info = RxApplication.getInstance().getProperty("user.userId");
        String encryptedInfo = RetrofitUtils.getInstance().encrypt("uid", info);
        Map<String, String> credentialMap = RetrofitUtils.getInstance().toMap("type", "getzhengxinJsVersionNew", "d", encryptedInfo);
        RetrofitUtils.getInstance().postDecryptedAes(credentialMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(this.<AesEntity>bindToLifecycle())
                .map(new Func1<AesEntity, ZhengxinJsVerEntity>() {
                    @Override
                    public ZhengxinJsVerEntity call(AesEntity aesResponse) {
                        // The response carries its payload as base64 in d. RetrofitUtils decrypts
                        // it, and the resulting JSON is parsed into the version entity.
                        String base64_data = aesResponse.getD();
                        String realData = RetrofitUtils.getInstance().decrypt(base64_data);
                        return GsonUtil.fromJson(realData, ZhengxinJsVerEntity.class);
                    }
                })
                .subscribe(new Subscriber<ZhengxinJsVerEntity>() {
                    @Override
                    public void onNext(ZhengxinJsVerEntity arg) {
                        handleZhengxinJsVer(arg);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Runs on the computation scheduler chosen by observeOn, so it touches only
                    // fields and storage, not views.
                    public void handleZhengxinJsVer(ZhengxinJsVerEntity res) {
                        zhengxinStatus = res.getStatus();
                        zhengxinVersion = res.getVersion();
                        zhengxinFlag = res.getFlag();
                        zhengxinUrl = res.getUrl();
                        String fileName = "js/zhengxinTips.js";
                        // Read from the key that the download callback below writes; it is empty
                        // when no version was ever saved.
                        String diskVersion = SpUtils.getString("zhengxin_js_version");
                        // re-download the tips script when the cached version is missing or outdated
                        if (diskVersion.isEmpty() || !zhengxinVersion.equals(diskVersion)) {
                            RetrofitUtils.getInstance().getString(fileName, new OkHttpUtilsLisenter() {
                                @Override
                                public void onAfter(int total) {

                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // The file is written before the version is stored. A failed
                                    // download stores nothing, so the next call downloads again.
                                    String diskfileName = "xzjstips.txt";
                                    FileUtils.writeFile(context, response, diskfileName, false);
                                    SpUtils.putString2("zhengxin_js_version", zhengxinVersion);
                                }

                                @Override
                                public void onError(Call call, final Exception e, int id) {

                                }

                                @Override
                                public void onBefore(Request request, int id) {

                                }
                            });
                        }
                    }
                });
    }

    /**
     * Decrypts the user's credit, insurance, fund and sesame data and refreshes the matching grid
     * tiles. Its completion or failure hides the progress wheel for logged-in loads.
     */
    final void loadCreditStatus() {
        // Parameters go as one encrypted string. The map step decrypts each row's d on the
        // emitting thread, and observeOn then moves the subscriber to the main thread because it
        // updates views.
        RetrofitUtils.getInstance().fetchEncryptedRows(buildCreditStatusParams())
                .compose(this.<AesEntity.RowsBean>bindToLifecycle())
                .map(new Func1<AesEntity.RowsBean, String>() {
                    @Override
                    public String call(AesEntity.RowsBean arg) {
                        String base64_data = arg.getD();
                        String realData = RetrofitUtils.getInstance().decrypt(base64_data);
                        return realData;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        handleCreditStatus(result);
                    }

                    @Override
                    public void onCompleted() {
                        progressWheel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progressWheel.setVisibility(View.GONE);
                        // The grid is built even on failure so its tiles can be tapped; the user
                        // fields keep their previous values.
                        if (creditAdapter == null) setupCreditAdapter();
                    }

                    // Decrypted text containing "Rows" counts as no stored user data: all fields
                    // are cleared and the affected tiles redrawn. Any other text is parsed, and
                    // only a result of "suc" is applied.
                    public void handleCreditStatus(String result) {
                        if (creditAdapter == null) setupCreditAdapter();
                        if (result.contains("Rows")) {
                            zhengxinContent = "";
                            shebaoData = "";
                            gongjijinData = "";
                            // Redrawing tiles 0 and 1 after clearing hides their badges through
                            // the empty-value branches in convert.
                            creditAdapter.notifyItemChanged(0);
                            creditAdapter.notifyItemChanged(1);
                            shebaoInfoText.setText("最近缴纳");
                            zhimaScore = "";
                            // The search starts at index 1 because index 0 is a placeholder. Only
                            // the first tile with id 12 is redrawn.
                            for (int i = 1; i < creditItems.size(); i++) {
                                if (creditItems.get(i).getId() == 12) {
                                    creditAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        } else {
                            CheckCreditEntity result2 = GsonUtil.fromJson(result, CheckCreditEntity.class);
                            if (result2.getResult().equals("suc")) {
                                zhengxinContent = result2.getZhengxin();
                                shebaoData = result2.getShebao();
                                gongjijinData = result2.getGongjijin();
                                zhimaScore = result2.getZhimafen();
                                // Each tile is redrawn only when its new value is non-empty.
                                if (!zhengxinContent.isEmpty()) {
                                    creditAdapter.notifyItemChanged(0);
                                }
                                // Shebao has no grid tile. Non-empty data instead fetches the tip
                                // text for the shebao row.
                                if (shebaoData != null && !shebaoData.isEmpty()) {
                                    loadShebaoTip();
                                }
                                if (gongjijinData != null && !gongjijinData.isEmpty()) {
                                    creditAdapter.notifyItemChanged(1);
                                }
                                if (zhimaScore != null && !zhimaScore.isEmpty()) {
                                    for (int i = 1; i < creditItems.size(); i++) {
                                        if (creditItems.get(i).getId() == 12) {
                                            creditAdapter.notifyItemChanged(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Packs the request type and token into one encrypted parameter string for fetchEncryptedRows.
     */
    private String buildCreditStatusParams() {
        String token = RxApplication.getInstance().getProperty("user.token_user");
        return RetrofitUtils.getInstance().encrypt("type", "GetUserZhengxin", "token", token);
    }

    /**
     * Posts a click statistic with a product id and a click type. The response and errors are both
     * ignored.
     */
    public void reportHomeClick(String cpid, String djtype) {
        Map<String, String> credentialMap = RetrofitUtils.getInstance().toMap(
                "type", "setshouyetongji",
                "cpid", cpid,
                "djtype", djtype
        );
        RetrofitUtils.getInstance()
                .postDefaultEntity(credentialMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(this.<DefaultEntity>bindToLifecycle())
                .subscribe(new Subscriber<DefaultEntity>() {

                    @Override
                    public void onNext(DefaultEntity t) {
                        handleHomeStat(t);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleHomeStat(DefaultEntity baseEntity) {

                    }
                });
    }

    /**
     * A pull sets refreshing first, so the tool request's onStart skips the spinner. It then
     * reloads home data, login status for logged-out users, and the tool rows, whose completion
     * cascades into the per-user loads.
     */
    private void initListeners() {
        refreshLayout.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {

            }

            @Override
            public void refreshing() {
                refreshing = true;
                loadHomeData();
                if (!loggedIn) {
                    loadLoginStatus();
                }
                loadCreditTools();
            }
        });
        RxViewUtils.bindClick(shebaoQueryLayout, 1, new ViewClicklistener() {
            @Override
            public void onClick() {
                onShebaoClick();
            }
        });

        // The change-page text advances the hot list one page per tap.
        RxViewUtils.bindClick(switchCityText, 0, new ViewClicklistener() {
            @Override
            public void onClick() {
                showNextHotPage();
            }
        });


        // The customer-service icon opens the dialer with a fixed number through the DIAL action,
        // so no call permission is needed.
        RxViewUtils.bindClick(kefuImage, 1, new ViewClicklistener() {
            @Override
            public void onClick() {
                new IntentUtils.Builder(context)
                        .setAction("android.intent.action.DIAL")
                        .setData(Uri.parse("tel:4001234567"))
                        .build()
                        .start(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics is paired: it starts on resume and ends on pause under the
        // same page name.
        MobclickAgent.onPageStart("CurrentLoanScreen");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CurrentLoanScreen");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both branches end any running refresh animation after the delay. When the fragment is
        // shown, it also makes the activity's title bar visible again.
        if (isHidden() && isAdded()) {
            //相当于fragmentB的onPause()
            if (refreshLayout != null) finishRefreshDelayed();
        } else if (isVisible() && isAdded()) {
            //相当于fragmentB的onResume()
            if (refreshLayout != null) finishRefreshDelayed();
            getActivity().findViewById(R.id.rl_main_title).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens the server-side report screen with the zhengxin flag, url and content from the last
     * responses.
     */
    private void openServerZhengxinReport() {
        new IntentUtils.Builder(context)
                .setTargetActivity(FuwuduanZXBaogaoActivity.class)
                .putString("zhengxin.jsversion_flag", zhengxinFlag)
                .putString("zhengxin.jsversion_url", zhengxinUrl)
                .putString("zhengxin_content_str", zhengxinContent)
                .build()
                .start(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only RESULT_OK (-1) with data and request code 101, which comes from the
        // not-open dialog. It reads the chosen city, updates MainActivity, and posts code 6 so
        // both city lists are matched again.
        if (resultCode == -1) {
            if (data != null) {
                if (requestCode == 101) {
                    Bundle extras = data.getExtras();
                    location = extras.getString("Location.RESULT");
                    ((MainActivity) getActivity()).locationText.setText(location);
                    ((MainActivity) getActivity()).setLocation(location);
                    ((MainActivity) getActivity()).checkCityCoverage(location);
                    // Code 6 reaches subscribeEvents, which calls both match methods; those read
                    // the city from SpUtils, not from this local value.
                    RxBus.getInstance().postCode(0, 6);
                }
                // super is reached only when the result is OK and data is non-null.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Fetches the home product data. A null token is sent as an empty string, and the app name
     * from getAppName goes in the appname field.
     */
    private void loadHomeData() {
        String token = RxApplication.getInstance().getProperty("user.token_user");
        String channelName = RxApplication.getInstance().getAppName();
        Map<String, String> credentialMap = RetrofitUtils.getInstance().toMap("type", "getnewappindex",
                "apptype", "android",
                "token", token == null ? "" : token,
                "appname", channelName);

        RetrofitUtils.getInstance().postShouyeData(credentialMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ShouyeDataV2Entity>bindToLifecycle())
                .subscribe(new Subscriber<ShouyeDataV2Entity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(ShouyeDataV2Entity result) {
                        handleHomeData(result);
                    }

                    @Override
                    public void onCompleted() {
                        // Only a manual pull resets the flag and closes the animation; automatic
                        // loads leave the refresh layout alone.
                        if (refreshing) {
                            refreshing = false;
                            finishRefreshDelayed();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        Logger.e("e=" + e);
                        if (refreshing) {
                            refreshing = false;
                            finishRefreshDelayed();
                            // The network toast appears only for a failed manual pull.
                            ToastUtils.showToast(context, "当前网络未连接,请检查网络!");
                        }
                    }

                    public void handleHomeData(ShouyeDataV2Entity result) {
                        hotProducts.clear();
                        // The old list is emptied and then replaced by the server list, and
                        // showHotProducts rebuilds the adapter around it.
                        hotProducts = result.getHotpro();
                        showHotProducts();
                    }
                });
    }

    /**
     * Ends the refresh animation after 1.5 seconds on the main thread. This timer is not bound to
     * the fragment lifecycle.
     */
    private void finishRefreshDelayed() {
        Observable.just(refreshLayout)
                .delay(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CircleRefreshLayout>() {
                    @Override
                    public void call(CircleRefreshLayout circleRefreshLayout) {
                        circleRefreshLayout.finishRefreshing();
                    }
                });
    }

    private void showHotProducts() {
        // Scrolling is disabled, so the list moves only through scrollToPosition in
        // showNextHotPage.
        CatchBugLinearLayoutManager layoutManager = new CatchBugLinearLayoutManager(context);
        layoutManager.setScrollEnabled(false);
        hotRecyclerView.setLayoutManager(layoutManager);
        currentLoanAdapter = new CurrentLoanAdapter(hotProducts);
        currentLoanAdapter.setOnItemClickListener(new CurrentLoanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                new IntentUtils.Builder(context)
                        .setTargetActivity(CurrentLoanDetailsActivity.class)
                        .putSerializable("recyclerview.Bean", hotProducts.get(position))
                        .build()
                        .start(true);
                // After opening the detail screen, reports the click with the product id as a
                // string and type "0", then logs an analytics event carrying the product title.
                HomeFragmentV2.this.reportHomeClick(hotProducts.get(position).getId() + "", "0");
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("HotLoanClick", hotProducts.get(position).getTitle());
                MobclickAgent.onEvent(context, "HotLoanClick", map);
            }
        });
        hotRecyclerView.setAdapter(currentLoanAdapter);
    }


    /**
     * Pages hot products six at a time. Six or fewer shows a no-more toast and leaves the index
     * unchanged. Otherwise the page advances, and the list scrolls to a position within that page
     * or wraps to the top.
     */
    final void showNextHotPage() {
        int totalSize = hotProducts.size();
        if (totalSize <= 6) {
            ToastUtils.showToast(context, "暂无更多新品!");
        } else {
            hotPageIndex += 1;
            // Wraps once page * 6 reaches the size. With 12 products, page 2 gives 12 - 12 = 0, so
            // the index resets and the list scrolls to 0.
            if (totalSize - hotPageIndex * 6 > 0) {
                // With r = size % 6, the target is page * 6 + r - 1 for r from 1 to 5, and page *
                // 6 + 5 for r = 0. Example with 14 products: page 1 gives r = 2 and position 7,
                // page 2 gives position 13, and page 3 wraps because 14 - 18 is not above 0.
                switch (totalSize % 6) {
                    case 0:
                        hotRecyclerView.scrollToPosition(hotPageIndex * 6 + 5);
                        break;
                    case 1:
                        hotRecyclerView.scrollToPosition(hotPageIndex * 6);
                        break;
                    case 2:
                        hotRecyclerView.scrollToPosition(hotPageIndex * 6 + 1);
                        break;
                    case 3:
                        hotRecyclerView.scrollToPosition(hotPageIndex * 6 + 2);
                        break;
                    case 4:
                        hotRecyclerView.scrollToPosition(hotPageIndex * 6 + 3);
                        break;
                    case 5:
                        hotRecyclerView.scrollToPosition(hotPageIndex * 6 + 4);
                        break;
                }
            } else {
                hotPageIndex = 0;
                hotRecyclerView.scrollToPosition(0);
            }
        }
    }
}
