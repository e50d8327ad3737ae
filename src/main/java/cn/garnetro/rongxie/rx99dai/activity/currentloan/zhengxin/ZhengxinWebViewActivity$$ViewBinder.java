/*
 * Binds the four views of the credit-check web activity into its fields by id and clears them
 * again. bind finds each required view in the source, casts it to the field's type, and gives the
 * back icon a debouncing listener that calls the activity's onClick. unbind nulls the same four
 * fields, so the activity must not touch them afterwards.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

public class ZhengxinWebViewActivity$$ViewBinder<T extends ZhengxinWebViewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // The description string names the field and method in the error that findRequiredView
        // raises when the layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores rapid repeat taps, so a double tap on back does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClick();
            }
        });

        target.tvTitlebarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
        target.tvAddMore = finder.castView((View) finder.findRequiredView(source, R.id.tv_add_more, "field 'tvAddMore'"), R.id.tv_add_more, "field 'tvAddMore'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.mWebView = null;
        target.tvAddMore = null;
    }
}
