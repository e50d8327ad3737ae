/*
 * Binds the views of the post reply screen into InteractActivity's fields and sends clicks from
 * five of them to the activity's single onClick handler. bind looks up each view in source by its
 * id and casts it into the matching field on target. It reuses one local view variable, so each
 * listener goes on the view found just before it. unbind clears the same thirteen fields.
 */
package cn.garnetro.rongxie.rx99dai.activity.forum;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class InteractActivity$$ViewBinder<T extends InteractActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails right away when the layout lacks the id, and the quoted field text
    // names the missing binding in that failure, so a renamed layout id shows up at bind time.
    view = finder.findRequiredView(source, R.id.ll_activity, "field 'llActivity'");
    target.llActivity = finder.castView(view, R.id.ll_activity, "field 'llActivity'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
    // onClick once. Every listener here forwards to the same target method, which tells the views
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.tvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.tv_pinglun, "field 'tvPinglun' and method 'onClick'");
    target.tvPinglun = finder.castView(view, R.id.tv_pinglun, "field 'tvPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_edit, "field 'etEdit'");
    target.etEdit = finder.castView(view, R.id.et_edit, "field 'etEdit'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sv_input_unfocus, "field 'svInputUnfocus'");
    target.svInputUnfocus = finder.castView(view, R.id.sv_input_unfocus, "field 'svInputUnfocus'");
    view = finder.findRequiredView(source, R.id.tv_inputbat_quxiao, "field 'tvInputbatQuxiao' and method 'onClick'");
    target.tvInputbatQuxiao = finder.castView(view, R.id.tv_inputbat_quxiao, "field 'tvInputbatQuxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_inputbat_title, "field 'tvInputbatTitle'");
    target.tvInputbatTitle = finder.castView(view, R.id.tv_inputbat_title, "field 'tvInputbatTitle'");
    view = finder.findRequiredView(source, R.id.tv_inputbar_fasong, "field 'tvInputbarFasong' and method 'onClick'");
    target.tvInputbarFasong = finder.castView(view, R.id.tv_inputbar_fasong, "field 'tvInputbarFasong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_edit_focus, "field 'etEditFocus'");
    target.etEditFocus = finder.castView(view, R.id.et_edit_focus, "field 'etEditFocus'");
    view = finder.findRequiredView(source, R.id.sv_input_focus, "field 'svInputFocus'");
    target.svInputFocus = finder.castView(view, R.id.sv_input_focus, "field 'svInputFocus'");
  }

  /**
   * Called through ButterKnife.unbind from releaseResources. Nulling the fields drops the
   * activity's references to the views, but the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.llActivity = null;
    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.tvPinglun = null;
    target.mRecyclerView = null;
    target.etEdit = null;
    target.llShare = null;
    target.svInputUnfocus = null;
    target.tvInputbatQuxiao = null;
    target.tvInputbatTitle = null;
    target.tvInputbarFasong = null;
    target.etEditFocus = null;
    target.svInputFocus = null;
  }
}
