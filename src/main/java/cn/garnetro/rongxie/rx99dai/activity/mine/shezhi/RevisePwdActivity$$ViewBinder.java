/*
 * Binds RevisePwdActivity's views for a given source: each required view is looked up by id, cast
 * and stored in the matching field, and fails with the quoted field description when it is absent.
 * The back, SMS, voice and submit views also get a DebouncingOnClickListener that forwards to the
 * activity's single onClick, which switches on the view id. unbind only nulls the nine fields and
 * leaves the click listeners on the views.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.shezhi;

import android.view.View;

import butterknife.ButterKnife;

import cn.garnetro.rongxie.rx99dai.R;

public class RevisePwdActivity$$ViewBinder<T extends RevisePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is kept in the local variable because the click listener has to go on the
    // same instance that was stored in the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // dispatched, so a quick double tap on this view calls onClick only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one expression, so the shared local view
    // variable is left untouched.
    target.mTvTitlebarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    target.mEtYanzhengCode = finder.castView((View) finder.findRequiredView(source, R.id.et_yanzheng_code, "field 'mEtYanzhengCode'"), R.id.et_yanzheng_code, "field 'mEtYanzhengCode'");
    view = finder.findRequiredView(source, R.id.btn_msg, "field 'mBtnMsg' and method 'onClick'");
    target.mBtnMsg = finder.castView(view, R.id.btn_msg, "field 'mBtnMsg'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_voice, "field 'mBtnVoice' and method 'onClick'");
    target.mBtnVoice = finder.castView(view, R.id.btn_voice, "field 'mBtnVoice'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtNewPwd = finder.castView((View) finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'"), R.id.et_new_pwd, "field 'mEtNewPwd'");
    target.mEtConfirmPwd = finder.castView((View) finder.findRequiredView(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'"), R.id.et_confirm_pwd, "field 'mEtConfirmPwd'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulling the fields lets the views be released with the activity, and any later access to these
   * fields fails with a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvPhone = null;
    target.mEtYanzhengCode = null;
    target.mBtnMsg = null;
    target.mBtnVoice = null;
    target.mEtNewPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnSubmit = null;
  }
}
