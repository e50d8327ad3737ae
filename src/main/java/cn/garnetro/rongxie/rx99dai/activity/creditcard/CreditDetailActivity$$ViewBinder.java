package cn.garnetro.rongxie.rx99dai.activity.creditcard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * Binds CreditDetailActivity's @Bind fields and sends back, apply and share to its onClick.
 */
public class CreditDetailActivity$$ViewBinder<T extends CreditDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        };
        target.mTvJibenXinxi = finder.castView(finder.findRequiredView(source, R.id.tv_jiben_xinxi, "field 'mTvJibenXinxi'"), R.id.tv_jiben_xinxi, "field 'mTvJibenXinxi'");
        target.mTvFeiyongShuoming = finder.castView(finder.findRequiredView(source, R.id.tv_feiyong_shuoming, "field 'mTvFeiyongShuoming'"), R.id.tv_feiyong_shuoming, "field 'mTvFeiyongShuoming'");
        target.mTvShenqingTiaojian = finder.castView(finder.findRequiredView(source, R.id.tv_shenqing_tiaojian, "field 'mTvShenqingTiaojian'"), R.id.tv_shenqing_tiaojian, "field 'mTvShenqingTiaojian'");
        target.mLlCrowd = finder.castView(finder.findRequiredView(source, R.id.ll_crowd, "field 'mLlCrowd'"), R.id.ll_crowd, "field 'mLlCrowd'");
        target.mTvZhuyaoYoushi = finder.castView(finder.findRequiredView(source, R.id.tv_zhuyao_youshi, "field 'mTvZhuyaoYoushi'"), R.id.tv_zhuyao_youshi, "field 'mTvZhuyaoYoushi'");
        target.mBtnShenqing = finder.castView(finder.findRequiredView(source, R.id.btn_shenqing, "field 'mBtnShenqing' and method 'onClick'"), R.id.btn_shenqing, "field 'mBtnShenqing'");
        target.mBtnShenqing.setOnClickListener(click);
        target.mIvBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'"), R.id.iv_back, "field 'mIvBack'");
        target.mIvBack.setOnClickListener(click);
        target.mTvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        target.mLlShare = finder.castView(finder.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onClick'"), R.id.ll_share, "field 'mLlShare'");
        target.mLlShare.setOnClickListener(click);
        target.mIvIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'"), R.id.iv_icon, "field 'mIvIcon'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvKazhong = finder.castView(finder.findRequiredView(source, R.id.tv_kazhong, "field 'mTvKazhong'"), R.id.tv_kazhong, "field 'mTvKazhong'");
        target.mTvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'"), R.id.tv_count, "field 'mTvCount'");
    }

    @Override
    public void unbind(T target) {
        target.mTvJibenXinxi = null;
        target.mTvFeiyongShuoming = null;
        target.mTvShenqingTiaojian = null;
        target.mLlCrowd = null;
        target.mTvZhuyaoYoushi = null;
        target.mBtnShenqing = null;
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;
        target.mLlShare = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvKazhong = null;
        target.mTvCount = null;
    }
}
