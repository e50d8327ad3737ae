/*
 * Wires the views of JigouShenqingJinduActivity's layout into its fields and sends clicks on the
 * back icon and the rl_jindu row to the activity's onClick. bind looks up each id in source, casts
 * it to the field's type and stores it on the target. unbind nulls the same eight fields, so bind
 * must run before the activity reads any of them. The quoted strings only describe each field and
 * method for the error raised when a required view is missing.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

/**
 * The type parameter lets subclasses of the activity reuse this binder. Every lookup uses
 * findRequiredView, so a layout without any one of these ids fails the whole bind rather than
 * leaving that field null.
 */
public class JigouShenqingJinduActivity$$ViewBinder<T extends JigouShenqingJinduActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // DebouncingOnClickListener swallows rapid repeat taps. A double tap on the back icon
        // therefore reaches onClick once instead of calling finishWithAnim twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_jine_yueshu, "field 'mTvJineYueshu'");
        target.mTvJineYueshu = finder.castView(view, R.id.tv_jine_yueshu, "field 'mTvJineYueshu'");
        view = finder.findRequiredView(source, R.id.btn_shouli, "field 'mBtnShouli'");
        target.mBtnShouli = finder.castView(view, R.id.btn_shouli, "field 'mBtnShouli'");
        // rl_jindu is the second clickable view. Its listener calls the same onClick, which tells
        // the two views apart by view id.
        view = finder.findRequiredView(source, R.id.rl_jindu, "field 'mRlJindu' and method 'onClick'");
        target.mRlJindu = finder.castView(view, R.id.rl_jindu, "field 'mRlJindu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel'");
        target.mProgressWheel = finder.castView(view, R.id.progress_wheel, "field 'mProgressWheel'");
    }

    /**
     * After unbind the fields are null, which is why the activity's subscriber checks
     * mProgressWheel for null before touching it.
     */
    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mTvJineYueshu = null;
        target.mBtnShouli = null;
        target.mRlJindu = null;
        target.mProgressWheel = null;
    }

}
