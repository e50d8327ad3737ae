/*
 * Binds the section screen's back icon, title text, list view and empty-state text to the target's
 * fields, and routes back-icon clicks to its onClick. unbind nulls the same four fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class SectionActivity$$ViewBinder<T extends SectionActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back icon is looked up once and used twice: cast into ivBack and given a click
        // listener. Debouncing drops rapid repeat taps.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        // findRequiredView fails when the id is absent from the layout, so all four views must
        // exist in the screen's layout.
        target.tvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"),
                R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"),
                R.id.recyclerView, "field 'mRecyclerView'");
        target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
    }

    /**
     * Nulls only the bound fields; the click listener stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.mRecyclerView = null;
        target.tvEmpty = null;
    }
}
