/*
 * Shows a menu that sets its title in initData and offers two rows, each opening a different
 * application list screen through startActivityWithAnim. The back icon closes the screen with
 * finishWithAnim. Views are bound in initViews and released in releaseResources, and the generated
 * binder routes every click to onClick.
 */
package cn.garnetro.rongxie.rx99dai.activity.mine.daikuan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;

public class MyApplyActivityNew extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.rl_bangzhudai)
    RelativeLayout rlBangzhudai;
    @Bind(R.id.rl_shishidai)
    RelativeLayout rlShishidai;

    @Override
    protected int getLayoutId() {
        return R.layout.act_myapply_new;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("贷款进度");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_bangzhudai, R.id.rl_shishidai})
    public void onClick(View view) {
        // Any id not listed in the annotation falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finishWithAnim();
                break;
            case R.id.rl_bangzhudai:
                startActivityWithAnim(this, MyApplyBangzhuActivity.class);
                break;
            case R.id.rl_shishidai:
                startActivityWithAnim(this, MyApplyShishiActivity.class);
                break;
        }
    }
}
