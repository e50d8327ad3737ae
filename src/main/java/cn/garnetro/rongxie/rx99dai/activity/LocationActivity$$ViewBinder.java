package cn.garnetro.rongxie.rx99dai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.QuickIndexBar;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T t, Object obj) {
        // iv_back is required. The description string names both the field and the click method,
        // so an error about a missing view points at either one.
        View view = (View) finder.findRequiredView(obj, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        t.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so
        // onClick runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onClick();
            }
        });
        t.mTvTitlebarTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        t.mLvLocation = (ListView) finder.castView((View) finder.findRequiredView(obj, R.id.lv_location, "field 'mLvLocation'"), R.id.lv_location, "field 'mLvLocation'");
        t.mQib = (QuickIndexBar) finder.castView((View) finder.findRequiredView(obj, R.id.qib_letter, "field 'mQib'"), R.id.qib_letter, "field 'mQib'");
        t.currentIndex = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_current_indeax, "field 'currentIndex'"), R.id.tv_current_indeax, "field 'currentIndex'");
    }

    /**
     * The fields are cleared when LocationActivity calls ButterKnife.unbind in releaseResources.
     * Any later use of these views will hit null.
     */
    @Override
    public void unbind(T t) {
        t.mIvBack = null;
        t.mTvTitlebarTitle = null;
        t.mLvLocation = null;
        t.mQib = null;
        t.currentIndex = null;
    }
}
