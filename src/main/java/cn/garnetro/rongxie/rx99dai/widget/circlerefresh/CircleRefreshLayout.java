package cn.garnetro.rongxie.rx99dai.widget.circlerefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container for one scrolling child: pulling down shows the spinning circle and
 * calls refreshing(); finishRefreshing() hides the circle and calls completeRefresh().
 */
public class CircleRefreshLayout extends SwipeRefreshLayout {

    public interface OnCircleRefreshListener {
        void completeRefresh();

        void refreshing();
    }

    private OnCircleRefreshListener listener;

    public CircleRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnCircleRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(listener::refreshing);
    }

    public void finishRefreshing() {
        setRefreshing(false);
        if (listener != null) {
            listener.completeRefresh();
        }
    }
}
