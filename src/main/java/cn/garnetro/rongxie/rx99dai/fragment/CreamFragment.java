/*
 * Shows a paged list of forum posts in an LRecyclerView with pull-to-refresh and load-more.
 * loadData wires an adapter over rows and two listeners, each setting the refreshing/loadingMore
 * flags before calling requestData. requestData posts a form map through RetrofitUtils and, on the
 * main thread, either replaces rows or appends to them, using the last row's postdatetime as the
 * paging cursor. Callbacks whose captured mode no longer matches the live flags are dropped.
 * Tapping a row opens InteractActivity with that post's details.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.forum.InteractActivity;
import cn.garnetro.rongxie.rx99dai.adapter.CreamAdapter;
import cn.garnetro.rongxie.rx99dai.entity.extbase.JinghuaEntity;
import cn.garnetro.rongxie.rx99dai.fragment.base.BaseFragment;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 精华贴
 */

public class CreamFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    /**
     * Current rows; load-more appends into this list, while refresh points the field at the
     * response's list, after which refreshAdapter builds a fresh adapter over it.
     */
    List<JinghuaEntity.RowsBean> rows = new ArrayList<>();
    private CreamAdapter adapter;
    private boolean hasNewItems;
    private LRecyclerViewAdapter wrapperAdapter;
    //刷新
    boolean refreshing = false;
    //加载更多
    boolean loadingMore = false;

    String postdatetime;
    private boolean firstLoad;
    private ProgressWheel progressWheel;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_jinghua, container, false);
        progressWheel = (ProgressWheel) view.findViewById(R.id.progress_wheel);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void loadData() {
        adapter=new CreamAdapter(rows);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new CatchBugLinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);


        mRecyclerView.setFooterViewHint(getString(R.string.footer_loading),
                getString(R.string.footer_nomore), getString(R.string.footer_network_error));

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent,
                android.R.color.transparent);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadingMore = false;
                requestData();

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadingMore = true;
                refreshing = false;
                // Takes the cursor from the last loaded row, so load-more requires rows to be
                // non-empty.
                postdatetime=rows.get(rows.size()-1).getPostdatetime();
                requestData();
            }
        });

        requestData();
        firstLoad = true;
    }

    final void requestData() {
        Map<String,String> map=new ArrayMap<>();
        map.put("type","getluntanjh");
        // Captures this request's mode for the callbacks to compare with the live flag; for
        // example, if a load-more is in flight and a pull-to-refresh sets loadingMore to false,
        // the late load-more response returns early instead of appending.
        final boolean isLoadMore = loadingMore;
        // Only load-more adds caozuo=up and the postdatetime cursor; a refresh or the first load
        // sends just the type key.
        if (loadingMore){
            map.put("caozuo","up");
            map.put("postdatetime",postdatetime);
        }
        // The network call runs on the io scheduler and every callback below runs on the main
        // thread, so the callbacks may touch views and the flags without locking.
        RetrofitUtils.getInstance().postLuntanJinghua(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<JinghuaEntity>bindToLifecycle())
                .subscribe(new Subscriber<JinghuaEntity>() {


                    @Override
                    public void onStart() {
                        super.onStart();
                        if (firstLoad && progressWheel != null) {
                            progressWheel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (firstLoad && progressWheel != null) {
                            firstLoad = false;
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Only a refresh ends the header spinner here; load-more completion is
                        // reported from refreshAdapter or setNoMore instead, and the null check
                        // covers views already unbound.
                        if (refreshing && !isLoadMore && mRecyclerView != null) {
                            refreshing = false;
                            mRecyclerView.refreshComplete(rows.size());
                            wrapperAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoadMore != loadingMore) return;
                        if (firstLoad && progressWheel != null) {
                            firstLoad = false;
                            progressWheel.setVisibility(View.GONE);
                        }
                        // Both flags are cleared so the next pull or scroll starts a fresh cycle,
                        // and refreshComplete stops whichever indicator was showing.
                        refreshing = false;
                        loadingMore = false;
                        if (mRecyclerView != null) {
                            mRecyclerView.refreshComplete(rows.size());
                        }
                        Toast.makeText(context, R.string.footer_network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(JinghuaEntity entity) {
                        if (isLoadMore != loadingMore) return;
                        handleEntity(entity);
                    }

                    void handleEntity(JinghuaEntity entity){
                        // Load-more appends the page; otherwise the old list is emptied and the
                        // field is reassigned to the response's list.
                        if (loadingMore){
                            hasNewItems = rows.addAll(entity.getRows());
                        }else {
                            rows.clear();
                            rows= entity.getRows();
                        }
                        // An empty page on load-more (10 rows plus 0 new gives hasNewItems false)
                        // marks the end with setNoMore; any other response goes to refreshAdapter.
                        if (loadingMore && !hasNewItems &&mRecyclerView != null) {
                            loadingMore = false;
                            mRecyclerView.setNoMore(true);
                        }else if (mRecyclerView!=null){
                            refreshAdapter();
                        }

                    }
                });
    }

    /**
     * On refresh, rebuilds the adapter pair over the new rows but keeps the old one when the
     * response is empty; on load-more with new rows, notifies and ends the footer. The click
     * listener is set again each time because the adapter may be new.
     */
    private void refreshAdapter() {
        if (!loadingMore){
            if (rows.size()!=0){
                adapter=new CreamAdapter(rows);
                wrapperAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(wrapperAdapter);
            }
        }else if (hasNewItems){
            wrapperAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete(rows.size());
        }
        adapter.setOnItemClickListener(new CreamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int subPosition) {
                // For a postdatetime shaped 'yyyy-MM-dd HH:mm:ss', substring(5) of the date part
                // gives 'MM-dd' and the first five characters of the time part give 'HH:mm', so
                // the time extra reads 'MM-dd HH:mm'.
                String[] split = rows.get(position).getPostdatetime().split(" ");
                String s = split[0];
                String s1 = split[1];
                String substring = s.substring(5, s.length());
                String substring1 = s1.substring(0, 5);
                Intent intent = new Intent(context, InteractActivity.class);
                intent.putExtra("counts",rows.get(position).getReplies());
                intent.putExtra("title",rows.get(position).getTitle());
                intent.putExtra("tid",rows.get(position).getTid());
                intent.putExtra("time",substring+" "+substring1);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);


            }
        });
    }

    @Override
    protected void releaseViews() {
        // Unbinding nulls mRecyclerView through the view binder, which is why the request
        // callbacks check it before use.
        ButterKnife.unbind(this);
    }
}
