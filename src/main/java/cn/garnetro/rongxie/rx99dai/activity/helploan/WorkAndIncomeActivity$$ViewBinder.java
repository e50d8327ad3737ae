/*
 * Binds the views of WorkAndIncomeActivity's layout to that activity's fields and hooks its
 * clickable rows and buttons to a single click handler, using ButterKnife's generated binder
 * contract. The bind method looks up each view by resource id in the source through the Finder,
 * casts it where a typed field needs it, and stores it on the target. Every listener forwards to
 * target.onClick, so one method on the activity receives all clicks and must tell them apart by
 * the view it is given. The unbind method clears the same fields, so bind must run before the
 * fields are read and unbind after the views are no longer used.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/** Binding class for WorkAndIncomeActivity */
public class WorkAndIncomeActivity$$ViewBinder<T extends WorkAndIncomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Performs every lookup in a fixed sequence, and each lookup is required, so a single id missing
   * from the inflated layout stops binding with an exception from the Finder, leaving the fields
   * bound before it set and those after it unset. The quoted description passed with each id names
   * the field, and where present the method, so that failure message points to the member that
   * could not be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch reference that holds a looked-up view long enough to both cast it into a
    // field and attach a click listener, avoiding a second lookup of the same id.
    View view;
    // The back button is both a field and a click source, which is why its lookup description
    // mentions the field and the method together.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView converts the generic View to the declared type of mIvBack, and reports a mismatch
    // with the id and field name rather than as a bare ClassCastException.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops a click that arrives before ButterKnife re-enables clicks
    // after the previous one, so a quick double tap does not run onClick twice and, for example,
    // open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every clickable row and button ends here, so onClick must branch on v's id; the final
        // target is captured so the anonymous class can reach the activity.
        target.onClick(v);
      }
    });
    // Title text view is display only and gets no listener.
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    // The birthday text view shows a value, while the surrounding row bound next is what receives
    // the tap.
    target.mTvBirthday = finder.castView(finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'"), R.id.tv_birthday, "field 'mTvBirthday'");
    // Same pattern repeats for each selectable item from here on: a tv_ view that shows the chosen
    // value, then an rl_ row that is stored and wired to onClick.
    view = finder.findRequiredView(source, R.id.rl_birth, "field 'mRlBirth' and method 'onClick'");
    target.mRlBirth = finder.castView(view, R.id.rl_birth, "field 'mRlBirth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvHuji = finder.castView(finder.findRequiredView(source, R.id.tv_huji, "field 'mTvHuji'"), R.id.tv_huji, "field 'mTvHuji'");
    view = finder.findRequiredView(source, R.id.rl_huji, "field 'mRlHuji' and method 'onClick'");
    target.mRlHuji = finder.castView(view, R.id.rl_huji, "field 'mRlHuji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvShebao = finder.castView(finder.findRequiredView(source, R.id.tv_shebao, "field 'mTvShebao'"), R.id.tv_shebao, "field 'mTvShebao'");
    view = finder.findRequiredView(source, R.id.rl_shebao, "field 'mRlShebao' and method 'onClick'");
    target.mRlShebao = finder.castView(view, R.id.rl_shebao, "field 'mRlShebao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each tv_ lookup in this run carries only the field name in its description, marking that no
    // click handler is attached to it.
    target.mTvGongjijin = finder.castView(finder.findRequiredView(source, R.id.tv_gongjijin, "field 'mTvGongjijin'"), R.id.tv_gongjijin, "field 'mTvGongjijin'");
    view = finder.findRequiredView(source, R.id.rl_gongjijin, "field 'mRlGongjijin' and method 'onClick'");
    target.mRlGongjijin = finder.castView(view, R.id.rl_gongjijin, "field 'mRlGongjijin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvZhiye = finder.castView(finder.findRequiredView(source, R.id.tv_zhiye, "field 'mTvZhiye'"), R.id.tv_zhiye, "field 'mTvZhiye'");
    view = finder.findRequiredView(source, R.id.rl_zhiye, "field 'mRlZhiye' and method 'onClick'");
    target.mRlZhiye = finder.castView(view, R.id.rl_zhiye, "field 'mRlZhiye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGongziXingshi = finder.castView(finder.findRequiredView(source, R.id.tv_gongzi_xingshi, "field 'mTvGongziXingshi'"), R.id.tv_gongzi_xingshi, "field 'mTvGongziXingshi'");
    view = finder.findRequiredView(source, R.id.rl_gongzi_xingshi, "field 'mRlGongziXingshi' and method 'onClick'");
    target.mRlGongziXingshi = finder.castView(view, R.id.rl_gongzi_xingshi, "field 'mRlGongziXingshi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ll_ containers are bound as plain fields with no listener, which lets the activity reach
    // a whole row group, for example to change its visibility, without it reacting to taps.
    target.mLlGongziXingshi = finder.castView(finder.findRequiredView(source, R.id.ll_gongzi_xingshi, "field 'mLlGongziXingshi'"), R.id.ll_gongzi_xingshi, "field 'mLlGongziXingshi'");
    target.mTvGongzuoShijian = finder.castView(finder.findRequiredView(source, R.id.tv_gongzuo_shijian, "field 'mTvGongzuoShijian'"), R.id.tv_gongzuo_shijian, "field 'mTvGongzuoShijian'");
    view = finder.findRequiredView(source, R.id.rl_gongzuo_shijian, "field 'mRlGongzuoShijian' and method 'onClick'");
    target.mRlGongzuoShijian = finder.castView(view, R.id.rl_gongzuo_shijian, "field 'mRlGongzuoShijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Container for the work time row, bound after its row so the activity holds both the tappable
    // row and its wrapper.
    target.mLlGongzuoShijian = finder.castView(finder.findRequiredView(source, R.id.ll_gongzuo_shijian, "field 'mLlGongzuoShijian'"), R.id.ll_gongzuo_shijian, "field 'mLlGongzuoShijian'");
    target.mTvGongsiZhucedi = finder.castView(finder.findRequiredView(source, R.id.tv_gongsi_zhucedi, "field 'mTvGongsiZhucedi'"), R.id.tv_gongsi_zhucedi, "field 'mTvGongsiZhucedi'");
    view = finder.findRequiredView(source, R.id.rl_gongsi_zhucedi, "field 'mRlGongsiZhucedi' and method 'onClick'");
    target.mRlGongsiZhucedi = finder.castView(view, R.id.rl_gongsi_zhucedi, "field 'mRlGongsiZhucedi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlGongsiZhucedi = finder.castView(finder.findRequiredView(source, R.id.ll_gongsi_zhucedi, "field 'mLlGongsiZhucedi'"), R.id.ll_gongsi_zhucedi, "field 'mLlGongsiZhucedi'");
    target.mTvZhuceShijian = finder.castView(finder.findRequiredView(source, R.id.tv_zhuce_shijian, "field 'mTvZhuceShijian'"), R.id.tv_zhuce_shijian, "field 'mTvZhuceShijian'");
    view = finder.findRequiredView(source, R.id.rl_zhuce_shijian, "field 'mRlZhuceShijian' and method 'onClick'");
    target.mRlZhuceShijian = finder.castView(view, R.id.rl_zhuce_shijian, "field 'mRlZhuceShijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlZhuceShijian = finder.castView(finder.findRequiredView(source, R.id.ll_zhuce_shijian, "field 'mLlZhuceShijian'"), R.id.ll_zhuce_shijian, "field 'mLlZhuceShijian'");
    // The et_ fields are typed input views with no listener; any reading of their text happens in
    // the activity, not here.
    target.mEtDuigongLiushui = finder.castView(finder.findRequiredView(source, R.id.et_duigong_liushui, "field 'mEtDuigongLiushui'"), R.id.et_duigong_liushui, "field 'mEtDuigongLiushui'");
    // Wrapper of the input above, bound separately so it can be handled as one group.
    target.mLlDuigongLiushui = finder.castView(finder.findRequiredView(source, R.id.ll_duigong_liushui, "field 'mLlDuigongLiushui'"), R.id.ll_duigong_liushui, "field 'mLlDuigongLiushui'");
    target.mEtGerenDaka = finder.castView(finder.findRequiredView(source, R.id.et_geren_daka, "field 'mEtGerenDaka'"), R.id.et_geren_daka, "field 'mEtGerenDaka'");
    target.mLlGerenDaka = finder.castView(finder.findRequiredView(source, R.id.ll_geren_daka, "field 'mLlGerenDaka'"), R.id.ll_geren_daka, "field 'mLlGerenDaka'");
    // Picker row follows the same tv_ then rl_ then ll_ order as the earlier grouped rows.
    target.mTvJingyingSuozaidi = finder.castView(finder.findRequiredView(source, R.id.tv_jingying_suozaidi, "field 'mTvJingyingSuozaidi'"), R.id.tv_jingying_suozaidi, "field 'mTvJingyingSuozaidi'");
    view = finder.findRequiredView(source, R.id.rl_jingying_suozaidi, "field 'mRlJingyingSuozaidi' and method 'onClick'");
    target.mRlJingyingSuozaidi = finder.castView(view, R.id.rl_jingying_suozaidi, "field 'mRlJingyingSuozaidi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlJingyingSuozaidi = finder.castView(finder.findRequiredView(source, R.id.ll_jingying_suozaidi, "field 'mLlJingyingSuozaidi'"), R.id.ll_jingying_suozaidi, "field 'mLlJingyingSuozaidi'");
    target.mTvYingyeZhizhao = finder.castView(finder.findRequiredView(source, R.id.tv_yingye_zhizhao, "field 'mTvYingyeZhizhao'"), R.id.tv_yingye_zhizhao, "field 'mTvYingyeZhizhao'");
    view = finder.findRequiredView(source, R.id.rl_yingye_zhizhao, "field 'mRlYingyeZhizhao' and method 'onClick'");
    target.mRlYingyeZhizhao = finder.castView(view, R.id.rl_yingye_zhizhao, "field 'mRlYingyeZhizhao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlYingyeZhizhao = finder.castView(finder.findRequiredView(source, R.id.ll_yingye_zhizhao, "field 'mLlYingyeZhizhao'"), R.id.ll_yingye_zhizhao, "field 'mLlYingyeZhizhao'");
    // Another input and its wrapper, again with no click wiring.
    target.mEtGerenLiushui = finder.castView(finder.findRequiredView(source, R.id.et_geren_liushui, "field 'mEtGerenLiushui'"), R.id.et_geren_liushui, "field 'mEtGerenLiushui'");
    target.mLlGerenLiushui = finder.castView(finder.findRequiredView(source, R.id.ll_geren_liushui, "field 'mLlGerenLiushui'"), R.id.ll_geren_liushui, "field 'mLlGerenLiushui'");
    // The items from here to the next-button block each have a value text view and a tappable row
    // but no ll_ wrapper field.
    target.mTvFangchan = finder.castView(finder.findRequiredView(source, R.id.tv_fangchan, "field 'mTvFangchan'"), R.id.tv_fangchan, "field 'mTvFangchan'");
    view = finder.findRequiredView(source, R.id.rl_fangchan, "field 'mRlFangchan' and method 'onClick'");
    target.mRlFangchan = finder.castView(view, R.id.rl_fangchan, "field 'mRlFangchan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvSiche = finder.castView(finder.findRequiredView(source, R.id.tv_siche, "field 'mTvSiche'"), R.id.tv_siche, "field 'mTvSiche'");
    view = finder.findRequiredView(source, R.id.rl_siche, "field 'mRlSiche' and method 'onClick'");
    target.mRlSiche = finder.castView(view, R.id.rl_siche, "field 'mRlSiche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvXinyongka = finder.castView(finder.findRequiredView(source, R.id.tv_xinyongka, "field 'mTvXinyongka'"), R.id.tv_xinyongka, "field 'mTvXinyongka'");
    view = finder.findRequiredView(source, R.id.rl_xinyongka, "field 'mRlXinyongka' and method 'onClick'");
    target.mRlXinyongka = finder.castView(view, R.id.rl_xinyongka, "field 'mRlXinyongka'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDaikuan = finder.castView(finder.findRequiredView(source, R.id.tv_daikuan, "field 'mTvDaikuan'"), R.id.tv_daikuan, "field 'mTvDaikuan'");
    view = finder.findRequiredView(source, R.id.rl_daikuan, "field 'mRlDaikuan' and method 'onClick'");
    target.mRlDaikuan = finder.castView(view, R.id.rl_daikuan, "field 'mRlDaikuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This item also gets an ll_ wrapper, bound after its click wiring just like the earlier
    // grouped rows.
    target.mTvHuankuanQingkuang = finder.castView(finder.findRequiredView(source, R.id.tv_huankuan_qingkuang, "field 'mTvHuankuanQingkuang'"), R.id.tv_huankuan_qingkuang, "field 'mTvHuankuanQingkuang'");
    view = finder.findRequiredView(source, R.id.rl_huankuan_qingkuang, "field 'mRlHuankuanQingkuang' and method 'onClick'");
    target.mRlHuankuanQingkuang = finder.castView(view, R.id.rl_huankuan_qingkuang, "field 'mRlHuankuanQingkuang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlHuankuanQingkuang = finder.castView(finder.findRequiredView(source, R.id.ll_huankuan_qingkuang, "field 'mLlHuankuanQingkuang'"), R.id.ll_huankuan_qingkuang, "field 'mLlHuankuanQingkuang'");
    // Last picker row before the next button.
    target.mTvBaoxian = finder.castView(finder.findRequiredView(source, R.id.tv_baoxian, "field 'mTvBaoxian'"), R.id.tv_baoxian, "field 'mTvBaoxian'");
    view = finder.findRequiredView(source, R.id.rl_baoxian, "field 'mRlBaoxian' and method 'onClick'");
    target.mRlBaoxian = finder.castView(view, R.id.rl_baoxian, "field 'mRlBaoxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The next button shares the same onClick as the rows, so the activity tells it apart from
    // them only by its id.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two more input fields with their wrappers, none of which receives clicks.
    target.mEtDakaGongzi = finder.castView(finder.findRequiredView(source, R.id.et_daka_gongzi, "field 'mEtDakaGongzi'"), R.id.et_daka_gongzi, "field 'mEtDakaGongzi'");
    target.mLlDakaGongzi = finder.castView(finder.findRequiredView(source, R.id.ll_daka_gongzi, "field 'mLlDakaGongzi'"), R.id.ll_daka_gongzi, "field 'mLlDakaGongzi'");
    target.mEtXianjinGongzi = finder.castView(finder.findRequiredView(source, R.id.et_xianjin_gongzi, "field 'mEtXianjinGongzi'"), R.id.et_xianjin_gongzi, "field 'mEtXianjinGongzi'");
    target.mLlXianjinGongzi = finder.castView(finder.findRequiredView(source, R.id.ll_xianjin_gongzi, "field 'mLlXianjinGongzi'"), R.id.ll_xianjin_gongzi, "field 'mLlXianjinGongzi'");
    // Here the wrapper is bound before its row and text view, which is harmless because each
    // lookup stands alone and none depends on an earlier assignment.
    target.mLlGthZhuceshijian = finder.castView(finder.findRequiredView(source, R.id.ll_gth_zhuceshijian, "field 'mLlGthZhuceshijian'"), R.id.ll_gth_zhuceshijian, "field 'mLlGthZhuceshijian'");
    // Row tied to the gth_ registration-time group, wired to onClick like the others.
    view = finder.findRequiredView(source, R.id.rl_gth_zhuceshijian, "field 'mRlGthZhuceshijian' and method 'onClick'");
    target.mRlGthZhuceshijian = finder.castView(view, R.id.rl_gth_zhuceshijian, "field 'mRlGthZhuceshijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Value text for the row above.
    target.mTvGthZhuceshijian = finder.castView(finder.findRequiredView(source, R.id.tv_gth_zhuceshijian, "field 'mTvGthZhuceshijian'"), R.id.tv_gth_zhuceshijian, "field 'mTvGthZhuceshijian'");
    // Input group for the gth_ flow, wrapper first and field second.
    target.mLlGthDuigongliushui = finder.castView(finder.findRequiredView(source, R.id.ll_gth_duigong_liushui, "field 'mLlGthDuigongliushui'"), R.id.ll_gth_duigong_liushui, "field 'mLlGthDuigongliushui'");
    target.mEtGthDuigongliushui = finder.castView(finder.findRequiredView(source, R.id.et_gth_duigong_liushui, "field 'mEtGthDuigongliushui'"), R.id.et_gth_duigong_liushui, "field 'mEtGthDuigongliushui'");
    // The iv_ views below are stored straight from findRequiredView with no castView call, so no
    // typed check with the id in its message is done here, and none of them receive clicks.
    target.mIvGongziXingshi = finder.findRequiredView(source, R.id.iv_gongzi_xingshi, "field 'mIvGongziXingshi'");
    // Same untyped binding as the line above.
    target.mIvDakaGongzi = finder.findRequiredView(source, R.id.iv_daka_gongzi, "field 'mIvDakaGongzi'");
    target.mIvXianjinGongzi = finder.findRequiredView(source, R.id.iv_xianjin_gongzi, "field 'mIvXianjinGongzi'");
    target.mIvGongzuoshijian = finder.findRequiredView(source, R.id.iv_gongzuoshijian, "field 'mIvGongzuoshijian'");
    target.mIvGongsiZhucedi = finder.findRequiredView(source, R.id.iv_gongsi_zhucedi, "field 'mIvGongsiZhucedi'");
    target.mIvZhuceShijian = finder.findRequiredView(source, R.id.iv_zhuce_shijian, "field 'mIvZhuceShijian'");
    // Bound like the other iv_ views, as a field only.
    target.mIvDuigongLiushui = finder.findRequiredView(source, R.id.iv_duigong_liushui, "field 'mIvDuigongLiushui'");
    target.mIvGerenDaka = finder.findRequiredView(source, R.id.iv_geren_daka, "field 'mIvGerenDaka'");
    target.mIvJingyingSuozaidi = finder.findRequiredView(source, R.id.iv_jingying_suozaidi, "field 'mIvJingyingSuozaidi'");
    target.mIvYingyeZhizhao = finder.findRequiredView(source, R.id.iv_yingye_zhizhao, "field 'mIvYingyeZhizhao'");
    // The gth_ image views follow the same untyped, non-clickable binding.
    target.mIvGthZhuceShijian = finder.findRequiredView(source, R.id.iv_gth_zhuce_shijian, "field 'mIvGthZhuceShijian'");
    target.mIvGthDuigongLiushui = finder.findRequiredView(source, R.id.iv_gth_duigong_liushui, "field 'mIvGthDuigongLiushui'");
    // Last lookup; if it succeeds, every field listed in unbind has been assigned.
    target.mIvGerenLiushui = finder.findRequiredView(source, R.id.iv_geren_liushui, "field 'mIvGerenLiushui'");
  }

  /**
   * Nulls each field set by bind so the target no longer keeps references to the views; the click
   * listeners set in bind stay on the views and still point at the target.
   */
  @Override public void unbind(T target) {
    // The order follows bind, which makes a field added to one method but not the other easier to
    // see.
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvBirthday = null;
    target.mRlBirth = null;
    target.mTvHuji = null;
    target.mRlHuji = null;
    target.mTvShebao = null;
    target.mRlShebao = null;
    target.mTvGongjijin = null;
    target.mRlGongjijin = null;
    target.mTvZhiye = null;
    target.mRlZhiye = null;
    target.mTvGongziXingshi = null;
    target.mRlGongziXingshi = null;
    // Wrapper fields are cleared in the same pass as the rows and text views they hold.
    target.mLlGongziXingshi = null;
    target.mTvGongzuoShijian = null;
    target.mRlGongzuoShijian = null;
    target.mLlGongzuoShijian = null;
    target.mTvGongsiZhucedi = null;
    target.mRlGongsiZhucedi = null;
    target.mLlGongsiZhucedi = null;
    target.mTvZhuceShijian = null;
    target.mRlZhuceShijian = null;
    target.mLlZhuceShijian = null;
    // Input fields and their wrappers are released the same way as the picker rows.
    target.mEtDuigongLiushui = null;
    target.mLlDuigongLiushui = null;
    target.mEtGerenDaka = null;
    target.mLlGerenDaka = null;
    target.mTvJingyingSuozaidi = null;
    target.mRlJingyingSuozaidi = null;
    target.mLlJingyingSuozaidi = null;
    target.mTvYingyeZhizhao = null;
    target.mRlYingyeZhizhao = null;
    target.mLlYingyeZhizhao = null;
    target.mEtGerenLiushui = null;
    target.mLlGerenLiushui = null;
    target.mTvFangchan = null;
    target.mRlFangchan = null;
    target.mTvSiche = null;
    target.mRlSiche = null;
    target.mTvXinyongka = null;
    target.mRlXinyongka = null;
    target.mTvDaikuan = null;
    target.mRlDaikuan = null;
    target.mTvHuankuanQingkuang = null;
    target.mRlHuankuanQingkuang = null;
    target.mLlHuankuanQingkuang = null;
    target.mTvBaoxian = null;
    target.mRlBaoxian = null;
    // The next button reference is dropped, but its debouncing listener is not removed.
    target.mBtnNext = null;
    target.mEtDakaGongzi = null;
    target.mLlDakaGongzi = null;
    target.mEtXianjinGongzi = null;
    target.mLlXianjinGongzi = null;
    // The gth_ group is cleared in the order bind assigned it, wrapper first.
    target.mLlGthZhuceshijian = null;
    target.mRlGthZhuceshijian = null;
    target.mTvGthZhuceshijian = null;
    target.mLlGthDuigongliushui = null;
    target.mEtGthDuigongliushui = null;
    // The untyped iv_ fields come last, matching their place at the end of bind.
    target.mIvGongziXingshi = null;
    target.mIvDakaGongzi = null;
    target.mIvXianjinGongzi = null;
    target.mIvGongzuoshijian = null;
    target.mIvGongsiZhucedi = null;
    target.mIvZhuceShijian = null;
    target.mIvDuigongLiushui = null;
    target.mIvGerenDaka = null;
    target.mIvJingyingSuozaidi = null;
    target.mIvYingyeZhizhao = null;
    target.mIvGthZhuceShijian = null;
    target.mIvGthDuigongLiushui = null;
    // After this line, reading any bound field from the activity gives null until bind runs again.
    target.mIvGerenLiushui = null;
  }
}
