/*
 * Wires the activity's layout views into its fields and routes clicks to the activity's onClick
 * method. bind runs once the layout exists, and unbind later clears the same fields. Every lookup
 * goes through the Finder with a description string, so a layout that lacks a required id fails at
 * bind time with a message naming the field. Six views get a listener that forwards to
 * target.onClick(v), where the view id picks the action: the back icon, the location row, both
 * radio buttons, the type row and the next button.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * The generic bound lets this binder fill the package-private fields of HelpLoanStep1Activity and
 * of any subclass.
 */
public class HelpLoanStep1Activity$$ViewBinder<T extends HelpLoanStep1Activity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener, so the view is kept in a local
        // and reused.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that only display or hold input need no listener, so they are found and cast in
        // one expression. castView fails if the view cannot be assigned to the field's type.
        target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        target.mEtName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'mEtName'"), R.id.et_name, "field 'mEtName'");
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
        target.mRgXingbie = finder.castView(finder.findRequiredView(source, R.id.rg_xingbie, "field 'mRgXingbie'"), R.id.rg_xingbie, "field 'mRgXingbie'");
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
        target.mEtJine = finder.castView(finder.findRequiredView(source, R.id.et_jine, "field 'mEtJine'"), R.id.et_jine, "field 'mEtJine'");
        target.mEtQixian = finder.castView(finder.findRequiredView(source, R.id.et_qixian, "field 'mEtQixian'"), R.id.et_qixian, "field 'mEtQixian'");
        target.mTvLeixing = finder.castView(finder.findRequiredView(source, R.id.tv_leixing, "field 'mTvLeixing'"), R.id.tv_leixing, "field 'mTvLeixing'");
        view = finder.findRequiredView(source, R.id.rl_leixing, "field 'mRlLeixing' and method 'onClick'");
        target.mRlLeixing = finder.castView(view, R.id.rl_leixing, "field 'mRlLeixing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id btn_next is bound to the field named mBtnRegist, so searching for the field by
        // the id's name won't find it.
        view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnRegist' and method 'onClick'");
        target.mBtnRegist = finder.castView(view, R.id.btn_next, "field 'mBtnRegist'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the activity stops referring to its views. The click
        // listeners stay set on the views themselves.
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mEtName = null;
        target.mEtNumber = null;
        target.mTvLocation = null;
        target.mRlLocation = null;
        target.mRgXingbie = null;
        target.mRbMale = null;
        target.mRbFemale = null;
        target.mEtJine = null;
        target.mEtQixian = null;
        target.mTvLeixing = null;
        target.mRlLeixing = null;
        target.mBtnRegist = null;
    }
}
