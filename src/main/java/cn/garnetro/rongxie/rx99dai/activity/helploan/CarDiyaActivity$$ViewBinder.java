/*
 * Connects CarDiyaActivity's annotated fields to the views in its layout and routes clicks on the
 * clickable views to the activity's single onClick handler. bind walks the layout once, in
 * declaration order. Each required view is looked up by id, cast to the field's type and stored on
 * the target. The back icon, each clickable row and the next button also get a listener that
 * forwards to target.onClick(v), which then switches on the view id. unbind clears every field
 * that bind set, and ButterKnife.unbind in the activity's releaseResources reaches it.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * The type parameter lets bind assign the target's package-private fields directly, so those
 * fields must not become private or move out of this package.
 */
public class CarDiyaActivity$$ViewBinder<T extends CarDiyaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that needs both a field and a listener, so the listener
    // goes on exactly the instance that was stored in the field.
    View view;
    // findRequiredView fails at bind time if the layout has no view with this id; the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back or
    // next reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only and input views need no listener, so lookup and cast happen in one expression
    // and no local is kept.
    target.mTvTitlebarTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mEtGoucheJiage = finder.castView(finder.<View>findRequiredView(source, R.id.et_gouche_jiage, "field 'mEtGoucheJiage'"), R.id.et_gouche_jiage, "field 'mEtGoucheJiage'");
    target.mEtPingpai = finder.castView(finder.<View>findRequiredView(source, R.id.et_pingpai, "field 'mEtPingpai'"), R.id.et_pingpai, "field 'mEtPingpai'");
    target.mTvShangpaiSj = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shangpai_sj, "field 'mTvShangpaiSj'"), R.id.tv_shangpai_sj, "field 'mTvShangpaiSj'");
    // Each row container, not its inner text view, takes the click; the matching text view bound
    // just before it is where the chosen value is later shown.
    view = finder.findRequiredView(source, R.id.rl_shangpai_sj, "field 'mRlShangpaiSj' and method 'onClick'");
    target.mRlShangpaiSj = finder.castView(view, R.id.rl_shangpai_sj, "field 'mRlShangpaiSj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSuoyouren = finder.castView(finder.<View>findRequiredView(source, R.id.tv_suoyouren, "field 'mTvSuoyouren'"), R.id.tv_suoyouren, "field 'mTvSuoyouren'");
    view = finder.findRequiredView(source, R.id.rl_suoyouren, "field 'mRlSuoyouren' and method 'onClick'");
    target.mRlSuoyouren = finder.castView(view, R.id.rl_suoyouren, "field 'mRlSuoyouren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvZhucedi = finder.castView(finder.<View>findRequiredView(source, R.id.tv_zhucedi, "field 'mTvZhucedi'"), R.id.tv_zhucedi, "field 'mTvZhucedi'");
    view = finder.findRequiredView(source, R.id.rl_zhucedi, "field 'mRlZhucedi' and method 'onClick'");
    target.mRlZhucedi = finder.castView(view, R.id.rl_zhucedi, "field 'mRlZhucedi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPaizhao = finder.castView(finder.<View>findRequiredView(source, R.id.tv_paizhao, "field 'mTvPaizhao'"), R.id.tv_paizhao, "field 'mTvPaizhao'");
    view = finder.findRequiredView(source, R.id.rl_paizhao, "field 'mRlPaizhao' and method 'onClick'");
    target.mRlPaizhao = finder.castView(view, R.id.rl_paizhao, "field 'mRlPaizhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGoucheFangshi = finder.castView(finder.<View>findRequiredView(source, R.id.tv_gouche_fangshi, "field 'mTvGoucheFangshi'"), R.id.tv_gouche_fangshi, "field 'mTvGoucheFangshi'");
    view = finder.findRequiredView(source, R.id.rl_gouche_fangshi, "field 'mRlGoucheFangshi' and method 'onClick'");
    target.mRlGoucheFangshi = finder.castView(view, R.id.rl_gouche_fangshi, "field 'mRlGoucheFangshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field and id names differ in spelling here, so a rename must change the field
    // declaration, this binding and the unbind line together.
    target.mTvDiyaQingkuang = finder.castView(finder.<View>findRequiredView(source, R.id.tv_qiya_qingkuang, "field 'mTvDiyaQingkuang'"), R.id.tv_qiya_qingkuang, "field 'mTvDiyaQingkuang'");
    view = finder.findRequiredView(source, R.id.rl_diya_qingkiang, "field 'mRlDiyaQingkiang' and method 'onClick'");
    target.mRlDiyaQingkiang = finder.castView(view, R.id.rl_diya_qingkiang, "field 'mRlDiyaQingkiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvXinyongQingkuang = finder.castView(finder.<View>findRequiredView(source, R.id.tv_xinyong_qingkuang, "field 'mTvXinyongQingkuang'"), R.id.tv_xinyong_qingkuang, "field 'mTvXinyongQingkuang'");
    view = finder.findRequiredView(source, R.id.rl_xinyong_qingkuang, "field 'mRlXinyongQingkuang' and method 'onClick'");
    target.mRlXinyongQingkuang = finder.castView(view, R.id.rl_xinyong_qingkuang, "field 'mRlXinyongQingkuang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvMingxiaFangchan = finder.castView(finder.<View>findRequiredView(source, R.id.tv_mingxia_fangchan, "field 'mTvMingxiaFangchan'"), R.id.tv_mingxia_fangchan, "field 'mTvMingxiaFangchan'");
    view = finder.findRequiredView(source, R.id.rl_mingxia_fangchan, "field 'mRlMingxiaFangchan' and method 'onClick'");
    target.mRlMingxiaFangchan = finder.castView(view, R.id.rl_mingxia_fangchan, "field 'mRlMingxiaFangchan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next button is bound last; its click reaches onClick and starts the activity's form
    // validation and submission.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are set to null so the activity stops holding view references after release;
   * the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mEtGoucheJiage = null;
    target.mEtPingpai = null;
    target.mTvShangpaiSj = null;
    target.mRlShangpaiSj = null;
    target.mTvSuoyouren = null;
    target.mRlSuoyouren = null;
    target.mTvZhucedi = null;
    target.mRlZhucedi = null;
    target.mTvPaizhao = null;
    target.mRlPaizhao = null;
    target.mTvGoucheFangshi = null;
    target.mRlGoucheFangshi = null;
    target.mTvDiyaQingkuang = null;
    target.mRlDiyaQingkiang = null;
    target.mTvXinyongQingkuang = null;
    target.mRlXinyongQingkuang = null;
    target.mTvMingxiaFangchan = null;
    target.mRlMingxiaFangchan = null;
    target.mBtnNext = null;
  }
}
