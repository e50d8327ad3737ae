/*
 * Shows the user's favorite forum posts in a list that supports pull-to-refresh and load-more.
 * initData sets up the list and starts a refresh. Each listener sets one of two mode flags and
 * calls loadData. loadData posts to the server off the main thread and passes the response to
 * handleResult on the main thread. handleResult either replaces or extends rows, and updateList
 * then rebuilds the adapter, shows the empty text or just notifies the adapter. The flags
 * isRefreshing and isLoadingMore are shared between the listeners and the callbacks, and they
 * decide which branch each step takes.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.luntan;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.forum.InteractActivity;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.entity.extbase.SimpleSectionEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Backing list for the adapter. handleResult may replace it with the response list, so an
     * adapter built earlier can keep a reference to an older list.
     */
    List<SimpleSectionEntity.RowsBean> rows = new ArrayList<>();
    private LRecyclerViewAdapter adapter;
    /**
     * Mode flags set by the refresh and load-more listeners. loadData and its callbacks read them
     * to choose between replacing and appending rows.
     */
    boolean isRefreshing;
    boolean isLoadingMore;
    /**
     * Set from addAll on load-more. When it is false, paging ends via setNoMore.
     */
    private boolean hasNewItems;
    /**
     * Collection time of the last row, sent as the paging cursor on load-more.
     */
    String lastScTime;

    @Override
    protected int getLayoutId() {
        return R.layout.act_shoucang;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("我的收藏");
        //创建适配器并添加到视图中
        adapter = new LRecyclerViewAdapter(new CommonAdapter<SimpleSectionEntity.RowsBean>(this, R.layout.item_act_section, rows) {
            @Override
            protected void convert(ViewHolder holder, SimpleSectionEntity.RowsBean bean, int position) {

            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
        //设置头部加载样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置底部加载样式
        mRecyclerView.setLoadingMoreProgressStyle(22);
        //设置头部箭头图标
        mRecyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        mRecyclerView.setFooterViewHint(getString(R.string.footer_loading), getString(R.string.footer_nomore), getString(R.string.footer_network_error));
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);
        //下拉刷新
        mRecyclerView.setOnRefreshListener(() -> {
            isRefreshing = true;
            isLoadingMore = false;
            loadData();
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(() -> {
            isLoadingMore = true;
            isRefreshing = false;
            // The cursor is the scTime of the last row currently held, so the next page continues
            // from it.
            lastScTime = rows.get(rows.size() - 1).getScTime();
            loadData();
        });
        // Starts the first load through the refresh listener.
        mRecyclerView.refresh();
    }

    /**
     * Every request carries the type and the user token from the application properties. Load-more
     * also adds caozuo=up and the postdatetime cursor.
     */
    final void loadData() {
        Map<String, String> map = new ArrayMap<>();
        String token_user = RxApplication.getInstance().getProperty("user.token_user");
        map.put("type", "getshoucanglist");
        map.put("token",token_user);
        if (isLoadingMore){
            map.put("caozuo","up");
            map.put("postdatetime",lastScTime);
        }
        // The request runs on an IO thread, results arrive on the main thread, and bindToLifecycle
        // stops delivery once the activity's lifecycle ends.
        RetrofitUtils.getInstance().postSimpleSection(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<SimpleSectionEntity>() {
                    @Override
                    public void onNext(SimpleSectionEntity o) {
                        handleResult(o);
                    }

                    @Override
                    public void onCompleted() {
                        // Only a refresh ends the header here. Load-more completion is reported
                        // from updateList or setNoMore.
                        if (isRefreshing) {
                            // The view field is null after unbind, so UI updates are skipped in
                            // that case.
                            if (mRecyclerView != null) {
                                isRefreshing = false;
                                mRecyclerView.refreshComplete(rows.size());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure resets both modes, so the next gesture starts from a clean
                        // state. It then ends the loading indicator with the current row count.
                        isRefreshing = false;
                        isLoadingMore = false;
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete(rows.size());
                            Toast.makeText(CollectionActivity.this, R.string.footer_network_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    public void handleResult(SimpleSectionEntity entity) {
                        // On load-more, addAll returns false when the response page is empty,
                        // which marks the end of the list. On refresh, the old list is cleared and
                        // rows is pointed at the response list itself.
                        if (isLoadingMore) {
                            List<SimpleSectionEntity.RowsBean> newRows = entity.getRows();
                            hasNewItems = rows.addAll(newRows);
                        } else {
                            rows.clear();
                            rows = entity.getRows();
                        }
                        // An empty extra page stops further load-more. Otherwise updateList shows
                        // the data.
                        if (isLoadingMore && !hasNewItems) {
                            if (mRecyclerView != null) {
                                isLoadingMore = false;
                                mRecyclerView.setNoMore(true);
                            }
                        } else if (mRecyclerView != null) {
                            updateList();
                        }
                    }
                });
    }


    /**
     * On refresh, a new adapter is built around the current rows, because handleResult swapped
     * rows for a different list object. On load-more, rows was extended in place, so notifying the
     * existing adapter is enough.
     */
    private void updateList() {
        if (!isLoadingMore) {
            if (rows.size() != 0) {
                tvEmpty.setVisibility(View.GONE);
                adapter = new LRecyclerViewAdapter(new CommonAdapter<SimpleSectionEntity.RowsBean>(this, R.layout.item_act_section, rows) {
                    @Override
                    protected void convert(ViewHolder holder, SimpleSectionEntity.RowsBean bean, int position) {
                        String title = bean.getTitle();
                        String scTime = bean.getScTime();
                        String nickname = bean.getNickname().trim();
                        String name = bean.getName();
                        int replies = bean.getReplies();
                        int tid = bean.getTid();
                        String postdatetime = bean.getPostdatetime();
                        holder.setVisible(R.id.tv_zhiding,false);
                        holder.setVisible(R.id.tv_zhiding_fenqu,false);
                        holder.setVisible(R.id.tv_bankuai,true);
                        holder.setText(R.id.tv_content,title);
                        // scTime is split at the space. The first five characters of the first
                        // part are dropped and the first five of the second part are kept. For
                        // example, a second part "hh:mm:ss" becomes "hh:mm", and a 10-character
                        // first part keeps its last 5.
                        String[] s = scTime.split(" ");
                        String time = s[0];
                        String nyr = s[1];
                        String nyrs = time.substring(5, time.length());
                        String hms = nyr.substring(0, 5);
                        holder.setText(R.id.tv_time,nyrs+" "+hms);
                        holder.setText(R.id.tv_fenqu,nickname);
                        holder.setText(R.id.tv_bankuai,"来自: "+name);
                        holder.setText(R.id.tv_count,replies+"");
                        // Tapping an item opens InteractActivity with the reply count, title, tid
                        // and the post time trimmed the same way as scTime, then plays the enter
                        // and exit animations.
                        holder.setOnClickListener(R.id.rl_item, v -> {
                            String[] split = postdatetime.split(" ");
                            String rt = split[0];
                            String rsfm = split[1];
                            String rit = rt.substring(5, rt.length());
                            String rsrt = rsfm.substring(0, 5);
                            Intent intent = new Intent(CollectionActivity.this, InteractActivity.class);
                            intent.putExtra("counts", replies);
                            intent.putExtra("time",rit+" "+rsrt);
                            intent.putExtra("title",title);
                            intent.putExtra("tid",tid);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                        });
                    }
                });
                mRecyclerView.setAdapter(adapter);
            } else {
                // An empty refresh result shows the empty-text view instead of building an
                // adapter.
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("暂无收藏文章!");
                mRecyclerView.setEmptyView(tvEmpty);
            }
        } else {
            // A load-more that added rows refreshes the existing adapter and ends the footer
            // loading with the new count.
            if (hasNewItems) {
                adapter.notifyDataSetChanged();
                mRecyclerView.refreshComplete(rows.size());
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        // Releases the view bindings and nulls the bound fields, which is why the callbacks check
        // mRecyclerView for null.
        butterknife.ButterKnife.unbind(this);
    }

    /**
     * Back button handler, wired through the view binder's debouncing listener.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }
}
