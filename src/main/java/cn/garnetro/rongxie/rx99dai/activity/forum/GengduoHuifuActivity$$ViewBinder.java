/*
 * Binds the activity's back button, title text and list to its view fields, and sets a click
 * listener on the back button that calls the activity's onClick. unbind clears the three fields
 * again.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class GengduoHuifuActivity$$ViewBinder<T extends GengduoHuifuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Uses ButterKnife's debouncing listener, which ignores repeated clicks that come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitlebarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls the fields so the activity stops holding the views. The listener set in bind stays on
   * the view.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.recyclerView = null;
  }
}
