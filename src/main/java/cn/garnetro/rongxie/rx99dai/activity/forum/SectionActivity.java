/*
 * Shows the thread list of one forum section in a pull-to-refresh list, topped by a header with a
 * sort selector and a new-post button, and fetches its rows from the server. initData reads the
 * section id and title from the intent, wires the list and starts the first loadList.
 * Pull-to-refresh, load-more, RxBus events and the sort popup each set the shared
 * isRefreshing/isLoadingMore flags before calling loadList or forceToRefresh. Those flags decide
 * how a response is merged into dataList and how refreshList rebuilds or updates the adapters.
 * Posting passes a login check and then a nickname check before the compose screen opens.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.user.LoginActivity;
import cn.garnetro.rongxie.rx99dai.adapter.SectionRvAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.abslistview.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.DefaultEntity;
import cn.garnetro.rongxie.rx99dai.entity.extbase.SimpleSectionEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SectionActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Rows on screen. A refresh replaces this reference with the server's list, so refreshList
     * builds a new adapter around it rather than notifying the old one.
     */
    List<SimpleSectionEntity.RowsBean> dataList = new ArrayList<>();
    //论坛适配器
    private SectionRvAdapter adapter;
    /**
     * Wraps adapter so header views (the sort/post bar) can sit above the rows; a new wrapper
     * starts with no headers.
     */
    private LRecyclerViewAdapter headerAdapter;
    boolean isRefreshing,// 是否正在刷新
            isLoadingMore;// 是否加载更多
    /**
     * Read from the "fid" int extra and sent as "fid" on every list, post and login request.
     */
    int forumId;//论坛ID
    private boolean hasMoreData;// 服务器是否有更多数据
    boolean isLoggedIn;// 用户是否已登录
    private ProgressWheel progressWheel;// 加载进度
    /**
     * True only until the first request completes or fails, so the progress wheel shows for the
     * initial load alone.
     */
    private boolean isFirstLoad;//第一次加载
    /**
     * Post time of the last loaded row, sent as the paging cursor on load-more.
     */
    String lastPostTime;//最后一条发帖时间
    PopupWindow sortPopup;// 排序
    /**
     * Header text and request parameters follow this flag; it starts on reply order.
     */
    boolean sortByReply = true;// 按最新回复排序
    private TextView sortTextView;//按回复排序
    private RelativeLayout publishLayout;//发新帖

    @Override
    protected int getLayoutId() {
        return R.layout.act_bankuai;
    }

    @Override
    protected void initViews() {
        progressWheel = (ProgressWheel) findView(R.id.progress_wheel);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Cached here and refreshed by RxBus code 1; the post button checks this copy, not the
        // application.
        isLoggedIn = RxApplication.getInstance().isLoggedIn();
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        Bundle extras = intent.getExtras();
        // Bundle.getInt yields 0 when "fid" is missing.
        forumId = extras.getInt("fid");

        tvTitlebarTitle.setText(name);

        adapter = new SectionRvAdapter(dataList);
        headerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(headerAdapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新Progress的样式
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);//设置下拉刷新箭头
        mRecyclerView.setFooterViewHint(
                getString(R.string.footer_loading),
                getString(R.string.footer_nomore),
                getString(R.string.footer_network_error)
        );//设置加载更多提示
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);//头部颜色

        // recyclerView的刷新监听
        mRecyclerView.setOnRefreshListener(() -> {
            isRefreshing = true;
            isLoadingMore = false;
            loadList();
        });

        // recyclerView的加载更多监听
        mRecyclerView.setOnLoadMoreListener(() -> {
            // Load-more takes the last row's post time as the cursor, so the server returns rows
            // after it.
            isLoadingMore = true;
            isRefreshing = false;
            lastPostTime = dataList.get(dataList.size() - 1).getPostdatetime();
            loadList();
        });

        // Set before the first loadList so its onStart shows the progress wheel.
        isFirstLoad = true;
        loadList();

        registerRxBus();
    }

    /**
     * Listens for Integer events with code 0. Value 1 re-reads login state after login or logout
     * elsewhere; 11 forces a list refresh. Other values are ignored.
     */
    private void registerRxBus() {
        addSubscription(RxBus.getInstance().toObservableCode(0, Integer.class)
                .subscribe(rxBusInt -> {
                    switch (rxBusInt) {
                        case 1:// 重新读取登录状态
                            RxApplication.getInstance().loadUserInfo();
                            isLoggedIn = RxApplication.getInstance().isLoggedIn();
                            break;
                        case 11:// 刷新列表
                            isRefreshing = true;
                            isLoadingMore = false;
                            // forceToRefresh fires the refresh listener, which calls loadList with
                            // these flags.
                            mRecyclerView.forceToRefresh();
                            break;
                    }
                }));
    }

    /**
     * 加载论坛列表
     */
    final void loadList() {
        // Builds the form for "getluntanlist". Refresh sends only type and fid, plus "orderby"=1
        // when sorting by post time. Load-more adds "caozuo"="up" and the lastPostTime cursor.
        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("type", "getluntanlist");
        parameters.put("fid", forumId + "");
        if (isLoadingMore) {
            parameters.put("caozuo", "up");
            parameters.put("postdatetime", lastPostTime);
        }
        if (!sortByReply) {
            parameters.put("orderby", "1");
        }

        // The request runs on the io scheduler and its callbacks on the main thread;
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        RetrofitUtils.getInstance().postSimpleSection(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<SimpleSectionEntity>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (isFirstLoad && progressWheel != null) {
                            progressWheel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (isFirstLoad && progressWheel != null) {
                            isFirstLoad = false;
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Ends the pull-down animation. Load-more completion is handled in
                        // refreshList, which calls refreshComplete when rows arrive.
                        if (isRefreshing && mRecyclerView != null) {
                            isRefreshing = false;
                            mRecyclerView.refreshComplete(dataList.size());
                            headerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isFirstLoad && progressWheel != null) {
                            isFirstLoad = false;
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Any failure clears both flags and stops the refresh or footer animation,
                        // so the next gesture can start a fresh request.
                        if ((isRefreshing || isLoadingMore) && mRecyclerView != null) {
                            isRefreshing = false;
                            isLoadingMore = false;
                            mRecyclerView.refreshComplete(dataList.size());
                        }
                    }

                    @Override
                    public void onNext(SimpleSectionEntity simpleSectionEntity) {
                        handleRows(simpleSectionEntity);
                    }

                    // On load-more, rows are appended. addAll returns false only when the page is
                    // empty, so hasMoreData becomes false and the footer switches to no-more.
                    // Example: a 0-row page gives addAll false, which leads to setNoMore(true).
                    // Otherwise dataList is swapped for the new rows and refreshList redraws.
                    public void handleRows(SimpleSectionEntity simpleSectionEntity) {
                        if (isLoadingMore) {
                            List<SimpleSectionEntity.RowsBean> rows = simpleSectionEntity.getRows();
                            hasMoreData = dataList.addAll(rows);
                        } else {
                            dataList.clear();
                            // Clearing first empties the list the current adapter holds before the
                            // field points at the server's list.
                            dataList = simpleSectionEntity.getRows();
                        }
                        //判断是否到底了
                        if (isLoadingMore && !hasMoreData && mRecyclerView != null) {
                            isLoadingMore = false;
                            mRecyclerView.setNoMore(true);
                        } else if (mRecyclerView != null) {
                            refreshList();
                        }
                    }

                });
    }

    /**
     * Keeps an empty result from adding a second header on each refresh.
     */
    private boolean headerShown = false;// 头部是否已显示

    /**
     * 刷新列表
     */
    private void refreshList() {
        // On first load or refresh with rows, a fresh adapter pair is built around the new
        // dataList reference. The header is re-added because the new wrapper has none. With no
        // rows, the empty text is shown and the header is added only once.
        if (!isLoadingMore) {// 首次加载或刷新
            if (dataList.size() != 0) {
                headerShown = true;
                adapter = new SectionRvAdapter(dataList);
                headerAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(headerAdapter);

                addSortHeader();

                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setText("暂无文章!");
                tvEmpty.setVisibility(View.VISIBLE);
                mRecyclerView.setEmptyView(tvEmpty);
                if (!headerShown) {
                    headerShown = true;
                    addSortHeader();
                }
            }
        } else if (hasMoreData) {
            headerAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete(dataList.size());
        }

        // Set after each refresh so it targets the current adapter. The click splits the row's
        // post time on a space, keeps the date part from its sixth character on and the first five
        // characters of the time part, and passes them with reply count, title and tid to
        // InteractActivity.
        adapter.setOnItemClickListener((postion) -> {
            String[] split = dataList.get(postion).getPostdatetime().split(" ");
            String date = split[0];
            String time = split[1];
            String substring = date.substring(5, date.length());
            String substring1 = time.substring(0, 5);
            new IntentUtils.Builder(context)
                    .setTargetActivity(InteractActivity.class)
                    .putInt("counts", dataList.get(postion).getReplies())
                    .putString("title", dataList.get(postion).getTitle())
                    .putInt("tid", dataList.get(postion).getTid())
                    .putString("time", substring + " " + substring1)
                    .build()
                    .start(true);
        });
    }

    /**
     * 添加排序和发帖头部
     */
    private void addSortHeader() {
        // Inflated with the content view as parent only for layout params; it is attached as a
        // list header, not to that parent.
        View header = LayoutInflater.from(this).inflate(R.layout.section_header, (ViewGroup) findViewById(android.R.id.content), false);
        RelativeLayout sort = (RelativeLayout) header.findViewById(R.id.rl_huifu);
        sortTextView = (TextView) header.findViewById(R.id.tv_zuixin_huifu);
        publishLayout = (RelativeLayout) header.findViewById(R.id.rl_faxintie);
        // The label reflects the active sort, and a sort change forces a refresh that rebuilds
        // this header.
        if (sortByReply) {
            sortTextView.setText("最新回复");
        } else {
            sortTextView.setText("最新发帖");
        }

        RxViewUtils.bindClick(sort, 1, this::showSortPopup);

        // Logged in with a stored nickname opens the compose screen directly. With no stored
        // nickname, checkNickname asks the server first. When not logged in, a dialog offers
        // login, passing "fatie" and fid to LoginActivity.
        RxViewUtils.bindClick(publishLayout, 1, () -> {
            if (isLoggedIn) {
                String nickName = SpUtils.getString("luntan.NICHENG");
                if (TextUtils.equals(nickName, "") || TextUtils.isEmpty(nickName)) {
                    checkNickname();
                } else {
                    new IntentUtils.Builder(context)
                            .setTargetActivity(FaTieActivity.class)
                            .putInt("fid", forumId)
                            .build()
                            .start(true);
                }
            } else {
                MdDialogUtils.showDualButtonDialog(context, "用户登录", "您还未登录,请登录后再发帖!", "确定", "取消", v ->
                                new IntentUtils.Builder(context)
                                        .setTargetActivity(LoginActivity.class)
                                        .putString("fatie", "fatie")
                                        .putInt("fid", forumId)
                                        .build()
                                        .start(true)
                        , v -> { });
            }
        });
        headerAdapter.addHeaderView(header);
    }

    /**
     * 检查昵称
     */
    final void checkNickname() {
        // Asks the server whether this token's user has a nickname. Each row of the reply is
        // emitted separately by flatMap, and each row is handled on the main thread.
        String token = RxApplication.getInstance().getProperty("user.token_user");

        RetrofitUtils.getInstance().postLuntanDefault(
                RetrofitUtils.getInstance().toMap("type", "nicknameornot", "token", token))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.immediate())
                .flatMap(new Func1<DefaultEntity, Observable<DefaultEntity.DefaultBean>>() {
                    @Override
                    public Observable<DefaultEntity.DefaultBean> call(DefaultEntity defaultEntity) {
                        return toRows(defaultEntity);
                    }

                    public Observable<DefaultEntity.DefaultBean> toRows(DefaultEntity defaultEntity) {
                        return Observable.from(defaultEntity.getRows());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DefaultEntity.DefaultBean>() {

                    // Runs when subscribe is called, on the calling thread, so the dialog shows
                    // before the request starts. It is dismissed on completion or error.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressDialog("加载中...");
                    }

                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(DefaultEntity.DefaultBean bean) {
                        handleBean(bean);
                    }

                    public void handleBean(DefaultEntity.DefaultBean bean) {
                        String result = bean.getResult();
                        String msg = bean.getMsg();
                        // "suc" stores the trimmed nickname so later posts skip this request, then
                        // opens the compose screen. "fail" sends the user to set a nickname,
                        // passing "fatie" and fid. Any other result does nothing.
                        if (TextUtils.equals(result, "suc")) {
                            String nicheng = bean.getNickname().trim();
                            SpUtils.putString2("luntan.NICHENG", nicheng);
                            new IntentUtils.Builder(context)
                                    .setTargetActivity(FaTieActivity.class)
                                    .putInt("fid", forumId)
                                    .build()
                                    .start(true);
                        } else if (TextUtils.equals(result, "fail")) {
                            new IntentUtils.Builder(context)
                                    .setTargetActivity(SetupNichengActivity.class)
                                    .putString("fatie", "fatie")
                                    .putInt("fid", forumId)
                                    .build()
                                    .start(true);
                        }
                    }
                });
    }

    /**
     * 显示排序弹出菜单
     */
    final void showSortPopup() {
        // The popup and its list are built on the first call only; later calls just show the same
        // window.
        if (sortPopup == null) {
            View contentView = View.inflate(context, R.layout.popwindow_bank, null);
            contentView.setFocusable(true);
            sortPopup = new PopupWindow(contentView);
            initPopupWindow();

            ListView listView = (ListView) contentView.findViewById(R.id.listView);
            // Local list shadowing the field. Positions 0 and 1 map to reply order and post order
            // in the click handler below.
            List<String> dataList = MdDialogUtils.toList("最新回复", "最新发帖");
            listView.setAdapter(new CommonAdapter<String>(context, R.layout.item_shaixuan, dataList) {

                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    holder.setText(R.id.tv_riqi, s);
                }
            });
            listView.setDividerHeight(1);
            // Picking an order sets the flags to a refresh and forces one, so loadList reruns with
            // or without "orderby" and the header label is rebuilt.
            listView.setOnItemClickListener((adapterView, view, position, id) -> {
                isLoadingMore = false;
                isRefreshing = true;
                if (position == 0) {// 最新回复
                    sortByReply = true;
                    mRecyclerView.forceToRefresh();
                } else if (position == 1) {// 最新发帖
                    sortByReply = false;
                    mRecyclerView.forceToRefresh();
                }
                sortPopup.dismiss();
            });
        }
        // 在view下显示弹出菜单
        sortPopup.showAsDropDown(publishLayout, 0, 2);
    }

    /**
     * 初始化菜单
     */
    private void initPopupWindow() {
        // Full width, content height. A transparent background is set together with focusable.
        sortPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        sortPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        sortPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sortPopup.setFocusable(true);
        sortPopup.setOutsideTouchable(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Runs the binder's unbind, nulling the view fields. The null checks in loadList's
        // callbacks guard against this.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Wired by the binder through a debouncing listener on the back icon.
        finishWithAnim();
    }
}
