/*
 * Connects OtherInfoActivity's view fields to the inflated layout and sends clicks to its onClick
 * method. bind looks up each id through the supplied Finder, casts the view to the field's
 * declared type and stores it on the target. For the ten clickable ids (the back arrow, seven
 * selector rows, and the submit and skip buttons) it also installs a listener that passes the
 * clicked View to target.onClick, which switches on the view id. unbind undoes bind and must run
 * after it, setting every field that bind assigned back to null. Every lookup is required, so a
 * missing id makes binding fail instead of leaving a field null.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import butterknife.ButterKnife;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * The type bound lets this binder serve OtherInfoActivity or any subclass, because it only touches
 * fields and the onClick method declared there.
 */
public class OtherInfoActivity$$ViewBinder<T extends cn.garnetro.rongxie.rx99dai.activity.helploan.OtherInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches, for example the activity itself when bound through
   * ButterKnife.bind(this). The description string passed with each id names the field, and the
   * method where there is one, so a failed lookup or cast reports which binding broke. Each field
   * is handled on its own, so the order of lookups does not affect the result.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that needs both a field and a click listener, so the view is looked up
    // once and then cast and given a listener.
    View view;
    // The description names both the field and onClick because this one view serves both bindings.
    // findRequiredView throws rather than returning null when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView converts the view to the field's declared type, ImageView here. A type mismatch in
    // the layout is reported with this id and description rather than as a bare
    // ClassCastException.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores taps that arrive before the main thread has run again
        // after the previous one, so a fast double tap reaches onClick only once.
        @Override
        public void doClick(android.view.View p0) {
          // Passes the clicked view itself, so onClick can tell the sources apart by getId().
          target.onClick(p0);
        }
      });
    // Fields that have no click binding are looked up and cast in a single expression.
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvXueli = finder.castView(finder.findRequiredView(source, R.id.tv_xueli, "field 'mTvXueli'"), R.id.tv_xueli, "field 'mTvXueli'");
    view = finder.findRequiredView(source, R.id.rl_xueli, "field 'mRlXueli' and method 'onClick'");
    target.mRlXueli = finder.castView(view, R.id.rl_xueli, "field 'mRlXueli'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mTvHunyin = finder.castView(finder.findRequiredView(source, R.id.tv_hunyin, "field 'mTvHunyin'"), R.id.tv_hunyin, "field 'mTvHunyin'");
    view = finder.findRequiredView(source, R.id.rl_hunyin, "field 'mRlHunyin' and method 'onClick'");
    target.mRlHunyin = finder.castView(view, R.id.rl_hunyin, "field 'mRlHunyin'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mEtXkyShu = finder.castView(finder.findRequiredView(source, R.id.et_xky_shu, "field 'mEtXkyShu'"), R.id.et_xky_shu, "field 'mEtXkyShu'");
    target.mEtZuigaoEdu = finder.castView(finder.findRequiredView(source, R.id.et_zuigao_edu, "field 'mEtZuigaoEdu'"), R.id.et_zuigao_edu, "field 'mEtZuigaoEdu'");
    target.mEtBaoxianNianxian = finder.castView(finder.findRequiredView(source, R.id.et_baoxian_nianxian, "field 'mEtBaoxianNianxian'"), R.id.et_baoxian_nianxian, "field 'mEtBaoxianNianxian'");
    target.mEtNianjiaoBaoxian = finder.castView(finder.findRequiredView(source, R.id.et_nianjiao_baoxian, "field 'mEtNianjiaoBaoxian'"), R.id.et_nianjiao_baoxian, "field 'mEtNianjiaoBaoxian'");
    // The id tv_bc_shengxiao_sj is spelled differently from the field name. It matches the field's
    // @Bind id, and that id is what this lookup has to follow.
    target.mTvBxShengxiaoSj = finder.castView(finder.findRequiredView(source, R.id.tv_bc_shengxiao_sj, "field 'mTvBxShengxiaoSj'"), R.id.tv_bc_shengxiao_sj, "field 'mTvBxShengxiaoSj'");
    view = finder.findRequiredView(source, R.id.rl_bx_shengxiao_sj, "field 'mRlBxShengxiaoSj' and method 'onClick'");
    target.mRlBxShengxiaoSj = finder.castView(view, R.id.rl_bx_shengxiao_sj, "field 'mRlBxShengxiaoSj'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mTvXuyaoZhebiqian = finder.castView(finder.findRequiredView(source, R.id.tv_xuyao_zhebiqian, "field 'mTvXuyaoZhebiqian'"), R.id.tv_xuyao_zhebiqian, "field 'mTvXuyaoZhebiqian'");
    view = finder.findRequiredView(source, R.id.rl_xuyao_zhebiqian, "field 'mRlXuyaoZhebiqian' and method 'onClick'");
    target.mRlXuyaoZhebiqian = finder.castView(view, R.id.rl_xuyao_zhebiqian, "field 'mRlXuyaoZhebiqian'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mEtDaikuanYongtu = finder.castView(finder.findRequiredView(source, R.id.et_daikuan_yongtu, "field 'mEtDaikuanYongtu'"), R.id.et_daikuan_yongtu, "field 'mEtDaikuanYongtu'");
    // The submit and skip buttons share onClick with the selector rows. onClick's switch decides
    // whether to send the form or skip it.
    view = finder.findRequiredView(source, R.id.btn_tijiao, "field 'mBtnTijiao' and method 'onClick'");
    target.mBtnTijiao = finder.castView(view, R.id.btn_tijiao, "field 'mBtnTijiao'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_tiaoguo, "field 'mBtnTiaoguo' and method 'onClick'");
    target.mBtnTiaoguo = finder.castView(view, R.id.btn_tiaoguo, "field 'mBtnTiaoguo'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The ll_ containers from here on are the sections that initData makes visible or leaves as
    // they are, depending on the intent extras.
    target.mLlXykShu = finder.castView(finder.findRequiredView(source, R.id.ll_xyk_shu, "field 'mLlXykShu'"), R.id.ll_xyk_shu, "field 'mLlXykShu'");
    target.mLlDankaEdu = finder.castView(finder.findRequiredView(source, R.id.ll_danka_edu, "field 'mLlDankaEdu'"), R.id.ll_danka_edu, "field 'mLlDankaEdu'");
    target.mEtFangchanJiage = finder.castView(finder.findRequiredView(source, R.id.et_fangchan_jiage, "field 'mEtFangchanJiage'"), R.id.et_fangchan_jiage, "field 'mEtFangchanJiage'");
    target.mLlFangchanJiage = finder.castView(finder.findRequiredView(source, R.id.ll_fangchan_jiage, "field 'mLlFangchanJiage'"), R.id.ll_fangchan_jiage, "field 'mLlFangchanJiage'");
    target.mTvFangchanFkfs = finder.castView(finder.findRequiredView(source, R.id.tv_fangchan_fkfs, "field 'mTvFangchanFkfs'"), R.id.tv_fangchan_fkfs, "field 'mTvFangchanFkfs'");
    view = finder.findRequiredView(source, R.id.rl_fangchan_fkfs, "field 'mRlFangchanFkfs' and method 'onClick'");
    target.mRlFangchanFkfs = finder.castView(view, R.id.rl_fangchan_fkfs, "field 'mRlFangchanFkfs'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mLlFangchanFkfs = finder.castView(finder.findRequiredView(source, R.id.ll_fangchan_fkfs, "field 'mLlFangchanFkfs'"), R.id.ll_fangchan_fkfs, "field 'mLlFangchanFkfs'");
    target.mEtSicheJiage = finder.castView(finder.findRequiredView(source, R.id.et_siche_jiage, "field 'mEtSicheJiage'"), R.id.et_siche_jiage, "field 'mEtSicheJiage'");
    target.mLlSicheJiage = finder.castView(finder.findRequiredView(source, R.id.ll_siche_jiage, "field 'mLlSicheJiage'"), R.id.ll_siche_jiage, "field 'mLlSicheJiage'");
    target.mTvSicheFkfs = finder.castView(finder.findRequiredView(source, R.id.tv_siche_fkfs, "field 'mTvSicheFkfs'"), R.id.tv_siche_fkfs, "field 'mTvSicheFkfs'");
    view = finder.findRequiredView(source, R.id.rl_siche_fkfs, "field 'mRlSicheFkfs' and method 'onClick'");
    target.mRlSicheFkfs = finder.castView(view, R.id.rl_siche_fkfs, "field 'mRlSicheFkfs'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mLlSicheFkfs = finder.castView(finder.findRequiredView(source, R.id.ll_siche_fkfs, "field 'mLlSicheFkfs'"), R.id.ll_siche_fkfs, "field 'mLlSicheFkfs'");
    target.mTvSicheDjsj = finder.castView(finder.findRequiredView(source, R.id.tv_siche_djsj, "field 'mTvSicheDjsj'"), R.id.tv_siche_djsj, "field 'mTvSicheDjsj'");
    view = finder.findRequiredView(source, R.id.rl_siche_djsj, "field 'mRlSicheDjsj' and method 'onClick'");
    target.mRlSicheDjsj = finder.castView(view, R.id.rl_siche_djsj, "field 'mRlSicheDjsj'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mLlSicheDjsj = finder.castView(finder.findRequiredView(source, R.id.ll_siche_djsj, "field 'mLlSicheDjsj'"), R.id.ll_siche_djsj, "field 'mLlSicheDjsj'");
    target.mLlBaoxianNianxian = finder.castView(finder.findRequiredView(source, R.id.ll_baoxian_nianxian, "field 'mLlBaoxianNianxian'"), R.id.ll_baoxian_nianxian, "field 'mLlBaoxianNianxian'");
    target.mLlNianjiaoBaoxian = finder.castView(finder.findRequiredView(source, R.id.ll_nianjiao_baoxian, "field 'mLlNianjiaoBaoxian'"), R.id.ll_nianjiao_baoxian, "field 'mLlNianjiaoBaoxian'");
    target.mLlBxShengxiaoShijian = finder.castView(finder.findRequiredView(source, R.id.ll_bx_shengxiao_shijian, "field 'mLlBxShengxiaoShijian'"), R.id.ll_bx_shengxiao_shijian, "field 'mLlBxShengxiaoShijian'");
    // These ten fields are declared as plain View, so there is no castView step and the result of
    // findRequiredView is assigned directly.
    target.mIvXkyShu = finder.findRequiredView(source, R.id.iv_xky_shu, "field 'mIvXkyShu'");
    target.mIvZuigaoYue = finder.findRequiredView(source, R.id.iv_zuigao_yue, "field 'mIvZuigaoYue'");
    target.mIvFangchanJiage = finder.findRequiredView(source, R.id.iv_fangchan_jiage, "field 'mIvFangchanJiage'");
    target.mIvFangchanFkfs = finder.findRequiredView(source, R.id.iv_fangchan_fkfs, "field 'mIvFangchanFkfs'");
    target.mIvSicheJiage = finder.findRequiredView(source, R.id.iv_siche_jiage, "field 'mIvSicheJiage'");
    target.mIvSicheFkqk = finder.findRequiredView(source, R.id.iv_siche_fkqk, "field 'mIvSicheFkqk'");
    target.mIvSicheDjsj = finder.findRequiredView(source, R.id.iv_siche_djsj, "field 'mIvSicheDjsj'");
    target.mIvBaoxianNianxian = finder.findRequiredView(source, R.id.iv_baoxian_nianxian, "field 'mIvBaoxianNianxian'");
    target.mIvNianjiaoBaoxian = finder.findRequiredView(source, R.id.iv_nianjiao_baoxian, "field 'mIvNianjiaoBaoxian'");
    target.mIvShengxiaoShijian = finder.findRequiredView(source, R.id.iv_shengxiao_shijian, "field 'mIvShengxiaoShijian'");
  }

  /**
   * Only clears the references on the target. The click listeners attached in bind stay on the
   * views. Any code that reads these fields after unbind gets null.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvXueli = null;
    target.mRlXueli = null;
    target.mTvHunyin = null;
    target.mRlHunyin = null;
    target.mEtXkyShu = null;
    target.mEtZuigaoEdu = null;
    target.mEtBaoxianNianxian = null;
    target.mEtNianjiaoBaoxian = null;
    target.mTvBxShengxiaoSj = null;
    target.mRlBxShengxiaoSj = null;
    target.mTvXuyaoZhebiqian = null;
    target.mRlXuyaoZhebiqian = null;
    target.mEtDaikuanYongtu = null;
    target.mBtnTijiao = null;
    target.mBtnTiaoguo = null;
    target.mLlXykShu = null;
    target.mLlDankaEdu = null;
    target.mEtFangchanJiage = null;
    target.mLlFangchanJiage = null;
    target.mTvFangchanFkfs = null;
    target.mRlFangchanFkfs = null;
    target.mLlFangchanFkfs = null;
    target.mEtSicheJiage = null;
    target.mLlSicheJiage = null;
    target.mTvSicheFkfs = null;
    target.mRlSicheFkfs = null;
    target.mLlSicheFkfs = null;
    target.mTvSicheDjsj = null;
    target.mRlSicheDjsj = null;
    target.mLlSicheDjsj = null;
    target.mLlBaoxianNianxian = null;
    target.mLlNianjiaoBaoxian = null;
    target.mLlBxShengxiaoShijian = null;
    target.mIvXkyShu = null;
    target.mIvZuigaoYue = null;
    target.mIvFangchanJiage = null;
    target.mIvFangchanFkfs = null;
    target.mIvSicheJiage = null;
    target.mIvSicheFkqk = null;
    target.mIvSicheDjsj = null;
    target.mIvBaoxianNianxian = null;
    target.mIvNianjiaoBaoxian = null;
    target.mIvShengxiaoShijian = null;
  }
}
