package cn.garnetro.rongxie.rx99dai.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.CBViewHolderCreator;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that pages through its items in a ViewPager, one holder-built page per item, with a row
 * of indicator dots. Taps report the item position; startTurning moves to the next page at a fixed
 * interval, wrapping from the last page to the first.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_RIGHT(RelativeLayout.ALIGN_PARENT_RIGHT);

        final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator<Holder<T>> holderCreator;
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    private long turningInterval;
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        params.setMargins(margin, margin, margin, margin);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator<Holder<T>> holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data;
        viewPager.setAdapter(new BannerPagerAdapter());
        buildIndicator();
        return this;
    }

    /**
     * @param indicatorIds drawable of an unselected dot, then of the current page's dot
     */
    public ConvenientBanner setPageIndicator(int[] indicatorIds) {
        this.indicatorIds = indicatorIds;
        buildIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        params.removeRule(CENTER_HORIZONTAL);
        params.addRule(align.rule);
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void startTurning(long interval) {
        turningInterval = interval;
        removeCallbacks(turnTask);
        postDelayed(turnTask, interval);
    }

    public void stopTurning() {
        removeCallbacks(turnTask);
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, 0, padding, 0);
            indicatorLayout.addView(dot);
        }
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = holderCreator.createHolder();
            View page = holder.createView(getContext());
            holder.updateUI(getContext(), position, data.get(position));
            page.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
