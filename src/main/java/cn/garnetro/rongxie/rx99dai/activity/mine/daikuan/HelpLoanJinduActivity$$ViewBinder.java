/*
 * Connects the views in HelpLoanJinduActivity's layout to its fields by resource id, and later
 * clears those fields. bind looks up each id in source through the Finder, casts the view to the
 * field's type and stores it on the target. The back button also gets a debounced click listener
 * that passes clicks to target.onClick. unbind sets the same fields back to null, so the fields
 * named in bind and unbind must stay in step.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * The type parameter lets this binder fill the fields of HelpLoanJinduActivity or any subclass of
 * it.
 */
public class HelpLoanJinduActivity$$ViewBinder<T extends HelpLoanJinduActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The lookup is required. If source has no iv_back, the Finder raises an error quoting
        // this description, so the failure shows at bind time instead of as a later null field.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
        target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        // ButterKnife's debouncing listener collapses rapid repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the tapped view on, so onClick can switch on its id.
                target.onClick(clicked);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");
        target.mTvTitlebarTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'");

        view = finder.findRequiredView(source, R.id.tv_shenqing_shijian, "field 'mTvShenqingShijian'");
        target.mTvShenqingShijian = finder.castView(view, R.id.tv_shenqing_shijian, "field 'mTvShenqingShijian'");

        view = finder.findRequiredView(source, R.id.tv_shenqing_chengshi, "field 'mTvShenqingChengshi'");
        target.mTvShenqingChengshi = finder.castView(view, R.id.tv_shenqing_chengshi, "field 'mTvShenqingChengshi'");


        view = finder.findRequiredView(source, R.id.tv_shenqing_jine, "field 'mTvShenqingJine'");
        target.mTvShenqingJine = finder.castView(view, R.id.tv_shenqing_jine, "field 'mTvShenqingJine'");

        view = finder.findRequiredView(source, R.id.tv_daikuan_qixian, "field 'mTvDaikuanQixian'");
        target.mTvDaikuanQixian = finder.castView(view, R.id.tv_daikuan_qixian, "field 'mTvDaikuanQixian'");

        view = finder.findRequiredView(source, R.id.rl_xiangxi_xinxi, "field 'mRlXiangxiXinxi'");
        target.mRlXiangxiXinxi = finder.castView(view, R.id.rl_xiangxi_xinxi, "field 'mRlXiangxiXinxi'");

        view = finder.findRequiredView(source, R.id.tv_shouliren, "field 'mTvShouliren'");
        target.mTvShouliren = finder.castView(view, R.id.tv_shouliren, "field 'mTvShouliren'");

        view = finder.findRequiredView(source, R.id.tv_dianhua, "field 'mTvDianhua'");
        target.mTvDianhua = finder.castView(view, R.id.tv_dianhua, "field 'mTvDianhua'");

        view = finder.findRequiredView(source, R.id.wv_jindu, "field 'mWvJindu'");
        target.mWvJindu = finder.castView(view, R.id.wv_jindu, "field 'mWvJindu'");

        // The field is declared as a plain View, so no castView step is needed.
        target.mIvXiangxiXinxi = finder.findRequiredView(source, R.id.iv_xiangxi_xinxi, "field 'mIvXiangxiXinxi'");

        view = finder.findRequiredView(source, R.id.rl_shenqing_cailiao, "field 'mRlShenqingCailiao'");
        target.mRlShenqingCailiao = finder.castView(view, R.id.rl_shenqing_cailiao, "field 'mRlShenqingCailiao'");

        view = finder.findRequiredView(source, R.id.tv_jigou, "field 'mTvJigou'");
        target.mTvJigou = finder.castView(view, R.id.tv_jigou, "field 'mTvJigou'");

        view = finder.findRequiredView(source, R.id.tv_jigou_chanping, "field 'mTvJigouChanping'");
        target.mTvJigouChanping = finder.castView(view, R.id.tv_jigou_chanping, "field 'mTvJigouChanping'");

        // The same find-then-cast in one expression.
        target.mLinearLayout = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'mLinearLayout'"), R.id.ll_content, "field 'mLinearLayout'");
    }
    
    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The click listener set in bind stays attached to the
        // view itself.
        target.mIvBack = null;
        target.mTvTitlebarTitle = null;

        
        target.mTvShenqingShijian = null;
        target.mTvShenqingChengshi = null;

        target.mTvShenqingJine = null;
        target.mTvDaikuanQixian = null;
        target.mRlXiangxiXinxi = null;

        target.mTvShouliren = null;
        target.mTvDianhua = null;
        target.mWvJindu = null;
        target.mIvXiangxiXinxi = null;
        target.mRlShenqingCailiao = null;
        target.mTvJigou = null;
        target.mTvJigouChanping = null;
        target.mLinearLayout = null;

    }
}
