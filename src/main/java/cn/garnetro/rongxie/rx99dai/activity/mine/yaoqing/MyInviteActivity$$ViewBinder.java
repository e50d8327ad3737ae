/*
 * Binds the invite-list screen's five views to the activity's fields. Only the back arrow gets a
 * click listener, and it calls the activity's no-argument onClick. unbind clears the same five
 * fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class MyInviteActivity$$ViewBinder<T extends MyInviteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this view both fills ivBack and
    // triggers onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitlebarTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    // The count label, list and empty-state label are bound only; the activity fills them after
    // its request completes.
    target.tvRenshu = finder.castView(finder.<View>findRequiredView(source, R.id.tv_renshu, "field 'tvRenshu'"), R.id.tv_renshu, "field 'tvRenshu'");
    target.lvYaoqingList = finder.castView(finder.<View>findRequiredView(source, R.id.lv_wodeyaoqing, "field 'lvYaoqingList'"), R.id.lv_wodeyaoqing, "field 'lvYaoqingList'");
    target.mTvWujilu = finder.castView(finder.<View>findRequiredView(source, R.id.tv_wujilu, "field 'mTvWujilu'"), R.id.tv_wujilu, "field 'mTvWujilu'");
  }

  /**
   * Clears every field that bind set.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.tvRenshu = null;
    target.lvYaoqingList = null;
    target.mTvWujilu = null;
  }
}
