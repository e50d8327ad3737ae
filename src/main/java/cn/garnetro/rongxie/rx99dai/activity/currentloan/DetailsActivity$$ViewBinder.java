/*
 * Connects DetailsActivity's back button, web view and title to a layout source. Each view is
 * looked up by id as required, cast, and stored in its field, and the back button also gets a
 * debounced listener that calls onClick. The description strings name the field and method in the
 * error raised when a view is missing. unbind nulls all three fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

@SuppressWarnings("unchecked")
public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
		target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		view = finder.findRequiredView(source, R.id.wb_details, "field 'mWebView'");
		target.mWebView = finder.castView(view, R.id.wb_details, "field 'mWebView'");
		view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
		target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
	}

	@Override
	public void unbind(T target) {
		target.mIvBack = null;
		target.mWebView = null;
		target.mTvTitlebarTitle = null;
	}
}
