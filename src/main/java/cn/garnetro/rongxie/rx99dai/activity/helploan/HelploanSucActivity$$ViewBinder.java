/*
 * Binds HelploanSucActivity's three views through ButterKnife. bind finds each required view by id
 * and stores it in the matching field. The back arrow and the progress button each get a debounced
 * listener that calls target.onClick. unbind nulls the three fields but leaves the listeners in
 * place.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class HelploanSucActivity$$ViewBinder<T extends cn.garnetro.rongxie.rx99dai.activity.helploan.HelploanSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with this description in the error, instead of leaving mIvBack null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.btn_chakan_jindu, "field 'mBtnChakanJindu' and method 'onClick'");
    target.mBtnChakanJindu = finder.castView(view, R.id.btn_chakan_jindu, "field 'mBtnChakanJindu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mBtnChakanJindu = null;
  }
}
