/*
 * Connects SectionFragment's four view fields to the views with matching ids inside the source
 * view, and clears them again; ButterKnife.bind runs bind from createView and ButterKnife.unbind
 * runs unbind from releaseViews.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.garnetro.rongxie.rx99dai.R;

public class SectionFragment$$ViewBinder<T extends cn.garnetro.rongxie.rx99dai.fragment.SectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so all four
    // ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'");
    target.progressWheel = finder.castView(view, R.id.progress_wheel, "field 'progressWheel'");
    view = finder.findRequiredView(source, R.id.ll_bankuai, "field 'llBankuai'");
    target.llBankuai = finder.castView(view, R.id.ll_bankuai, "field 'llBankuai'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  @Override
  public void unbind(T target) {
    target.progressWheel = null;
    target.llBankuai = null;
    target.mTabLayout = null;
    target.fragmentContainer = null;
  }
}
