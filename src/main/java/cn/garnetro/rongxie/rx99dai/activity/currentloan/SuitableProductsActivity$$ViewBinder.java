/*
 * Copies six views of the service choice layout into fields of a SuitableProductsActivity and
 * routes clicks from five of them to its onClick. Each view is found with findRequiredView and
 * cast with castView. The back icon, both buttons and both rows get a DebouncingOnClickListener
 * that calls target.onClick with the tapped view. The title is only stored. unbind clears the six
 * fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

public class SuitableProductsActivity$$ViewBinder<T extends SuitableProductsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names both the field and the onClick method, so a missing view reports
        // everything that depends on it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (android.widget.ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener ignores further clicks until the previous one has been
        // handled, so a double tap does not open the next screen twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                // All five listeners call the same onClick, which chooses its action from the id
                // of the view passed in.
                target.onClick(view);
            }
        });
        // The title view is stored but gets no click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.tvTitlebarTitle = (android.widget.TextView) finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_rengong_fuwu, "field 'btnRengongFuwu' and method 'onClick'");
        // Both buttons must be AppCompatButton views in the layout, or the cast fails.
        target.btnRengongFuwu = (android.support.v7.widget.AppCompatButton) finder.castView(view, R.id.btn_rengong_fuwu, "field 'btnRengongFuwu'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_tuijian_chanpin, "field 'btnTuijianChanpin' and method 'onClick'");
        target.btnTuijianChanpin = (android.support.v7.widget.AppCompatButton) finder.castView(view, R.id.btn_tuijian_chanpin, "field 'btnTuijianChanpin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_rengong, "field 'llRengong' and method 'onClick'");
        target.llRengong = (android.widget.LinearLayout) finder.castView(view, R.id.ll_rengong, "field 'llRengong'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_tuijian, "field 'llTuijian' and method 'onClick'");
        target.llTuijian = (android.widget.LinearLayout) finder.castView(view, R.id.ll_tuijian, "field 'llTuijian'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.ivBack = null;
        target.tvTitlebarTitle = null;
        target.btnRengongFuwu = null;
        target.btnTuijianChanpin = null;
        target.llRengong = null;
        target.llTuijian = null;
    }
}
