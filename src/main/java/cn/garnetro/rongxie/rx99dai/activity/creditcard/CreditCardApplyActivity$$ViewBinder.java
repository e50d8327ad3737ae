/*
 * Wires the credit card apply screen's views for ButterKnife. bind looks up the back icon, title
 * text and web view by id and casts each into the target's field. It routes taps on the back icon
 * through a debouncing listener to the target's onClick, and unbind sets the same three fields
 * back to null.
 */
package cn.garnetro.rongxie.rx99dai.activity.creditcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.AdvancedWebView;

public class CreditCardApplyActivity$$ViewBinder<T extends CreditCardApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookup: a missing view fails with the given description instead of leaving the
        // field null.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.mTvTitlebarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mWebView = null;
    }
}
