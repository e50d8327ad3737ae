// Stand-in for the LRecyclerView library's wrapper adapter: [refresh header] [added headers] inner items [footer];
// the inner adapter's changes are passed on at the shifted positions.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headers = new ArrayList<>();
    /** Set by LRecyclerView.setAdapter. */
    View refreshHeader;
    View footer;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + offset(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + offset(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + offset(), count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + offset(), count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    /**
     * isCallback false: the wrapper position of an inner position; true: the inner position of a wrapper
     * position.
     */
    public int getAdapterPosition(boolean isCallback, int position) {
        return isCallback ? position - offset() : position + offset();
    }

    /** Whether the row at this wrapper position is an inner item (not a header or the footer). */
    public boolean isContent(int position) {
        return position >= offset() && position < offset() + innerAdapter.getItemCount();
    }

    int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    private int offset() {
        return (refreshHeader != null ? 1 : 0) + headers.size();
    }

    @Override
    public int getItemCount() {
        return offset() + innerAdapter.getItemCount() + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshHeader != null && position == 0) {
            return TYPE_REFRESH_HEADER;
        } else if (position < offset()) {
            return TYPE_HEADER_BASE + position - (refreshHeader != null ? 1 : 0);
        } else if (isContent(position)) {
            return innerAdapter.getItemViewType(position - offset());
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            return new FixedHolder(refreshHeader);
        } else if (viewType == TYPE_FOOTER) {
            return new FixedHolder(footer);
        } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headers.size()) {
            return new FixedHolder(headers.get(viewType - TYPE_HEADER_BASE));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isContent(position)) {
            innerAdapter.onBindViewHolder(holder, position - offset());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isContent(position)) {
            innerAdapter.onBindViewHolder(holder, position - offset(), payloads);
        }
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }
}
