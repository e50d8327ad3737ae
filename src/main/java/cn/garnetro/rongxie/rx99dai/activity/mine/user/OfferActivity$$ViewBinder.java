/*
 * Connects OfferActivity's nine view fields to views in its layout and sends clicks to the
 * activity's onClick. The clickable views are the back icon, the job, social-insurance and
 * housing-fund rows, and the save button. bind finds each required view by id, casts it to the
 * field's type and stores it on the target; unbind sets all nine fields back to null.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class OfferActivity$$ViewBinder<T extends OfferActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each of the five clickable views, so a single lookup fills the
        // field and also receives the listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvTitlebarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        // The text views that show the current choices get no listener; taps are caught by their
        // parent rows.
        target.mTvJob = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_job, "field 'mTvJob'"), R.id.tv_job, "field 'mTvJob'");
        // Each row container sends its id to onClick, which opens the matching choice dialog.
        view = (View) finder.findRequiredView(source, R.id.rl_job, "field 'mRlJob' and method 'onClick'");
        target.mRlJob = (RelativeLayout) finder.castView(view, R.id.rl_job, "field 'mRlJob'");
        // Every listener here forwards to the same onClick; the activity tells them apart by
        // view.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvShebao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shebao, "field 'mTvShebao'"), R.id.tv_shebao, "field 'mTvShebao'");
        view = (View) finder.findRequiredView(source, R.id.rl_shebao, "field 'mRlShebao' and method 'onClick'");
        target.mRlShebao = (RelativeLayout) finder.castView(view, R.id.rl_shebao, "field 'mRlShebao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvGongjijin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gongjijin, "field 'mTvGongjijin'"), R.id.tv_gongjijin, "field 'mTvGongjijin'");
        view = (View) finder.findRequiredView(source, R.id.rl_gongjijin, "field 'mRlGongjijin' and method 'onClick'");
        target.mRlGongjijin = (RelativeLayout) finder.castView(view, R.id.rl_gongjijin, "field 'mRlGongjijin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The save button is also routed to onClick, which calls submitInfo.
        view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
        target.mBtnSave = (AppCompatButton) finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so that none of them keeps a view after unbinding.
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mTvJob = null;
        target.mRlJob = null;
        target.mTvShebao = null;
        target.mRlShebao = null;
        target.mTvGongjijin = null;
        target.mRlGongjijin = null;
        target.mBtnSave = null;
    }
}
