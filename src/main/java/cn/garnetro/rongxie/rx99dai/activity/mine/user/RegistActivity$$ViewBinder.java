/*
 * Wires the registration screen's views to the activity. bind looks up each view by resource id in
 * the source, casts it into the matching field on the target and, for clickable views, attaches a
 * listener that forwards to the target's single onClick(View) handler. unbind sets every one of
 * those fields back to null. bind has to run before the activity touches any of these fields, and
 * unbind only after it stops using them.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * The target's fields are written directly from this class in the same package, so those fields
 * must not be private.
 */
public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView. If the layout lacks any of these ids, binding fails with
   * an exception that quotes the description string, instead of leaving a null field. The strings
   * are used only for that message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is both a field and a click source is fetched once into the shared local. It is
    // then reused for the cast and the listener, so the order is always find, cast, set listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all its instances.
    // After any tap, further taps on these views are ignored until the next main-thread frame.
    // Every listener forwards to the same target.onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view bound only as a field gets a single find-and-cast with no listener. castView checks
    // the view against the field's type and fails with the same description if they do not match.
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'mRbMale' and method 'onClick'");
    target.mRbMale = finder.castView(view, R.id.rb_male, "field 'mRbMale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_female, "field 'mRbFemale' and method 'onClick'");
    target.mRbFemale = finder.castView(view, R.id.rb_female, "field 'mRbFemale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio group gets no listener. Gender changes are reported only through taps on the two
    // buttons bound above.
    target.mRgXingbie = finder.castView(finder.findRequiredView(source, R.id.rg_xingbie, "field 'mRgXingbie'"), R.id.rg_xingbie, "field 'mRgXingbie'");
    target.mEtNumber = finder.castView(finder.findRequiredView(source, R.id.et_number, "field 'mEtNumber'"), R.id.et_number, "field 'mEtNumber'");
    target.mTvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onClick'");
    target.mRlLocation = finder.castView(view, R.id.rl_location, "field 'mRlLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvJob = finder.castView(finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'"), R.id.tv_job, "field 'mTvJob'");
    view = finder.findRequiredView(source, R.id.rl_job, "field 'mRlJob' and method 'onClick'");
    target.mRlJob = finder.castView(view, R.id.rl_job, "field 'mRlJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCreditCard = finder.castView(finder.findRequiredView(source, R.id.tv_credit_card, "field 'mTvCreditCard'"), R.id.tv_credit_card, "field 'mTvCreditCard'");
    view = finder.findRequiredView(source, R.id.rl_credit_card, "field 'mRlCreditCard' and method 'onClick'");
    target.mRlCreditCard = finder.castView(view, R.id.rl_credit_card, "field 'mRlCreditCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGongiliPer = finder.castView(finder.findRequiredView(source, R.id.tv_gongili_per, "field 'mTvGongiliPer'"), R.id.tv_gongili_per, "field 'mTvGongiliPer'");
    view = finder.findRequiredView(source, R.id.rl_gongili_per, "field 'mRlGongiliPer' and method 'onClick'");
    target.mRlGongiliPer = finder.castView(view, R.id.rl_gongili_per, "field 'mRlGongiliPer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvBuyer = finder.castView(finder.findRequiredView(source, R.id.tv_buyer, "field 'mTvBuyer'"), R.id.tv_buyer, "field 'mTvBuyer'");
    view = finder.findRequiredView(source, R.id.rl_buyer, "field 'mRlBuyer' and method 'onClick'");
    target.mRlBuyer = finder.castView(view, R.id.rl_buyer, "field 'mRlBuyer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSailer = finder.castView(finder.findRequiredView(source, R.id.tv_sailer, "field 'mTvSailer'"), R.id.tv_sailer, "field 'mTvSailer'");
    view = finder.findRequiredView(source, R.id.rl_sailer, "field 'mRlSailer' and method 'onClick'");
    target.mRlSailer = finder.castView(view, R.id.rl_sailer, "field 'mRlSailer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The verification code input is also a click source, so a tap on it calls target.onClick with
    // its id as well.
    view = finder.findRequiredView(source, R.id.et_yanzhengcode, "field 'mEtYanzhengcode' and method 'onClick'");
    target.mEtYanzhengcode = finder.castView(view, R.id.et_yanzhengcode, "field 'mEtYanzhengcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'mBtnVoice' and method 'onClick'");
    target.mBtnVoice = finder.castView(view, R.id.btn_voice, "field 'mBtnVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'mBtnMsg' and method 'onClick'");
    target.mBtnMsg = finder.castView(view, R.id.btn_msg, "field 'mBtnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'mBtnRegist' and method 'onClick'");
    target.mBtnRegist = finder.castView(view, R.id.btn_regist, "field 'mBtnRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone row is bound only as a field; the number input inside it is bound separately
    // above.
    target.mLlPhone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'"), R.id.ll_phone, "field 'mLlPhone'");
    view = finder.findRequiredView(source, R.id.tv_contact_number, "field 'mTvContactNumber' and method 'onClick'");
    target.mTvContactNumber = finder.castView(view, R.id.tv_contact_number, "field 'mTvContactNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvZhengxin = finder.castView(finder.findRequiredView(source, R.id.tv_zhengxin, "field 'mTvZhengxin'"), R.id.tv_zhengxin, "field 'mTvZhengxin'");
    view = finder.findRequiredView(source, R.id.rl_zhengxin, "field 'mRlZhengxin' and method 'onClick'");
    target.mRlZhengxin = finder.castView(view, R.id.rl_zhengxin, "field 'mRlZhengxin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id is checkbox while the field is mCbXieyi. The description string names the
    // field, so a lookup failure points at mCbXieyi.
    target.mCbXieyi = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'mCbXieyi'"), R.id.checkbox, "field 'mCbXieyi'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'mTvXieyi' and method 'onClick'");
    target.mTvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'mTvXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners installed in bind stay attached to the views
   * and still reference the target.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mEtName = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mRgXingbie = null;
    target.mEtNumber = null;
    target.mTvLocation = null;
    target.mRlLocation = null;
    target.mTvJob = null;
    target.mRlJob = null;
    target.mTvCreditCard = null;
    target.mRlCreditCard = null;
    target.mTvGongiliPer = null;
    target.mRlGongiliPer = null;
    target.mTvBuyer = null;
    target.mRlBuyer = null;
    target.mTvSailer = null;
    target.mRlSailer = null;
    target.mEtYanzhengcode = null;
    target.mBtnVoice = null;
    target.mBtnMsg = null;
    target.mBtnRegist = null;
    target.mLlPhone = null;
    target.mTvContactNumber = null;
    target.mTvZhengxin = null;
    target.mRlZhengxin = null;
    target.mCbXieyi = null;
    target.mTvXieyi = null;
  }
}
