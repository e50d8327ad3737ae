/*
 * Wires MyFatieActivity's views for the ButterKnife runtime. bind looks up each required view in
 * the source by resource id and casts it into the matching field on the target. It also gives the
 * back arrow a debounced click listener that calls the target's onClick. unbind nulls the same
 * four fields so the activity stops holding them.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.luntan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MyFatieActivity$$ViewBinder<T extends cn.garnetro.rongxie.rx99dai.activity.mine.luntan.MyFatieActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView puts the description string into the error it raises when the id is
        // absent from the layout, so all four views must exist in it.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        // The activity's network callbacks check mRecyclerView for null after this runs and skip
        // their view updates.
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.mRecyclerView = null;
        target.tvEmpty = null;
    }
}
