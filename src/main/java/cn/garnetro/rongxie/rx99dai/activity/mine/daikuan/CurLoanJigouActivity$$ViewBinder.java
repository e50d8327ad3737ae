/*
 * Connects the activity's view fields to its layout: bind looks up each required view by id, casts
 * it into the matching field and gives the back icon a click listener that calls target.onClick.
 * unbind nulls the same four fields, so the activity keeps no view references after it.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

public class CurLoanJigouActivity$$ViewBinder<T extends CurLoanJigouActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method in the error ButterKnife raises when
        // this id is absent from the layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores further clicks that arrive right after one has been
        // handled, so a quick double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitlebarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mProgressWheel = finder.castView((View) finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'"), R.id.progress_wheel, "field 'mProgressWheel'");

    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.mRecyclerView = null;
        target.mProgressWheel = null;

    }
}
