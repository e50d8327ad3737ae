/*
 * Shows the forum as two swipeable tabs, sections and featured posts, under a title bar with a
 * back button. initViews looks up the views by id. initData attaches the pager adapter and tab
 * strip, sets the spacing and text size, and opens the second tab. initListeners hooks up the back
 * button. onSaveInstanceState has an empty body, so super's saving of view and fragment state
 * never runs.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.fragment.CreamFragment;
import cn.garnetro.rongxie.rx99dai.fragment.SectionFragment;
import cn.garnetro.rongxie.rx99dai.widget.PagerSlidingTabStrip;

/**
 * @描述 论坛
 */
public class ForumActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView titleText;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forum;
    }

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        titleText = (TextView) findView(R.id.tv_titlebar_title);
        tabStrip = (PagerSlidingTabStrip) findView(R.id.tabs);
        viewPager = (ViewPager) findView(R.id.viewpager);
    }

    @Override
    protected void initData() {
        titleText.setText("论坛");
        fragmentManager = getSupportFragmentManager();
        viewPager.setAdapter(new ForumPagerAdapter(fragmentManager));
        tabStrip.setViewPager(viewPager);

        // Converts 4 dp and 15 sp to pixels for this display. For example, at density 2.0 this
        // gives an 8 px margin and 30 px text, with fractions truncated by the cast.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, resources.getDisplayMetrics());
        viewPager.setPageMargin(pageMargin);
        tabStrip.setTextSize(textSize);

        // Index 1 is the featured tab, so the forum opens on featured rather than on sections.
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so iv_back is the single case handled.
        switch (v.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
        }
    }

    /*********************************************************论坛页面的ViewPager*********************************************************/
    public class ForumPagerAdapter extends FragmentPagerAdapter {

        /**
         * The array order fixes the tab positions (0 sections, 1 featured), and getCount follows
         * its length.
         */
        private final String[] titles = {"版块", "精华"};
        private SectionFragment sectionFragment;
        private CreamFragment creamFragment;

        public ForumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment is created on its first request. On later requests, if it is already
            // added, it is shown in a separate transaction committed with state loss allowed.
            if (position == 0) {
                if (sectionFragment == null) {
                    sectionFragment = new SectionFragment();
                } else {
                    if (sectionFragment.isAdded()) {
                        fragmentManager.beginTransaction().show(sectionFragment).commitAllowingStateLoss();
                    }
                }
            } else if (position == 1) {
                if (creamFragment == null) {
                    creamFragment = new CreamFragment();
                } else {
                    if (creamFragment.isAdded()) {
                        fragmentManager.beginTransaction().show(creamFragment).commitAllowingStateLoss();
                    }
                }
            }

            // With getCount at 2 only positions 0 and 1 arrive, and each has set its field above
            // before being returned.
            return position == 0 ? sectionFragment : creamFragment;
        }
    }
}
