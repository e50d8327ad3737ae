/*
 * Connects ApplyMsgActivity's annotated fields to the views of its inflated layout and routes taps
 * to the activity's single onClick handler. bind looks up each id through the Butter Knife Finder,
 * which fails if a required view is absent. It then casts the view to the field's declared type
 * and stores it on the target. Eight of the views also get a debouncing click listener that
 * forwards to target.onClick. unbind later sets every bound field back to null. bind must run
 * before any activity code reads these fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * The binder sits in the activity's package because it assigns the package-private fields directly
 * and calls onClick. The type parameter lets it serve ApplyMsgActivity or any subclass, since it
 * only touches members declared on ApplyMsgActivity.
 */
public class ApplyMsgActivity$$ViewBinder<T extends ApplyMsgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, here the activity itself. The label strings passed
   * with each lookup only appear in the exception raised when a view is missing or has the wrong
   * type. So a layout without one of these ids fails at bind time instead of leaving a null field
   * to crash later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every view that needs both a field and a listener, so each listener
    // goes on the view found just before it; reordering these lines would attach listeners to the
    // wrong view.
    View view;
    // The label names both the field and onClick, so a missing iv_back is reported against both of
    // its uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          // Every clickable view forwards to the same onClick, which switches on the view's id.
          // The view is passed through unchanged so that switch can tell the sources apart.
          target.onClick(p0);
        }
      }
    );
    // Views without a listener use the one-statement form: find, cast to the field's type and
    // assign in a single line.
    target.mTvTitlebarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvBirthday = finder.castView((View) finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'"), R.id.tv_birthday, "field 'mTvBirthday'");
    view = finder.findRequiredView(source, R.id.rl_birth, "field 'mRlBirth' and method 'onClick'");
    target.mRlBirth = finder.castView(view, R.id.rl_birth, "field 'mRlBirth'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    target.mTvHuji = finder.castView((View) finder.findRequiredView(source, R.id.tv_huji, "field 'mTvHuji'"), R.id.tv_huji, "field 'mTvHuji'");
    view = finder.findRequiredView(source, R.id.rl_huji, "field 'mRlHuji' and method 'onClick'");
    target.mRlHuji = finder.castView(view, R.id.rl_huji, "field 'mRlHuji'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    target.mTvZhiye = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhiye, "field 'mTvZhiye'"), R.id.tv_zhiye, "field 'mTvZhiye'");
    view = finder.findRequiredView(source, R.id.rl_zhiye, "field 'mRlZhiye' and method 'onClick'");
    target.mRlZhiye = finder.castView(view, R.id.rl_zhiye, "field 'mRlZhiye'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    target.mTvGongziXingshi = finder.castView((View) finder.findRequiredView(source, R.id.tv_gongzi_xingshi, "field 'mTvGongziXingshi'"), R.id.tv_gongzi_xingshi, "field 'mTvGongziXingshi'");
    view = finder.findRequiredView(source, R.id.rl_gongzi_xingshi, "field 'mRlGongziXingshi' and method 'onClick'");
    target.mRlGongziXingshi = finder.castView(view, R.id.rl_gongzi_xingshi, "field 'mRlGongziXingshi'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    // The ll_* containers are bound only so the activity can show or hide whole rows; none of them
    // gets a listener.
    target.mLlGongziXingshi = finder.castView((View) finder.findRequiredView(source, R.id.ll_gongzi_xingshi, "field 'mLlGongziXingshi'"), R.id.ll_gongzi_xingshi, "field 'mLlGongziXingshi'");
    target.mEtDakaGongzi = finder.castView((View) finder.findRequiredView(source, R.id.et_daka_gongzi, "field 'mEtDakaGongzi'"), R.id.et_daka_gongzi, "field 'mEtDakaGongzi'");
    target.mLlDakaGongzi = finder.castView((View) finder.findRequiredView(source, R.id.ll_daka_gongzi, "field 'mLlDakaGongzi'"), R.id.ll_daka_gongzi, "field 'mLlDakaGongzi'");
    target.mEtXianjinGongzi = finder.castView((View) finder.findRequiredView(source, R.id.et_xianjin_gongzi, "field 'mEtXianjinGongzi'"), R.id.et_xianjin_gongzi, "field 'mEtXianjinGongzi'");
    target.mLlXianjinGongzi = finder.castView((View) finder.findRequiredView(source, R.id.ll_xianjin_gongzi, "field 'mLlXianjinGongzi'"), R.id.ll_xianjin_gongzi, "field 'mLlXianjinGongzi'");
    target.mTvGongzuoShijian = finder.castView((View) finder.findRequiredView(source, R.id.tv_gongzuo_shijian, "field 'mTvGongzuoShijian'"), R.id.tv_gongzuo_shijian, "field 'mTvGongzuoShijian'");
    view = finder.findRequiredView(source, R.id.rl_gongzuo_shijian, "field 'mRlGongzuoShijian' and method 'onClick'");
    target.mRlGongzuoShijian = finder.castView(view, R.id.rl_gongzuo_shijian, "field 'mRlGongzuoShijian'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    target.mLlGongzuoShijian = finder.castView((View) finder.findRequiredView(source, R.id.ll_gongzuo_shijian, "field 'mLlGongzuoShijian'"), R.id.ll_gongzuo_shijian, "field 'mLlGongzuoShijian'");
    target.mEtDuigongLiushui = finder.castView((View) finder.findRequiredView(source, R.id.et_duigong_liushui, "field 'mEtDuigongLiushui'"), R.id.et_duigong_liushui, "field 'mEtDuigongLiushui'");
    target.mLlDuigongLiushui = finder.castView((View) finder.findRequiredView(source, R.id.ll_duigong_liushui, "field 'mLlDuigongLiushui'"), R.id.ll_duigong_liushui, "field 'mLlDuigongLiushui'");
    target.mEtGerenDaka = finder.castView((View) finder.findRequiredView(source, R.id.et_geren_daka, "field 'mEtGerenDaka'"), R.id.et_geren_daka, "field 'mEtGerenDaka'");
    target.mLlGerenDaka = finder.castView((View) finder.findRequiredView(source, R.id.ll_geren_daka, "field 'mLlGerenDaka'"), R.id.ll_geren_daka, "field 'mLlGerenDaka'");
    target.mEtGthDuigongLiushui = finder.castView((View) finder.findRequiredView(source, R.id.et_gth_duigong_liushui, "field 'mEtGthDuigongLiushui'"), R.id.et_gth_duigong_liushui, "field 'mEtGthDuigongLiushui'");
    target.mLlGthDuigongLiushui = finder.castView((View) finder.findRequiredView(source, R.id.ll_gth_duigong_liushui, "field 'mLlGthDuigongLiushui'"), R.id.ll_gth_duigong_liushui, "field 'mLlGthDuigongLiushui'");
    target.mEtGerenLiushui = finder.castView((View) finder.findRequiredView(source, R.id.et_geren_liushui, "field 'mEtGerenLiushui'"), R.id.et_geren_liushui, "field 'mEtGerenLiushui'");
    target.mLlGerenLiushui = finder.castView((View) finder.findRequiredView(source, R.id.ll_geren_liushui, "field 'mLlGerenLiushui'"), R.id.ll_geren_liushui, "field 'mLlGerenLiushui'");
    target.mTvDiyawu = finder.castView((View) finder.findRequiredView(source, R.id.tv_diyawu, "field 'mTvDiyawu'"), R.id.tv_diyawu, "field 'mTvDiyawu'");
    view = finder.findRequiredView(source, R.id.rl_diyawu, "field 'mRlDiyawu' and method 'onClick'");
    target.mRlDiyawu = finder.castView(view, R.id.rl_diyawu, "field 'mRlDiyawu'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    // btn_next is the last clickable view bound here; everything after it is a display view or a
    // row container.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    // The iv_* fields are declared as plain View, so no castView is needed and any widget type in
    // the layout is accepted for these ids.
    target.mIvGongziXingshi = (View) finder.findRequiredView(source, R.id.iv_gongzi_xingshi, "field 'mIvGongziXingshi'");
    target.mIvDakaGongzi = (View) finder.findRequiredView(source, R.id.iv_daka_gongzi, "field 'mIvDakaGongzi'");
    target.mIvXianjinGongzi = (View) finder.findRequiredView(source, R.id.iv_xianjin_gongzi, "field 'mIvXianjinGongzi'");
    target.mIvGongzuoshijian = (View) finder.findRequiredView(source, R.id.iv_gongzuoshijian, "field 'mIvGongzuoshijian'");
    target.mTvGongsiZhucedi = finder.castView((View) finder.findRequiredView(source, R.id.tv_gongsi_zhucedi, "field 'mTvGongsiZhucedi'"), R.id.tv_gongsi_zhucedi, "field 'mTvGongsiZhucedi'");
    // rl_gongsi_zhucedi and the rl_* rows after it are bound as fields only. Unlike the earlier
    // rl_* rows they get no click listener, so taps on them never reach onClick.
    target.mRlGongsiZhucedi = finder.castView((View) finder.findRequiredView(source, R.id.rl_gongsi_zhucedi, "field 'mRlGongsiZhucedi'"), R.id.rl_gongsi_zhucedi, "field 'mRlGongsiZhucedi'");
    target.mLlGongsiZhucedi = finder.castView((View) finder.findRequiredView(source, R.id.ll_gongsi_zhucedi, "field 'mLlGongsiZhucedi'"), R.id.ll_gongsi_zhucedi, "field 'mLlGongsiZhucedi'");
    target.mIvGongsiZhucedi = (View) finder.findRequiredView(source, R.id.iv_gongsi_zhucedi, "field 'mIvGongsiZhucedi'");
    target.mTvZhuceShijian = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhuce_shijian, "field 'mTvZhuceShijian'"), R.id.tv_zhuce_shijian, "field 'mTvZhuceShijian'");
    target.mRlZhuceShijian = finder.castView((View) finder.findRequiredView(source, R.id.rl_zhuce_shijian, "field 'mRlZhuceShijian'"), R.id.rl_zhuce_shijian, "field 'mRlZhuceShijian'");
    target.mLlZhuceShijian = finder.castView((View) finder.findRequiredView(source, R.id.ll_zhuce_shijian, "field 'mLlZhuceShijian'"), R.id.ll_zhuce_shijian, "field 'mLlZhuceShijian'");
    target.mIvZhuceShijian = (View) finder.findRequiredView(source, R.id.iv_zhuce_shijian, "field 'mIvZhuceShijian'");
    target.mIvDuigongLiushui = (View) finder.findRequiredView(source, R.id.iv_duigong_liushui, "field 'mIvDuigongLiushui'");
    target.mIvGerenDaka = (View) finder.findRequiredView(source, R.id.iv_geren_daka, "field 'mIvGerenDaka'");
    target.mTvJingyingSuozaidi = finder.castView((View) finder.findRequiredView(source, R.id.tv_jingying_suozaidi, "field 'mTvJingyingSuozaidi'"), R.id.tv_jingying_suozaidi, "field 'mTvJingyingSuozaidi'");
    target.mRlJingyingSuozaidi = finder.castView((View) finder.findRequiredView(source, R.id.rl_jingying_suozaidi, "field 'mRlJingyingSuozaidi'"), R.id.rl_jingying_suozaidi, "field 'mRlJingyingSuozaidi'");
    target.mLlJingyingSuozaidi = finder.castView((View) finder.findRequiredView(source, R.id.ll_jingying_suozaidi, "field 'mLlJingyingSuozaidi'"), R.id.ll_jingying_suozaidi, "field 'mLlJingyingSuozaidi'");
    target.mIvJingyingSuozaidi = (View) finder.findRequiredView(source, R.id.iv_jingying_suozaidi, "field 'mIvJingyingSuozaidi'");
    target.mTvYingyeZhizhao = finder.castView((View) finder.findRequiredView(source, R.id.tv_yingye_zhizhao, "field 'mTvYingyeZhizhao'"), R.id.tv_yingye_zhizhao, "field 'mTvYingyeZhizhao'");
    target.mRlYingyeZhizhao = finder.castView((View) finder.findRequiredView(source, R.id.rl_yingye_zhizhao, "field 'mRlYingyeZhizhao'"), R.id.rl_yingye_zhizhao, "field 'mRlYingyeZhizhao'");
    target.mLlYingyeZhizhao = finder.castView((View) finder.findRequiredView(source, R.id.ll_yingye_zhizhao, "field 'mLlYingyeZhizhao'"), R.id.ll_yingye_zhizhao, "field 'mLlYingyeZhizhao'");
    target.mIvYingyeZhizhao = (View) finder.findRequiredView(source, R.id.iv_yingye_zhizhao, "field 'mIvYingyeZhizhao'");
    target.mTvGthZhuceshijian = finder.castView((View) finder.findRequiredView(source, R.id.tv_gth_zhuceshijian, "field 'mTvGthZhuceshijian'"), R.id.tv_gth_zhuceshijian, "field 'mTvGthZhuceshijian'");
    target.mRlGthZhuceshijian = finder.castView((View) finder.findRequiredView(source, R.id.rl_gth_zhuceshijian, "field 'mRlGthZhuceshijian'"), R.id.rl_gth_zhuceshijian, "field 'mRlGthZhuceshijian'");
    target.mLlGthZhuceshijian = finder.castView((View) finder.findRequiredView(source, R.id.ll_gth_zhuceshijian, "field 'mLlGthZhuceshijian'"), R.id.ll_gth_zhuceshijian, "field 'mLlGthZhuceshijian'");
    target.mIvGthZhuceShijian = (View) finder.findRequiredView(source, R.id.iv_gth_zhuce_shijian, "field 'mIvGthZhuceShijian'");
    target.mIvGthDuigongLiushui = (View) finder.findRequiredView(source, R.id.iv_gth_duigong_liushui, "field 'mIvGthDuigongLiushui'");
    target.mIvGerenLiushui = (View) finder.findRequiredView(source, R.id.iv_geren_liushui, "field 'mIvGerenLiushui'");
  }

  /**
   * Clears every field that bind set, so the activity stops referencing the view tree. Listeners
   * attached in bind stay on the views themselves. Any code that reads these fields after unbind
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvBirthday = null;
    target.mRlBirth = null;
    target.mTvHuji = null;
    target.mRlHuji = null;
    target.mTvZhiye = null;
    target.mRlZhiye = null;
    target.mTvGongziXingshi = null;
    target.mRlGongziXingshi = null;
    target.mLlGongziXingshi = null;
    target.mEtDakaGongzi = null;
    target.mLlDakaGongzi = null;
    target.mEtXianjinGongzi = null;
    target.mLlXianjinGongzi = null;
    target.mTvGongzuoShijian = null;
    target.mRlGongzuoShijian = null;
    target.mLlGongzuoShijian = null;
    target.mEtDuigongLiushui = null;
    target.mLlDuigongLiushui = null;
    target.mEtGerenDaka = null;
    target.mLlGerenDaka = null;
    target.mEtGthDuigongLiushui = null;
    target.mLlGthDuigongLiushui = null;
    target.mEtGerenLiushui = null;
    target.mLlGerenLiushui = null;
    target.mTvDiyawu = null;
    target.mRlDiyawu = null;
    target.mBtnNext = null;
    target.mIvGongziXingshi = null;
    target.mIvDakaGongzi = null;
    target.mIvXianjinGongzi = null;
    target.mIvGongzuoshijian = null;
    target.mTvGongsiZhucedi = null;
    target.mRlGongsiZhucedi = null;
    target.mLlGongsiZhucedi = null;
    target.mIvGongsiZhucedi = null;
    target.mTvZhuceShijian = null;
    target.mRlZhuceShijian = null;
    target.mLlZhuceShijian = null;
    target.mIvZhuceShijian = null;
    target.mIvDuigongLiushui = null;
    target.mIvGerenDaka = null;
    target.mTvJingyingSuozaidi = null;
    target.mRlJingyingSuozaidi = null;
    target.mLlJingyingSuozaidi = null;
    target.mIvJingyingSuozaidi = null;
    target.mTvYingyeZhizhao = null;
    target.mRlYingyeZhizhao = null;
    target.mLlYingyeZhizhao = null;
    target.mIvYingyeZhizhao = null;
    target.mTvGthZhuceshijian = null;
    target.mRlGthZhuceshijian = null;
    target.mLlGthZhuceshijian = null;
    target.mIvGthZhuceShijian = null;
    target.mIvGthDuigongLiushui = null;
    target.mIvGerenLiushui = null;
  }
}
