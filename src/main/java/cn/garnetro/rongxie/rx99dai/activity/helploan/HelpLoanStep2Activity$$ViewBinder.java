/*
 * Connects HelpLoanStep2Activity to its layout through ButterKnife. bind looks up each required
 * view by id in source, casts it to the target field's type and stores it. For the five clickable
 * views it also installs a debounced listener that forwards to target.onClick. unbind later clears
 * the same eleven fields. bind must run before the activity reads any of these fields, and they
 * are null again after unbind.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class HelpLoanStep2Activity$$ViewBinder<T extends cn.garnetro.rongxie.rx99dai.activity.helploan.HelpLoanStep2Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description string if the layout has no
    // view with this id, so a renamed or removed id shows up at bind time rather than as a null
    // field later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a double tap cannot run onClick twice. Every clickable view shares the one
    // onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views are looked up and cast in one step because no listener needs the View
    // reference.
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvNumber = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'"), R.id.tv_number, "field 'mTvNumber'");
    target.mEtTupianYanzhengma = finder.castView(finder.findRequiredView(source, R.id.et_tupian_yanzhengma, "field 'mEtTupianYanzhengma'"), R.id.et_tupian_yanzhengma, "field 'mEtTupianYanzhengma'");
    target.mImageView = finder.castView(finder.findRequiredView(source, R.id.iv_tupian, "field 'mImageView'"), R.id.iv_tupian, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_kanbuqing, "field 'mTvKanbuqing' and method 'onClick'");
    target.mTvKanbuqing = finder.castView(view, R.id.tv_kanbuqing, "field 'mTvKanbuqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtYanzhengcode = finder.castView(finder.findRequiredView(source, R.id.et_yanzhengcode, "field 'mEtYanzhengcode'"), R.id.et_yanzhengcode, "field 'mEtYanzhengcode'");
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'mBtnVoice' and method 'onClick'");
    target.mBtnVoice = finder.castView(view, R.id.btn_voice, "field 'mBtnVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'mBtnMsg' and method 'onClick'");
    target.mBtnMsg = finder.castView(view, R.id.btn_msg, "field 'mBtnMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlPhone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'"), R.id.ll_phone, "field 'mLlPhone'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The listeners set in bind stay on the views and still
    // reach target through their closures.
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvNumber = null;
    target.mEtTupianYanzhengma = null;
    target.mImageView = null;
    target.mTvKanbuqing = null;
    target.mEtYanzhengcode = null;
    target.mBtnVoice = null;
    target.mBtnMsg = null;
    target.mBtnNext = null;
    target.mLlPhone = null;
  }
}
