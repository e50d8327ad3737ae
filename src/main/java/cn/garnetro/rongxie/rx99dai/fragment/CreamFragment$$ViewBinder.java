/*
 * bind looks up R.id.recyclerView in the source, fails if it is missing, casts it to LRecyclerView
 * and stores it in the fragment's mRecyclerView; unbind sets that field back to null.
 */
package cn.garnetro.rongxie.rx99dai.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.garnetro.rongxie.rx99dai.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class CreamFragment$$ViewBinder<T extends CreamFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (LRecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
