/*
 * Connects a CurrenttLoanFragment2 instance to its inflated layout. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. unbind clears those same fields. The four tab containers also get click listeners, so
 * every tab tap reaches the target's single onClick. bind must run before any code reads these
 * fields, and after unbind they are null.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CurrenttLoanFragment2$$ViewBinder<T extends CurrenttLoanFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the given field and method text when the id
    // is missing from the layout, so a layout without any of these ids breaks binding instead of
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.ll_renqun, "field 'mLlRenqun' and method 'onClick'");
    target.mLlRenqun = finder.castView(view, R.id.ll_renqun, "field 'mLlRenqun'");
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap on a tab calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four tabs share the same target method, which tells them apart by the clicked view's
        // id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jine, "field 'mLlJine' and method 'onClick'");
    target.mLlJine = finder.castView(view, R.id.ll_jine, "field 'mLlJine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qixian, "field 'mLlQixian' and method 'onClick'");
    target.mLlQixian = finder.castView(view, R.id.ll_qixian, "field 'mLlQixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shaixuan, "field 'mLlShaixuan' and method 'onClick'");
    target.mLlShaixuan = finder.castView(view, R.id.ll_shaixuan, "field 'mLlShaixuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views get no listeners here; the fragment only reads and restyles them.
    target.mTvRenqun = finder.castView((View) finder.findRequiredView(source, R.id.tv_renqun, "field 'mTvRenqun'"), R.id.tv_renqun, "field 'mTvRenqun'");
    target.mIvRenqun = finder.castView((View) finder.findRequiredView(source, R.id.iv_renqun, "field 'mIvRenqun'"), R.id.iv_renqun, "field 'mIvRenqun'");
    target.mTvJine = finder.castView((View) finder.findRequiredView(source, R.id.tv_jine, "field 'mTvJine'"), R.id.tv_jine, "field 'mTvJine'");
    target.mIvJine = finder.castView((View) finder.findRequiredView(source, R.id.iv_jine, "field 'mIvJine'"), R.id.iv_jine, "field 'mIvJine'");
    target.mTvQixian = finder.castView((View) finder.findRequiredView(source, R.id.tv_qixian, "field 'mTvQixian'"), R.id.tv_qixian, "field 'mTvQixian'");
    target.mIvQixian = finder.castView((View) finder.findRequiredView(source, R.id.iv_qixian, "field 'mIvQixian'"), R.id.iv_qixian, "field 'mIvQixian'");
    target.mTvShaixuan = finder.castView((View) finder.findRequiredView(source, R.id.tv_shaixuan, "field 'mTvShaixuan'"), R.id.tv_shaixuan, "field 'mTvShaixuan'");
    target.mIvShaixuan = finder.castView((View) finder.findRequiredView(source, R.id.iv_shaixuan, "field 'mIvShaixuan'"), R.id.iv_shaixuan, "field 'mIvShaixuan'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
    target.mIvHuidingbu = finder.castView((View) finder.findRequiredView(source, R.id.iv_huidingbu, "field 'mIvHuidingbu'"), R.id.iv_huidingbu, "field 'mIvHuidingbu'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, all fourteen of them, so the fragment keeps no views after
    // unbinding and later code must check these fields for null.
    target.mLlRenqun = null;
    target.mLlJine = null;
    target.mLlQixian = null;
    target.mLlShaixuan = null;
    target.mTvRenqun = null;
    target.mIvRenqun = null;
    target.mTvJine = null;
    target.mIvJine = null;
    target.mTvQixian = null;
    target.mIvQixian = null;
    target.mTvShaixuan = null;
    target.mIvShaixuan = null;
    target.mRecyclerView = null;
    target.mIvHuidingbu = null;
  }
}
