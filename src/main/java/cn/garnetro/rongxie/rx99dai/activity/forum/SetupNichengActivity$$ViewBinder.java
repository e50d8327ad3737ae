/*
 * Binds SetupNichengActivity's four views, located in the given source, onto the activity's
 * fields. Clicks on the back icon and the save button are routed to the activity's onClick. unbind
 * later clears those same fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class SetupNichengActivity$$ViewBinder<T extends cn.garnetro.rongxie.rx99dai.activity.forum.SetupNichengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so every one of these four ids must exist in
    // the bound layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores a click that closely follows an earlier one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.et_nicheng, "field 'etNicheng'");
    target.etNicheng = finder.castView(view, R.id.et_nicheng, "field 'etNicheng'");
    view = finder.findRequiredView(source, R.id.btn_baocun, "field 'btnBaocun' and method 'onClick'");
    target.btnBaocun = finder.castView(view, R.id.btn_baocun, "field 'btnBaocun'");
    // Both listeners call the same onClick, which tells the back icon and the save button apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once binding ends.
    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.etNicheng = null;
    target.btnBaocun = null;
  }
}
