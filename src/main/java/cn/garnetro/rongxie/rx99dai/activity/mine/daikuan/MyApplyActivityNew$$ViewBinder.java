/*
 * Binds the back icon, the title bar text and two row layouts into MyApplyActivityNew's fields.
 * Each of the three clickable views gets a debounced listener that forwards to the single onClick.
 * unbind clears all four fields again.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * Each view uses findRequiredView, so every one of these ids must exist in the activity's layout
 * or binding fails.
 */
public class MyApplyActivityNew$$ViewBinder<T extends MyApplyActivityNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        // rlBangzhudai and rlShishidai share the same handler and are told apart by view id inside
        // onClick.
        view = finder.findRequiredView(source, R.id.rl_bangzhudai, "field 'rlBangzhudai' and method 'onClick'");
        target.rlBangzhudai = finder.castView(view, R.id.rl_bangzhudai, "field 'rlBangzhudai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_shishidai, "field 'rlShishidai' and method 'onClick'");
        target.rlShishidai = finder.castView(view, R.id.rl_shishidai, "field 'rlShishidai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are cleared here. The listeners set on the views stay attached to the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.rlBangzhudai = null;
        target.rlShishidai = null;
    }

}
