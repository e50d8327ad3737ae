/*
 * Finds the back arrow, the title and three contact cards in the source, casts them into the
 * target's fields, and routes clicks on the arrow and the three cards to the target's single
 * onClick(View). The clicked view is passed through, so KefuActivity tells the four apart by view
 * id. unbind, run from ButterKnife.unbind in releaseResources, clears all five fields but leaves
 * the listeners in place.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.kefu;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class KefuActivity$$ViewBinder<T extends KefuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //noinspection unchecked
        view = (View)finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method " +
                "'onClick'");
        //noinspection unchecked
        target.ivBack = (ImageView)finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Debounced, so a quick second tap is dropped instead of opening the dialer or the dialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //noinspection unchecked
        target.tvTitlebarTitle = (TextView)finder.castView((View)finder.findRequiredView(source,
                R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title,
                "field 'tvTitlebarTitle'");
        // The same local view is reused for each clickable card, so each listener has to be set
        // right after its own lookup and before the variable is reassigned.
        view = (View)finder.findRequiredView(source, R.id.cardView_boda, "field 'mCardViewBoda' " +
                "and method 'onClick'");
        //noinspection unchecked
        target.mCardViewBoda = (CardView)finder.castView(view, R.id.cardView_boda, "field " +
                "'mCardViewBoda'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.cardView_qq, "field 'mCardViewQq' and " +
                "method 'onClick'");
        //noinspection unchecked
        target.mCardViewQq = (CardView)finder.castView(view, R.id.cardView_qq, "field " +
                "'mCardViewQq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.cardView_weixin, "field " +
                "'mCardViewWeixin' and method 'onClick'");
        //noinspection unchecked
        target.mCardViewWeixin = (CardView)finder.castView(view, R.id.cardView_weixin, "field " +
                "'mCardViewWeixin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.mCardViewBoda = null;
        target.mCardViewQq = null;
        target.mCardViewWeixin = null;
    }
}
