package cn.garnetro.rongxie.rx99dai.widget.verticaltablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.adapter.TabAdapter;
import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.widgetview.TabView;

import java.util.List;

/**
 * Scrolling column of tabs, each paired with a fragment. The selected tab's fragment is shown in
 * the container; the others are hidden. The first tab starts selected.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabColumn;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabColumn = new LinearLayout(context);
        tabColumn.setOrientation(LinearLayout.VERTICAL);
        addView(tabColumn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupWithFragments(FragmentManager manager, int containerResid, List<Fragment> fragments, TabAdapter adapter) {
        tabColumn.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext(), adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            final int position = i;
            tab.setOnClickListener(v -> selectTab(manager, containerResid, fragments, position));
            tabColumn.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        selectTab(manager, containerResid, fragments, 0);
    }

    private void selectTab(FragmentManager manager, int containerResid, List<Fragment> fragments, int position) {
        for (int i = 0; i < tabColumn.getChildCount(); i++) {
            tabColumn.getChildAt(i).setSelected(i == position);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(containerResid, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}
