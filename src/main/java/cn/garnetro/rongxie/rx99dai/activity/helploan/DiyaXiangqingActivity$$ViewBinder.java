/*
 * Connects a DiyaXiangqingActivity's view fields to the views in its layout and its back button to
 * its onClick, then later clears those fields again. bind looks up each view id in the source
 * through the Finder, checks the view against the field's declared type and stores it on the
 * target. unbind sets every one of those fields back to null. bind needs the layout holding these
 * ids to be in place already. The two methods list the same fields in the same order, so a field
 * added to one must be added to the other.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * T is bounded by DiyaXiangqingActivity so bind and unbind can write that activity's
 * package-private view fields directly. The class must stay in the activity's package for that
 * access to compile.
 */
public class DiyaXiangqingActivity$$ViewBinder<T extends DiyaXiangqingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The back button's view is held in a local because it is used twice: once for the field cast
    // and once to attach the click listener.
    View view;
    // findRequiredView fails, with an error quoting the description string, when the id is absent
    // from source, so every id here must exist in the activity's layout. The string names both a
    // field and a method because this one view serves both.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView checks the found view against ImageView and fails here with a message naming the
    // field, rather than at some later use, if the layout element under iv_back is of another
    // type.
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener drops clicks that arrive before the main thread has re-enabled it
    // after the last one, so a quick double tap on the back button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as a final variable, so the view keeps a reference to the activity
        // through this listener for as long as the listener stays set; unbind does not remove it.
        target.onClick();
      }
    });
    // Each remaining line does the lookup and the cast in one expression, because these views only
    // need a field and no listener. The id and field name in each must match the corresponding
    // @Bind on the activity.
    target.mTvTitlebarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
    target.mTvAddMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_add_more, "field 'mTvAddMore'"), R.id.tv_add_more, "field 'mTvAddMore'");
    // Layout containers are checked the same way: the cast is against the field's declared
    // LinearLayout or RelativeLayout type, not against plain View.
    target.mLlShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare'"), R.id.ll_share, "field 'mLlShare'");
    target.mRlTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'");
    target.mTvDaikuanXuqiu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_daikuan_xuqiu, "field 'mTvDaikuanXuqiu'"), R.id.tv_daikuan_xuqiu, "field 'mTvDaikuanXuqiu'");
    target.mTvShenqingShijian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shenqing_shijian, "field 'mTvShenqingShijian'"), R.id.tv_shenqing_shijian, "field 'mTvShenqingShijian'");
    target.mTvGerenQingkuang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_geren_qingkuang, "field 'mTvGerenQingkuang'"), R.id.tv_geren_qingkuang, "field 'mTvGerenQingkuang'");
    target.mTvSuozaidi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_suozaidi, "field 'mTvSuozaidi'"), R.id.tv_suozaidi, "field 'mTvSuozaidi'");
    target.mTvZhiye = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhiye, "field 'mTvZhiye'"), R.id.tv_zhiye, "field 'mTvZhiye'");
    target.mTvGongzuoShijian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gongzuo_shijian, "field 'mTvGongzuoShijian'"), R.id.tv_gongzuo_shijian, "field 'mTvGongzuoShijian'");
    // Image fields such as this one are cast to ImageView, so the layout element for each of these
    // ids must be an ImageView or a subclass of it.
    target.mIvGongzuoshijian = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gongzuoshijian, "field 'mIvGongzuoshijian'"), R.id.iv_gongzuoshijian, "field 'mIvGongzuoshijian'");
    target.mTvGongziXingshi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gongzi_xingshi, "field 'mTvGongziXingshi'"), R.id.tv_gongzi_xingshi, "field 'mTvGongziXingshi'");
    target.mIvGongziXingshi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gongzi_xingshi, "field 'mIvGongziXingshi'"), R.id.iv_gongzi_xingshi, "field 'mIvGongziXingshi'");
    target.mTvDakaGongzi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_daka_gongzi, "field 'mTvDakaGongzi'"), R.id.tv_daka_gongzi, "field 'mTvDakaGongzi'");
    target.mIvDakaGongzi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_daka_gongzi, "field 'mIvDakaGongzi'"), R.id.iv_daka_gongzi, "field 'mIvDakaGongzi'");
    target.mTvXianjinGongzi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xianjin_gongzi, "field 'mTvXianjinGongzi'"), R.id.tv_xianjin_gongzi, "field 'mTvXianjinGongzi'");
    target.mIvXianjinGongzi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_xianjin_gongzi, "field 'mIvXianjinGongzi'"), R.id.iv_xianjin_gongzi, "field 'mIvXianjinGongzi'");
    target.mTvZhucedi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhucedi, "field 'mTvZhucedi'"), R.id.tv_zhucedi, "field 'mTvZhucedi'");
    target.mIvZhucedi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_zhucedi, "field 'mIvZhucedi'"), R.id.iv_zhucedi, "field 'mIvZhucedi'");
    target.mTvYingyeZhizhao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_yingye_zhizhao, "field 'mTvYingyeZhizhao'"), R.id.tv_yingye_zhizhao, "field 'mTvYingyeZhizhao'");
    target.mIvYingyeZhizhao = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_yingye_zhizhao, "field 'mIvYingyeZhizhao'"), R.id.iv_yingye_zhizhao, "field 'mIvYingyeZhizhao'");
    target.mTvZhuceShijian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhuce_shijian, "field 'mTvZhuceShijian'"), R.id.tv_zhuce_shijian, "field 'mTvZhuceShijian'");
    target.mIvZhuceShijian = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_zhuce_shijian, "field 'mIvZhuceShijian'"), R.id.iv_zhuce_shijian, "field 'mIvZhuceShijian'");
    target.mTvDuigongLiushui = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duigong_liushui, "field 'mTvDuigongLiushui'"), R.id.tv_duigong_liushui, "field 'mTvDuigongLiushui'");
    target.mIvDuigongLiushui = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_duigong_liushui, "field 'mIvDuigongLiushui'"), R.id.iv_duigong_liushui, "field 'mIvDuigongLiushui'");
    target.mTvGerenDaka = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_geren_daka, "field 'mTvGerenDaka'"), R.id.tv_geren_daka, "field 'mTvGerenDaka'");
    target.mIvGerenDaka = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_geren_daka, "field 'mIvGerenDaka'"), R.id.iv_geren_daka, "field 'mIvGerenDaka'");
    // The views from here on are filled by the activity's collateral branch with either car or
    // house details, but binding treats them the same as the rest.
    target.mTvCheJiage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_che_jiage, "field 'mTvCheJiage'"), R.id.tv_che_jiage, "field 'mTvCheJiage'");
    target.mTvPinpai = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_pinpai, "field 'mTvPinpai'"), R.id.tv_pinpai, "field 'mTvPinpai'");
    target.mTvCheZhucedi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_che_zhucedi, "field 'mTvCheZhucedi'"), R.id.tv_che_zhucedi, "field 'mTvCheZhucedi'");
    target.mTvChePaizhao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_che_paizhao, "field 'mTvChePaizhao'"), R.id.tv_che_paizhao, "field 'mTvChePaizhao'");
    target.mTvDengjiri = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dengjiri, "field 'mTvDengjiri'"), R.id.tv_dengjiri, "field 'mTvDengjiri'");
    target.mTvSuoyouren = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_suoyouren, "field 'mTvSuoyouren'"), R.id.tv_suoyouren, "field 'mTvSuoyouren'");
    target.mTvGoucheFangshi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gouche_fangshi, "field 'mTvGoucheFangshi'"), R.id.tv_gouche_fangshi, "field 'mTvGoucheFangshi'");
    target.mIvGouchefangshi = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_gouchefangshi, "field 'mIvGouchefangshi'"), R.id.iv_gouchefangshi, "field 'mIvGouchefangshi'");
    target.mTvDiyaQingkuang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_diya_qingkuang, "field 'mTvDiyaQingkuang'"), R.id.tv_diya_qingkuang, "field 'mTvDiyaQingkuang'");
    target.mTvXinyongQingkuang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_xinyong_qingkuang, "field 'mTvXinyongQingkuang'"), R.id.tv_xinyong_qingkuang, "field 'mTvXinyongQingkuang'");
    target.mTvFangchan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fangchan, "field 'mTvFangchan'"), R.id.tv_fangchan, "field 'mTvFangchan'");
  }

  @Override
  public void unbind(T target) {
    // Nulling mIvBack leaves the click listener from bind attached to the view itself.
    target.mIvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvAddMore = null;
    target.mLlShare = null;
    target.mRlTitle = null;
    target.mTvDaikuanXuqiu = null;
    target.mTvShenqingShijian = null;
    target.mTvGerenQingkuang = null;
    target.mTvSuozaidi = null;
    target.mTvZhiye = null;
    target.mTvGongzuoShijian = null;
    target.mIvGongzuoshijian = null;
    target.mTvGongziXingshi = null;
    target.mIvGongziXingshi = null;
    target.mTvDakaGongzi = null;
    target.mIvDakaGongzi = null;
    target.mTvXianjinGongzi = null;
    target.mIvXianjinGongzi = null;
    target.mTvZhucedi = null;
    target.mIvZhucedi = null;
    target.mTvYingyeZhizhao = null;
    target.mIvYingyeZhizhao = null;
    target.mTvZhuceShijian = null;
    target.mIvZhuceShijian = null;
    target.mTvDuigongLiushui = null;
    target.mIvDuigongLiushui = null;
    target.mTvGerenDaka = null;
    target.mIvGerenDaka = null;
    target.mTvCheJiage = null;
    target.mTvPinpai = null;
    target.mTvCheZhucedi = null;
    target.mTvChePaizhao = null;
    target.mTvDengjiri = null;
    target.mTvSuoyouren = null;
    target.mTvGoucheFangshi = null;
    target.mIvGouchefangshi = null;
    target.mTvDiyaQingkuang = null;
    target.mTvXinyongQingkuang = null;
    // After this line every view field on the target is null, so any later setText or
    // setVisibility on them throws NullPointerException.
    target.mTvFangchan = null;
  }
}
