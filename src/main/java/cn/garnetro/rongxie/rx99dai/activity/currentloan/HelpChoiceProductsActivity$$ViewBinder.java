/*
 * Connects HelpChoiceProductsActivity to its layout. bind finds each view by id, casts it to the
 * field's type and stores it in the activity. For eight clickable views it also installs a
 * listener that forwards to the activity's single onClick, and unbind clears the same fifteen
 * fields. The activity's layout must already be set before bind runs, because every lookup is
 * required and a missing id stops binding with an exception. Each description string names the
 * field and method, so such a failure points at the member involved.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class HelpChoiceProductsActivity$$ViewBinder<T extends HelpChoiceProductsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are found through the Finder within source, so the same code serves whatever root the
   * caller passes. The first missing or mistyped view throws and aborts the remaining lookups,
   * which leaves the later fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local view variable is reused. Each listener is attached right after its own lookup,
    // before view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on back or next step runs onClick once. All eight listeners
    // forward the tapped view, and the activity tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xinyongka, "field 'tvXinyongka'");
    target.tvXinyongka = finder.castView(view, R.id.tv_xinyongka, "field 'tvXinyongka'");
    view = finder.findRequiredView(source, R.id.rl_xinyongka, "field 'rlXinyongka' and method 'onClick'");
    target.rlXinyongka = finder.castView(view, R.id.rl_xinyongka, "field 'rlXinyongka'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhifubao, "field 'tvZhifubao'");
    target.tvZhifubao = finder.castView(view, R.id.tv_zhifubao, "field 'tvZhifubao'");
    view = finder.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onClick'");
    target.rlZhifubao = finder.castView(view, R.id.rl_zhifubao, "field 'rlZhifubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wanggou, "field 'tvWanggou'");
    target.tvWanggou = finder.castView(view, R.id.tv_wanggou, "field 'tvWanggou'");
    view = finder.findRequiredView(source, R.id.rl_wanggou, "field 'rlWanggou' and method 'onClick'");
    target.rlWanggou = finder.castView(view, R.id.rl_wanggou, "field 'rlWanggou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhiye, "field 'tvZhiye'");
    target.tvZhiye = finder.castView(view, R.id.tv_zhiye, "field 'tvZhiye'");
    view = finder.findRequiredView(source, R.id.rl_zhiye, "field 'rlZhiye' and method 'onClick'");
    target.rlZhiye = finder.castView(view, R.id.rl_zhiye, "field 'rlZhiye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shouji_shiming, "field 'tvShoujiShiming'");
    target.tvShoujiShiming = finder.castView(view, R.id.tv_shouji_shiming, "field 'tvShoujiShiming'");
    view = finder.findRequiredView(source, R.id.rl_shouji_shiming, "field 'rlShoujiShiming' and method 'onClick'");
    target.rlShoujiShiming = finder.castView(view, R.id.rl_shouji_shiming, "field 'rlShoujiShiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Here the row is bound before its text view, unlike the pairs above. The order makes no
    // difference because each lookup is independent.
    view = finder.findRequiredView(source, R.id.rl_zxbg, "field 'mRlZxbg' and method 'onClick'");
    target.mRlZxbg = finder.castView(view, R.id.rl_zxbg, "field 'mRlZxbg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zxbg, "field 'mTvZxbg'");
    target.mTvZxbg = finder.castView(view, R.id.tv_zxbg, "field 'mTvZxbg'");
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on the views. No field may be read
   * after this, since every one is null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.btnNextStep = null;
    target.tvXinyongka = null;
    target.rlXinyongka = null;
    target.tvZhifubao = null;
    target.rlZhifubao = null;
    target.tvWanggou = null;
    target.rlWanggou = null;
    target.tvZhiye = null;
    target.rlZhiye = null;
    target.tvShoujiShiming = null;
    target.rlShoujiShiming = null;
    target.mRlZxbg = null;
    target.mTvZxbg = null;
  }
}
