/*
 * Binds the five views of the city list screen to the LocationSheBaoAndGongJiJinActivity fields by
 * id, failing if any id is missing from the layout. Back-arrow clicks go through a debouncing
 * listener to the activity's no-argument onClick, and unbind nulls the same five fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class LocationSheBaoAndGongJiJinActivity$$ViewBinder<T extends LocationSheBaoAndGongJiJinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target handler takes no arguments and only one
        // view is wired to it.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.lv_location, "field 'mLvLocation'");
    target.mLvLocation = finder.castView(view, R.id.lv_location, "field 'mLvLocation'");
    view = finder.findRequiredView(source, R.id.qib_letter, "field 'mQib'");
    target.mQib = finder.castView(view, R.id.qib_letter, "field 'mQib'");
    // The field is named currentIndex while the id is tv_current_indeax; both must match the
    // layout and the activity exactly as written.
    view = finder.findRequiredView(source, R.id.tv_current_indeax, "field 'currentIndex'");
    target.currentIndex = finder.castView(view, R.id.tv_current_indeax, "field 'currentIndex'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mLvLocation = null;
    target.mQib = null;
    target.currentIndex = null;
  }
}
