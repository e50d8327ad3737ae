/*
 * Connects HouseDiyaActivity's view fields to the inflated layout and sends their clicks to the
 * activity's single onClick handler. bind looks up each view by resource id in source through the
 * Finder, casts it to the field's declared type and stores it on target. For the back icon, the
 * ten tappable rows and the next button, it also attaches a listener that forwards the click to
 * target.onClick. unbind clears every field that bind set, so the activity no longer holds its
 * views once released. Both methods have to match the @Bind and @OnClick annotations in
 * HouseDiyaActivity field for field and id for id.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * The type parameter is bounded by HouseDiyaActivity, so bind can assign the activity's
 * package-private fields directly. This is why none of those fields may be private.
 */
public class HouseDiyaActivity$$ViewBinder<T extends HouseDiyaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This scratch variable is reused for each clickable view, because the listener must be
    // attached to the found View itself, not only to the cast field.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // description string only names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks that the found view matches the field's declared type, here ImageView, and
    // fails with the field name if it does not.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a repeated tap that arrives before it re-enables itself. A
    // quick double tap on a row or on next therefore runs onClick once rather than opening two
    // dialogs or sending two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eleven listeners forward to the same onClick, which tells the sources apart by view
        // id.
        target.onClick(clicked);
      }
    });
    // Rows shown as text only get a field but no listener. Only the matching rl_ container
    // receives the tap.
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvFangchanSuozaidi = finder.castView(finder.findRequiredView(source, R.id.tv_fangchan_suozaidi, "field 'mTvFangchanSuozaidi'"), R.id.tv_fangchan_suozaidi, "field 'mTvFangchanSuozaidi'");
    view = finder.findRequiredView(source, R.id.rl_fangchan_suozaidi, "field 'mRlFangchanSuozaidi' and method 'onClick'");
    target.mRlFangchanSuozaidi = finder.castView(view, R.id.rl_fangchan_suozaidi, "field 'mRlFangchanSuozaidi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The price input is bound as a field only, with no click handling. The activity reads its
    // text when the form is submitted.
    target.mEtFangchanJiage = finder.castView(finder.findRequiredView(source, R.id.et_fangchan_jiage, "field 'mEtFangchanJiage'"), R.id.et_fangchan_jiage, "field 'mEtFangchanJiage'");
    target.mTvFangchanLeixing = finder.castView(finder.findRequiredView(source, R.id.tv_fangchan_leixing, "field 'mTvFangchanLeixing'"), R.id.tv_fangchan_leixing, "field 'mTvFangchanLeixing'");
    view = finder.findRequiredView(source, R.id.rl_fangchan_leixing, "field 'mRlFangchanLeixing' and method 'onClick'");
    target.mRlFangchanLeixing = finder.castView(view, R.id.rl_fangchan_leixing, "field 'mRlFangchanLeixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvGoufangFangshi = finder.castView(finder.findRequiredView(source, R.id.tv_goufang_fangshi, "field 'mTvGoufangFangshi'"), R.id.tv_goufang_fangshi, "field 'mTvGoufangFangshi'");
    view = finder.findRequiredView(source, R.id.rl_goufang_fangshi, "field 'mRlGoufangFangshi' and method 'onClick'");
    target.mRlGoufangFangshi = finder.castView(view, R.id.rl_goufang_fangshi, "field 'mRlGoufangFangshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvDiyaQingkuang = finder.castView(finder.findRequiredView(source, R.id.tv_diya_qingkuang, "field 'mTvDiyaQingkuang'"), R.id.tv_diya_qingkuang, "field 'mTvDiyaQingkuang'");
    view = finder.findRequiredView(source, R.id.rl_diya_qingkuang, "field 'mRlDiyaQingkuang' and method 'onClick'");
    target.mRlDiyaQingkuang = finder.castView(view, R.id.rl_diya_qingkuang, "field 'mRlDiyaQingkuang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvSuoyouren = finder.castView(finder.findRequiredView(source, R.id.tv_suoyouren, "field 'mTvSuoyouren'"), R.id.tv_suoyouren, "field 'mTvSuoyouren'");
    view = finder.findRequiredView(source, R.id.rl_suoyouren, "field 'mRlSuoyouren' and method 'onClick'");
    target.mRlSuoyouren = finder.castView(view, R.id.rl_suoyouren, "field 'mRlSuoyouren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvGoufangShijian = finder.castView(finder.findRequiredView(source, R.id.tv_goufang_shijian, "field 'mTvGoufangShijian'"), R.id.tv_goufang_shijian, "field 'mTvGoufangShijian'");
    view = finder.findRequiredView(source, R.id.rl_goufang_shijian, "field 'mRlGoufangShijian' and method 'onClick'");
    target.mRlGoufangShijian = finder.castView(view, R.id.rl_goufang_shijian, "field 'mRlGoufangShijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvFangchanzheng = finder.castView(finder.findRequiredView(source, R.id.tv_fangchanzheng, "field 'mTvFangchanzheng'"), R.id.tv_fangchanzheng, "field 'mTvFangchanzheng'");
    view = finder.findRequiredView(source, R.id.rl_fangchanzheng, "field 'mRlFangchanzheng' and method 'onClick'");
    target.mRlFangchanzheng = finder.castView(view, R.id.rl_fangchanzheng, "field 'mRlFangchanzheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvXinyongQingkuang = finder.castView(finder.findRequiredView(source, R.id.tv_xinyong_qingkuang, "field 'mTvXinyongQingkuang'"), R.id.tv_xinyong_qingkuang, "field 'mTvXinyongQingkuang'");
    view = finder.findRequiredView(source, R.id.rl_xinyong_qingkuang, "field 'mRlXinyongQingkuang' and method 'onClick'");
    target.mRlXinyongQingkuang = finder.castView(view, R.id.rl_xinyong_qingkuang, "field 'mRlXinyongQingkuang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvShifouYouche = finder.castView(finder.findRequiredView(source, R.id.tv_shifou_youche, "field 'mTvShifouYouche'"), R.id.tv_shifou_youche, "field 'mTvShifouYouche'");
    view = finder.findRequiredView(source, R.id.rl_shifou_youche, "field 'mRlShifouYouche' and method 'onClick'");
    target.mRlShifouYouche = finder.castView(view, R.id.rl_shifou_youche, "field 'mRlShifouYouche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The next button is bound the same way as the rows, and its click goes through onClick to
    // start the form submission.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The term and monthly-payment inputs and their LinearLayout containers are bound here. The
    // activity hides or shows them depending on the purchase method.
    target.mEtHuankuanQishu = finder.castView(finder.findRequiredView(source, R.id.et_huankuan_qishu, "field 'mEtHuankuanQishu'"), R.id.et_huankuan_qishu, "field 'mEtHuankuanQishu'");
    target.mLlHuankuanQishu = finder.castView(finder.findRequiredView(source, R.id.ll_huankuan_qishu, "field 'mLlHuankuanQishu'"), R.id.ll_huankuan_qishu, "field 'mLlHuankuanQishu'");
    target.mEtAnjieYuegong = finder.castView(finder.findRequiredView(source, R.id.et_anjie_yuegong, "field 'mEtAnjieYuegong'"), R.id.et_anjie_yuegong, "field 'mEtAnjieYuegong'");
    target.mLlAnjieYuegong = finder.castView(finder.findRequiredView(source, R.id.ll_anjie_yuegong, "field 'mLlAnjieYuegong'"), R.id.ll_anjie_yuegong, "field 'mLlAnjieYuegong'");
    // No castView is needed for these two, because the activity declares them as plain View and
    // only changes their visibility.
    target.mIvHuankuanqishu = finder.findRequiredView(source, R.id.iv_huankuanqishu, "field 'mIvHuankuanqishu'");
    target.mIvAnjieYuegong = finder.findRequiredView(source, R.id.iv_anjie_yuegong, "field 'mIvAnjieYuegong'");
  }

  /**
   * unbind has to null every field that bind assigned, so that no reference to an inflated view
   * outlives the activity's release.
   */
  @Override
  public void unbind(T target) {
    // After unbind, any access to these fields throws NullPointerException. Code that runs after
    // release must not touch them.
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvFangchanSuozaidi = null;
    target.mRlFangchanSuozaidi = null;
    target.mEtFangchanJiage = null;
    target.mTvFangchanLeixing = null;
    target.mRlFangchanLeixing = null;
    target.mTvGoufangFangshi = null;
    target.mRlGoufangFangshi = null;
    target.mTvDiyaQingkuang = null;
    target.mRlDiyaQingkuang = null;
    target.mTvSuoyouren = null;
    target.mRlSuoyouren = null;
    target.mTvGoufangShijian = null;
    target.mRlGoufangShijian = null;
    target.mTvFangchanzheng = null;
    target.mRlFangchanzheng = null;
    target.mTvXinyongQingkuang = null;
    target.mRlXinyongQingkuang = null;
    target.mTvShifouYouche = null;
    target.mRlShifouYouche = null;
    target.mBtnNext = null;
    target.mEtHuankuanQishu = null;
    target.mLlHuankuanQishu = null;
    target.mEtAnjieYuegong = null;
    target.mLlAnjieYuegong = null;
    target.mIvHuankuanqishu = null;
    target.mIvAnjieYuegong = null;
  }
}
