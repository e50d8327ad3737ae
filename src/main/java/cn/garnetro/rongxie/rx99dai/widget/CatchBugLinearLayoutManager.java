package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when a list is swapped under it without a matching notify, and whose
 * scrolling can be switched off for lists shown inside another scrolling view.
 */
public class CatchBugLinearLayoutManager extends LinearLayoutManager {
    private boolean scrollEnabled = true;

    public CatchBugLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The next layout pass, after the adapter's notify, lays the rows out again.
        }
    }
}
