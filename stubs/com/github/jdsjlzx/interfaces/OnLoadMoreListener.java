// Stand-in for LRecyclerView's load-more listener.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
