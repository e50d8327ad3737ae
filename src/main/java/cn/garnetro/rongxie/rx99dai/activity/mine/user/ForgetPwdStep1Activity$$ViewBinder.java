/*
 * Implements ButterKnife's ViewBinder for ForgetPwdStep1Activity. bind looks up four required
 * views in source by id and casts each into a field of the target. It gives the back image and the
 * next button debouncing click listeners, and both forward to target.onClick, which tells them
 * apart by view id. unbind nulls the same four fields, so it has to be kept in step with bind
 * whenever a view is added or removed.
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
 * 专门给ForgetPwdStep1Activity做注解
 */
public class ForgetPwdStep1Activity$$ViewBinder<T extends ForgetPwdStep1Activity> implements ButterKnife.ViewBinder<T> {


    /**
     * findRequiredView throws, using the given description, when the id is absent from source, and
     * castView throws if the view does not fit the field's type. A layout without any of these ids
     * therefore fails here at bind time, not later with a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // 找注解对象
        /**
         * finder :针对不同的context执行不同的操作
         * [1]①如果是Activity就调用Activity的findViewById(id)
         * [2]②如果是Dialog就调用Dialog的findViewById(id)
         * [3]③如果是View就调用View的findViewById(id)
         */
        View findView = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");

        //ImageView
        target.mIvBack = finder.castView(findView, R.id.iv_back, "field 'mIvBack'");
        //设置监听
        findView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same target.onClick, so the activity's switch on getId
                // decides whether the back image or the next button was pressed.
                target.onClick(v);
            }
        });

        //TextView
        target.mTvTitlebarTitle = finder.castView( // 控制View找到注解对象
                (View)finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), // 找到注解对象
                R.id.tv_titlebar_title, // 第二个参数 ：通过控件id找到id
                "field 'mTvTitlebarTitle'"); // 第三个参数 ：找不到控件时的提示描述


        //EditText
        target.mEtPhoneNumber = finder.castView((View)finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'"),R.id.et_phone_number, "field 'mEtPhoneNumber'");

        //Button
        View button = (View)finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
        target.mBtnNext = finder.castView(button,R.id.btn_next, "field 'mBtnNext'");
        //设置监听
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // 给注解对象赋空值

        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mEtPhoneNumber = null;
        target.mBtnNext = null;
    }
}
