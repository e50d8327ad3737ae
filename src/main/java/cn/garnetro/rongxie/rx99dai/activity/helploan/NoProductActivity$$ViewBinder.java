/*
 * Wires the views of a NoProductActivity to its fields and sends clicks on the back icon and the
 * two buttons to its onClick method. bind looks up each view by id in source and casts it into the
 * matching target field. For the three clickable views it also attaches a
 * DebouncingOnClickListener. unbind clears the same five fields. bind needs the layout to be
 * inflated first, because findRequiredView throws on any id it cannot find.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

public class NoProductActivity$$ViewBinder<T extends NoProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener. The description string names the field
    // and method in the error raised if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener ignores repeat taps until the current click has been handled, so a
    // fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and content text views get no listener; the activity only sets their text.
    target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.btn_fanhui, "field 'mBtnFanhui' and method 'onClick'");
    target.mBtnFanhui = finder.castView(view, R.id.btn_fanhui, "field 'mBtnFanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cur_loan, "field 'mBtnCurLoan' and method 'onClick'");
    target.mBtnCurLoan = finder.castView(view, R.id.btn_cur_loan, "field 'mBtnCurLoan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the view references, so any access after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvContent = null;
    target.mBtnFanhui = null;
    target.mBtnCurLoan = null;
  }
}
