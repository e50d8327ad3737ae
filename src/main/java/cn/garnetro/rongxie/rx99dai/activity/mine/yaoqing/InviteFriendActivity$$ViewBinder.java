/*
 * Connects the invite screen's views to the activity's fields and sends clicks on the back arrow
 * and on the two rows to the activity's single onClick(View), which tells them apart by view id.
 * bind has to run before the activity reads any of these fields, and unbind clears the same five
 * fields so the activity stops holding the views.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks the id up under source, and its description string names the field
   * and method reported if the view is missing. castView then converts the view to the field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener filters rapid repeated taps before doClick forwards the tapped view,
    // so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitlebarTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.rl_fenxiang, "field 'rlFenxiang' and method 'onClick'");
    target.rlFenxiang = finder.castView(view, R.id.rl_fenxiang, "field 'rlFenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wode_yaoqing, "field 'rlWodeYaoqing' and method 'onClick'");
    target.rlWodeYaoqing = finder.castView(view, R.id.rl_wode_yaoqing, "field 'rlWodeYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity-description text is only bound, with no click listener.
    target.tvHuodong = finder.castView(finder.<View>findRequiredView(source, R.id.tv_huodong, "field 'tvHuodong'"), R.id.tv_huodong, "field 'tvHuodong'");
  }

  /**
   * Nulls exactly the fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.rlFenxiang = null;
    target.rlWodeYaoqing = null;
    target.tvHuodong = null;
  }
}
