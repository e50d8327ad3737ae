/*
 * Confirmation screen shown after a help-loan submission: it binds its views, titles itself 提交成功
 * and offers two ways out. The progress button opens MyApplyBangzhuActivity through
 * startActivityAndFinish, which closes this screen. The back arrow calls finishWithAnim; both
 * helpers come from BaseActivity.
 */
package cn.garnetro.rongxie.rx99dai.activity.helploan;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.activity.mine.daikuan.MyApplyBangzhuActivity;

public class HelploanSucActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    @Bind(R.id.btn_chakan_jindu)
    AppCompatButton mBtnChakanJindu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_helploan_suc;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitlebarTitle.setText("提交成功");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_chakan_jindu})
    public void onClick(View view) {
        // Both clicks are routed here by the ViewBinder, and comparing ids lets one handler serve
        // both views.
        switch (view.getId()) {
            case R.id.btn_chakan_jindu:
                startActivityAndFinish(this, MyApplyBangzhuActivity.class);
                break;
            case R.id.iv_back:
                finishWithAnim();
                break;

        }
    }
}
