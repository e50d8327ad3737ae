/*
 * Shows the signed-in user's own forum posts in a list that supports pull-to-refresh and
 * load-more. initData builds the list and its adapters, then triggers the first refresh. Each pull
 * listener sets the refreshing or loadingMore flag and calls loadPosts, which sends the user token
 * on an IO thread and handles the reply on the main thread. A reply either replaces rows or
 * appends to it, after which updateViews rebuilds the adapter, shows the empty hint or notifies
 * the adapter. Every callback reads the two flags, so they must be set before loadPosts runs.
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
import cn.garnetro.rongxie.rx99dai.adapter.SectionRvAdapter;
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

/**
 *  功能：我的发帖
 */
public class MyFatieActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private SectionRvAdapter sectionAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * The adapter's backing list. A refresh replaces this reference with the server's list object,
     * so an adapter built earlier keeps the old list until updateViews builds a new one.
     */
    List<SimpleSectionEntity.RowsBean> rows = new ArrayList<>();
    /**
     * refreshing and loadingMore are set as opposites by the pull listeners, and the response
     * callbacks read them to choose between replacing and appending rows.
     */
    boolean refreshing;
    boolean loadingMore;
    /**
     * Holds the result of the last addAll. It is false when a load-more page brought no rows,
     * which is taken as the end of the list.
     */
    private boolean hasAddedRows;
    /**
     * Paging cursor, taken from the last loaded row and sent with the load-more request.
     */
    String lastPostDatetime;
    @Override
    protected int getLayoutId() {
        return R.layout.act_my_fatie;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("我的发帖");
        CatchBugLinearLayoutManager bugLinearLayoutManager = new CatchBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(bugLinearLayoutManager);
        // Starts bound to the initial empty list; updateViews swaps in a new adapter once a
        // non-empty page arrives.
        sectionAdapter = new SectionRvAdapter(rows);
        lRecyclerAdapter = new LRecyclerViewAdapter(sectionAdapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        // 禁用滑到顶部和底部出现阴影
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);
        mRecyclerView.setFooterViewHint(
                getString(R.string.footer_loading),
                getString(R.string.footer_nomore),
                getString(R.string.footer_network_error)
        );
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);
        // 设置上下拉加载监听
        mRecyclerView.setOnRefreshListener(() -> {
            refreshing = true;
            loadingMore = false;
            loadPosts();
        });
        mRecyclerView.setOnLoadMoreListener(() -> {
            loadingMore = true;
            refreshing = false;
            // The cursor comes from the last row, so load-more relies on an earlier page having
            // filled rows.
            lastPostDatetime = rows.get(rows.size() - 1).getPostdatetime();
            loadPosts();
        });
        // 第一次显示
        mRecyclerView.refresh();
    }
    /**
     * 加载我的发帖数据
     */
    final void loadPosts() {
        // 请求参数
        Map<String, String> map = new ArrayMap<>();
        String token = RxApplication.getInstance().getProperty("user.token_user");
        map.put("type","getwodetiezi");
        map.put("token",token);
        // Refresh and load-more share this request; only load-more adds the direction and cursor
        // parameters.
        if (loadingMore) {
            map.put("caozuo","up");
            map.put("postdatetime",lastPostDatetime);
        }

        // The network call runs on the IO scheduler and the callbacks on the main thread, and
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        RetrofitUtils.getInstance().postSimpleSection(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override public void onCompleted() {
                        // Only a refresh is completed here; a load-more is finished in updateViews
                        // or by setNoMore.
                        if (refreshing) {
                            // A null view means the views were unbound in releaseResources, so the
                            // list is not touched.
                            if (mRecyclerView == null) {
                                return;
                            }
                            refreshing = false;
                            mRecyclerView.refreshComplete(rows.size());
                            lRecyclerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override public void onError(Throwable e) {
                        refreshing = false;
                        loadingMore = false;
                        if (mRecyclerView == null) {
                            return;
                        }
                        // An error ends whichever load was running and passes the current row
                        // count, so the list keeps its items.
                        mRecyclerView.refreshComplete(rows.size());
                        Toast.makeText(MyFatieActivity.this, getString(R.string.footer_network_error), Toast.LENGTH_SHORT).show();
                    }
                    @Override public void onNext(Object o) {
                        handleEntity((SimpleSectionEntity) o);
                    }

                    public void handleEntity(SimpleSectionEntity e) {
                        if (loadingMore) {
                            List<SimpleSectionEntity.RowsBean> postsNew = e.getRows();
                            // addAll returns false for an empty page, so a page of 0 rows leaves
                            // hasAddedRows false.
                            hasAddedRows = rows.addAll(postsNew);
                        } else {
                            rows.clear();
                            // rows now refers to the server's list object itself rather than a
                            // copy.
                            rows = e.getRows();
                        }
                        // 当第二次去请求更多的数据时没有添加进去说明数据已经全部加载完了,就真正的做到没有更多数据了
                        if (loadingMore && !hasAddedRows && mRecyclerView != null) {
                            // Clearing loadingMore lets a later refresh take the replace path, and
                            // setNoMore shows the footer's no-more hint.
                            loadingMore = false;
                            mRecyclerView.setNoMore(true);
                        } else if (mRecyclerView != null){
                            updateViews();
                        }

                    }
                });
    }

    private void updateViews() {
        // For a refresh result, the adapters are rebuilt around the new rows object because the
        // old adapter still holds the list that was replaced.
        if (!loadingMore) {
            if (rows.size() != 0) {
                // 标志项为我的发帖
                tvEmpty.setVisibility(View.GONE);
                for (SimpleSectionEntity.RowsBean entity :
                        rows) {
                    entity.setMyFatie(true);
                }
                sectionAdapter = new SectionRvAdapter(rows);
                lRecyclerAdapter = new LRecyclerViewAdapter(sectionAdapter);
                mRecyclerView.setAdapter(lRecyclerAdapter);

            } else {
                // With no rows, the text view becomes the list's empty view and shows a no-posts
                // message.
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("暂无发帖文章!");
                mRecyclerView.setEmptyView(tvEmpty);
            }
        } else {
            // Load-more appended into the same list the current adapter holds, so a notify is
            // enough and no rebuild is needed.
            if (hasAddedRows) {
                lRecyclerAdapter.notifyDataSetChanged();
                mRecyclerView.refreshComplete(rows.size());
            }

        }
        // The listener goes on whichever adapter is current, and it is attached again after each
        // successful update.
        sectionAdapter.setOnItemClickListener(new SectionRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int LRecyclerViewPosition) {
                Intent intent = new Intent(MyFatieActivity.this, InteractActivity.class);
                // The click position indexes rows directly. The timestamp is split on a space into
                // date and time parts.
                String postdatetime = rows.get(LRecyclerViewPosition).getPostdatetime();
                String[] split = postdatetime.split(" ");
                String s1 = split[0];
                String s2 = split[1];
                // This keeps the date part from index 5 on and the first five characters of the
                // time part, so a value shaped yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm.
                String substring = s1.substring(5, s1.length());
                String s2Short = s2.substring(0, 5);
                // 需要回复数(也就是评论数),帖子标题,帖子id,帖子提交时间
                intent.putExtra("counts", rows.get(LRecyclerViewPosition).getReplies());
                intent.putExtra("title", rows.get(LRecyclerViewPosition).getTitle());
                intent.putExtra("tid", rows.get(LRecyclerViewPosition).getTid());
                intent.putExtra("time", substring+" "+s2Short);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
            }
        });
    }
    @Override
    protected void initListeners() {
    }

    @Override
    protected void releaseResources() {
        // Unbinding nulls the view fields, and the pending network callbacks check for that before
        // touching views.
        ButterKnife.unbind(this);
    }

    //点击事件
    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }
}
