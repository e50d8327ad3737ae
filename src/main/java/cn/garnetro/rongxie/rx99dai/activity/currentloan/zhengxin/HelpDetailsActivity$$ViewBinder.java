package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

public class HelpDetailsActivity$$ViewBinder<T extends HelpDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View backView = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = (ImageView) finder.castView(backView, R.id.iv_back, "field 'mIvBack'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.mTvTitlebarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        target.mWebView = (AdvancedWebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'mWebView'"), R.id.webview, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mWebView = null;
    }
}
