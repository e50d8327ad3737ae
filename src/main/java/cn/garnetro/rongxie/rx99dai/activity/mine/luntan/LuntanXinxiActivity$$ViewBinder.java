/*
 * Attaches each view field of a LuntanXinxiActivity to the view with the matching id in the
 * source, and routes clicks on six of those views to the activity's single onClick handler. bind
 * looks up each id with findRequiredView and casts it to the field's type. For the clickable ids
 * it also attaches a debouncing listener that forwards to onClick. unbind clears the same fourteen
 * fields afterwards. rl_luntan_shouye gets only a listener and no field, so unbind has nothing to
 * clear for it.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.luntan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.ProgressWheel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds every view field of the activity and routes the six clickable ids to onClick.
 */
public class LuntanXinxiActivity$$ViewBinder<T extends LuntanXinxiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field and, where relevant, the method, so the
   * error raised for an absent id says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every id that needs both a field and a listener, so the lookup happens once and
    // the same view is cast and wired.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // All six listeners call the same onClick, which tells the views apart by id; adding a
        // clickable id means adding a case there as well.
        target.onClick(v);
      }
    });
    target.tvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
    target.ivTouxiang = finder.castView(finder.findRequiredView(source, R.id.iv_touxiang, "field 'ivTouxiang'"), R.id.iv_touxiang, "field 'ivTouxiang'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onClick'");
    target.llShoucang = finder.castView(view, R.id.ll_shoucang, "field 'llShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFatieshu = finder.castView(finder.findRequiredView(source, R.id.tv_fatieshu, "field 'tvFatieshu'"), R.id.tv_fatieshu, "field 'tvFatieshu'");
    view = finder.findRequiredView(source, R.id.rl_my_fatie, "field 'rlMyFatie' and method 'onClick'");
    target.rlMyFatie = finder.castView(view, R.id.rl_my_fatie, "field 'rlMyFatie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHuitieshu = finder.castView(finder.findRequiredView(source, R.id.tv_huitieshu, "field 'tvHuitieshu'"), R.id.tv_huitieshu, "field 'tvHuitieshu'");
    view = finder.findRequiredView(source, R.id.rl_my_huitie, "field 'rlMyHuitie' and method 'onClick'");
    target.rlMyHuitie = finder.castView(view, R.id.rl_my_huitie, "field 'rlMyHuitie'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The progress wheel and the content layout are required here too, although the activity still
    // checks both for null before touching them.
    target.progressWheel = finder.castView(finder.findRequiredView(source, R.id.progress_wheel, "field 'progressWheel'"), R.id.progress_wheel, "field 'progressWheel'");
    target.tvShoucang = finder.castView(finder.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang'"), R.id.tv_shoucang, "field 'tvShoucang'");
    target.llContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.tvHuifushu = finder.castView(finder.findRequiredView(source, R.id.tv_huifushu, "field 'tvHuifushu'"), R.id.tv_huifushu, "field 'tvHuifushu'");
    view = finder.findRequiredView(source, R.id.rl_my_huifu, "field 'rlMyHuifu' and method 'onClick'");
    target.rlMyHuifu = finder.castView(view, R.id.rl_my_huifu, "field 'rlMyHuifu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here, because the activity declares no field for this id.
    view = finder.findRequiredView(source, R.id.rl_luntan_shouye, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity stops referencing its views once released; the
   * activity calls this from releaseResources.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitlebarTitle = null;
    target.ivTouxiang = null;
    target.tvName = null;
    target.llShoucang = null;
    target.tvFatieshu = null;
    target.rlMyFatie = null;
    target.tvHuitieshu = null;
    target.rlMyHuitie = null;
    target.progressWheel = null;
    target.tvShoucang = null;
    target.llContent = null;
    target.tvHuifushu = null;
    target.rlMyHuifu = null;
  }
}
