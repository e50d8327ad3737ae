/*
 * Connects an ArtificialActivity's back button and title view to a layout source. bind finds each
 * required view by id, casts it, and stores it in the target's field. The back button also gets a
 * listener that calls the target's onClick. unbind clears both fields, so the target no longer
 * holds the views.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class ArtificialActivity$$ViewBinder<T extends ArtificialActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		// DebouncingOnClickListener ignores rapid repeat taps, so onClick is not run twice for one
		// double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
		target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
	}

	@Override
	public void unbind(T target) {
		target.ivBack = null;
		target.tvTitlebarTitle = null;
	}
}
