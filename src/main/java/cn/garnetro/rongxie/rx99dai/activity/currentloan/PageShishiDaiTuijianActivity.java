/*
 * Shows a pull-to-refresh product list fetched with the stored user token, under a fixed title.
 * initData needs the views from initViews, sets up the list and calls refresh(), whose listener
 * runs loadData. Replies arrive on the main thread: onNext swaps the products list and calls
 * bindProducts, and onCompleted or onError closes the refresh indicator once, guarded by
 * isRefreshing. Unlike the channel screen, no Intent extras are read, and an empty reply keeps the
 * current adapter.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.adapter.CurrentLoanAdapter;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.ShouyeDataV2Entity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PageShishiDaiTuijianActivity extends BaseActivity implements View.OnClickListener {
    private ImageView backIcon;
    private TextView titleText;

    LRecyclerView recyclerView;
    private AppCompatTextView emptyText;
    private CurrentLoanAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;

    /**
     * Starts empty for the first adapter, and is cleared and then reassigned on each reply. Its
     * size is passed to refreshComplete.
     */
    private List<ShouyeDataV2Entity.HotproBean> products = new ArrayList<>();

    /**
     * Set only by the refresh listener and cleared by whichever terminal callback runs first.
     */
    boolean isRefreshing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_channel_shishidai;
    }

    @Override
    protected void initViews() {
        backIcon = (ImageView) findView(R.id.iv_back);
        titleText = (TextView) findView(R.id.tv_titlebar_title);
        recyclerView = (LRecyclerView) findView(R.id.recyclerView);
        emptyText = (AppCompatTextView) findView(R.id.tv_empty);
    }

    @Override
    protected void initData() {
        // The title is a fixed escaped literal rather than a string resource, so it does not
        // follow the device locale.
        titleText.setText("\u4e3a\u60a8\u63a8\u8350\u7684\u4ea7\u54c1");
        // Gives the widget an adapter over the empty list before the first reply.
        adapter = new CurrentLoanAdapter(products);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        recyclerView.setFooterViewHint(getString(R.string.footer_loading),
                getString(R.string.footer_nomore), getString(R.string.footer_network_error));
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);

        CatchBugLinearLayoutManager manager = new CatchBugLinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Setting the flag first is what lets the terminal callbacks close the indicator.
        recyclerView.setOnRefreshListener(() -> {
            isRefreshing = true;
            loadData();
        });
        // All items arrive in one response, so there is never a further page
        recyclerView.setOnLoadMoreListener(() -> {
            recyclerView.setNoMore(true);
        });
        // Starts the first load through the refresh listener.
        recyclerView.refresh();

    }

    final void loadData() {
        // Read from the application properties without a null check and sent under the "token"
        // key.
        String token = RxApplication.getInstance().getProperty("user.token_user");
        String city = SpUtils.getString("city");
        String appname = RxApplication.getInstance().getAppName();
        RetrofitUtils.getInstance()
                .postHotproHome(RetrofitUtils.getInstance().toMap(
                        "type", "getZaixiandaituijiannewnew",
                        "token", token,
                        "apptype","android",
                        "cityName", city,
                        "appname", appname
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is left as it was, so the reported count is the old
                        // one.
                        if (isRefreshing && recyclerView != null) {
                            isRefreshing = false;
                            recyclerView.refreshComplete(products.size());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (isRefreshing && recyclerView != null) {
                            isRefreshing = false;
                            recyclerView.refreshComplete(products.size());
                            // Redraws through whichever wrapper adapter is current after
                            // bindProducts.
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onNext(Object entity) {
                        // Assumes the raw Object reply is a BaseEntity of HotproBean rows.
                        onEntityReceived((BaseEntity<ShouyeDataV2Entity.HotproBean>) entity);
                    }

                    public void onEntityReceived(BaseEntity<ShouyeDataV2Entity.HotproBean> entity) {
                        // This empties the list the current adapter may still hold before the
                        // field is pointed at the new rows. For example, after a 5-row reply
                        // followed by a 0-row reply, the shown list is emptied here, and
                        // onCompleted's notify removes those 5 rows.
                        products.clear();
                        products = entity.getRows();
                        bindProducts(products);
                    }
                });
    }
    /**
     * A non-empty reply gets a new clickable adapter pair. An empty reply keeps the existing
     * adapter and only shows the empty text.
     */
    private void bindProducts(List<ShouyeDataV2Entity.HotproBean> list) {
        if (list.size() != 0) {
            adapter = new CurrentLoanAdapter(list);
            wrapperAdapter = new LRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(wrapperAdapter);
            // Captures the same list the adapter displays, so the position maps to the clicked
            // row. The row must be Serializable for the cast.
            adapter.setOnItemClickListener(position -> {
                new IntentUtils.Builder(context)
                        .setTargetActivity(CurrentLoanDetailsActivity.class)
                        .putSerializable("recyclerview.Bean", (Serializable) list.get(position))
                        .build()
                        .start(true);
            });
        } else {
            // No new adapter is made here, so whatever list the current adapter holds stays in
            // place.
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setEmptyView(emptyText);
        }
    }


    @Override
    protected void initListeners() {
        backIcon.setOnClickListener(this);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        // iv_back is the only view this listener is attached to.
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
        }

    }
}
