/*
 * Shows a paged, pull-to-refresh list of credit card products for the stored city, filtered by
 * bank, card theme and level through a dropdown under the sort bar. initData requests the three
 * filter option lists and sets up the list, whose automatic refresh calls loadList. On its first
 * call only, loadList applies a filter passed in the launching Intent. requestList then posts the
 * filters and page number and either replaces or appends to creditCards. Choosing a dropdown entry
 * updates the matching filter, resets the page to 0 and forces a refresh, which waits 300 ms
 * before completing. The header flags, selected indexes, filter strings and pageId are shared by
 * the network callbacks, the dropdown and the scroll listener.
 */
package cn.garnetro.rongxie.rx99dai.activity.creditcard;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.CreditCardAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardChoiceEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.ViewClicklistener;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 信用卡列表
 */

public class CreditCardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleView;
    RelativeLayout bankSortLayout;
    AppCompatTextView bankText;
    AppCompatImageView bankArrow;
    private RelativeLayout cardSortLayout;
    AppCompatTextView cardText;
    AppCompatImageView cardArrow;
    private RelativeLayout levelSortLayout;
    AppCompatTextView levelText;
    AppCompatImageView levelArrow;
    /**
     * Pull-to-refresh list whose refresh and load-more callbacks start every list request.
     */
    LRecyclerView recyclerView;
    private LinearLayout emptyView;
    AppCompatImageView backToTopButton;
    /**
     * Replaced by a new instance on each non-empty refresh in bindList, which is why the item
     * click listener is attached again after every load.
     */
    private CreditCardAdapter adapter;
    /**
     * Wraps adapter for the list's header and footer views and is rebuilt together with it.
     */
    LRecyclerViewAdapter wrapperAdapter;
    /**
     * City name read from shared preferences in initData and sent with the bank options request
     * and every list request.
     */
    private String city;
    private boolean firstLoad = true;        //第一次进入时读取传入的筛选条件
    private DialogPlus dialog;
    private CommonAdapter<String> dialogAdapter;
    RelativeLayout titleLayout;
    /**
     * Height of the title bar plus the sort bar, measured once by the pre-draw listeners and used
     * as the dropdown's top offset so it opens just below the sort bar.
     */
    int dialogTopMargin;
    /**
     * Request type for list calls, set again on every loadList.
     */
    private String listApiType;
    /**
     * Option lists for the three dropdowns. Index 0 always holds the "all" entry added at
     * subscription, and the dropdown treats that index as no filter.
     */
    List<String> bankNames = new ArrayList<>();
    List<String> cardTitles = new ArrayList<>();
    List<String> levelTitles = new ArrayList<>();
    /**
     * Set by the refresh and load-more callbacks so the shared response handler knows whether to
     * replace or append rows.
     */
    boolean isRefresh = false;
    boolean isLoadMore = false;
    /**
     * Rows shown in the list. A refresh points this at the response rows and a load more appends
     * to it. Item clicks index into it.
     */
    List<CreCardEntity.CreditCardBean> creditCards = new ArrayList<>();
    String bankFilter = "", cardFilter = "", levelFilter = "";    //根据排序结果设置的过滤信息
    /**
     * Zero-based page number, kept as a string because it is sent as a request parameter. It is
     * parsed and rebuilt on each load more and on each failed load more.
     */
    String pageId = "0";
    /**
     * Set by forceRefresh after a filter change and read by onCompleted, which then delays the end
     * of the refresh by 300 ms.
     */
    boolean pendingRefresh = false;
    boolean bankSortOpened = true, cardSortOpened = true, levelSortOpened = true;    //用来区分排序条目是否开启,true:关闭,false:打开
    int sortType = 0;        //0默认为没有选择排序类别,1:银行,2:根据主题,3:根据等级
    int bankSelected = 0, cardSelected = 0, levelSelected = 0;    //记录当前采用了哪种排序方式,默认为0  全部银行
    /**
     * Backing list of the dropdown adapter, refilled in place from one of the three option lists
     * each time the dropdown opens.
     */
    ArrayList<String> dialogItems = new ArrayList<>();
    /**
     * Each pre-draw listener stays registered and runs before every draw, so these flags make each
     * one add its height to dialogTopMargin only once.
     */
    boolean titleMeasured = false, sortMeasured = false;
    /**
     * Result of the last append. It is false when a load-more page had no rows, which ends paging.
     */
    boolean hasNewRows;

    @Override
    protected int getLayoutId() {
        return R.layout.act_credit_card;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        titleView = (TextView) findView(R.id.tv_titlebar_title);
        bankSortLayout = (RelativeLayout) findView(R.id.rl_bank_sort);
        bankText = (AppCompatTextView) findView(R.id.tv_bank);
        bankArrow = (AppCompatImageView) findView(R.id.iv_bank);
        cardSortLayout = (RelativeLayout) findView(R.id.rl_card_sort);
        cardText = (AppCompatTextView) findView(R.id.tv_card);
        cardArrow = (AppCompatImageView) findView(R.id.iv_card);
        levelSortLayout = (RelativeLayout) findView(R.id.rl_level_sort);
        levelText = (AppCompatTextView) findView(R.id.tv_level);
        levelArrow = (AppCompatImageView) findView(R.id.iv_level);
        recyclerView = (LRecyclerView) findView(R.id.recyclerView);
        emptyView = (LinearLayout) findView(R.id.empty_view);
        backToTopButton = (AppCompatImageView) findView(R.id.iv_huidingbu);
    }


    @Override
    protected void initData() {
        titleView.setText("信用卡产品列表");
        // Must be read before the option and list requests start, because they send it.
        city = SpUtils.getString("city");
        //筛选列表初始化
        loadFilterOptions();
        // The option requests finish asynchronously, so the dropdown lists may still be filling
        // while the first list load runs.
        initRecyclerView();
    }

    /**
     * Starts the three option requests independently. None waits on another, and their results
     * only fill the lists read when a dropdown opens.
     */
    private void loadFilterOptions() {
        loadBankOptions();
        loadCardOptions();
        loadLevelOptions();
    }

    /**
     * Requests the banks for the stored city, emits each returned row on its own, and appends its
     * bank name to bankNames on the main thread.
     */
    private void loadBankOptions() {
        RetrofitUtils.getInstance().postCreCardChoice(
                RetrofitUtils.getInstance().toMap(
                        "type", "xinyongkayinhang",
                        "cityName", city
                ))
                .flatMap(new Func1<CreCardChoiceEntity, Observable<CreCardChoiceEntity.RowsBean>>() {
                    @Override
                    public Observable<CreCardChoiceEntity.RowsBean> call(CreCardChoiceEntity creCardChoiceEntity) {
                        // Splits the single response into one emission per row, so onNext handles
                        // one option at a time.
                        return Observable.from(creCardChoiceEntity.getRows());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CreCardChoiceEntity.RowsBean>bindToLifecycle())
                .doOnSubscribe(new Action0() {                                  //订阅的时候执行
                    @Override
                    public void call() {
                        // Runs when the subscription starts, before any row arrives. A repeated
                        // call therefore clears and rebuilds the list instead of adding
                        // duplicates, and the "all" entry stays at index 0.
                        bankNames.clear();
                        bankNames.add("所有银行");
                    }
                })
                .subscribe(new Subscriber<CreCardChoiceEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored. The list then keeps whatever was already added, which
                    // includes at least the "all" entry.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CreCardChoiceEntity.RowsBean rowsBean) {
                        String yinhang = rowsBean.getYinhang();

                        bankNames.add(yinhang);
                    }
                });
    }

    /**
     * Same flow as loadBankOptions for card themes, without the city parameter. Titles go to
     * cardTitles.
     */
    private void loadCardOptions() {
        RetrofitUtils.getInstance().postCreCardChoice(
                RetrofitUtils.getInstance().toMap(
                        "type", "getxinyongkazhuti"
                ))
                .flatMap(new Func1<CreCardChoiceEntity, Observable<CreCardChoiceEntity.RowsBean>>() {
                    @Override
                    public Observable<CreCardChoiceEntity.RowsBean> call(CreCardChoiceEntity creCardChoiceEntity) {
                        return Observable.from(creCardChoiceEntity.getRows());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CreCardChoiceEntity.RowsBean>bindToLifecycle())
                .doOnSubscribe(new Action0() {                                  //订阅的时候执行
                    @Override
                    public void call() {
                        cardTitles.clear();
                        cardTitles.add("所有卡种");
                    }
                })
                .subscribe(new Subscriber<CreCardChoiceEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CreCardChoiceEntity.RowsBean rowsBean) {
                        String title = rowsBean.getTitle();

                        cardTitles.add(title);
                    }
                });
    }

    /**
     * Same flow for card levels. Titles go to levelTitles.
     */
    private void loadLevelOptions() {
        RetrofitUtils.getInstance().postCreCardChoice(
                RetrofitUtils.getInstance().toMap(
                        "type", "getxinyongkadengji"
                ))
                .flatMap(new Func1<CreCardChoiceEntity, Observable<CreCardChoiceEntity.RowsBean>>() {
                    @Override
                    public Observable<CreCardChoiceEntity.RowsBean> call(CreCardChoiceEntity creCardChoiceEntity) {
                        return Observable.from(creCardChoiceEntity.getRows());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CreCardChoiceEntity.RowsBean>bindToLifecycle())
                .doOnSubscribe(new Action0() {                                  //订阅的时候执行
                    @Override
                    public void call() {
                        levelTitles.clear();
                        levelTitles.add("全部等级");
                    }
                })
                .subscribe(new Subscriber<CreCardChoiceEntity.RowsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(CreCardChoiceEntity.RowsBean rowsBean) {
                        String title = rowsBean.getTitle();

                        levelTitles.add(title);
                    }
                });
    }

    /**
     * Binds the still-empty creditCards to the list, configures the refresh header and load-more
     * footer, and wires the refresh, load-more and scroll callbacks. It then starts a refresh,
     * which produces the first list request.
     */
    private void initRecyclerView() {
        adapter = new CreditCardAdapter(creditCards);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Final so that the scroll listener can query the first fully visible position.
        final CatchBugLinearLayoutManager layoutManager = new CatchBugLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        recyclerView.setFooterViewHint(getString(R.string.footer_loading), getString(R.string.footer_nomore), getString(R.string.footer_network_error));
        //设置头部加载颜色
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);

        // A pull-down refresh restarts from page 0 and replaces the whole list.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageId = "0";
                isRefresh = true;
                isLoadMore = false;
                loadList();
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before requesting, e.g. "2" becomes "3". onError rolls it back
                // if the request fails.
                int pageNum = Integer.parseInt(pageId);
                pageId = (pageNum + 1) + "";

                isLoadMore = true;
                isRefresh = false;
                loadList();

            }
        });


        // Shows the back-to-top button only while scrolling up with the list past its first rows,
        // and hides it on any downward scroll.
        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
                try {
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // Positions 0 to 10 count as near the top. For example, a first fully visible
                    // item at position 11 shows the button.
                    if (firstVisibleItemPosition <= 10) {

                        backToTopButton.setVisibility(View.GONE);
                    } else {

                        backToTopButton.setVisibility(View.VISIBLE);

                    }
                } catch (NullPointerException e) {

                }
            }

            @Override
            public void onScrollDown() {

                if (null != backToTopButton) {

                    backToTopButton.setVisibility(View.GONE);
                }


            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }
        });

        //触发自动刷新
        recyclerView.refresh();

    }

    /**
     * Entry point for every list load from the refresh and load-more callbacks. On the first call,
     * a bank id and name from the Intent preselect that bank unless the id is "0". Otherwise, a
     * card theme name preselects that theme. The bank wins when both are present. It then sends
     * the request with the current filters.
     */
    final void loadList() {
        listApiType = "getxinyongkalist";

        // Cleared before the extras are read, so later refreshes keep the user's dropdown choices
        // instead of reapplying the Intent.
        if (firstLoad) {
            firstLoad = false;
            Intent listIntent = getIntent();
            String getBankId = listIntent.getStringExtra("xyk.bank_id");
            String getBankName = listIntent.getStringExtra("xyk.bank_name");
            String getCardName = listIntent.getStringExtra("xyk.zhuti_card");
            if (getBankName != null && getBankId != null) {
                // Id "0" only relabels the header. No filter is set, so all banks are listed.
                if (getBankId.equals("0")) {
                    bankText.setText("所有银行");
                } else {
                    bankText.setText(getBankName);
                    bankText.setTextColor(Color.YELLOW);
                    bankArrow.setImageResource(R.drawable.huangjian_down);
                    bankSortOpened = true;
                    // -1 is non-zero, so updateSortStyle keeps the header yellow. It matches no
                    // dropdown row, though, so no entry shows a check mark, and choosing any
                    // entry, even position 0, counts as a change.
                    bankSelected = -1;
                    // Also clears the level filter and resets the page to 0.
                    setFilters(getBankName, "", "0");
                }

            } else if (getCardName != null) {
                cardText.setText(getCardName);
                cardText.setTextColor(Color.YELLOW);
                cardArrow.setImageResource(R.drawable.huangjian_down);
                cardSortOpened = true;
                cardFilter = getCardName;
                cardSelected = -1;
                // Clears the bank and level filters and resets the page, leaving only the theme
                // filter set above.
                setFilters("", "", "0");
            }
        }
        requestList();
    }

    /**
     * Sets the bank filter, level filter and page together. The card filter is left unchanged.
     */
    private void setFilters(String bank, String level, String page) {
        bankFilter = bank;
        levelFilter = level;
        pageId = page;
    }

    /**
     * Posts the current filters, city and page, then handles the reply on the main thread. Each
     * response replaces creditCards on a refresh or appends to it on a load more. An empty
     * load-more page ends paging, and a failure rolls back the page.
     */
    private void requestList() {
        RetrofitUtils.getInstance().postCreCard(RetrofitUtils.getInstance().toMap(
                "type", listApiType,
                "yinhang", bankFilter,
                "zhuti", cardFilter,
                "dengji", levelFilter,
                "cityName", city,
                "pageid", pageId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CreCardEntity>bindToLifecycle())
                .subscribe(new Subscriber<CreCardEntity>() {
                    @Override
                    public void onCompleted() {

                        if (isRefresh && recyclerView != null) {      //如果下拉刷新
                            isRefresh = false;

                            if (pendingRefresh) {  //当前是否有排序过滤标志，如果有则稍作延时

                                // Ends the refresh 300 ms later, back on the main thread. The
                                // emitted value itself is not used.
                                Observable.just(pendingRefresh)
                                        .delay(300, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<Object>() {
                                            @Override
                                            public void call(Object empty) {
                                                pendingRefresh = false;
                                                recyclerView.refreshComplete(creditCards.size());
                                                wrapperAdapter.notifyDataSetChanged();
                                            }
                                        });
                            } else {
                                recyclerView.refreshComplete(creditCards.size());
                                wrapperAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load more undoes the page increment, e.g. "3" goes back to "2",
                        // so the next attempt asks for the same page.
                        if (isLoadMore) {
                            pageId = (Integer.parseInt(pageId) - 1) + "";
                        }
                        isRefresh = false;
                        pendingRefresh = false;
                        if (recyclerView != null) {
                            // Calls refreshComplete with the unchanged row count so the list
                            // leaves its loading state after the failure.
                            recyclerView.refreshComplete(creditCards.size());
                        }
                    }

                    @Override
                    public void onNext(CreCardEntity creCardEntity) {
                        handleResult(creCardEntity);
                    }

                    // Replaces or appends rows according to isLoadMore, then either stops paging
                    // or rebinds the list.
                    public void handleResult(CreCardEntity creCardEntity) {
                        //当是上拉加载时
                        if (isLoadMore) {
                            List<CreCardEntity.CreditCardBean> newCards = creCardEntity.getRows();
                            // addAll returns false when the page holds no rows. An empty load-more
                            // page is therefore what marks the end.
                            hasNewRows = creditCards.addAll(newCards);
                        } else {   //正常情况或下拉刷新
                            // Clears the current list, then points creditCards at the response
                            // rows. bindList then builds a new adapter over that same list.
                            creditCards.clear();
                            creditCards = creCardEntity.getRows();
                        }

                        //当上拉加载且没有新条目时
                        if (isLoadMore && !hasNewRows) {
                            if (recyclerView != null) {
                                isLoadMore = false;
                                // Marks that no further pages exist, so the footer stops asking
                                // for more.
                                recyclerView.setNoMore(true);
                            }
                        } else {  //列表正常情况或下拉刷新
                            if (recyclerView != null)
                                onListLoaded(creditCards);
                        }
                    }
                });
    }

    /**
     * bindList may replace adapter, so the click listener has to be attached after it.
     */
    private void onListLoaded(List<CreCardEntity.CreditCardBean> credits) {
        bindList(credits);
        setItemClickListener();
    }

    /**
     * On a refresh, a non-empty result gets a fresh adapter over credits and an empty result shows
     * emptyView. On a load more with rows, the existing adapter already shares creditCards, so
     * notifying it is enough.
     */
    private void bindList(List<CreCardEntity.CreditCardBean> credits) {
        if (!isLoadMore) {
            if (creditCards.size() != 0) {
                emptyView.setVisibility(View.GONE);

                adapter = new CreditCardAdapter(credits);
                wrapperAdapter = new LRecyclerViewAdapter(adapter);
                recyclerView.setAdapter(wrapperAdapter);

            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setEmptyView(emptyView);
            }


        } else if (hasNewRows) {
            // creditCards was appended in place, so the existing adapter shows the new rows once
            // notified.
            wrapperAdapter.notifyDataSetChanged();
            recyclerView.refreshComplete(creditCards.size());
        }


    }

    /**
     * Opens the detail screen for the clicked row, passing its entity as a serializable extra.
     * position indexes creditCards, the list the current adapter displays.
     */
    private void setItemClickListener() {
        adapter.setOnItemClickListener(new CreditCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                new IntentUtils.Builder(CreditCardActivity.this)
                        .setTargetActivity(CreditDetailActivity.class)
                        .putSerializable("recyclerview.Bean", creditCards.get(position))
                        .build()
                        .start(true);
            }
        });
    }

    /**
     * Wires the back button and the three sort headers to onClick, starts measuring the dropdown
     * offset, and binds the back-to-top button.
     */
    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        bankSortLayout.setOnClickListener(this);
        cardSortLayout.setOnClickListener(this);
        levelSortLayout.setOnClickListener(this);
        observeTitleLayout();
        RxViewUtils.bindClick(backToTopButton, 1, new ViewClicklistener() {
            @Override
            public void onClick() {
                // Jumps to the first row and hides the button until the next upward scroll past
                // row 10.
                recyclerView.scrollToPosition(0);
                backToTopButton.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Measures the title bar and the sort bar once each, before drawing, and adds them into
     * dialogTopMargin. For example, a 48 px title and a 40 px sort bar give an 88 px offset.
     */
    private void observeTitleLayout() {
        titleLayout = (RelativeLayout) findView(R.id.rl_title);
        ViewTreeObserver titleObserver = titleLayout.getViewTreeObserver();
        ViewTreeObserver layoutObserver = bankSortLayout.getViewTreeObserver();

        titleObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!titleMeasured) {
                    dialogTopMargin = titleLayout.getMeasuredHeight();
                    titleMeasured = true;
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
        layoutObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!sortMeasured) {
                    dialogTopMargin += bankSortLayout.getMeasuredHeight();
                    sortMeasured = true;
                }
                return true;
            }
        });


    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Sets sortType before handleSortClick, because the shared dropdown code reads it to know
     * which header was tapped.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.rl_bank_sort:
                sortType = 1;
                handleSortClick();
                break;
            case R.id.rl_card_sort:
                sortType = 2;
                handleSortClick();
                break;
            case R.id.rl_level_sort:
                sortType = 3;
                handleSortClick();
                break;
            default:
                break;

        }
    }

    /**
     * Toggles the dropdown for the header named by sortType. A header whose flag is true (closed)
     * becomes the only open one, and the dropdown shows its options. Tapping the open header marks
     * all three closed, restores its style from its selection and dismisses the dialog.
     */
    private void handleSortClick() {
        switch (sortType) {
            case 1:
                if (bankSortOpened) {

                    bankSortOpened = false;
                    cardSortOpened = true;
                    levelSortOpened = true;
                    showDropdown();
                } else {

                    bankSortOpened = true;
                    cardSortOpened = true;
                    levelSortOpened = true;
                    updateSortStyle(bankSelected, bankText, bankArrow);
                    //关掉弹出框 选项
                    if (null != dialog) {
                        dialog.dismiss();
                    }

                }
                break;
            case 2:

                if (cardSortOpened) {

                    cardSortOpened = false;
                    bankSortOpened = true;
                    levelSortOpened = true;
                    showDropdown();
                } else {

                    bankSortOpened = true;
                    cardSortOpened = true;
                    levelSortOpened = true;
                    updateSortStyle(cardSelected, cardText, cardArrow);
                    //关掉弹出框 选项

                    if (null != dialog) {
                        dialog.dismiss();

                    }

                }
                break;
            case 3:
                if (levelSortOpened) {

                    levelSortOpened = false;
                    cardSortOpened = true;
                    bankSortOpened = true;

                    showDropdown();
                } else {
                    bankSortOpened = true;
                    cardSortOpened = true;
                    levelSortOpened = true;
                    updateSortStyle(levelSelected, levelText, levelArrow);
                    //关掉弹出框 选项
                    if (null != dialog) {
                        dialog.dismiss();
                    }

                }
                break;
        }

    }

    /**
     * Selection 0, the "all" entry, shows white text and a white down arrow. Any other value,
     * including -1 from an Intent preset, shows yellow text and a yellow down arrow.
     */
    private void updateSortStyle(int selected, AppCompatTextView titleView, AppCompatImageView arrowView) {
        if (selected == 0) {  //表示当前仍然没有选择任何条目
            titleView.setTextColor(Color.WHITE);
            arrowView.setImageResource(R.drawable.baijiant_down);
        } else {  //否则任然选中当前条目
            titleView.setTextColor(Color.YELLOW);
            arrowView.setImageResource(R.drawable.huangjian_down);
        }
    }

    /**
     * The dialog is created only once. setupDialogItems must run before createDialog, because the
     * dialog takes dialogAdapter, which setupDialogItems builds on first use. Later calls refill
     * the items and show the same dialog.
     */
    private void showDropdown() {
        if (null == dialog) {
            setupDialogItems();
            createDialog();
            dialog.show();
        } else {
            setupDialogItems();
            dialog.show();
        }
    }

    /**
     * Highlights the active header with a yellow up arrow, restores the other two from their
     * selections, and copies the matching option list into dialogItems.
     */
    private void setupDialogItems() {

        switch (sortType) {
            case 1:
                bankText.setTextColor(Color.YELLOW);
                bankArrow.setImageResource(R.drawable.huangjian_up);
                updateSortStyle(cardSelected, cardText, cardArrow);
                updateSortStyle(levelSelected, levelText, levelArrow);
                dialogItems.clear();
                dialogItems.addAll(bankNames);
                break;
            case 2:
                cardText.setTextColor(Color.YELLOW);
                cardArrow.setImageResource(R.drawable.huangjian_up);
                updateSortStyle(bankSelected, bankText, bankArrow);
                updateSortStyle(levelSelected, levelText, levelArrow);
                dialogItems.clear();
                dialogItems.addAll(cardTitles);
                break;
            case 3:
                levelText.setTextColor(Color.YELLOW);
                levelArrow.setImageResource(R.drawable.huangjian_up);
                updateSortStyle(bankSelected, bankText, bankArrow);
                updateSortStyle(cardSelected, cardText, cardArrow);
                dialogItems.clear();
                dialogItems.addAll(levelTitles);
                break;
        }

        // Built once over dialogItems. Later calls only notify it, because dialogItems is refilled
        // in place.
        if (null == dialogAdapter) {
            dialogAdapter = new CommonAdapter<String>(this, R.layout.item_serch_dialog, dialogItems) {
                @Override
                protected void convert(ViewHolder holder, String name, int position) {
                    holder.setText(R.id.tv_name, name);
                    switch (sortType) {
                        case 1:
                            if (bankSelected == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorPrimaryDark));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            break;
                        case 2:
                            if (cardSelected == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorPrimaryDark));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            break;
                        case 3:
                            if (levelSelected == position && position != 0) {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorPrimaryDark));
                                holder.setVisible(R.id.iv_gouzi, true);
                            } else {
                                holder.setTextColor(R.id.tv_name, resources.getColor(R.color.colorText34));
                                holder.setVisible(R.id.iv_gouzi, false);
                            }
                            break;
                    }
                }
            };
        } else {
            dialogAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the dropdown anchored to the top, with dialogTopMargin as its top offset. The offset
     * is fixed when the dialog is created, so it must already be measured when the first dropdown
     * opens.
     */
    private void createDialog() {
        dialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.TOP)
                .setCancelable(true)
                .setOutMostMargin(0, dialogTopMargin, 0, 0)
                .setAdapter(dialogAdapter)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialogPlus, Object o, View view, int position) {
                        // Dismissing runs the dismiss listener, which resets the header flags and
                        // the open header's style.
                        dialogPlus.dismiss();
                        String selectedItem = dialogItems.get(position);
                        switch (sortType) {
                            case 1:                      //状态1 表示当前选择的是银行
                                if (bankSelected != position) {  //当选择和上一个不同时便进行修改
                                    bankSelected = position;
                                    bankText.setText(selectedItem);
                                    // Position 0 is the "all" entry and clears this filter. Any
                                    // other entry filters by its text. Either way, paging restarts
                                    // at page 0.
                                    if (position == 0) {
                                        bankFilter = "";
                                        pageId = "0";
                                    } else {
                                        bankFilter = selectedItem;
                                        pageId = "0";
                                    }
                                    // Starts a refresh that sends the new filters with
                                    // requestList.
                                    forceRefresh();
                                }
                                break;
                            case 2:                        //状态二 表示当前选择的是卡种
                                if (cardSelected != position) {  //当选择和上一个不同时便进行修改
                                    cardSelected = position;
                                    cardText.setText(selectedItem);
                                    if (position == 0) {
                                        cardFilter = "";
                                        pageId = "0";
                                    } else {
                                        cardFilter = selectedItem;
                                        pageId = "0";
                                    }
                                    forceRefresh();
                                }
                                break;
                            case 3:                      //状态三 表示当前选择的是等级
                                if (levelSelected != position) {  //当选择和上一个不同时便进行修改
                                    levelSelected = position;
                                    levelText.setText(selectedItem);
                                    if (position == 0) {
                                        levelFilter = "";
                                        pageId = "0";
                                    } else {
                                        levelFilter = selectedItem;
                                        pageId = "0";
                                    }
                                    forceRefresh();
                                }
                                break;
                        }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {
                        //弹窗关闭时恢复排序标题的样式
                        bankSortOpened = true;
                        cardSortOpened = true;
                        levelSortOpened = true;
                        // Restores only the header that was open. The other two were restored when
                        // it opened.
                        switch (sortType) {
                            case 1:
                                updateSortStyle(bankSelected, bankText, bankArrow);
                                break;
                            case 2:
                                updateSortStyle(cardSelected, cardText, cardArrow);
                                break;
                            case 3:
                                updateSortStyle(levelSelected, levelText, levelArrow);
                                break;
                        }
                    }
                })
                .setInAnimation(R.anim.slide_in_top)
                .setOutAnimation(R.anim.slide_out_top)
                .create();
    }

    /**
     * Triggers the list's refresh and marks it pending, so onCompleted delays the end of that
     * refresh by 300 ms.
     */
    final void forceRefresh() {
        recyclerView.forceToRefresh();
        pendingRefresh = true;
    }
}
