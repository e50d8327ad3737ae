// Stand-in for the LRecyclerView library's divider: a line of the given height and colour under each item row
// (headers and the footer of an LRecyclerViewAdapter get none).
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    private DividerDecoration(int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    private static boolean isItem(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION
                && (!(adapter instanceof LRecyclerViewAdapter) || ((LRecyclerViewAdapter) adapter).isContent(position));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isItem(parent, view) ? height : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isItem(parent, child)) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + height, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int height;
        private int color;

        public Builder(Context context) {
            this.context = context;
        }

        /** A dimension resource. */
        public Builder setHeight(int dimenRes) {
            height = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(height, color);
        }
    }
}
