/*
 * Connects a SetupActivity's twelve view fields to the inflated layout and wires seven of those
 * views to its single onClick handler. bind runs a find, cast and assign step for each id, reusing
 * one local view variable, and attaches a listener right after each clickable view is found.
 * unbind nulls the same twelve fields so the activity drops its view references. bind must run
 * before any use of the fields, and unbind after the last use.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.shezhi;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * Typed on T extends SetupActivity so it can assign the activity's package-private fields and call
 * its onClick directly.
 */
public class SetupActivity$$ViewBinder<T extends SetupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * with the quoted description naming the field, instead of leaving a null field to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled, so a fast double tap reaches onClick once; the same pattern repeats for each
    // clickable view below, and all of them funnel into the one onClick that switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Text views like this title are bound as fields only; of the twelve views, just the seven
    // given a listener reach onClick.
    view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    view = finder.findRequiredView(source, R.id.tv_guanyu, "field 'mTvGuanyu'");
    target.mTvGuanyu = finder.castView(view, R.id.tv_guanyu, "field 'mTvGuanyu'");
    view = finder.findRequiredView(source, R.id.ll_guanyu, "field 'mLlGuanyu' and method 'onClick'");
    target.mLlGuanyu = finder.castView(view, R.id.ll_guanyu, "field 'mLlGuanyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yijian, "field 'mTvYijian'");
    target.mTvYijian = finder.castView(view, R.id.tv_yijian, "field 'mTvYijian'");
    view = finder.findRequiredView(source, R.id.ll_yijian, "field 'mLlYijian' and method 'onClick'");
    target.mLlYijian = finder.castView(view, R.id.ll_yijian, "field 'mLlYijian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiugai, "field 'mTvXiugai'");
    target.mTvXiugai = finder.castView(view, R.id.tv_xiugai, "field 'mTvXiugai'");
    view = finder.findRequiredView(source, R.id.ll_xiugai, "field 'mLlXiugai' and method 'onClick'");
    target.mLlXiugai = finder.castView(view, R.id.ll_xiugai, "field 'mLlXiugai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The quit button is bound as an AppCompatButton through castView, so a view of another type
    // under this id fails at this cast.
    view = finder.findRequiredView(source, R.id.btn_quit, "field 'mBtnQuit' and method 'onClick'");
    target.mBtnQuit = finder.castView(view, R.id.btn_quit, "field 'mBtnQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_qingchu_huancun, "field 'mLlQingchuHuancun' and method 'onClick'");
    target.mLlQingchuHuancun = finder.castView(view, R.id.ll_qingchu_huancun, "field 'mLlQingchuHuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qingchu_huancun, "field 'mTvQingchuhuancun'");
    target.mTvQingchuhuancun = finder.castView(view, R.id.tv_qingchu_huancun, "field 'mTvQingchuhuancun'");
    view = finder.findRequiredView(source, R.id.ll_pinfen, "field 'mLlPinfen' and method 'onClick'");
    target.mLlPinfen = finder.castView(view, R.id.ll_pinfen, "field 'mLlPinfen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears exactly the twelve fields bind assigned; the click listeners stay attached to the views
   * and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvGuanyu = null;
    target.mLlGuanyu = null;
    target.mTvYijian = null;
    target.mLlYijian = null;
    target.mTvXiugai = null;
    target.mLlXiugai = null;
    target.mBtnQuit = null;
    target.mLlQingchuHuancun = null;
    target.mTvQingchuhuancun = null;
    target.mLlPinfen = null;
  }
}
