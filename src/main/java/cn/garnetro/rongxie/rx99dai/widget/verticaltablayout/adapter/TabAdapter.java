package cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.adapter;

import cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.widgetview.TabView;

/**
 * Describes the tabs of a VerticalTabLayout.
 */
public interface TabAdapter {
    int getCount();

    TabView.TabIcon getIcon(int position);

    TabView.TabTitle getTitle(int position);

    /**
     * @return a drawable resource for the tab's background, or 0 for none
     */
    int getBackground(int position);

    TabView.TabBadge getBadge(int position);
}
