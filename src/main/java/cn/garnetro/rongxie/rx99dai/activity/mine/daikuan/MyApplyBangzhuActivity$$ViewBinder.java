/*
 * Wires the activity's back button so that a debounced tap calls the target's onClick(). unbind
 * has nothing to release because no view fields are stored.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class MyApplyBangzhuActivity$$ViewBinder<T extends MyApplyBangzhuActivity> implements ButterKnife.ViewBinder<T> {
		@Override
		public void bind(final ButterKnife.Finder finder, final T target, Object source) {
			View view;
			// Fails fast if the layout lacks iv_back; the string only labels that error.
			view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
			((View) view).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(
					View p0
				) {
					target.onClick();
				}
			});
		}

		@Override
		public void unbind(T target) {
		}
	}
