/*
 * Connects the profile activity's view fields to the views in its layout and sends clicks on four
 * of them to the activity's onClick. bind looks up each id in source through the Finder, casts the
 * view to the field's type and assigns it on the target. It also attaches a debouncing click
 * listener to the back, basic, work and property views. unbind sets the same fields back to null,
 * so they can be read only between the two calls.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * T may be the activity or a subclass, so target exposes the package-visible fields and the
 * onClick method used below.
 */
public class UserDetailsActivity$$ViewBinder<T extends UserDetailsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Holds the found view for each click-bearing id, so the listener is set on the same instance
    // that was cast into the field.
    View view;
    // The description string only feeds the error message thrown when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing base class drops a click that arrives before the main thread has run the
    // re-enabling step queued by the previous click. It then forwards to the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one expression, since the view is not
    // needed again.
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mIvHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'"), R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.iv_basic, "field 'mIvBasic' and method 'onClick'");
    target.mIvBasic = finder.castView(view, R.id.iv_basic, "field 'mIvBasic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvSex = finder.castView(finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'"), R.id.tv_sex, "field 'mTvSex'");
    target.mTvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    target.mTvBirthday = finder.castView(finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'"), R.id.tv_birthday, "field 'mTvBirthday'");
    target.mTvIdentity = finder.castView(finder.findRequiredView(source, R.id.tv_identity, "field 'mTvIdentity'"), R.id.tv_identity, "field 'mTvIdentity'");
    target.mTvCredit = finder.castView(finder.findRequiredView(source, R.id.tv_credit, "field 'mTvCredit'"), R.id.tv_credit, "field 'mTvCredit'");
    view = finder.findRequiredView(source, R.id.iv_work, "field 'mIvWork' and method 'onClick'");
    target.mIvWork = finder.castView(view, R.id.iv_work, "field 'mIvWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvJob = finder.castView(finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'"), R.id.tv_job, "field 'mTvJob'");
    target.mTvShebao = finder.castView(finder.findRequiredView(source, R.id.tv_shebao, "field 'mTvShebao'"), R.id.tv_shebao, "field 'mTvShebao'");
    target.mTvGongjijin = finder.castView(finder.findRequiredView(source, R.id.tv_gongjijin, "field 'mTvGongjijin'"), R.id.tv_gongjijin, "field 'mTvGongjijin'");
    view = finder.findRequiredView(source, R.id.iv_property, "field 'mIvProperty' and method 'onClick'");
    target.mIvProperty = finder.castView(view, R.id.iv_property, "field 'mIvProperty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCreditCard = finder.castView(finder.findRequiredView(source, R.id.tv_credit_card, "field 'mTvCreditCard'"), R.id.tv_credit_card, "field 'mTvCreditCard'");
    target.mTvGongili = finder.castView(finder.findRequiredView(source, R.id.tv_gongili, "field 'mTvGongili'"), R.id.tv_gongili, "field 'mTvGongili'");
    // The field mTvBaoxian is bound to the id tv_baoxin; the id, not the field name, must match
    // the layout.
    target.mTvBaoxian = finder.castView(finder.findRequiredView(source, R.id.tv_baoxin, "field 'mTvBaoxian'"), R.id.tv_baoxin, "field 'mTvBaoxian'");
    target.mTvNetBuyer = finder.castView(finder.findRequiredView(source, R.id.tv_net_buyer, "field 'mTvNetBuyer'"), R.id.tv_net_buyer, "field 'mTvNetBuyer'");
    target.mTvNetSailer = finder.castView(finder.findRequiredView(source, R.id.tv_net_sailer, "field 'mTvNetSailer'"), R.id.tv_net_sailer, "field 'mTvNetSailer'");
    target.mTvZxbg = finder.castView(finder.findRequiredView(source, R.id.tv_zxbg, "field 'mTvZxbg'"), R.id.tv_zxbg, "field 'mTvZxbg'");
    target.mTvPersonalCar = finder.castView(finder.findRequiredView(source, R.id.tv_personal_car, "field 'mTvPersonalCar'"), R.id.tv_personal_car, "field 'mTvPersonalCar'");
    target.mTvPersonalHouse = finder.castView(finder.findRequiredView(source, R.id.tv_personal_house, "field 'mTvPersonalHouse'"), R.id.tv_personal_house, "field 'mTvPersonalHouse'");
    // The scroll view must be an OverScrollView in the layout, otherwise castView fails.
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mIvHead = null;
    target.mIvBasic = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvLocation = null;
    target.mTvPhone = null;
    target.mTvBirthday = null;
    target.mTvIdentity = null;
    target.mTvCredit = null;
    target.mIvWork = null;
    target.mTvJob = null;
    target.mTvShebao = null;
    target.mTvGongjijin = null;
    target.mIvProperty = null;
    target.mTvCreditCard = null;
    target.mTvGongili = null;
    target.mTvBaoxian = null;
    target.mTvNetBuyer = null;
    target.mTvNetSailer = null;
    target.mTvZxbg = null;
    target.mTvPersonalCar = null;
    target.mTvPersonalHouse = null;
    target.mScrollView = null;
  }
}
