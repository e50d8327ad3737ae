package cn.garnetro.rongxie.rx99dai.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of equally wide tabs, one per page of a ViewPager, titled with the adapter's page titles.
 * Tapping a tab shows its page; an underline follows the pager while it scrolls and the current
 * tab's title is highlighted.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private static final int SELECTED_COLOR = 0xff0063B0;

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private int scrollPosition;
    private float scrollOffset;
    private float textSize;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorPaint.setColor(SELECTED_COLOR);
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{SELECTED_COLOR, 0xff666666});
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(colors);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        scrollPosition = pager.getCurrentItem();
        selectTab(scrollPosition);
    }

    /**
     * @param textSize tab title size in pixels
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scrollPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(scrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (scrollOffset > 0f && scrollPosition + 1 < getChildCount()) {
            View next = getChildAt(scrollPosition + 1);
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
