// Stand-in for the LRecyclerView library's list: a RecyclerView whose LRecyclerViewAdapter gets a pull-to-refresh
// header (drag down at the top, release past the threshold) and a load-more footer (scrolling to the last row).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private final LinearLayout refreshHeader;
    private final ImageView arrow;
    private final ProgressBar refreshProgress;
    private final TextView refreshHint;
    private final LinearLayout footer;
    private final ProgressBar footerProgress;
    private final TextView footerHint;
    private final int threshold;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;
    private LRecyclerViewAdapter wrapper;
    private View emptyView;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int dp = Math.round(getResources().getDisplayMetrics().density);
        threshold = 60 * dp;

        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrow = new ImageView(context);
        refreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        refreshProgress.setVisibility(GONE);
        refreshHint = new TextView(context);
        refreshHint.setPadding(8 * dp, 0, 0, 0);
        refreshHeader.addView(arrow);
        refreshHeader.addView(refreshProgress);
        refreshHeader.addView(refreshHint);

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerHint = new TextView(context);
        footerHint.setPadding(8 * dp, 12 * dp, 8 * dp, 12 * dp);
        footer.addView(footerProgress);
        footer.addView(footerHint);
        updateFooter();
    }

    /** LuRecyclerView has no refresh header. */
    boolean hasRefreshHeader() {
        return true;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapper != null) {
            wrapper.unregisterAdapterDataObserver(emptyObserver);
        }
        wrapper = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapper != null) {
            wrapper.refreshHeader = hasRefreshHeader() ? refreshHeader : null;
            wrapper.footer = footer;
            wrapper.registerAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        updateEmptyView();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateFooter();
    }

    /** The spinner styles of the original are animations; a plain ProgressBar is shown here. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    /** The network-error hint is not used: a failed load is ended by the caller like any other. */
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
        updateFooter();
    }

    /** Colour resources of the spinner, the hint text and the header background. */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        refreshProgress.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(getContext(), indicatorColor), PorterDuff.Mode.SRC_IN);
        refreshHint.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        refreshHeader.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /** Shown while the inner adapter has no rows. */
    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    /** Starts a refresh unless one is running. */
    public void refresh() {
        if (!refreshing) {
            forceToRefresh();
        }
    }

    /** Starts a refresh from the top: the header shows, paging starts over and the refresh listener runs. */
    public void forceToRefresh() {
        scrollToPosition(0);
        refreshing = true;
        loadingMore = false;
        noMore = false;
        updateFooter();
        setHeaderHeight(threshold);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** Ends the running refresh or load-more; the row count is not needed here. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        setHeaderHeight(0);
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        updateFooter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = e.getRawY();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (wrapper != null && wrapper.refreshHeader != null && pullRefreshEnabled && !refreshing) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                float dy = lastY < 0 ? 0 : (e.getRawY() - lastY) / 2;
                lastY = e.getRawY();
                int height = refreshHeader.getLayoutParams().height;
                if (!canScrollVertically(-1) && (dy > 0 || height > 0)) {
                    setHeaderHeight(Math.max(0, Math.round(height + dy)));
                    if (refreshHeader.getLayoutParams().height > 0) {
                        return true;
                    }
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                lastY = -1;
                if (refreshHeader.getLayoutParams().height >= threshold) {
                    forceToRefresh();
                } else {
                    setHeaderHeight(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            scrollListener.onScrolled(dx, dy);
            if (dy > 0) {
                scrollListener.onScrollUp();
            } else if (dy < 0) {
                scrollListener.onScrollDown();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
        if (state != SCROLL_STATE_IDLE || wrapper == null || loadMoreListener == null || !loadMoreEnabled
                || refreshing || loadingMore || noMore || wrapper.getInnerItemCount() == 0
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= wrapper.getItemCount() - 1) {
            loadingMore = true;
            updateFooter();
            loadMoreListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = height;
        refreshHeader.setLayoutParams(lp);
        arrow.setVisibility(refreshing ? GONE : VISIBLE);
        refreshProgress.setVisibility(refreshing ? VISIBLE : GONE);
        refreshHint.setText(refreshing ? "正在刷新..." : height >= threshold ? "释放立即刷新" : "下拉刷新");
    }

    private void updateFooter() {
        boolean shown = loadMoreEnabled && (loadingMore || noMore);
        footerProgress.setVisibility(shown && loadingMore ? VISIBLE : GONE);
        footerHint.setVisibility(shown ? VISIBLE : GONE);
        footerHint.setText(loadingMore ? loadingHint : noMoreHint);
    }

    private void updateEmptyView() {
        if (emptyView != null && wrapper != null) {
            emptyView.setVisibility(wrapper.getInnerItemCount() == 0 ? VISIBLE : GONE);
        }
    }
}
