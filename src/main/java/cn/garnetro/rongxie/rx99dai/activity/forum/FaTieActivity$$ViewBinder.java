package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebView;

public class FaTieActivity$$ViewBinder<T extends FaTieActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // Every lookup must resolve or the bind fails. The order of the lookups does not matter.
        target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"),R.id.webView, "field 'mWebView'");

        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Debounced, so a quick double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick();
            }
        });

        target.tvTitlebarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.progressWheel = finder.castView((View) finder.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'"), R.id.progress_wheel, "field 'progressWheel'");
        target.tvLoad = finder.castView((View) finder.findRequiredView(source, R.id.tv_load, "field 'tvLoad'"), R.id.tv_load, "field 'tvLoad'");
    }

    @Override
    public void unbind(T target) {
        // Mirrors bind: every field set there is cleared here. FaTieActivity's null guards in its
        // WebView client rely on this.
        target.mWebView = null;
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.progressWheel = null;
        target.tvLoad = null;
    }
}
