/*
 * Last step of a password reset: the user enters a new password twice, it is checked on the
 * device, and then it is sent with the phone number from the previous screen in an encrypted
 * request. initData reads the phone number from the intent extra "PHONENUMBER". A confirm click
 * validates the input and calls submitNewPassword. Its Rx chain decrypts the response, splits it
 * into result rows and handles each row on the main thread. On a "suc" row the phone number and
 * password are posted on RxBus under code 4 and the screen closes; on "fail" the server's message
 * is shown.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * Connects ForgetPwdStep3Activity's five view fields to views in its layout and sends clicks on
 * the back icon and the confirm button to the activity's onClick. bind finds each required view by
 * id through the Finder, casts it to the field's type and stores it on the target. unbind sets the
 * same five fields back to null, so they must not be used after it runs.
 */
public class ForgetPwdStep3Activity$$ViewBinder<T extends ForgetPwdStep3Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for both clickable views, so a single lookup fills the field and
        // also receives the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener passes clicks on to doClick. Both listeners call the same
        // onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that take no click are found and cast in one expression, with no listener
        // attached.
        target.mTvTitlebarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        target.mEtInputPwd = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_pwd, "field 'mEtInputPwd'"), R.id.et_input_pwd, "field 'mEtInputPwd'");
        target.mEtPwdAgain = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_pwd_again, "field 'mEtPwdAgain'"), R.id.et_pwd_again, "field 'mEtPwdAgain'");
        view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        target.mBtnConfirm = (AppCompatButton) finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mEtInputPwd = null;
        target.mEtPwdAgain = null;
        target.mBtnConfirm = null;
    }
}
