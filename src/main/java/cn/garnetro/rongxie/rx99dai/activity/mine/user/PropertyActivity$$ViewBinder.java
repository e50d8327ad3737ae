/*
 * Connects a PropertyActivity to its inflated layout. bind looks up each required view by id and
 * stores it in the matching field of the target. For the back icon, the eight selectable rows and
 * the save button, it also installs a click listener that forwards to target.onClick. unbind later
 * clears the same nineteen fields. bind must run before the activity touches any bound field, and
 * PropertyActivity triggers both steps through ButterKnife.bind and ButterKnife.unbind.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * The bound T extends PropertyActivity lets the binder assign the activity's package-private
 * fields directly, which only works because both classes share this package.
 */
public class PropertyActivity$$ViewBinder<T extends PropertyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder searches source for each id. findRequiredView throws when an id is absent, so a layout
   * that lacks any of these ids stops binding partway and leaves the later fields null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick because this one view serves both purposes.
    // The text only appears in the exception message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, ImageView here, and
    // reports the same id and description if the type does not match.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener ignores a click that follows an earlier one too closely, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.tv_zhima, "field 'mTvZhima'");
    target.mTvZhima = finder.castView(view, R.id.tv_zhima, "field 'mTvZhima'");
    // Each selectable row takes the same three steps: find it, cast it to RelativeLayout, then
    // attach a forwarding listener. Its neighbouring text view is bound separately and gets no
    // listener.
    view = finder.findRequiredView(source, R.id.rl_zhima, "field 'mRlZhima' and method 'onClick'");
    target.mRlZhima = finder.castView(view, R.id.rl_zhima, "field 'mRlZhima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buyer, "field 'mTvBuyer'");
    target.mTvBuyer = finder.castView(view, R.id.tv_buyer, "field 'mTvBuyer'");
    view = finder.findRequiredView(source, R.id.rl_buyer, "field 'mRlBuyer' and method 'onClick'");
    target.mRlBuyer = finder.castView(view, R.id.rl_buyer, "field 'mRlBuyer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sailer, "field 'mTvSailer'");
    target.mTvSailer = finder.castView(view, R.id.tv_sailer, "field 'mTvSailer'");
    view = finder.findRequiredView(source, R.id.rl_sailer, "field 'mRlSailer' and method 'onClick'");
    target.mRlSailer = finder.castView(view, R.id.rl_sailer, "field 'mRlSailer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
    target.mTvCar = finder.castView(view, R.id.tv_car, "field 'mTvCar'");
    view = finder.findRequiredView(source, R.id.rl_car, "field 'mRlCar' and method 'onClick'");
    target.mRlCar = finder.castView(view, R.id.rl_car, "field 'mRlCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_house, "field 'mTvHouse'");
    target.mTvHouse = finder.castView(view, R.id.tv_house, "field 'mTvHouse'");
    view = finder.findRequiredView(source, R.id.rl_house, "field 'mRlHouse' and method 'onClick'");
    target.mRlHouse = finder.castView(view, R.id.rl_house, "field 'mRlHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_credit_card, "field 'mTvCreditCard'");
    target.mTvCreditCard = finder.castView(view, R.id.tv_credit_card, "field 'mTvCreditCard'");
    view = finder.findRequiredView(source, R.id.rl_credit_card, "field 'mRlCreditCard' and method 'onClick'");
    target.mRlCreditCard = finder.castView(view, R.id.rl_credit_card, "field 'mRlCreditCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_baoxian, "field 'mTvBaoxian'");
    target.mTvBaoxian = finder.castView(view, R.id.tv_baoxian, "field 'mTvBaoxian'");
    view = finder.findRequiredView(source, R.id.rl_baoxian, "field 'mRlBaoxian' and method 'onClick'");
    target.mRlBaoxian = finder.castView(view, R.id.rl_baoxian, "field 'mRlBaoxian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here the row is bound before its text view, the reverse of the other pairs. The lookups are
    // independent, so the order does not change the result.
    view = finder.findRequiredView(source, R.id.rl_zxbg, "field 'mRlZxbg' and method 'onClick'");
    target.mRlZxbg = finder.castView(view, R.id.rl_zxbg, "field 'mRlZxbg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zxbg, "field 'mTvZxbg'");
    target.mTvZxbg = finder.castView(view, R.id.tv_zxbg, "field 'mTvZxbg'");
    // The save button is cast to AppCompatButton, and its clicks reach the same onClick, where the
    // id selects submit.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled, so the activity stops holding the views. The listeners set in bind
   * are left on the views.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvZhima = null;
    target.mRlZhima = null;
    target.mTvBuyer = null;
    target.mRlBuyer = null;
    target.mTvSailer = null;
    target.mRlSailer = null;
    target.mTvCar = null;
    target.mRlCar = null;
    target.mTvHouse = null;
    target.mRlHouse = null;
    target.mTvCreditCard = null;
    target.mRlCreditCard = null;
    target.mTvBaoxian = null;
    target.mRlBaoxian = null;
    target.mRlZxbg = null;
    target.mTvZxbg = null;
    target.mBtnSave = null;
  }
}
