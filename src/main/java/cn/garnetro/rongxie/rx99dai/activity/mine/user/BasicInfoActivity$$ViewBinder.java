/*
 * Wires BasicInfoActivity's annotated view fields to views in the inflated layout, and routes
 * clicks on five of those views to its onClick. bind finds each id with findRequiredView, casts it
 * to the field's declared type and assigns it. unbind later sets the same seventeen fields back to
 * null. bind must run before the activity touches any of those fields, and unbind only after it
 * stops using them.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * 此类由ButterKnife自动生成, 查看bind方法用法
 */
public class BasicInfoActivity$$ViewBinder<T extends BasicInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, so if the layout lacks any of them bind fails instead of leaving a
   * null field. The description strings name the field, and the method where there is one, so the
   * failure says which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for ids that need both a field and a click listener, so the
    // listener goes on the same instance that was just cast into the field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a fast double tap reaches onClick once. Each listener passes the clicked view
    // through, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, since nothing else needs
    // the found view.
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mRlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mRgXingbie = finder.castView(finder.findRequiredView(source, R.id.rg_xingbie, "field 'mRgXingbie'"), R.id.rg_xingbie, "field 'mRgXingbie'");
    target.mRbMale = finder.castView(finder.findRequiredView(source, R.id.rb_male, "field 'mRbMale'"), R.id.rb_male, "field 'mRbMale'");
    target.mRbFemale = finder.castView(finder.findRequiredView(source, R.id.rb_female, "field 'mRbFemale'"), R.id.rb_female, "field 'mRbFemale'");
    target.mTvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    target.mLlPhone = finder.castView(finder.findRequiredView(source, R.id.ll_phone, "field 'mLlPhone'"), R.id.ll_phone, "field 'mLlPhone'");
    target.mTvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'"), R.id.tv_location, "field 'mTvLocation'");
    // The location row needs both a field and a click handler, so it follows the same find, cast
    // and listener pattern as the back icon.
    view = finder.findRequiredView(source, R.id.rl_location, "field 'mRlLocation' and method 'onClick'");
    target.mRlLocation = finder.castView(view, R.id.rl_location, "field 'mRlLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBirthday = finder.castView(finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'"), R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.rl_birth, "field 'mRlBirth' and method 'onClick'");
    target.mRlBirth = finder.castView(view, R.id.rl_birth, "field 'mRlBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ID-number field is an AppCompatEditText and the name field is a TextInputEditText;
    // castView checks each against the field's declared type.
    target.mEtShenfenzheng = finder.castView(finder.findRequiredView(source, R.id.et_shenfenzheng, "field 'mEtShenfenzheng'"), R.id.et_shenfenzheng, "field 'mEtShenfenzheng'");
    target.mTvCredit = finder.castView(finder.findRequiredView(source, R.id.tv_credit, "field 'mTvCredit'"), R.id.tv_credit, "field 'mTvCredit'");
    view = finder.findRequiredView(source, R.id.rl_credit, "field 'mRlCredit' and method 'onClick'");
    target.mRlCredit = finder.castView(view, R.id.rl_credit, "field 'mRlCredit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is the last binding; its clicks reach onClick, which starts validation and
    // submission.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets every field bound above to null so the activity stops holding the views. The click
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mRlTitle = null;
    target.mTvName = null;
    target.mRgXingbie = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mTvPhone = null;
    target.mLlPhone = null;
    target.mTvLocation = null;
    target.mRlLocation = null;
    target.mTvBirthday = null;
    target.mRlBirth = null;
    target.mEtShenfenzheng = null;
    target.mTvCredit = null;
    target.mRlCredit = null;
    target.mBtnSave = null;
  }
}
