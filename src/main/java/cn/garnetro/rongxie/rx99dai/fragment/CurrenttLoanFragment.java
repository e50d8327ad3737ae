/*
 * Builds the loan home screen from three parts: a banner carousel, a two-column channel grid and a
 * non-scrolling list of hot products. Each part is filled by a network request that runs on the io
 * scheduler and is delivered on the main thread. loadData reads the saved city, starts the index
 * request (banners plus channels) and the hot-product request, and subscribes to RxBus codes.
 * Pull-to-refresh sets the shared refreshing flag and reruns both requests; when the index request
 * ends, the flag is cleared and the refresh animation finishes three seconds later. Banner,
 * channel and product clicks open detail screens, and a banner click also reports a statistics
 * request and an analytics event.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurLoanActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.DetailsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.HelpChoiceProductsActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.PageShishiDaiActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.adapter.BannerImageHolderView;
import cn.garnetro.rongxie.rx99dai.adapter.CurrentLoanAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;
import cn.garnetro.rongxie.rx99dai.widget.circlerefresh.CircleRefreshLayout;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.CBViewHolderCreator;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.listener.OnItemClickListener;

import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 当前贷款主界面 Fragment
 */
public class CurrenttLoanFragment extends BaseFragment implements View.OnClickListener {
    private CircleRefreshLayout refreshLayout;
    private ConvenientBanner banner;
    private AppCompatImageView bannerImage;
    private RecyclerView channelRecycler;
    private ProgressWheel progressWheel;
    private AppCompatTextView exchangeText;
    private AppCompatTextView helpChoiceText;
    /**
     * Read from the "city" preference in loadData, replaced by the LocationActivity result in
     * onActivityResult, and sent as cityName in every hot-product request.
     */
    private String cityName;
    /**
     * Replaced by each index response. Banner clicks index into it by page position, so its order
     * must match imageUrls.
     */
    List<ShouyeDataV2Entity.IndexbannerBean> bannerList = new ArrayList<>();
    /**
     * Points at the channel list of the latest index response. setupChannels builds a new adapter
     * over whatever list this field holds at that moment.
     */
    private List<ShouyeDataV2Entity.ChanneltitleBean> channelList = new ArrayList<>();
    private List<ShouyeDataV2Entity.HotproBean> hotList = new ArrayList<>();
    /**
     * One full image URL per banner, in the same order as bannerList. It is published only after
     * every banner has been mapped.
     */
    private List<String> imageUrls = new ArrayList<>();
    RecyclerView hotRecycler;
    /**
     * Created once, on the first hot-product response, and kept for the life of the fragment.
     * Later responses only notify it.
     */
    CurrentLoanAdapter adapter;
    /**
     * The adapter holds this exact list object, so responses must change it in place with clear
     * and addAll and never reassign it. Otherwise the adapter would keep showing the old rows.
     */
    List<ShouyeDataV2Entity.HotproBean> loanList = new ArrayList<>();
    /**
     * True only from a pull-to-refresh gesture until the index request completes or fails. While
     * it is true the progress wheel stays hidden, and a failure shows a toast.
     */
    private boolean refreshing = false;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Besides inflating the layout, this shows the host's title bar and sets its title. The
        // cast means the fragment must be hosted by MainActivity, or it throws ClassCastException.
        View view = inflater.inflate(R.layout.frag_daikuan_new, container, false);
        refreshLayout = (CircleRefreshLayout) view.findViewById(R.id.refresh_layout);
        banner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        bannerImage = (AppCompatImageView) view.findViewById(R.id.iv_banner);
        channelRecycler = (RecyclerView) view.findViewById(R.id.recyclerView_channel);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        exchangeText = (AppCompatTextView) view.findViewById(R.id.tv_huanyipi);
        helpChoiceText = (AppCompatTextView) view.findViewById(R.id.tv_bangwo_xuandai);
        hotRecycler = (RecyclerView) view.findViewById(R.id.recyclerView_remen);
        getActivity().findViewById(R.id.rl_main_title).setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).titleText.setText("贷款");
        return view;
    }

    @Override
    protected void loadData() {
        // The city is read before the requests start because loadHotPros puts cityName into its
        // request map.
        cityName = SpUtils.getString("city");
        loadIndexData();//网络请求
        // refreshData only delegates to loadHotPros, so the two requests run concurrently and
        // their results arrive in either order.
        refreshData();
        registerBusEvents();
    }

    private void registerBusEvents() {
        // Listens for Integer events posted under code 0 until the bound lifecycle ends. Values 1
        // and 2 reload user info; any other value, such as the 6 posted by onActivityResult, is
        // ignored here.
        RxBus.getInstance().toObservableCode(0, Integer.class)
                .compose(bindToLifecycle())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer code) {
                        switch (code) {
                            case 1:
                            case 2:
                                RxApplication.getInstance().loadUserInfo();
                                break;

                        }
                    }
                });
    }

    /********************************************
     *
     * banner等的数据请求
     *
     ********************************************/
    private void loadIndexData() {
        // The token is null when no user is stored, so an empty string is sent instead.
        String userToken = RxApplication.getInstance().getProperty("user.token_user");
        String appname = (RxApplication.getInstance().getAppName());
        Observable<ShouyeDataV2Entity> observable = RetrofitUtils.getInstance()
                .postShouyeData(RetrofitUtils.getInstance().toMap(
                        "type", "getnewappindex",
                        "apptype", "android",
                        "token", userToken == null ? "" : userToken,
                        "appname", appname));
        // bindToLifecycle stops the callbacks once the fragment's lifecycle ends, so no view is
        // touched after teardown.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<ShouyeDataV2Entity>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The wheel appears only for the first load, because during a
                        // pull-to-refresh the refresh layout already shows its own indicator.
                        if (!refreshing && progressWheel != null) {
                            progressWheel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Only a refresh-triggered load has an animation to end. A first load just
                        // hides the wheel.
                        if (refreshing) {
                            refreshing = false;
                            stopRefreshDelayed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("e=" + e);
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        // A failure on the first load hides the spinner and is only logged. The
                        // network toast appears only when the user pulled to refresh.
                        if (refreshing) {
                            refreshing = false;
                            stopRefreshDelayed();
                            ToastUtils.showToast(context, "当前网络未连接,请检查网络!");
                        }
                    }

                    @Override
                    public void onNext(ShouyeDataV2Entity entity) {
                        // The lists from the previous response are emptied, then the fields are
                        // pointed at the new response's lists. setupChannels then attaches a fresh
                        // adapter to the new channel list.
                        channelList.clear();
                        hotList.clear();
                        bannerList = entity.getIndexbanner();
                        channelList = entity.getChanneltitle();
                        hotList = entity.getHotpro();
                        // Banner URLs are rebuilt from every successful response, so the banner
                        // images follow the bannerList that clicks read.
                        buildBannerUrls();//填充banner数据
                        // Channels are rebuilt on every successful index response, independently
                        // of whether the banner list was empty.
                        setupChannels();
                    }
                });
    }

    /**
     * Emits the refresh layout after a 3000 ms delay, then calls finishRefreshing on the main
     * thread. For example, a refresh whose response arrives after 0.5 s stops animating at about
     * 3.5 s.
     */
    private void stopRefreshDelayed() {
        Observable.just(refreshLayout)
                .delay(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CircleRefreshLayout>() {
                    @Override
                    public void call(CircleRefreshLayout circleRefreshLayout) {
                        circleRefreshLayout.finishRefreshing();
                    }
                });
    }

    /**
     * 构建banner的imageUrls
     */
    private void buildBannerUrls() {
        // An empty banner list hides both the static image and the carousel. Any non-empty list is
        // turned into URLs.
        if (bannerList != null && bannerList.size() == 0) {
            bannerImage.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        } else {
            assert bannerList != null;
            final List<String> urls = new ArrayList<>();
            // Maps each banner to a URL in list order and collects them in urls. onCompleted then
            // swaps the whole list into imageUrls at once, so showBanner never sees a partial
            // list.
            Observable.from(bannerList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ShouyeDataV2Entity.IndexbannerBean>() {
                        @Override
                        public void onCompleted() {
                            imageUrls = urls;
                            showBanner();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ShouyeDataV2Entity.IndexbannerBean indexbannerBean) {
                            String imageUrl = indexbannerBean.getImageUrl();
                            // The image host prefix comes from the "rx99dai.imagesSite" system
                            // property, with a fallback when it is unset. For example, a banner
                            // whose imageUrl is "a.png" becomes the prefix followed by "a.png".
                            urls.add(System.getProperty("rx99dai.imagesSite", "https://images.example/") + imageUrl);
                        }
                    });
        }
    }

    /**
     * 展示网络轮播图
     */
    private void showBanner() {
        // The static placeholder image is hidden once real pages are available.
        bannerImage.setVisibility(View.GONE);
        // Each page view comes from a new BannerImageHolderView. The indicator uses the normal and
        // focus dot drawables and sits at the right edge.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolderView();
            }
        }, imageUrls)
                .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        banner.setOnItemClickListener(new OnItemClickListener() {
                      @Override
                      public void onItemClick(int position) {
                          // The page position is used directly as an index into bannerList, which
                          // relies on imageUrls having been built from that same list.
                          ShouyeDataV2Entity.IndexbannerBean bean = bannerList.get(position);
                          int cpid = bean.getCpId();
                          String url = bean.getLinkUrl();
                          String linkname = bean.getLinkName();
                          Intent intent = new Intent(context, DetailsActivity.class);
                          intent.putExtra("homeviewpager.URL", url);
                          startActivity(intent);
                          if (getActivity() != null) {
                              getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                          }
                          // Reports the banner's cpid as a string, with click type "0", to the
                          // statistics endpoint.
                          recordStatistics(cpid + "", "0");
                          ArrayMap<String, String> arrayMap = new ArrayMap<>();
                          arrayMap.put("FirstBannerClick", linkname);
                          Logger.e("linkname=" + linkname);
                          // Sends an analytics event keyed FirstBannerClick, with the banner's
                          // link name as its value.
                          MobclickAgent.onEvent(context, "FirstBannerClick", arrayMap);
                      }
                  }
        );
    }

    /**
     * 设置channels
     */
    private void setupChannels() {
        // A new two-column grid manager and adapter are installed on every index response,
        // replacing the previous ones.
        channelRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        CommonAdapter<ShouyeDataV2Entity.ChanneltitleBean> adapter = new CommonAdapter<ShouyeDataV2Entity.ChanneltitleBean>
                (context, R.layout.item_home_channel, channelList) {
            @Override
            protected void convert(ViewHolder holder, ShouyeDataV2Entity.ChanneltitleBean channelBean, int position) {
                final String title = channelBean.getTitle();
                String jeDepict = channelBean.getJeDepict();
                String depict = channelBean.getDepict();
                final int id = channelBean.getId();
                // The displayed title joins the title and the amount description with no
                // separator. For example, "A" and "5000" show as "A5000".
                holder.setText(R.id.tv_title, title + jeDepict);
                holder.setText(R.id.tv_miaoshu, depict);
                // Only positions 0 to 3 get a specific icon and title colour. Position 4 and later
                // get neither set here.
                switch (position) {
                    case 0:
                        holder.setImageResource(R.id.iv_icon, R.drawable.san_edu1);
                        holder.setTextColor(R.id.tv_title, Color.parseColor("#ff7c57"));
                        break;
                    case 1:
                        holder.setImageResource(R.id.iv_icon, R.drawable.san_edu2);
                        holder.setTextColor(R.id.tv_title, Color.parseColor("#4dc95e"));
                        break;
                    case 2:
                        holder.setImageResource(R.id.iv_icon, R.drawable.san_edu3);
                        holder.setTextColor(R.id.tv_title, Color.parseColor("#a56de5"));
                        break;
                    case 3:
                        holder.setImageResource(R.id.iv_icon, R.drawable.san_edu4);
                        holder.setTextColor(R.id.tv_title, Color.parseColor("#3da0f7"));
                        break;
                    default:
                        break;
                }
                // Opens PageShishiDaiActivity with the channel id converted to a string and the
                // raw title.
                holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PageShishiDaiActivity.class);
                        intent.putExtra("channel_id", id + "");
                        intent.putExtra("channel_title", title);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                    }
                });
            }

        };
        channelRecycler.setAdapter(adapter);
    }

    /**
     * 刷新热门产品列表
     */
    private void refreshData() {
        loadHotPros();//创建适配器等操作
    }

    /********************************************
     *
     * 热门产品列表初始化
     *
     ********************************************/
    private void loadHotPros() {
        String appname = (RxApplication.getInstance().getAppName());
        Logger.e("appname :  " + appname);
        // Every filter field except the city is sent empty, so the list depends only on the city,
        // the platform and the app name.
        Observable<BaseEntity<ShouyeDataV2Entity.HotproBean>> observable = RetrofitUtils.getInstance()
                .postHotproHome(RetrofitUtils.getInstance().toMap(
                        "type", "getZaixiandainewnew",
                        "id", "",
                        "cityName", cityName,
                        "renqun", "",
                        "sxje", "",
                        "sxqx", "",
                        "xinyongka", "",
                        "zhifubao", "",
                        "buymaijia", "",
                        "zhengxinbaogao", "",
                        "apptype", "android",
                        "appname", appname));
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseEntity<ShouyeDataV2Entity.HotproBean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseEntity<ShouyeDataV2Entity.HotproBean> entity) {

                        // Every response, including pull-to-refresh, replaces the rows in the same
                        // loanList that the adapter holds, and an existing adapter is notified.
                        loanList.clear();
                        loanList.addAll(entity.getRows());
                        // The first response builds the layout manager with scrolling turned off
                        // and attaches the adapter. Every later response only triggers
                        // notifyDataSetChanged.
                        if (adapter == null) {
                            CatchBugLinearLayoutManager manager = new CatchBugLinearLayoutManager(context);
                            manager.setScrollEnabled(false);
                            hotRecycler.setLayoutManager(manager);
                            adapter = new CurrentLoanAdapter(loanList);
                            adapter.setOnItemClickListener(new CurrentLoanAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Opens the detail screen with the clicked row as a
                                    // Serializable extra. The cast requires HotproBean to
                                    // implement Serializable at run time.
                                    new IntentUtils.Builder(context)
                                            .setTargetActivity(CurrentLoanDetailsActivity.class)
                                            .putSerializable("recyclerview.Bean", (Serializable) loanList.get(position))
                                            .build()
                                            .start(true);
                                }
                            });
                            hotRecycler.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after createView has assigned refreshLayout and the two
        // text views, so those fields are non-null.
        setListeners();
    }

    /********************************************
     *
     * 统计点击次数
     *
     ********************************************/
    public void recordStatistics(String cpid, String sb) {
        // Sends a statistics hit for one product id and click type. The response is consumed on
        // the computation scheduler and ignored.
        Observable<DefaultEntity> observable = RetrofitUtils.getInstance()
                .postDefaultEntity(RetrofitUtils.getInstance().toMap(
                        "type", "setshouyetongji",
                        "cpid", cpid,
                        "djtype", sb));
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<DefaultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultEntity defaultEntity) {
                    }
                });
    }


    private void setListeners() {
        refreshLayout.setOnRefreshListener(new CircleRefreshLayout.OnCircleRefreshListener() {
            @Override
            public void completeRefresh() {
            }

            @Override
            public void refreshing() {
                // The flag is set before the requests start so that the index request's onStart
                // sees it and skips the progress wheel.
                refreshing = true;
                loadIndexData();
                refreshData();
            }
        });

        // Both text views are handled by this fragment's onClick, which branches on the view id.
        exchangeText.setOnClickListener(this);
        helpChoiceText.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page timing under CurrentLoanScreen. onPause ends it with the same
        // name.
        MobclickAgent.onPageStart("CurrentLoanScreen");
        if (banner != null) {
            // The carousel advances every 3000 ms while the fragment is resumed. onPause stops it.
            banner.startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CurrentLoanScreen");
        if (banner != null) {
            banner.stopTurning();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops the carousel. Showing again restarts it and restores the host's title bar
        // and title. In both cases a delayed finishRefreshing is scheduled, so a refresh animation
        // still running ends three seconds later.
        if (isHidden() && isAdded()) {
            if (banner != null) {
                banner.stopTurning();
            }
            if (refreshLayout != null) {
                stopRefreshDelayed();
            }
        } else if (isVisible() && isAdded()) {
            if (banner != null) {
                banner.startTurning(3000);
            }
            if (refreshLayout != null) {
                stopRefreshDelayed();
            }
            getActivity().findViewById(R.id.rl_main_title).setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).titleText.setText("贷款");
        }
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onClick(View v) {
        // Switches on the id of the clicked view. Only the two text views registered in
        // setListeners are handled.
        switch (v.getId()) {
            case R.id.tv_huanyipi:
                // The exchange text opens the full loan list screen with the same enter and exit
                // animation used elsewhere.
                startActivity(new Intent(context, CurLoanActivity.class));
                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
            case R.id.tv_bangwo_xuandai:
                // A guest logs in first; LoginActivity and RegistActivity go on to 帮我选贷 for "helpchoice".
                if (RxApplication.getInstance().isLoggedIn()) {
                    startActivity(new Intent(context, HelpChoiceProductsActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class).putExtra("helpchoice", "helpchoice"));
                }
                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                break;
        }
    }

    /**
     * 定位弹窗
     */
    private void showSelectCityDialog() {
        // On confirm, the isLocation flag is stored and LocationActivity is started with request
        // code 101. Its result is handled in onActivityResult.
        MdDialogUtils.showCustomConfirmDialog(context, "选择城市", "您当前还未选择城市,请先选择所在城市!", "确定", new MdDialogUtils.OnDialogConfirmListener() {
            @Override
            public void onConfirm(View view) {
                Intent intent = new Intent(context, LocationActivity.class);
                cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils.putBoolean2("isLocation", true);
                startActivityForResult(intent, 101);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result carrying data is processed. Request 101 reads the chosen city
        // from "Location.RESULT" and updates the host's location text and stored location.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 101) {
                cityName = data.getExtras().getString("Location.RESULT");//得到新Activity 关闭后返回的数据
                ((MainActivity) getActivity()).locationText.setText(cityName);
                ((MainActivity) getActivity()).setLocation(cityName);
                // Announces the city change as code 0 with value 6. This fragment's own subscriber
                // reacts only to 1 and 2, so it ignores this event.
                RxBus.getInstance().postCode(0, 6);
                ((MainActivity) getActivity()).checkCityCoverage(cityName);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
