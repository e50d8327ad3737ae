/*
 * Connects MineFragment's annotated fields and its click handler to the views of an inflated
 * layout. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it on the target. For the eight clickable ids it also attaches a listener that
 * forwards to target.onClick. unbind later sets the stored fields back to null. bind must run on a
 * fully inflated layout before any field is read, and after unbind the fields stay null until the
 * next bind.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout lacks an id, or the view has another type, the Finder
   * throws and its message includes the quoted description of the field or method. Renaming an id
   * in the layout therefore fails here at runtime instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs both a field and a listener, so the listener is
    // attached to the same view that was just stored.
    View view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'");
    // The debouncing listener forwards only the first click and ignores further clicks until the
    // main thread re-enables it, so a quick double tap reaches onClick once. Each callback passes
    // the clicked view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setup, "field 'mRlSetup' and method 'onClick'");
    target.mRlSetup = finder.castView(view, R.id.rl_setup, "field 'mRlSetup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // Views without a handler are found and cast in one expression, and the stored field is the
    // only reference kept to them.
    target.mTvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'mRlDetail' and method 'onClick'");
    target.mRlDetail = finder.castView(view, R.id.rl_detail, "field 'mRlDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHead = finder.castView((View) finder.findRequiredView(source, R.id.iv_head_pic, "field 'mIvHead'"), R.id.iv_head_pic, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.rl_tuijian, "field 'rlTuijian' and method 'onClick'");
    target.rlTuijian = finder.castView(view, R.id.rl_tuijian, "field 'rlTuijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_luntan, "field 'rlLuntan' and method 'onClick'");
    target.rlLuntan = finder.castView(view, R.id.rl_luntan, "field 'rlLuntan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onClick'");
    target.rlKefu = finder.castView(view, R.id.rl_kefu, "field 'rlKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xiaoxi_tongzhi, "field 'mRlXiaoxi' and method 'onClick'");
    target.mRlXiaoxi = finder.castView(view, R.id.rl_xiaoxi_tongzhi, "field 'mRlXiaoxi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    target.mIvHongdian = finder.castView((View) finder.findRequiredView(source, R.id.iv_hongdian, "field 'mIvHongdian'"), R.id.iv_hongdian, "field 'mIvHongdian'");
    target.mTvZhengxinZhuangtai = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhengxin_zhuangtai, "field 'mTvZhengxinZhuangtai'"), R.id.tv_zhengxin_zhuangtai, "field 'mTvZhengxinZhuangtai'");
    // The zhengxin, shebao and gongjijin rows are bound without listeners here, because the
    // fragment attaches their click actions itself.
    target.mRlZhengxin = finder.castView((View) finder.findRequiredView(source, R.id.rl_zhengxin, "field 'mRlZhengxin'"), R.id.rl_zhengxin, "field 'mRlZhengxin'");
    target.mTvShebaoZhuangtai = finder.castView((View) finder.findRequiredView(source, R.id.tv_shebao_zhuangtai, "field 'mTvShebaoZhuangtai'"), R.id.tv_shebao_zhuangtai, "field 'mTvShebaoZhuangtai'");
    target.mRlShebao = finder.castView((View) finder.findRequiredView(source, R.id.rl_shebao, "field 'mRlShebao'"), R.id.rl_shebao, "field 'mRlShebao'");
    target.mTvGongjijinZhuangtai = finder.castView((View) finder.findRequiredView(source, R.id.tv_gongjijin_zhuangtai, "field 'mTvGongjijinZhuangtai'"), R.id.tv_gongjijin_zhuangtai, "field 'mTvGongjijinZhuangtai'");
    target.mRlGongjijin = finder.castView((View) finder.findRequiredView(source, R.id.rl_gongjijin, "field 'mRlGongjijin'"), R.id.rl_gongjijin, "field 'mRlGongjijin'");
    // rl_my_apply has a handler but no field, which is why unbind has no line for it.
    view = finder.findRequiredView(source, R.id.rl_my_apply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the sixteen fields are set to null. The listeners attached in bind are not removed and
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.mTvLogin = null;
    target.mRlSetup = null;
    target.mTvPhone = null;
    target.mRlDetail = null;
    target.mIvHead = null;
    target.rlTuijian = null;
    target.rlLuntan = null;
    target.rlKefu = null;
    target.mRlXiaoxi = null;
    target.mIvHongdian = null;
    target.mTvZhengxinZhuangtai = null;
    target.mRlZhengxin = null;
    target.mTvShebaoZhuangtai = null;
    target.mRlShebao = null;
    target.mTvGongjijinZhuangtai = null;
    target.mRlGongjijin = null;
  }
}
