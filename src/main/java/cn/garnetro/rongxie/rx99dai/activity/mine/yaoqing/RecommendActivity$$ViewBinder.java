/*
 * Looks up each required view in the source by resource id, casts it to the type of the matching
 * RecommendActivity field and stores it there. It also wires the back arrow and the two buttons to
 * the activity's single onClick(View) through debouncing listeners. bind must run before the
 * activity touches any of these fields, and unbind nulls them all again.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.yaoqing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id, so every
    // id bound here must exist in the inflated layout; the description string only feeds that
    // message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // All three clickable views forward to the same onClick, which tells them apart by view id, so
    // a newly handled id needs both a listener here and a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields get no listener; only the activity writes to them.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.tv_add_more, "field 'tvAddMore'");
    target.tvAddMore = finder.castView(view, R.id.tv_add_more, "field 'tvAddMore'");
    view = finder.findRequiredView(source, R.id.tv_renshu, "field 'tvRenshu'");
    target.tvRenshu = finder.castView(view, R.id.tv_renshu, "field 'tvRenshu'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClick'");
    target.btnApply = finder.castView(view, R.id.btn_apply, "field 'btnApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tixian_jilu, "field 'btnTixianJilu' and method 'onClick'");
    target.btnTixianJilu = finder.castView(view, R.id.btn_tixian_jilu, "field 'btnTixianJilu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leiji_jiangli, "field 'tvLeijiJiangli'");
    target.tvLeijiJiangli = finder.castView(view, R.id.tv_leiji_jiangli, "field 'tvLeijiJiangli'");
    view = finder.findRequiredView(source, R.id.tv_yitixian, "field 'tvYitixian'");
    target.tvYitixian = finder.castView(view, R.id.tv_yitixian, "field 'tvYitixian'");
    view = finder.findRequiredView(source, R.id.tv_ke_tixian, "field 'tvKeTixian'");
    target.tvKeTixian = finder.castView(view, R.id.tv_ke_tixian, "field 'tvKeTixian'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tvBeizhu'");
    target.tvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'tvBeizhu'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the eleven fields set in bind; a field added to bind but left out here would
    // keep its view reachable after unbind.
    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.tvAddMore = null;
    target.tvRenshu = null;
    target.tvMoney = null;
    target.btnApply = null;
    target.btnTixianJilu = null;
    target.tvLeijiJiangli = null;
    target.tvYitixian = null;
    target.tvKeTixian = null;
    target.tvBeizhu = null;
  }
}
