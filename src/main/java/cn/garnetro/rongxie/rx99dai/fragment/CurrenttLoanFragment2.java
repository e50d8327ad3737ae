/*
 * Shows a pull-to-refresh list of loan products for the stored city and lets the user narrow it
 * with four filter tabs that share one drop-down dialog. Refreshes go through the list's refresh
 * listener into requestData, which either asks for a city or posts the current filter strings and
 * swaps in a new adapter over the returned rows. Tapping a tab sets filterType, which the single
 * dialog adapter, the dialog's item handler and its dismiss handler all read to know which filter
 * they serve. Chosen filters are kept as index fields, which drive the tab colours, and as string
 * parameters sent with the next request. The filter dialog is built once, on first use, with a top
 * margin measured from the title bar and the tab row.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.LocationActivity;
import cn.garnetro.rongxie.rx99dai.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.CurrentLoanDetailsActivity;
import cn.garnetro.rongxie.rx99dai.adapter.CurrentLoanAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类描述：正在贷款列表
 */
public class CurrenttLoanFragment2 extends BaseFragment implements View.OnClickListener {

    /* tabs */

    @Bind(R.id.ll_renqun)
    LinearLayout mLlRenqun;//人群
    @Bind(R.id.ll_jine)
    LinearLayout mLlJine;//金额
    @Bind(R.id.ll_qixian)
    LinearLayout mLlQixian;//期限
    @Bind(R.id.ll_shaixuan)
    LinearLayout mLlShaixuan;//筛选

    @Bind(R.id.tv_renqun)
    AppCompatTextView mTvRenqun;
    @Bind(R.id.iv_renqun)
    AppCompatImageView mIvRenqun;
    @Bind(R.id.tv_jine)
    AppCompatTextView mTvJine;
    @Bind(R.id.iv_jine)
    AppCompatImageView mIvJine;
    @Bind(R.id.tv_qixian)
    AppCompatTextView mTvQixian;
    @Bind(R.id.iv_qixian)
    AppCompatImageView mIvQixian;
    @Bind(R.id.tv_shaixuan)
    AppCompatTextView mTvShaixuan;
    @Bind(R.id.iv_shaixuan)
    AppCompatImageView mIvShaixuan;

    /**
     * Created once on the first dialog opening and reused for all four filter modes; it renders
     * from dialogItems and reads filterType each time a row is bound.
     */
    private CommonAdapter<String> dialogAdapter;

    /**
     * 数据源
     */
    List<ShouyeDataV2Entity.HotproBean> loanList = new ArrayList<>();
    /**
     * Replaced, together with recyclerAdapter, on every successful response, so a listener set on
     * an older instance no longer applies.
     */
    private CurrentLoanAdapter adapter;
    /**
     * 用于强制刷新列表
     */
    boolean forceRefresh;
    /**
     * 是否需要延迟结束刷新
     */
    boolean needRefresh = true;
    @Bind(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    /**
     * The wrapper the list actually displays; refreshComplete and notifyDataSetChanged act on
     * whichever wrapper is current.
     */
    LRecyclerViewAdapter recyclerAdapter;

    @Bind(R.id.iv_huidingbu)
    AppCompatImageView mIvHuidingbu;//回顶部
    /**
     * dialog弹出距离顶部高度
     */
    int titleOffset;
    RelativeLayout titleLayout;

    /**
     * Each flag lets its pre-draw listener record a height only once, even though the listener
     * keeps firing on every frame.
     */
    boolean titleMeasured;
    boolean renqunMeasured;
    /**
     * 筛选的数据源
     */
    List<String> dialogItems = new ArrayList<>();
    /**
     * 筛选的数据类型
     */
    int filterType;
    /**
     * 筛选条件按钮的切换
     */
    boolean renqunToggle = true;
    /**
     * Each of these flags is true while a tap on its tab would open the dialog. Only the tab whose
     * dialog is open has false, and the dismiss listener sets all four back to true.
     */
    boolean jineToggle = true;
    boolean qixianToggle = true;
    boolean shaixuanToggle = true;

    /**
     * 人群筛选索引
     */
    int renqunIndex;
    /**
     * 金额筛选索引
     */
    int jineIndex;
    /**
     * 期限筛选索引
     */
    int qixianIndex;
    /**
     * 筛选的索引
     */
    int shaixuanIndex;
    /**
     * 用户设置选中的筛选按钮容器
     */
    SparseArray<AppCompatButton> yesButtons = new SparseArray<>();
    /**
     * Like yesButtons, maps a row position in filter mode 4 (0 to 3) to that row's button. Both
     * maps are refilled whenever those rows are bound and are read by position when the confirm
     * button applies the choice.
     */
    SparseArray<AppCompatButton> noButtons = new SparseArray<>();
    /**
     * Built once by createFilterDialog and afterwards only shown or dismissed, so settings read at
     * build time, such as the top margin, stay as they were at the first opening.
     */
    DialogPlus filterDialog;
    /**
     * 城市
     */
    private String city;
    /**
     * Set by requestData just before each request and empty until then.
     */
    private String requestType = "";

    /**
     * 参数
     */
    //额度 0-1000 1000-5000 5000-10000 10000
    String jineParam = "";
    //期限 1 2 3 4 5
    String qixianParam = "";
    //人群 sbz qyz wdz xs
    String renqunParam = "";
    //信用卡 0 1
    String creditCardParam = "";
    //芝麻分 0 1
    String alipayParam = "";
    //  购物账号 0 1
    String shoppingParam = "";
    //  征信报告 0 1
    String creditReportParam = "";

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_current_loan, container, false);

        // Fills every @Bind field through the generated binder; methods that touch the bound views
        // assume this has happened.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 初始化View
     */
    @Override
    protected void loadData() {
        // Creates the list adapters and starts the first refresh, so the list loads as soon as
        // this runs.
        setupRecyclerView();//列表
        setupClickListeners();
        registerRxBus();
    }

    /**
     * 注册RxBus事件
     */
    private void registerRxBus() {
        // Listens for Integer events under code 0, and only the value 6 acts: it forces a reload.
        // onActivityResult posts exactly this event after a city is chosen. The subscription is
        // handed to addSubscription rather than kept here.
        addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class).subscribe(s -> {
            int type = (int) s;
            if (type == 6) {
                forceRefresh = true;
                refreshList();
            }
        }));
    }

    private void setupRecyclerView() {
        //列表控件
        //adapt 以及 刷新回调
        adapter = new CurrentLoanAdapter(loanList);
        // The first adapter pair wraps the still empty loanList; setListData replaces both once
        // data arrives.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        //Layout Manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(layoutManager);
        //样式
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        mRecyclerView.setFooterViewHint(getString(R.string.footer_loading), getString(R.string.footer_nomore), getString(R.string.footer_network_error));
        //颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);
        //事件
        mRecyclerView.setOnRefreshListener(() -> {
            // A pull sets forceRefresh because onCompleted ends the refresh animation only when
            // that flag is set.
            forceRefresh = true;
            requestData();     //加载数据
        });
        // There is no paging: every load-more attempt is marked as no more data at once.
        mRecyclerView.setOnLoadMoreListener(() -> {
            //加载更多(暂无)
            mRecyclerView.setNoMore(true);
        });
        //滚动监听
        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
                // mIvHuidingbu 可能为空, 为空时重新查找
                try {
                    // The field is null after releaseViews has cleared the bindings, so the view
                    // is looked up again. If that also fails, the NullPointerException is
                    // swallowed and this scroll event is ignored.
                    if (mIvHuidingbu == null) {
                        mIvHuidingbu = (AppCompatImageView) findView(R.id.iv_huidingbu);
                    }
                    // The button shows only when scrolling up deep in the list. With the first
                    // fully visible item at position 11 it appears; at position 10 or less it is
                    // hidden.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() <= 10) {
                        mIvHuidingbu.setVisibility(View.GONE);
                    } else {
                        mIvHuidingbu.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {

                }

            }

            @Override
            public void onScrollDown() {
                // Scrolling down always hides the button, if the view is still bound.
                if (mIvHuidingbu != null) {
                    mIvHuidingbu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });
        //自动下拉刷新
        mRecyclerView.refresh();
    }

    /**
     * 获得网络数据
     */
    final void requestData() {
        // The city is read from preferences on every request, so a city stored since the last load
        // is used.
        city = SpUtils.getString("city");
        if (city != null && !city.isEmpty()) {
            requestType = "getZaixiandainewnew";
            requestLoanList("");
        } else {
            //未选择城市
            mRecyclerView.refreshComplete(loanList.size());
            recyclerAdapter.notifyDataSetChanged();
            showCitySelectDialog();
        }

    }

    /**
     * 显示城市选择区
     */
    private void showCitySelectDialog() {
        // Confirming opens the city picker with request code 101, which onActivityResult matches.
        MdDialogUtils.showCustomConfirmDialog(context, "选择城市", "您当前还未选择城市,请先选择所在城市!", "确定", view -> {
            //城市选择
            Intent intent = new Intent(context, LocationActivity.class);
            intent.putExtra("isLocation", true);
            startActivityForResult(intent, 101);
        });
    }

    /**
     * 城市选择回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not OK or carries no data, whatever its request code, shows the city
        // prompt again, so cancelling the picker leads back to the prompt.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // For a returned city, the host's title is updated only when the host is a
            // MainActivity. Code 0 with value 6 is then posted, so the registerRxBus subscriber
            // forces a reload through requestData.
            if (requestCode == 101) {
                // The picker returns the city name under this key.
                String location = data.getExtras().getString("Location.RESULT");//得到新Activity 关闭后返回的数据
                //数据更新 (宿主是 CurLoanActivity 时没有这个标题栏)
                if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).locationText.setText(location);

                //顶部布局改变
                ((MainActivity) getActivity()).setLocation(location);
                }
                //刷新
                RxBus.getInstance().postCode(0, 6);
            }
            // The superclass is called only for OK results that carry data.
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            //再次提示
            showCitySelectDialog();
        }
    }


    /**
     * 获取列表.当选择了筛选数据再次请求
     *
     * @param currentPage 当前页
     */
    private void requestLoanList(String currentPage) {
        // Sent with the request as appname, next to the fixed platform value.
        String appName = RxApplication.getInstance().getAppName();
        Logger.e("appname :  " + appName);
        // Empty filter strings send no condition for that field. id is always "" here because
        // requestData passes "".
        RetrofitUtils.getInstance().postHotproHome(RetrofitUtils
                .getInstance().toMap("type", requestType,//类型
                        "id", currentPage,//分页
                        "cityName", city,//城市
                        "renqun", renqunParam,
                        "sxje", jineParam,
                        "sxqx", qixianParam,
                        "xinyongka",  creditCardParam ,
                        "zhifubao",  alipayParam ,
                        "buymaijia", shoppingParam ,
                        "zhengxinbaogao",  creditReportParam,
                        "apptype", "android",
                        "appname",appName

        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())    //防止内存泄漏
                .subscribe(new Subscriber() {

                    // Runs on the main thread because of observeOn, so the list and the adapters
                    // can be swapped directly.
                    @Override
                    public void onNext(Object baseEntity) {
                        handleEntity((BaseEntity<ShouyeDataV2Entity.HotproBean>) baseEntity);
                    }

                    @Override
                    public void onCompleted() {
                        // Only a forced refresh ends the refresh here: a pull, a filter change or
                        // the RxBus reload. The null check covers a completion that arrives after
                        // the views were released.
                        if (forceRefresh && null != mRecyclerView) {
                            forceRefresh = false;
                            Logger.e("isForceRefresh=" + needRefresh);
                            // With needRefresh set, the refresh ends 300 ms later and the flag is
                            // cleared. A later pull refresh, which does not set the flag,
                            // therefore ends at once in the else branch.
                            if (needRefresh) {
                                // delay emits off the main thread, so observeOn brings the
                                // callback back to the main thread before it touches views.
                                Observable.just(needRefresh).delay(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                                    needRefresh = false;    //恢复原样
                                    if (null != mRecyclerView) {
                                        mRecyclerView.refreshComplete(loanList.size());
                                        recyclerAdapter.notifyDataSetChanged();

                                    }
                                });
                            } else {
                                mRecyclerView.refreshComplete(loanList.size());
                                recyclerAdapter.notifyDataSetChanged();

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors always end the refresh with the existing items, so a failed
                        // request leaves the previous list on screen.
                        mRecyclerView.refreshComplete(loanList.size());
                        recyclerAdapter.notifyDataSetChanged();
                    }

                    /**
                     * 处理网络数据
                     *
                     * @param entity
                     */
                    public void handleEntity(BaseEntity<ShouyeDataV2Entity.HotproBean> entity) {
                        // Clearing empties the list that the current adapter holds, and then the
                        // field is pointed at the new rows. setListData makes those rows the
                        // displayed data.
                        loanList.clear();
                        loanList = entity.getRows(); //本分页的数据
                        setListData(loanList);
                    }
                });
    }


    /**
     * The parameter hides the loanList field, but the click handler reads this.loanList, which
     * after handleEntity is the same list.
     */
    private void setListData(List<ShouyeDataV2Entity.HotproBean> loanList) {
        //控制适配器重新绑定数据
        adapter = new CurrentLoanAdapter(loanList, 1);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        adapter.setOnItemClickListener(position -> {
            //贷款的点击事件
            Intent intent = new Intent(context, CurrentLoanDetailsActivity.class);
            // The tapped item is passed to the details screen under this key.
            intent.putExtra("recyclerview.Bean", this.loanList.get(position));
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);//打开activity动画
        });
    }

    private void setupClickListeners() {
        setupHeightListeners();
        // throttleFirst lets the first tap through and ignores further taps for 500 ms. For
        // example, taps at 0, 200 and 600 ms act at 0 and 600.
        RxView.clicks(mIvHuidingbu).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(view -> {
            mRecyclerView.scrollToPosition(0);
            mIvHuidingbu.setVisibility(View.GONE);
        });
    }

    /**
     * 获取标题栏与筛选栏的高度, 用于dialog距离顶部的高度
     */
    private void setupHeightListeners() {
        // The title bar belongs to the host activity, so the host layout must contain rl_title.
        // Otherwise this is null and the next line throws.
        titleLayout = (((RelativeLayout) getActivity().findViewById(R.id.rl_title)));
        ViewTreeObserver viewTreeObserver = titleLayout.getViewTreeObserver();
        ViewTreeObserver viewTreeObserver2 = mLlRenqun.getViewTreeObserver();
        // Heights are read in pre-draw because they are zero before layout. Returning true lets
        // each frame draw; the flags stop repeated work, but the listeners stay registered.
        viewTreeObserver.addOnPreDrawListener(() -> {
            if (!titleMeasured) {
                titleOffset = titleLayout.getMeasuredHeight();
                titleMeasured = true;
            }
            return true;
        });
        viewTreeObserver2.addOnPreDrawListener(() -> {
            if (!renqunMeasured) {
                // The dialog's top margin becomes title height plus tab-row height, for example
                // 120 + 96 = 216 px, so the dialog opens just below the tabs.
                titleOffset += mLlRenqun.getMeasuredHeight();
                renqunMeasured = true;
            }
            return true;
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same name so the analytics SDK can pair them.
        MobclickAgent.onPageStart("CurrentLoanScreen");//统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CurrentLoanScreen");
    }

    @Override
    protected void releaseViews() {
        // Clears all bound fields through the generated binder, so code that runs afterwards, such
        // as the scroll listener, must cope with null views.
        ButterKnife.unbind(this);
    }


    /**
     * Each tab records its filter mode, 1 to 4, before toggling, because the dialog adapter and
     * the handlers read filterType rather than receiving it.
     */
    @OnClick({R.id.ll_renqun, R.id.ll_jine, R.id.ll_qixian, R.id.ll_shaixuan})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_renqun:
                filterType = 1;
                onFilterTabToggled();
                break;
            case R.id.ll_jine:
                filterType = 2;
                onFilterTabToggled();
                break;
            case R.id.ll_qixian:
                filterType = 3;
                onFilterTabToggled();
                break;
            case R.id.ll_shaixuan:
                filterType = 4;
                onFilterTabToggled();
                break;
        }

    }

    /**
     * 筛选点击之后的处理
     */
    private void onFilterTabToggled() {
        // Tapping a tab whose flag is true opens the dialog for it and marks only that tab as
        // open. Tapping the same tab again sets all flags true, restores its colour and dismisses.
        // Tapping tab 2 while tab 1 is open finds jineToggle true, so the dialog is just refilled
        // and shown again for mode 2.
        switch (filterType) {
            case 1://人群筛选
                if (renqunToggle) {
                    renqunToggle = false;
                    jineToggle = true;
                    qixianToggle = true;
                    shaixuanToggle = true;
                    showFilterDialog();
                } else {
                    renqunToggle = true;
                    jineToggle = true;
                    qixianToggle = true;
                    shaixuanToggle = true;
                    /*Tab颜色重置*/
                    updateRenqunTab();
                    // Null only before the first opening, when no flag can be false yet.
                    if (filterDialog != null) {
                        filterDialog.dismiss();
                    }
                }
                break;
            case 2://金额
                if (jineToggle) {
                    jineToggle = false;
                    renqunToggle = true;
                    qixianToggle = true;
                    shaixuanToggle = true;
                    showFilterDialog();
                } else {
                    renqunToggle = true;
                    jineToggle = true;
                    qixianToggle = true;
                    shaixuanToggle = true;
                    /*Tab颜色重置*/
                    updateJineTab();
                    if (filterDialog != null) {
                        filterDialog.dismiss();
                    }
                }
                break;
            case 3://期限
                if (qixianToggle) {
                    qixianToggle = false;
                    renqunToggle = true;
                    jineToggle = true;
                    shaixuanToggle = true;
                    showFilterDialog();
                } else {
                    renqunToggle = true;
                    jineToggle = true;
                    qixianToggle = true;
                    shaixuanToggle = true;
                    /*Tab颜色重置*/
                    updateQixianTab();
                    if (filterDialog != null) {
                        filterDialog.dismiss();
                    }
                }
                break;
            case 4://筛选
                if (shaixuanToggle) {
                    shaixuanToggle = false;
                    renqunToggle = true;
                    jineToggle = true;
                    qixianToggle = true;
                    showFilterDialog();
                } else {
                    shaixuanToggle = true;
                    renqunToggle = true;
                    jineToggle = true;
                    qixianToggle = true;
                    /*Tab颜色重置*/
                    updateShaixuanTab();
                    if (filterDialog != null) {
                        filterDialog.dismiss();
                    }

                }
                break;
        }

    }

    /**
     * On the first call the items must be filled before the dialog is built, because
     * populateDialogItems creates dialogAdapter and createFilterDialog hands that adapter to the
     * dialog.
     */
    private void showFilterDialog() {
        //DialogPlus
        if (filterDialog == null) {
            //设置数据 适配器
            populateDialogItems();
            //设置控件
            createFilterDialog();
            filterDialog.show();
        } else {
            // Later openings reuse the dialog and only refill the shared item list.
            populateDialogItems();
            filterDialog.show();
        }
    }

    /**
     * 设置dialog中的数据以及适配器状态
     */
    private void populateDialogItems() {
        // Highlights the chosen tab in yellow with the up arrow and resets the other three from
        // their saved filter state. It then refills dialogItems in place: the adapter keeps this
        // one list, so the list is cleared and refilled rather than replaced.
        switch (filterType) {
            case 1://人群
                /*Tab颜色重置*/
                mTvRenqun.setTextColor(Color.YELLOW);
                mIvRenqun.setImageResource(R.drawable.huangjian_up);
                updateJineTab();
                updateQixianTab();
                updateShaixuanTab();
                dialogItems.clear();
                String[] renqunItems = new String[]{"全部人群", "上班族", "企业主", "网店主"};
                dialogItems.addAll(Arrays.asList(renqunItems));
                break;
            case 2://金额
                /*Tab颜色重置*/
                mTvJine.setTextColor(Color.YELLOW);
                mIvJine.setImageResource(R.drawable.huangjian_up);
                updateRenqunTab();
                updateQixianTab();
                updateShaixuanTab();
                dialogItems.clear();
                String[] jineItems = new String[]{"全部金额", "1000元以下", "1000-5000元", "5000-10000元", "10000元以上"};
                dialogItems.addAll(Arrays.asList(jineItems));
                break;
            case 3://期限
                /*Tab颜色重置*/
                mTvQixian.setTextColor(Color.YELLOW);
                mIvQixian.setImageResource(R.drawable.huangjian_up);
                updateRenqunTab();
                updateJineTab();
                updateShaixuanTab();
                dialogItems.clear();
                String[] qixianItems = new String[]{"全部期限", "1个月以下", "1-3个月", "3-6个月", "6-12个月", "1年以上"};
                dialogItems.addAll(Arrays.asList(qixianItems));
                break;
            case 4://筛选
                /*Tab颜色重置*/
                mTvShaixuan.setTextColor(Color.YELLOW);
                mIvShaixuan.setImageResource(R.drawable.huangjian_up);
                updateRenqunTab();
                updateJineTab();
                updateQixianTab();
                dialogItems.clear();
                String[] shaixuanItems = new String[]{"有无信用卡", "有无芝麻分", "有无电商账号", "有无征信报告"};
                dialogItems.addAll(Arrays.asList(shaixuanItems));
                break;
        }
        // The adapter is created once and later calls only notify it. convert checks filterType on
        // each bind, so one adapter serves all four modes.
        if (dialogAdapter == null) {
            //适配器
            dialogAdapter = new CommonAdapter<String>(context, R.layout.item_serch_dialog, dialogItems) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.tv_name, s);
                    switch (filterType) {
                        case 1://人群
                            // Row 0 is the no-filter entry and never shows a check mark, even when
                            // it is the current choice.
                            if (renqunIndex == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorPrimaryDark));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            //隐藏 筛选
                            holder.setVisible(R.id.ll_btn, false);
                            holder.setVisible(R.id.footer_view, false);

                            break;
                        case 2://金额
                            if (jineIndex == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorPrimaryDark));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            //隐藏 筛选
                            holder.setVisible(R.id.ll_btn, false);
                            holder.setVisible(R.id.footer_view, false);

                            break;
                        case 3://期限
                            if (qixianIndex == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorPrimaryDark));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            //隐藏 筛选
                            holder.setVisible(R.id.ll_btn, false);
                            holder.setVisible(R.id.footer_view, false);
                            break;
                        case 4://筛选
                            //显示
                            holder.setVisible(R.id.ll_btn, true);
                            holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                            holder.setVisible(R.id.iv_gouzi, false);
                            // Only the last row, position 3, shows the footer that holds the
                            // confirm and reset buttons.
                            if (position == 3) {
                                holder.setVisible(R.id.footer_view, true);
                            } else {
                                holder.setVisible(R.id.footer_view, false);
                            }

                            AppCompatButton button1 = (AppCompatButton) holder.getView(R.id.btn_you);

                            AppCompatButton button2 = (AppCompatButton) holder.getView(R.id.btn_wu);
                            //用户是否设置了筛选 重置筛选按钮
                            if (shaixuanIndex == 0) {
                                // While no mode-4 filter is confirmed, every bind starts both
                                // buttons unselected.
                                button1.setSelected(false);
                                button2.setSelected(false);
                            }
                            //按钮绑定的位置
                            yesButtons.put(position, button1);
                            // Rebinding overwrites the stored buttons for a position, so the maps
                            // always hold the most recently bound row views.
                            noButtons.put(position, button2);
                            //设置监听
                            button1.setOnClickListener(v -> {
                                // Yes and no work as an optional pair. Tapping the selected button
                                // clears it, and tapping the other one moves the selection, so
                                // each row is yes, no or unset.
                                if (v.isSelected()) {
                                    v.setSelected(false);
                                } else {
                                    if (button2.isSelected()) {
                                        button2.setSelected(false);
                                    }
                                    v.setSelected(true);
                                }
                            });
                            button2.setOnClickListener(v -> {
                                if (v.isSelected()) {
                                    v.setSelected(false);
                                } else {
                                    if (button1.isSelected()) {
                                        button1.setSelected(false);
                                    }
                                    v.setSelected(true);
                                }
                            });
                            if (position == 3) {
                                AppCompatButton button3 = (AppCompatButton) holder.getView(R.id.btn_confirm);
                                AppCompatButton button4 = (AppCompatButton) holder.getView(R.id.btn_reset);
                                button3.setOnClickListener(v -> {
                                    // Maps each row to its parameter by position: yes gives "0",
                                    // no gives "1", neither gives "". For example, yes on row 1
                                    // and nothing else sets alipayParam to "0" and the other three
                                    // to "". The loop reads positions 0 upward, so all four rows
                                    // must have been bound.
                                    for (int i = 0; i < yesButtons.size(); i++) {
                                        AppCompatButton yesButton = yesButtons.get(i);
                                        AppCompatButton noButton = noButtons.get(i);
                                        if (yesButton.isSelected()) {
                                            switch (i) {
                                                case 0:
                                                    creditCardParam = "0";
                                                    break;
                                                case 1:
                                                    alipayParam =  "0" ;
                                                    break;
                                                case 2:
                                                    shoppingParam = "0";
                                                    break;
                                                case 3:
                                                    creditReportParam =  "0" ;
                                                    break;
                                            }
                                        } else if (noButton.isSelected()) {
                                            switch (i) {
                                                case 0:
                                                    creditCardParam = "1" ;
                                                    break;
                                                case 1:
                                                    alipayParam = "1" ;
                                                    break;
                                                case 2:
                                                    shoppingParam = "1";
                                                    break;
                                                case 3:
                                                    creditReportParam = "1"  ;
                                                    break;
                                            }
                                        } else {
                                            switch (i) {
                                                case 0:
                                                    creditCardParam = "";
                                                    break;
                                                case 1:
                                                    alipayParam = "" ;
                                                    break;
                                                case 2:
                                                    shoppingParam = "";
                                                    break;
                                                case 3:
                                                    creditReportParam = ""  ;
                                                    break;
                                            }
                                        }
                                    }
                                    //判断是否有数据  没数据就判断没选择筛选
                                    for (int i = 0; i < yesButtons.size(); i++) {
                                        AppCompatButton yesButton = yesButtons.get(i);
                                        AppCompatButton noButton = noButtons.get(i);
                                        // shaixuanIndex becomes 1 if any row has a selection and 0
                                        // otherwise. It decides the tab colour and whether the
                                        // next bind clears the buttons. After this, refreshList
                                        // reloads with the new parameters and the dialog is
                                        // closed.
                                        if (yesButton.isSelected() || noButton.isSelected()) {
                                            shaixuanIndex = 1;
                                            break;
                                        } else {
                                            shaixuanIndex = 0;
                                        }
                                    }

                                    //刷新
                                    refreshList();
                                    //关闭
                                    filterDialog.dismiss();
                                });
                                // Reset only clears the selections on screen. The parameters and
                                // shaixuanIndex keep their values until confirm is pressed.
                                button4.setOnClickListener(v -> {
                                    for (int i = 0; i < yesButtons.size(); i++) {
                                        AppCompatButton yesButton = yesButtons.get(i);
                                        AppCompatButton noButton = noButtons.get(i);
                                        if (yesButton.isSelected()) {
                                            yesButton.setSelected(false);
                                        }
                                        if (noButton.isSelected()) {
                                            noButton.setSelected(false);
                                        }
                                    }

                                });//end
                            }
                            break;
                    }
                }
            };
        } else {
            dialogAdapter.notifyDataSetChanged();
        }
    }

    private void createFilterDialog() {
        // The margin uses titleOffset as it is at the first opening. The dialog is never rebuilt,
        // so later changes to the offset do not move it.
        filterDialog = DialogPlus.newDialog(context)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOutMostMargin(0, titleOffset, 0, 0)
                .setAdapter(dialogAdapter)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    // Any row tap closes the dialog. Mode 4 has no case below, so there a row tap
                    // only closes it, and those filters are applied by the confirm button.
                    dialog.dismiss();
                    String s = dialogItems.get(position);
                    switch (filterType) {
                        case 1://人群
                            // Choosing the current entry again does nothing. Position 0 clears the
                            // parameter and restores the tab's plain label; any other position
                            // shows the chosen text on the tab.
                            if (renqunIndex != position) {
                                renqunIndex = position;
                                if (position == 0) {
                                    mTvRenqun.setText("人群");
                                } else {
                                    mTvRenqun.setText(s);
                                }
                                // This case reloads through refreshList, which also sets
                                // needRefresh, while the amount and term cases call forceToRefresh
                                // directly.
                                switch (position) {
                                    case 0:
                                        renqunParam = "" ;
                                        break;
                                    case 1:
                                        renqunParam = "sbz";
                                        break;
                                    case 2:
                                        renqunParam = "qyz";
                                        break;
                                    case 3:
                                        renqunParam = "wdz";
                                        break;
                                    case 4:
                                        renqunParam = "xs";
                                        break;
                                }
                                //刷新
                                refreshList();
                            }
                            break;
                        case 2://金额
                            if (jineIndex != position) {
                                jineIndex = position;
                                if (position == 0) {
                                    mTvJine.setText("金额");
                                } else {
                                    mTvJine.setText(dialogItems.get(position));
                                }
                                // For example, position 2 sends sxje as 1000-5000 and labels the
                                // tab with the third dialog entry.
                                switch (position) {
                                    case 0:
                                        jineParam = "";
                                        break;
                                    case 1:
                                        jineParam = "0-1000";
                                        break;
                                    case 2:
                                        jineParam = "1000-5000";
                                        break;
                                    case 3:
                                        jineParam = "5000-10000";
                                        break;
                                    case 4:
                                        jineParam = "10000";
                                        break;
                                }
                                //刷新
                                mRecyclerView.forceToRefresh();
                            }
                            break;
                        case 3://期限
                            if (qixianIndex != position) {
                                qixianIndex = position;
                                if (position == 0) {
                                    mTvQixian.setText("期限");
                                } else {
                                    mTvQixian.setText(dialogItems.get(position));
                                }
                                // Positions 1 to 5 map to the term codes "1" to "5"; position 0
                                // clears the term.
                                switch (position) {
                                    case 0:
                                        qixianParam = "";
                                        break;
                                    case 1:
                                        qixianParam = "1";
                                        break;
                                    case 2:
                                        qixianParam = "2";
                                        break;
                                    case 3:
                                        qixianParam = "3";
                                        break;
                                    case 4:
                                        qixianParam = "4";
                                        break;
                                    case 5:
                                        qixianParam = "5";
                                        break;
                                }
                                //刷新
                                mRecyclerView.forceToRefresh();
                            }
                            break;
                    }
                })
                .setOnDismissListener(dialog -> {
                    // Dismissal by any means, including a tap outside, marks every tab closed and
                    // recolours the active tab from its saved index, which undoes the up-arrow
                    // highlight set on opening.
                    renqunToggle = true;
                    jineToggle = true;
                    qixianToggle = true;
                    shaixuanToggle = true;
                    switch (filterType) {
                        case 1://人群
                            updateRenqunTab();
                            break;
                        case 2://金额
                            updateJineTab();
                            break;
                        case 3://期限
                            updateQixianTab();
                            break;
                        case 4://筛选
                            updateShaixuanTab();
                            break;
                    }

                })
                .setInAnimation(R.anim.slide_in_top)
                .setOutAnimation(R.anim.slide_out_top)
                .create();
    }


    /*Tab颜色重置*/
    final void updateRenqunTab() {
        // Index 0 means no filter and gives white text with the matching down-arrow image. Any
        // other index keeps the tab yellow to show that a filter is set.
        if (renqunIndex == 0) {
            mTvRenqun.setTextColor(Color.WHITE);
            mIvRenqun.setImageResource(R.drawable.baijiant_down);
        } else {
            mTvRenqun.setTextColor(Color.YELLOW);
            mIvRenqun.setImageResource(R.drawable.huangjian_down);
        }
    }

    final void updateJineTab() {
        if (jineIndex == 0) {
            mTvJine.setTextColor(Color.WHITE);
            mIvJine.setImageResource(R.drawable.baijiant_down);
        } else {
            mTvJine.setTextColor(Color.YELLOW);
            mIvJine.setImageResource(R.drawable.huangjian_down);
        }
    }

    final void updateQixianTab() {
        if (qixianIndex == 0) {
            mTvQixian.setTextColor(Color.WHITE);
            mIvQixian.setImageResource(R.drawable.baijiant_down);
        } else {
            mTvQixian.setTextColor(Color.YELLOW);
            mIvQixian.setImageResource(R.drawable.huangjian_down);
        }
    }

    final void updateShaixuanTab() {
        // Unlike the other indices, shaixuanIndex is only ever 0 or 1, as set by the confirm
        // handler.
        if (shaixuanIndex == 0) {
            mTvShaixuan.setTextColor(Color.WHITE);
            mIvShaixuan.setImageResource(R.drawable.baijiant_down);
        } else {
            mTvShaixuan.setTextColor(Color.YELLOW);
            mIvShaixuan.setImageResource(R.drawable.huangjian_down);
        }
    }


    /**
     * 列表刷新
     */
    final void refreshList() {
        // needRefresh is set after forceToRefresh but still before the request completes, because
        // results arrive on a later main-thread pass. onCompleted then ends the refresh after the
        // 300 ms delay.
        mRecyclerView.forceToRefresh();
        needRefresh = true;
    }

}
