/*
 * Copies six views of the loan web page layout into the matching fields of a
 * ShenqingDaikuanActivity, and clears those fields again. bind looks up each id with
 * findRequiredView and then casts it with castView, and unbind sets the same six fields back to
 * null.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

public class ShenqingDaikuanActivity$$ViewBinder<T extends ShenqingDaikuanActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the target field, so a failed lookup or cast reports which field
        // could not be filled.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (android.widget.ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        target.mTvTitlebarTitle = (android.widget.TextView) finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        view = (View) finder.findRequiredView(source, R.id.wb_details, "field 'mWebView'");
        target.mWebView = (cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView) finder.castView(view, R.id.wb_details, "field 'mWebView'");
        view = (View) finder.findRequiredView(source, R.id.tv_liulanqi, "field 'mTvLiulanqi'");
        // The view under tv_liulanqi is cast to ImageView, so the layout must hold an ImageView at
        // that id or castView fails.
        target.mTvLiulanqi = (android.widget.ImageView) finder.castView(view, R.id.tv_liulanqi, "field 'mTvLiulanqi'");
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack'");
        target.mTvBack = (android.widget.TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        view = (View) finder.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish'");
        target.mTvFinish = (android.widget.TextView) finder.castView(view, R.id.tv_finish, "field 'mTvFinish'");
    }

    @Override
    public void unbind(T target) {
        // ShenqingDaikuanActivity.releaseResources reaches this through ButterKnife.unbind, after
        // it has saved its own reference to mWebView so the web view can still be destroyed.
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mWebView = null;
        target.mTvLiulanqi = null;
        target.mTvBack = null;
        target.mTvFinish = null;
    }
}
