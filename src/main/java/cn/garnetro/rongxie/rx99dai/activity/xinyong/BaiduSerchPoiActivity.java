/*
 * Lists points of interest near the device, found with the Baidu POI search, in a paged
 * pull-to-refresh list, and lets the user narrow them with two drop-down filters: a bank name and
 * a branch/ATM type. A location fix from BdLocationUtils sets currentLocation and starts
 * searchNearby. Each refresh resets pageNum to 0 and each load-more increments it. onGetPoiResult
 * then either replaces or appends poiList before ending the spinner. Both filters share one
 * DialogPlus, one item list and one adapter, switched by currentTab, and every change of filter
 * forces a refresh; tapping a row opens a route screen from currentLocation to that point.
 */
package cn.garnetro.rongxie.rx99dai.activity.xinyong;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.Cheese;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.BdLocationUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;

import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 百度搜索兴趣点
 */
public class BaiduSerchPoiActivity extends BaseActivity implements
        View.OnClickListener, OnGetPoiSearchResultListener {


    /**
     * Its measured height is the first part of dialogTopOffset.
     */
    RelativeLayout titleLayout;
    /**
     * Tab row whose height is added to dialogTopOffset; a tap on it toggles the bank list.
     */
    LinearLayout nearBankLayout;
    AppCompatTextView nearBankText;
    private AppCompatImageView nearBankArrow;
    private LinearLayout branchLayout;
    AppCompatTextView branchText;
    private AppCompatImageView branchArrow;
    LRecyclerView recyclerView;
    /**
     * Each flag makes its pre-draw listener in initListeners use a height only once, since those
     * listeners stay registered and run before every frame.
     */
    boolean titleMeasured = false;
    boolean tabMeasured = false;
    /**
     * Created in initData with this activity as result listener, so every search result lands in
     * onGetPoiResult; destroyed in releaseResources.
     */
    private PoiSearch poiSearch;

    BdLocationUtils locationUtils;

    /**
     * Backing list shared by every row adapter built here; a refresh clears it and a load-more
     * appends to it.
     */
    List<PoiInfo> poiList = new ArrayList<>();

    /**
     * Set only by a non-null location fix and null until then; searchNearby centres on it and each
     * row measures its distance from it.
     */
    LatLng currentLocation;

    /**
     * Zero-based page index sent with each search: refresh sets it to 0, each load-more adds one.
     */
    int pageNum = 0;  //分页加载的页码
    /**
     * Set to 40 by the dropdown item handler only when a bank past row 0 and branch row 1 are both
     * chosen, otherwise back to 20.
     */
    int pageCapacity = 20; //每页的容量

    private int radius = 50000; //搜索半径 50000米

    //适配器相关
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private CatchBugLinearLayoutManager layoutManager;
    //下拉刷新与加载更多,用来区分当前是什么操作
    boolean isRefresh = false;
    //用来区分是否正在加载更多
    boolean isLoadMore = false;

    //数据结果的标识
    boolean noData = true;
    //搜索的关键字
    private String keyword = "";
    //搜索地点
    String bankKeyword = "";    //银行
    //搜索网点
    String branchKeyword = "";    //atm
    /**
     * Built on the first tab tap and reused for every later opening of either list.
     */
    private DialogPlus dropDialog;
    //下拉dialog里的数据
    List<String> dialogItems = new ArrayList<>();
    //下拉dialog里的适配器
    private CommonAdapter<String> dialogAdapter;
    /**
     * Decides whether the search bar and the row icons are shown, and is passed on to the route
     * screen.
     */
    String title;//页面标题

    @Override
    protected int getLayoutId() {
        return R.layout.act_near_bank;
    }

    @Override
    protected void initViews() {
        titleLayout = (RelativeLayout) findView(R.id.rl_title);
        findView(R.id.iv_back).setOnClickListener(this);
        TextView tv = (TextView) findView(R.id.tv_titlebar_title);
        // Matched exactly below: only the title 附近银行 shows the bank/branch search bar.
        title = getIntent().getStringExtra("baidu.local.title");
        tv.setText(title);
        switch (title) {
            case "附近银行":
                findView(R.id.ll_serchbar).setVisibility(View.VISIBLE);
                break;
            default:
                findView(R.id.ll_serchbar).setVisibility(View.GONE);//隐藏：附近银行与ATM部分
                break;
        }

        nearBankLayout = (LinearLayout) findView(R.id.ll_near_bank);
        nearBankText = (AppCompatTextView) findView(R.id.tv_near_bank);
        nearBankArrow = (AppCompatImageView) findView(R.id.iv_near_bank);

        branchLayout = (LinearLayout) findView(R.id.ll_wangdian);
        branchText = (AppCompatTextView) findView(R.id.tv_wangdian);
        branchArrow = (AppCompatImageView) findView(R.id.iv_wangdian);

        recyclerView = (LRecyclerView) findView(R.id.recyclerView);

    }

    @Override
    protected void initData() {
        // The listener is set before any search can be started by the location callback.
        poiSearch = PoiSearch.newInstance(); //创建PoiSearch的实例
        poiSearch.setOnGetPoiSearchResultListener(this);//设置查询结果监听者

        // A repeated initData keeps the existing client and only restarts it.
        if (locationUtils == null) {
            locationUtils = new BdLocationUtils
                    .Builder(this)
                    .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
                    .setCoorType("bd09ll")
                    .setScanSpan(1)
                    .setNeedAddress(true)
                    .setOpenGps(true)
                    .setNeedLocationDescribe(true)
                    .setLocationListener(bdLocation -> {
                        // A null fix shows a toast and ends the pending refresh spinner with the
                        // current row count; the client is not stopped in this branch.
                        if (bdLocation == null) {
                            runOnUiThread(() -> {
                                ToastUtils.showToast(
                                        BaiduSerchPoiActivity.this,
                                        "--定位失败,请重试--");
                                recyclerView.refreshComplete(poiList.size());
                            });
                        } else {
                            double latitude = bdLocation.getLatitude();
                            double longitude = bdLocation.getLongitude();
                            // The search is posted to the UI thread, and the client is stopped
                            // right after, so the first good fix is the one used.
                            currentLocation = new LatLng(
                                    latitude,
                                    longitude);
                            runOnUiThread(() -> searchNearby());
                            locationUtils.stop();
                        }
                    })
                    .build();
            locationUtils.start();
        } else {
            locationUtils.start();
        }

        // Initial adapter whose convert binds nothing; onGetPoiResult replaces it with a binding
        // one on the first result that is not a load-more.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(
                new cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.
                        CommonAdapter<PoiInfo>(
                        BaiduSerchPoiActivity.this,
                        R.layout.item_near_bank,
                        poiList) {
                    @Override
                    protected void convert(ViewHolder holder, PoiInfo poiInfo, int position) {

                    } //convert
                });
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new CatchBugLinearLayoutManager(BaiduSerchPoiActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        // Footer texts for the loading, no-more and network-error states.
        recyclerView.setFooterViewHint(
                getString(R.string.footer_loading),
                getString(R.string.footer_nomore),
                getString(R.string.footer_network_error));
        recyclerView.setHeaderViewColor(
                R.color.colorAccent,
                R.color.colorAccent,
                android.R.color.transparent);
        DividerDecoration divider =
                new DividerDecoration.Builder(this)
                        .setHeight(R.dimen.px_1)
                        .setColorResource(R.color.colorLine2)
                        .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setOnRefreshListener(() -> {
            // Both flags are set before searching so onGetPoiResult clears poiList and builds a
            // new adapter instead of appending.
            isRefresh = true;
            isLoadMore = false;
            pageNum = 0;
            // On the first refresh currentLocation is still unset, so no search runs here. The
            // first search comes from the location callback once currentLocation is set. noData
            // only turns false after a result has been shown.
            if (currentLocation != null) {
                noData = false;
                searchNearby();
            }
        });
        // Load-more only moves to the next page; searchNearby reuses the current keyword and page
        // size, and onGetPoiResult appends.
        recyclerView.setOnLoadMoreListener(() -> {
            isRefresh = false;
            isLoadMore = true;
            pageNum++;
            searchNearby();
        });
        // Starts the refresh path set above; later filter changes reach the same listener through
        // forceToRefresh.
        recyclerView.refresh();//请求数据
    }

    @Override
    protected void initListeners() {
        ViewTreeObserver titleVto = titleLayout.getViewTreeObserver();
        ViewTreeObserver typeVto = nearBankLayout.getViewTreeObserver();
        titleVto.addOnPreDrawListener(() -> {
            if (!titleMeasured) {
                // The title listener assigns and the tab listener adds, so the offset becomes
                // title height plus tab row height, e.g. 48 + 40 = 88 pixels.
                dialogTopOffset = titleLayout.getMeasuredHeight();
                titleMeasured = true;
            }
            return true;
        });
        typeVto.addOnPreDrawListener(() -> {
            if (!tabMeasured) {
                dialogTopOffset += nearBankLayout.getMeasuredHeight();
                tabMeasured = true;
            }
            return true;
        });

        // Both tabs and the back button route through onClick.
        nearBankLayout.setOnClickListener(this);
        branchLayout.setOnClickListener(this);
    }

    @Override
    protected void releaseResources() {
        // Search, location client and dialog are each released only if they were created.
        if (poiSearch != null)
            poiSearch.destroy();
        if (locationUtils != null)
            locationUtils.release();
        if (dropDialog != null) {
            dropDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_near_bank:
                // currentTab is set before toggleTab because the dialog's item list, row binding
                // and item handler all read it.
                currentTab = 1;
                toggleTab();
                break;
            case R.id.ll_wangdian:
                currentTab = 2;
                toggleTab();
                break;
            case R.id.iv_back:   //标题栏-返回
                finishWithAnim();
                break;
        }
    }

    /**
     * Read only when the dialog is first created, as its top margin, so a value measured later
     * does not move an existing dialog.
     */
    int dialogTopOffset;                               //dialog顶头距离屏幕顶部的距离

    /**
     * 网点or银行 切换处理
     * currentTab: 1 银行, 2 网点
     */
    private void toggleTab() {
        switch (currentTab) {
            case 1:

                // A false flag means this tab's list is open, so a second tap closes it; opening
                // sets the other tab's flag true so a tap there shows its own list.
                if (canShowBankDialog) {
                    canShowBankDialog = false;
                    canShowBranchDialog = true;
                    showDropDialog();
                } else {
                    // dismiss also fires the dismiss listener, which resets the same flags and the
                    // current tab's arrow again.
                    canShowBankDialog = true;
                    canShowBranchDialog = true;
                    updateNearBankArrow();
                    if (dropDialog != null) {
                        dropDialog.dismiss();
                    }
                }

                break;
            case 2:
                if (canShowBranchDialog) {
                    canShowBranchDialog = false;
                    canShowBankDialog = true;
                    showDropDialog();
                } else {
                    canShowBranchDialog = true;
                    canShowBankDialog = true;
                    updateBranchArrow();
                    if (dropDialog != null) {
                        dropDialog.dismiss();
                    }
                }

                break;
        }
    }

    /****************************************网点or银行 切换*****************************************/
    private void showDropDialog() {
        //创建下拉dialog
        if (dropDialog == null) {
            // refreshDialogData must run first: it creates dialogAdapter, which createDropDialog
            // hands to DialogPlus; reversed, the dialog would receive a null adapter.
            refreshDialogData();
            //创建dialog
            createDropDialog();
            dropDialog.show();
        } else {
            // Later openings reuse the dialog and adapter; only the item list is refilled and the
            // adapter notified.
            refreshDialogData();
            dropDialog.show();
        }
    }

    private void createDropDialog() {
        // The top margin places the dialog one pixel below the title and tab row, using the offset
        // measured in initListeners.
        dropDialog = DialogPlus
                .newDialog(BaiduSerchPoiActivity.this)//创建对象
                .setGravity(Gravity.TOP)//设置对齐方式
                .setCancelable(true)
                .setOutMostMargin(0, dialogTopOffset + 1, 0, 0)
                .setAdapter(dialogAdapter)//设置Adapter
                .setOnItemClickListener((dialog, item, view, position) -> {
                    // The dialog closes on every pick; picking the row already selected changes
                    // nothing else.
                    dialog.dismiss();
                    switch (currentTab) {
                        case 1:
                            if (selectedBank != position) {
                                selectedBank = position;
                                // Row 0 counts as no filter, the same as -1 (nothing picked yet).
                                bankKeyword = dialogItems.get(position);
                                // E.g. bank row 3 with branch row 1 gives 40; bank row 0, or
                                // branch row 2, gives 20. Both tabs run the same rule, so the size
                                // follows whichever side changed.
                                if (selectedBank != -1 && selectedBank != 0)
                                    if (selectedBranch == 1) {
                                        pageCapacity = 40;
                                    }else pageCapacity =20;
                                else pageCapacity = 20;
                                // forceToRefresh goes through the refresh listener, which resets
                                // pageNum to 0 and searches with the new keyword.
                                recyclerView.forceToRefresh();
                                nearBankText.setText(bankKeyword);
                            }
                            break;
                        case 2:
                            if (selectedBranch != position) {
                                selectedBranch = position;
                                // One of the three fixed branch labels; the exact label 网点 is sent
                                // as 银行 in searchNearby.
                                branchKeyword = dialogItems.get(position);

                                if (selectedBank != -1 && selectedBank != 0)
                                    if (selectedBranch == 1) {
                                        pageCapacity = 40;
                                    }else pageCapacity =20;
                                else pageCapacity = 20;
                                recyclerView.forceToRefresh();
                                branchText.setText(branchKeyword);
                            }
                            break;
                    }

                })
                .setOnDismissListener(dialog -> {
                    // Resets both flags so the next tap on either tab opens its list, however the
                    // dialog was closed.
                    canShowBankDialog = true;
                    canShowBranchDialog = true;
                    // The arrow is set from the current selection, highlighted only for rows past
                    // 0.
                    switch (currentTab) {
                        case 1:
                            updateNearBankArrow();

                            break;
                        case 2:
                            updateBranchArrow();
                            break;
                    }
                })
                .setInAnimation(R.anim.slide_in_top)
                .setOutAnimation(R.anim.slide_out_top)
                .create();
    }

    private void refreshDialogData() {
        switch (currentTab) {
            case 1:
                // Highlights the open tab with an up arrow and returns the other tab to the look
                // of its own selection.
                nearBankText.setTextColor(resources.getColor(R.color.colorPrimaryDark));
                nearBankArrow.setImageResource(R.drawable.up_shijian);

                updateBranchArrow();

                // Refilled in place rather than replaced, because dialogAdapter keeps this same
                // list object.
                dialogItems.clear();
                dialogItems.addAll(Arrays.asList(Cheese.nearBankNames));
                break;
            case 2:
                branchText.setTextColor(resources.getColor(R.color.colorPrimaryDark));
                branchArrow.setImageResource(R.drawable.up_shijian);

                updateNearBankArrow();

                dialogItems.clear();
                // Row 0 means no branch filter, row 1 drops ATM-named points in onGetPoiResult,
                // row 2 searches ATM.
                String[] ss = new String[]{"网点/ATM", "网点", "ATM"};
                dialogItems.addAll(Arrays.asList(ss));
                break;
        }
        // Created only once; the same adapter is then shown for both tabs.
        if (dialogAdapter == null) {
            dialogAdapter = new CommonAdapter<String>(
                    BaiduSerchPoiActivity.this,
                    R.layout.item_near_bank_serch_dialog,
                    dialogItems
            ) {
                @Override
                protected void convert(cn.garnetro.rongxie.rx99dai.adapter.
                                               abslistview.ViewHolder holder,
                                       String item, int position) {
                    holder.setText(R.id.tv_bank, item);
                    if (currentTab == 1) {
                        // Row 0 never gets the check mark, in line with row 0 meaning no filter.
                        if (selectedBank == position && position != 0) {
                            holder.setTextColor(R.id.tv_bank, BaiduSerchPoiActivity.this.resources.getColor(R.color.colorPrimaryDark));
                            holder.setVisible(R.id.iv_gouzi, true);
                        } else {
                            holder.setTextColor(R.id.tv_bank, BaiduSerchPoiActivity.this.resources.getColor(R.color.colorText34));
                            holder.setVisible(R.id.iv_gouzi, false);
                        }
                    } else {
                        if (selectedBranch == position && position != 0) {
                            holder.setTextColor(R.id.tv_bank, BaiduSerchPoiActivity.this.resources.getColor(R.color.colorPrimaryDark));
                            holder.setVisible(R.id.iv_gouzi, true);
                        } else {
                            holder.setTextColor(R.id.tv_bank, BaiduSerchPoiActivity.this.resources.getColor(R.color.colorText34));
                            holder.setVisible(R.id.iv_gouzi, false);
                        }
                    }
                }
            };
        } else {
            dialogAdapter.notifyDataSetChanged();
        }
    }

    //为了复用

    final void updateNearBankArrow() {
        // Selected styling with the selected down arrow only for a bank past row 0; -1 and 0 get
        // the default styling.
        if (selectedBank != -1 && selectedBank != 0) {
            nearBankText.setTextColor(resources.getColor(R.color.colorPrimaryDark));
            nearBankArrow.setImageResource(R.drawable.down_select_shijian);
        } else {
            nearBankText.setTextColor(resources.getColor(R.color.colorText34));
            nearBankArrow.setImageResource(R.drawable.down_shijian);
        }
    }

    final void updateBranchArrow() {
        // Same rule as updateNearBankArrow, applied to the branch tab.
        if (selectedBranch != -1 && selectedBranch != 0) {
            branchText.setTextColor(resources.getColor(R.color.colorPrimaryDark));
            branchArrow.setImageResource(R.drawable.down_select_shijian);
        } else {
            branchText.setTextColor(resources.getColor(R.color.colorText34));
            branchArrow.setImageResource(R.drawable.down_shijian);
        }
    }


    /**
     * -1 until the user picks from a list; every check in the code treats 0 the same way.
     */
    int selectedBank = -1;
    int selectedBranch = -1;

    /**
     * True means a tap on that tab opens its list, false that its list is open.
     */
    boolean canShowBankDialog = true;
    boolean canShowBranchDialog = true;


    /**
     * 0 until the first tab tap; toggleTab's switch has no case for 0, and onClick sets 1 or 2
     * before calling it.
     */
    int currentTab = 0;

    /********************************百度搜索返回数据相关*************************************/


    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // When nothing is found or the search fails, a refresh shows a toast and ends the spinner
        // with the rows already present. During load-more, the footer is switched to "no more"
        // instead.
        if (poiResult == null || poiResult.error
                != SearchResult.ERRORNO.NO_ERROR || poiResult.getAllPoi() == null) {
            if (!isLoadMore) {
                ToastUtils.showToast(BaiduSerchPoiActivity.this, "--暂无周边搜索数据--");
                recyclerView.refreshComplete(poiList.size());
            } else {
                recyclerView.setNoMore(true);
            }
            return;
        }
        List<PoiInfo> allPoi = poiResult.getAllPoi();//获取周边查询结果里的兴趣点信息

        // A refresh replaces the list; a load-more keeps earlier pages and appends to them.
        if (isRefresh) poiList.clear();
        // With branch row 1, names containing ATM, atm or 自助 are dropped, so a page can add fewer
        // rows than pageCapacity.
        if (selectedBranch == 1) {
            for (PoiInfo poiInfo : allPoi) {
                String name = poiInfo.name;
                if (!name.contains("ATM") && !name.contains("自助") && !name.contains("atm")) {
                    poiList.add(poiInfo);
                }
            }
        } else
            poiList.addAll(allPoi);

        // Results that are not a load-more get a new adapter over poiList; a load-more only
        // notifies the existing one.
        if (!isLoadMore) {
            lRecyclerViewAdapter = new LRecyclerViewAdapter(
                    new cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.
                            CommonAdapter<PoiInfo>(
                            BaiduSerchPoiActivity.this,
                            R.layout.item_near_bank,
                            poiList) {
                        @Override
                        protected void convert(ViewHolder holder, PoiInfo info, int position) {
                            String name = info.name;
                            String address = info.address;
                            LatLng location = info.location;//兴趣点位置
                            // Straight-line metres from currentLocation, truncated by the int
                            // cast: 1234.9 is shown as 1234米.
                            int distance = (int) (DistanceUtil.getDistance(
                                    currentLocation,
                                    location));
                            String phoneNum = info.phoneNum;
                            holder.setText(R.id.tv_name, name);
                            holder.setText(R.id.tv_distance, distance + "米");
                            holder.setText(R.id.tv_address, address);
                            // Icons are shown only on the 附近银行 screen, the same exact match as in
                            // initViews.
                            switch (title) {
                                case "附近银行":
                                    holder.setVisible(R.id.iv_icon, true);
                                    break;
                                default:
                                    holder.setVisible(R.id.iv_icon, false);
                                    break;
                            }
                            int iconRes;
                            // The icon test also matches 取款, which the list filter above does not.
                            if (name.contains("ATM") || name.contains("自助") || name.contains("atm") ||
                                    name.contains("取款")) {
                                iconRes = R.drawable.icon_atm;
                            } else {
                                iconRes = R.drawable.icon_wangdian;
                            }
                            holder.setImageResource(R.id.iv_icon, iconRes);


                            // The phone row and its listener appear only for a non-empty number;
                            // ACTION_DIAL opens the dialer with the number but does not place the
                            // call.
                            holder.setVisible(R.id.ll_dianhua, !phoneNum.isEmpty());
                            if (!phoneNum.isEmpty()) {
                                holder.setOnClickListener(R.id.ll_dianhua, v -> {//打电话
                                    new IntentUtils.Builder(mContext)
                                            .setAction(Intent.ACTION_DIAL)
                                            .setData(Uri.parse("tel:" + phoneNum))
                                            .build()
                                            .start(false);
                                });
                            }
                            // The go-here button and the whole row both open the route to this
                            // point.
                            holder.setOnClickListener(R.id.ll_daozheli, v -> {
                                openRouteLine(location);
                            });
                            holder.setOnClickListener(R.id.rl_item, v -> {
                                openRouteLine(location);
                            });
                        } //convert
                    });
            recyclerView.setAdapter(lRecyclerViewAdapter);
            noData = false;//标识有数据
            // refreshComplete is given the total row count after this page was added.
            recyclerView.refreshComplete(poiList.size());
            lRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            recyclerView.refreshComplete(poiList.size());
            lRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the route screen with currentLocation as origin, the point under the key
     * baidu.local_distance, and the page title.
     */
    private void openRouteLine(LatLng location) {
        new IntentUtils.Builder(context)
                .setTargetActivity(BaiDuRouteLineActivity.class)
                .putParcelable("baidu.local_origin", currentLocation)
                .putParcelable("baidu.local_distance", location)
                .putString("baidu.local.title", title)
                .build()
                .start(true);
    }

    /**
     * Only nearby searches are issued here, so the detail and indoor callbacks do nothing.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * 搜索周边的兴趣点
     */
    final void searchNearby() {
        // -1 and 0 both mean no selection: bank only uses bankKeyword, branch only branchKeyword,
        // both join them (bank text X with ATM gives XATM), and neither falls back to the intent
        // extra baidu.local.poi.
        if ((selectedBank != -1 && selectedBank != 0) && (selectedBranch == -1 || selectedBranch == 0)) {
            keyword = bankKeyword;
        } else if ((selectedBank == -1 || selectedBank == 0) && (selectedBranch != -1 && selectedBranch != 0)) {
            keyword = branchKeyword;
        } else if ((selectedBank != -1 && selectedBank != 0) && (selectedBranch != -1) && selectedBranch != 0) {
            keyword = bankKeyword + branchKeyword;
        } else {//显示不限地点
            keyword = getIntent().getStringExtra("baidu.local.poi");   //银行atm
        }
        // Only the exact keyword 网点 is swapped for 银行, so a bank name followed by 网点 is sent
        // unchanged; results come nearest first within 50000 m.
        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption()
                .keyword(keyword.equals("网点") ? "银行" : keyword)//按兴趣点找附近
                .sortType(PoiSortType.distance_from_near_to_far)//按距离从近到远
                .location(currentLocation)//中心点
                .radius(radius)//半径已设置为50000m
                .pageNum(pageNum)
                .pageCapacity(pageCapacity);
        // Asynchronous: results arrive later in onGetPoiResult, which reads isRefresh and
        // isLoadMore as they stand then.
        poiSearch.searchNearby(poiNearbySearchOption);//周边查询
    }


}
