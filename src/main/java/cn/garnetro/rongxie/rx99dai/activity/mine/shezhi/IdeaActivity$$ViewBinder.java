/*
 * Binds IdeaActivity's back arrow, title, two input fields and submit button to its fields, and
 * routes both clickable views to the one target.onClick(View). bind looks up each view in the
 * source by id and casts it to the field's type; unbind clears the same five fields so the
 * activity no longer holds its views.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.shezhi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class IdeaActivity$$ViewBinder <T extends IdeaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field and method if the layout has no
    // view with this id, so a renamed id shows up at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    target.mTvTitlebarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mEtYijian = finder.castView((View) finder.findRequiredView(source, R.id.et_yijian, "field 'mEtYijian'"), R.id.et_yijian, "field 'mEtYijian'");
    target.mEtNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'"), R.id.et_number, "field 'mEtNumber'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mEtYijian = null;
    target.mEtNumber = null;
    target.mBtnSubmit = null;
  }
}
