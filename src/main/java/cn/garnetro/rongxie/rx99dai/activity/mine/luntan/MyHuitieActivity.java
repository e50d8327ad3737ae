/*
 * Lists the current user's entries fetched in one of two modes, picked by whichever intent extra,
 * "huitie" or "huifu", is non-null. The refresh and load-more listeners set the refreshing and
 * loadingMore flags and call loadData. loadData posts a request keyed by mode and token on the io
 * scheduler and handles the result on the main thread. handleEntity either replaces rows or
 * appends a page to it. refreshList then rebuilds the adapter, shows the empty view, or notifies
 * the existing adapter, and tapping a row opens InteractActivity through openDetail.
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
import cn.garnetro.rongxie.rx99dai.entity.extbase.MyHuitieEntity;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.widget.CatchBugLinearLayoutManager;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的回帖Activity
 */

public class MyHuitieActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Replaced by refreshList on each non-empty refresh; the first instance, built in initData,
     * binds nothing per row.
     */
    private CommonAdapter<MyHuitieEntity.RowsBean> adapter;

    /**
     * Wrapper handed to LRecyclerView; it is rebuilt together with adapter so later
     * notifyDataSetChanged calls reach the current adapter.
     */
    private LRecyclerViewAdapter lRecyclerAdapter;
    List<MyHuitieEntity.RowsBean> rows = new ArrayList<>();
    /**
     * Read once in initData. Every branch tests huitieFlag first, so it wins if both extras are
     * present; with neither set, no request type is sent.
     */
    String huitieFlag, huifuFlag;    //我的回帖、回复
    /**
     * Sent as the postdatetime cursor on load-more. It is filled from postdatetime in huitie mode
     * and from hftime in huifu mode.
     */
    String lastPostTime;    //最后一个帖子的发帖时间
    /**
     * Set in opposite pairs by the two listeners; loadingMore decides both the request parameters
     * and whether a response appends or replaces.
     */
    boolean refreshing, loadingMore;
    /**
     * Result of ArrayList.addAll for the last load-more page: it is false when the page was empty,
     * which marks the list as having no more data.
     */
    private boolean appended;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_huitie;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        huitieFlag = intent.getStringExtra("huitie");
        huifuFlag = intent.getStringExtra("huifu");

        // The title stays as the layout set it when neither extra is present.
        if (null != huitieFlag) {
            tvTitlebarTitle.setText("我的回帖");
        } else if (null != huifuFlag) {
            tvTitlebarTitle.setText("我的回复");
        }

        mRecyclerView.setLayoutManager(new CatchBugLinearLayoutManager(this));
        // Rows drawn after a refresh come from the adapter that refreshList builds, not from this
        // one.
        adapter = new CommonAdapter<MyHuitieEntity.RowsBean>(this, R.layout.item_my_huitie, rows) {
            @Override
            protected void convert(ViewHolder holder, MyHuitieEntity.RowsBean bean, int position) {
            }
        };
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);

        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // 设置头部加载样式
        mRecyclerView.setRefreshProgressStyle(22);
        // 设置底部加载样式
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // 设置箭头
        mRecyclerView.setArrowImageView(R.drawable.ic_refresh_arrow);

        // 设置底部加载文字提示
        mRecyclerView.setFooterViewHint(getString(R.string.footer_loading), getString(R.string.footer_nomore), getString(R.string.footer_network_error));

        //设置头部的颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.colorAccent, android.R.color.transparent);

        // Clearing loadingMore makes loadData send no cursor and makes handleEntity replace rows
        // instead of appending.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadingMore = false;
                loadData();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadingMore = true;
                refreshing = false;
                // The cursor comes from the last row held, so load-more requires rows to hold at
                // least one row.
                MyHuitieEntity.RowsBean rowsBean = rows.get(rows.size() - 1);
                if (null != huitieFlag) {
                    lastPostTime = rowsBean.getPostdatetime();  //rows最后一条数据(从后台返回)
                } else if (null != huifuFlag) {
                    lastPostTime = rowsBean.getHftime();  //rows最后一条数据(从后台返回)
                }
                loadData();
            }
        });
        // Starts the first load; otherwise loadData is called only from the two listeners above.
        mRecyclerView.refresh();
    }

    /*数据加载*/
    final void loadData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The token is read on every request, so each page uses the token stored at that moment.
        String token = RxApplication.getInstance().getProperty("user.token_user");

        if (null != huitieFlag) {
            map.put("type", "getwodehuitie");
        } else if (null != huifuFlag) {
            map.put("type", "getwodehuifu");
        }
        map.put("token", token);
        // Only load-more adds caozuo=up and the cursor; a refresh sends neither and asks for the
        // first page.
        if (loadingMore) {
            map.put("caozuo", "up");
            map.put("postdatetime", lastPostTime);
        }
        // The request runs on the io scheduler and the callbacks run on the main thread;
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        RetrofitUtils.getInstance().postMyHuitie(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<MyHuitieEntity>bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        //数据加载完毕，隐藏进度条
                        if (refreshing) {
                            // ButterKnife.unbind in releaseResources sets the bound views to null,
                            // so this check skips UI work after the views are released.
                            if (null != mRecyclerView) {
                                refreshing = false;
                                mRecyclerView.refreshComplete(rows.size());
                                lRecyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both flags are reset so the next gesture starts clean, and the spinner
                        // is stopped with the current row count.
                        if (null != mRecyclerView) {
                            refreshing = false;
                            loadingMore = false;
                            mRecyclerView.refreshComplete(rows.size());
                            Toast.makeText(MyHuitieActivity.this, R.string.footer_network_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(Object object) {
                        handleEntity((MyHuitieEntity) object);
                    }

                    /*处理获取的数据*/
                    public void handleEntity(MyHuitieEntity entity) {
                        if (loadingMore) { //上拉加载
                            List<MyHuitieEntity.RowsBean> rows1;
                            rows1 = entity.getRows();
                            // addAll returns true only if at least one row was added: a page of 10
                            // rows gives true, and an empty page gives false.
                            appended = rows.addAll(rows1);
                        } else {
                            rows.clear();
                            // rows now refers to the response's own list, which refreshList wraps
                            // in a new adapter.
                            rows = entity.getRows();
                        }
                        /*如果是加载更多的操作,并且没有加载成功,并且没有更多的数据*/
                        if (loadingMore && !appended) {
                            if (null != mRecyclerView) {
                                loadingMore = false;
                                mRecyclerView.setNoMore(true);
                            }
                        } else {
                            if (null != mRecyclerView) {
                                refreshList();
                            }
                        }
                    }
                });
    }

    /*刷新列表,处理空布局*/
    private void refreshList() {
        // On refresh, rebuild the adapter over the new rows or show the empty view. On load-more,
        // the new rows went into the same rows list the current adapter was built over, so a
        // notify is enough.
        if (!loadingMore) {
            if (rows.size() != 0) {
                tvEmpty.setVisibility(View.GONE);
                adapter = new CommonAdapter<MyHuitieEntity.RowsBean>(this, R.layout.item_my_huitie, rows) {
                    @Override
                    protected void convert(ViewHolder holder, final MyHuitieEntity.RowsBean bean, final int position) {

                        /*1.获取相关数据*/
                        String message = bean.getMessage();
                        String title = bean.getTitle();
                        // trim() requires a non-null board name.
                        String name = bean.getName().trim();
                        int invisible = bean.getInvisible();
                        int shflag = bean.getShflag();
                        String hfcontent = bean.getHfcontent();
                        String hftime = bean.getHftime();
                        final String postdatetime = bean.getPostdatetime();
                        final String tzpostdatetime = bean.getTzpostdatetime();

                        /*2.初始化控件是否显示、内容*/
                        ImageView iv_daishenhe = (ImageView) holder.getView(R.id.iv_daishenhe);
                        // The badge rule differs by mode: huitie shows it when invisible is
                        // non-zero, and huifu shows it when shflag is 0. bringToFront keeps it
                        // drawn over its siblings.
                        if (null != huitieFlag) {
                            if (invisible != 0) {
                                iv_daishenhe.setVisibility(View.VISIBLE);
                                iv_daishenhe.bringToFront();
                            } else {
                                iv_daishenhe.setVisibility(View.GONE);
                            }
                        } else if (null != huifuFlag) {
                            if (shflag == 0) {
                                iv_daishenhe.setVisibility(View.VISIBLE);
                                iv_daishenhe.bringToFront();
                            } else {
                                iv_daishenhe.setVisibility(View.GONE);
                            }
                        }
                        if (null != huitieFlag) {
                            // Expects a date and a time separated by a space. It keeps the date
                            // from index 5 and the first five time characters, so a value shaped
                            // like YYYY-MM-DD HH:MM:SS shows as MM-DD HH:MM.
                            String[] a = postdatetime.split(" ");
                            String s = a[0];
                            String s1 = a[1];
                            String time = s.substring(5, s.length()) + " " + s1.substring(0, 5);
                            holder.setText(R.id.tv_nicheng, time);
                        } else if (null != huifuFlag) {
                            String[] a = hftime.split(" ");
                            String s = a[0];
                            String s1 = a[1];
                            String time = s.substring(5, s.length()) + " " + s1.substring(0, 5);
                            holder.setText(R.id.tv_nicheng, time);
                        }
                        if (null != huitieFlag) {
                            holder.setText(R.id.tv_content, message);
                        } else if (null != huifuFlag) {
                            holder.setText(R.id.tv_content, hfcontent);
                        }
                        holder.setText(R.id.tv_title, title);
                        holder.setText(R.id.tv_bankuai, "所属版块: " + name);
                        // The click passes tzpostdatetime in huitie mode and the row's
                        // postdatetime in huifu mode as the time extra.
                        holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyHuitieActivity.this, InteractActivity.class);
                                if (null != huitieFlag) {
                                    openDetail(intent, tzpostdatetime, bean);
                                } else if (null != huifuFlag) {
                                    openDetail(intent, postdatetime, bean);
                                }
                            }
                        });
                    }
                };
                // The new wrapper replaces the old one, so later notifyDataSetChanged calls,
                // including the one in onCompleted, reach this adapter.
                lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
                mRecyclerView.setAdapter(lRecyclerAdapter);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                if (null != huitieFlag) {
                    tvEmpty.setText("暂无回帖文章!");
                } else if (null != huifuFlag) {
                    tvEmpty.setText("暂无回复文章!");
                }
                // The text set just above tells the user which mode returned nothing.
                mRecyclerView.setEmptyView(tvEmpty);
            }
        } else {
            // appended is always true here, because an empty page took the setNoMore branch;
            // loadingMore stays true until the next listener call.
            if (appended) {
                lRecyclerAdapter.notifyDataSetChanged();
                mRecyclerView.refreshComplete(rows.size());
            }
        }
    }

    /**
     * Builds the same short time format as the row binding from postDateTime, then passes it with
     * the row's title and tid to InteractActivity.
     */
    private void openDetail(Intent intent, String postDateTime, MyHuitieEntity.RowsBean bean) {
        String[] split = postDateTime.split(" ");
        String date = split[0];
        String time = split[1];
        String substring = date.substring(5, date.length());
        String substring1 = time.substring(0, 5);
        String substring3 = substring + " " + substring1;
        intent.putExtra("time", substring3);
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("tid", bean.getTid());
        startActivity(intent);
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    @Override
    protected void releaseResources() {
        // Unbinding nulls the bound view fields, which the subscriber's null checks then see.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finishWithAnim();
    }

}
